/*
 * Two-argument function that picks one of two one-tap bottom-sheet contents by variant: 0 calls
 * the auth-in-progress content function, any other value the auth-success one. Both get the stored
 * style, content action and changed flags, then the arguments cast to Composer and Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentAuthInProgressKt;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentAuthSuccessKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;

public final class SheetContentLambda implements BinaryFunction {
    public final int variant;
    public final OneTapBottomSheetStyle style;
    public final NoArgAction content;
    public final int changedFlags;

    public SheetContentLambda(OneTapBottomSheetStyle style, NoArgAction content, int changedFlags, int variant) {
        this.variant = variant;
        this.style = style;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object triple;
        switch (variant) {
            case 0:
                // Casts fail with ClassCastException when p1 isn't a Composer or a non-null p2
                // isn't an Integer.
                triple = SheetContentAuthInProgressKt.c(this.style ,this.content ,this.changedFlags ,(Composer) p1 ,(Integer) p2);
                break;
            default:
                triple = SheetContentAuthSuccessKt.a(this.style, this.content, this.changedFlags, (Composer) p1, (Integer) p2);
                break;
        }
        return triple;
    }

}
