/*
 * Fragment that shows a message screen: an optional icon, a subtitle and an action button on a
 * themed background. The fields hold the content, and the update methods push it into the views
 * once they exist. onCreateView inflates the layout and stores the views in fields. It then calls
 * the update methods and sets the subtitle and button top margins from the subtitle font's
 * metrics, so the spacing is measured from the text. Each update method does nothing while its
 * view field is still null.
 */
package unnamed;

import yo.app.R;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageFragment extends BaseFragment2 {
    public ViewGroup container;
    public String buttonText;
    public View.OnClickListener buttonListener;
    public ImageView iconView;
    public TextView subtitleView;
    public Button actionButton;
    public String subtitle;
    public Drawable icon;
    public boolean isLightTheme = true;

    public final void updateBackground() {
        View container = this.container;
        if (container != null) {
            // Picks the background color resource by theme.
            // (leanback's translucent/opaque error backgrounds)
            int colorId = this.isLightTheme ? R.color.lb_error_background_color_translucent : R.color.lb_error_background_color_opaque;
            // Does nothing before onCreateView has assigned container.
            container.setBackgroundColor(container.getResources().getColor(colorId));
        }
    }

    public final void updateButton() {
        TextView button = this.actionButton;
        if (button != null) {
            // The button's text and listener are set even when the text is empty. Only visibility
            // changes, with 0 for VISIBLE and 8 for GONE.
            button.setText((CharSequence)this.buttonText);
            button.setOnClickListener(this.buttonListener);
            boolean hasText;
            if (!TextUtils.isEmpty(this.buttonText)) {
                hasText = true;
            } else {
                hasText = false;
            }

            byte visibility;
            if (hasText) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            button.setVisibility(visibility);
            // Focus is requested even when the button has just been hidden.
            button.requestFocus();
        }
    }

    public final void updateSubtitle() {
        TextView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            // An empty or null subtitle hides the view (GONE) rather than leaving blank space.
            subtitleView.setText((CharSequence) this.subtitle);
            boolean hasText;
            if (!TextUtils.isEmpty(this.subtitle)) {
                hasText = true;
            } else {
                hasText = false;
            }

            byte visibility;
            if (hasText) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            subtitleView.setVisibility(visibility);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The leanback error fragment's layout, ids and dimens.
        int layoutId = R.layout.lb_error_fragment;
        // attachToRoot is false, so the returned view is not added to group here.
        View root = inflater.inflate(layoutId, group, false);
        // container must be assigned before updateBackground, which reads the field and skips work
        // when it is null.
        ViewGroup container = this.container = root.findViewById(R.id.error_frame);
        this.updateBackground();
        this.initContent(inflater, container);
        this.iconView = root.findViewById(R.id.image);
        ImageView iconView = this.iconView;
        if (iconView != null) {
            Drawable icon = this.icon;
            iconView.setImageDrawable(icon);
            byte visibility;
            // A null icon hides the image view entirely.
            if (icon == null) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            iconView.setVisibility(visibility);
        }

        this.subtitleView = root.findViewById(R.id.message);
        this.updateSubtitle();
        this.actionButton = root.findViewById(R.id.button);
        this.updateButton();

        // Offset the margins by the font metrics so the spacing is measured from the text itself
        TextView subtitleView = this.subtitleView;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(subtitleView.getTextSize());
        paint.setTypeface(subtitleView.getTypeface());
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // ascent is negative, so a 40px baseline margin with an ascent of -30 gives a top margin
        // of 10px.
        int subtitleTop = group.getResources().getDimensionPixelSize(R.dimen.lb_error_under_image_baseline_margin) + fontMetrics.ascent;
        ViewGroup.MarginLayoutParams subtitleParams = (ViewGroup.MarginLayoutParams) subtitleView.getLayoutParams();
        subtitleParams.topMargin = subtitleTop;
        subtitleView.setLayoutParams(subtitleParams);
        // descent is positive, so a 40px margin with a descent of 8 gives the button a top margin
        // of 32px.
        int buttonTop = group.getResources().getDimensionPixelSize(R.dimen.lb_error_under_message_baseline_margin) - fontMetrics.descent;
        Button actionButton = this.actionButton;
        ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) actionButton.getLayoutParams();
        buttonParams.topMargin = buttonTop;
        actionButton.setLayoutParams(buttonParams);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewGroup container = this.container;
        // Relies on onCreateView having run; a null container throws here.
        container.requestFocus();
    }
}
