/*
 * A single function object that stands for three composable calls. kind picks the call, and the
 * captured first, second, flag and flags values are passed along with the composer and the
 * changed-flags integer supplied at invoke time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.OAuth;
import com.vk.id.multibranding.OAuthListWidgetAnalytics;
import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.button.auth.VKIDButtonState;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentMainKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;

public final class ComposeLambda implements BinaryFunction {
	/**
	 * 0 selects the OAuth list widget call, 1 the bottom-sheet content call, and any other value
	 * the button call. first and second must have the types that call casts to, or invoke throws
	 * ClassCastException.
	 */
	public final int kind;
	public final boolean flag;
	public final Object first;
	public final Object second;
	public final int flags;

	@Override
	public Object invoke(Object composer, Object flags) {
		switch (kind) {
			case 0: {
				return OAuthListWidgetAnalytics.l((OAuthListWidgetAnalytics) first, (OAuth) second, flag, this.flags, (Composer) (composer), (Integer) (flags));
			}
			case 1: {
				return SheetContentMainKt.b((String) first, (OneTapBottomSheetStyle) second, flag, this.flags, ((Composer) (composer)), (Integer) (flags));
			}
			default: {
				// The button call takes flag as its first argument, unlike the other two calls.
				return VKIDButtonKt.h(flag, (VKIDButtonState) first, (InternalVKIDButtonStyle) second, this.flags, (Composer) (composer), (Integer) (flags));
			}
		}
	}

	public ComposeLambda(Object first, Object second, boolean flag, int flags, int kind) {
		super();
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.flag = flag;
		this.flags = flags;
	}

	/**
	 * Always uses kind 2, which selects the button branch.
	 */
	public ComposeLambda(boolean value, VKIDButtonState vkidButtonState, InternalVKIDButtonStyle internalVKIDButtonStyle, int flags) {
		super();
		this.kind = 2;
		this.flag = value;
		this.first = vkidButtonState;
		this.second = internalVKIDButtonStyle;
		this.flags = flags;
	}
}
