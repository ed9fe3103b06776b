/*
 * Vertically stacked, centred compound button. It inflates an icon-over-caption layout into itself
 * and offers setters for the icon, the caption and the enabled state.
 */
package yo.skyeraser.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;


import yo.app.R;

public class BottomBarButton extends LinearLayout {
	public final ImageView icon;
	public final TextView caption;

	public BottomBarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.VERTICAL);
		// Inflating with attach set to true adds the layout's children to this view, so
		// findViewById can then find the icon and the caption. Turning clipping off lets the
		// children draw past this layout's bounds.
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.bottom_bar_button, this, true);
		this.icon = (ImageView) this.findViewById(R.id.image);
		this.caption = (TextView) this.findViewById(R.id.caption);
		this.setClipChildren(false);
	}

	public void setButtonDrawable(Drawable drawable) {
		this.icon.setImageDrawable(drawable);
	}

	/**
	 * Loads the resource with the context theme. The cast requires the inflated image view to be
	 * an AppCompatImageView.
	 */
	public void setButtonDrawable(@DrawableRes int drawableRes) {
		((AppCompatImageView) this.icon).setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(this.getContext().getResources(), drawableRes, this.getContext().getTheme()));
	}

	public void setCaption(String caption) {
		this.caption.setText(caption);
		// A null or empty caption hides the text view with GONE, so only the icon takes up space.
		this.caption.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Passes the enabled state on to the icon so its drawable state follows it; the caption is
		// left unchanged.
		this.icon.setEnabled(enabled);
	}
}
