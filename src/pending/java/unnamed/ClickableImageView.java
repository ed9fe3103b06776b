/*
 * An image button in the theme's action-overflow style that passes clicks to a ClickListener. It
 * uses its content description as a tooltip, handles touches through a MenuItemAction, and reports
 * no divider on either side. Each time its frame is set, it centres the background's touch hotspot
 * on the padded content.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ClickableImageView extends AppCompatImageView implements Clickable {

    public final ClickListener owner;

    public ClickableImageView(ClickListener listener, Context context) {
        super(context, null, yo.app.R.attr.actionOverflowButtonStyle);
        owner = listener;
        setClickable(true);
        setFocusable(true);
        setVisibility(View.VISIBLE);
        setEnabled(true);
        Platform.setTooltip(this, getContentDescription());
        setOnTouchListener(new MenuItemAction(this, this));
    }

    @Override
    public boolean hasLeadingDivider() {
        return false;
    }

    @Override
    public boolean hasTrailingDivider() {
        return false;
    }

    @Override
    public boolean performClick() {
        // owner.onClick runs only when super.performClick returned false, and the click sound
        // (effect 0, SoundEffectConstants.CLICK) plays first. The method returns true in both
        // cases.
        boolean handled = super.performClick();
        boolean rv;
        if (handled) {
            rv = true;
        } else {
            boolean b = false;
            playSoundEffect(b ? 1 : 0);
            owner.onClick();
            rv = true;
        }
        return rv;
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        Drawable bg = getBackground();
        boolean hasDrawable = drawable != null;
        // The hotspot is only set when there is both a drawable and a background.
        if (hasDrawable) {
            boolean hasBackground = bg != null;
            if (hasBackground) {
                int width = getWidth();
                // The hotspot is a square of side max(width, height) centred on the padded centre.
                // For example, 48×40 with left padding 8 and right padding 0 gives radius 24 and
                // centerX (48+8)/2 = 28, so x runs from 4 to 52.
                int radius = Math.max(width, getHeight()) / 2;
                int dx = getPaddingLeft() - getPaddingRight();
                int dy = getPaddingTop() - getPaddingBottom();
                int centerX = (width + dx) / 2;
                int centerY = (getHeight() + dy) / 2;
                bg.setHotspotBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            }
        }
        return changed;
    }
}
