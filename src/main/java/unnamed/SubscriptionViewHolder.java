/*
 * View holder for a list row that shows LocationItem entries: title, an optional icon, an action
 * view, subtitle, progress, an action button with an underlined link, a weather block and a badge.
 * Views are found once in the constructor. Title, icon and action views are required; the others
 * may be absent and are null-checked while binding. Each click target gets a LocationClickListener
 * with its own index: 0 action, 1 icon, 2 row, 3 button, 4 link.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class SubscriptionViewHolder extends ViewHolderBase {
    public MultiActionFunction callbacks;
    public final EventSignals model;
    /**
     * Returned by isBound.
     */
    public boolean selectable;
    public boolean highlighted;
    public final TextView titleView;
    public final ImageView iconView;
    public final View actionView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final TextView linkView;
    public final View footerView;
    public final View extraContainer;
    public final TextView badgeView;

    public SubscriptionViewHolder(View view, EventSignals subscriptionAdapterReference, boolean isHighlighted, boolean selectable) {
        super(view);
        this.model = subscriptionAdapterReference;
        this.selectable = selectable;
        this.highlighted = isHighlighted;
        // getClass() serves as a null check, so the title, icon and action views must exist in the
        // layout.
        View findViewById = view.findViewById(2131363012);
        findViewById.getClass();
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131362372);
        findViewById2.getClass();
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(2131362397);
        findViewById3.getClass();
        this.actionView = findViewById3;
        // The views from here on are optional and may be null when the layout lacks them.
        this.subtitleView = (TextView) view.findViewById(2131362942);
        this.progressBar = (ProgressBar) view.findViewById(2131362746);
        this.actionButton = (Button) view.findViewById(2131363099);
        this.linkView = (TextView) view.findViewById(2131362055);
        this.footerView = view.findViewById(2131363100);
        this.extraContainer = view.findViewById(2131363127);
        this.badgeView = (TextView) view.findViewById(2131363006);
    }

    @Override
    public final void bindItem(ListEntry commandHandle) {
        // Entries other than LocationItem leave the row unchanged.
        if (commandHandle instanceof LocationItem) {
            LocationItem locationCommand = (LocationItem) commandHandle;
            // Resets elevation so a reused row does not keep the raised elevation set by
            // setExpanded.
            androidx.core.view.ViewCompat.setElevation(this.itemView, 0.0F);
            boolean showLink = locationCommand.showDetails;
            this.titleView.setText(locationCommand.title);
            boolean progressVisible = locationCommand.isProgressVisible;
            // The icon shows only when the item has an icon kind and no progress is shown.
            boolean isEnableText = locationCommand.iconKind != ListItemKind.NONE && !progressVisible;
            this.iconView.setVisibility(isEnableText ? View.VISIBLE : View.GONE);
            if (isEnableText) {
                this.iconView.setImageResource(JsonUtils.getIconResId(locationCommand.iconKind));
            }
            // Listeners are cleared before being set again, because a reused holder may still
            // carry the previous item's listeners.
            this.itemView.setOnLongClickListener(null);
            if (locationCommand.isDraggable) {
                this.itemView.setOnLongClickListener(new LongClickHandler(this, this, 1));
            }
            this.actionView.setEnabled(true);
            this.actionView.setVisibility(locationCommand.isActionVisible ? View.VISIBLE : View.GONE);
            this.actionView.setOnClickListener(new LocationClickListener(this, locationCommand, 0));
            // The icon is clickable only when it is visible and the item allows it.
            if (isEnableText && locationCommand.iconClickable) {
                this.iconView.setEnabled(true);
                this.iconView.setOnClickListener(new LocationClickListener(this, locationCommand, 1));
            } else {
                this.iconView.setEnabled(false);
                this.iconView.setOnClickListener(null);
            }
            // A draggable item turns the icon back on for touch dragging even if it is not
            // clickable.
            if (locationCommand.isDraggable) {
                this.iconView.setEnabled(true);
                this.iconView.setOnTouchListener(new TapHandler(this, this));
            } else {
                this.iconView.setOnTouchListener(null);
            }
            this.itemView.setOnClickListener(new LocationClickListener(this, locationCommand, 2));
            boolean isLocationState = !TextUtils.isEmpty(locationCommand.subtitle);
            // Both branches give showLink && hasButton.
            boolean buttonVisible = (showLink && locationCommand.hasButton) ? true : (showLink && locationCommand.hasButton);
            TextView textView = this.subtitleView;
            if (textView != null) {
                textView.setVisibility(isLocationState ? View.VISIBLE : View.GONE);
            }
            if (isLocationState && textView != null) {
                textView.setText(locationCommand.subtitle);
            }
            View extraContainerView = this.extraContainer;
            Button actionBtn = this.actionButton;
            TextView badgeView = this.linkView;
            // Without showLink, the progress, button and link views keep whatever visibility they
            // had.
            if (showLink) {
                View progressView = this.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
                }
                if (actionBtn != null) {
                    actionBtn.setVisibility(locationCommand.hasButton ? View.VISIBLE : View.GONE);
                }
                if (badgeView != null) {
                    badgeView.setVisibility(locationCommand.hasButton ? View.VISIBLE : View.GONE);
                }
            }
            // The action button must be a MaterialButton. If linkView is missing,
            // throwIllegalState runs and the method returns before the weather and badge updates.
            if (buttonVisible) {
                actionBtn.getClass();
                MaterialButton materialBtn = (MaterialButton) actionBtn;
                materialBtn.setIconResource(JsonUtils.getIconResId(locationCommand.buttonIconKind));
                materialBtn.setIconPadding(this.itemView.getContext().getResources().getDimensionPixelSize(2131165292));
                materialBtn.setText(locationCommand.buttonText);
                materialBtn.setOnClickListener(new LocationClickListener(this, locationCommand, 3));
                SpannableString spannableDescription = new SpannableString(locationCommand.linkText);
                // Underlines the entire link text.
                spannableDescription.setSpan(new UnderlineSpan(), 0, spannableDescription.length(), 0);
                if (badgeView == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                badgeView.setText(spannableDescription);
                badgeView.setOnClickListener(new LocationClickListener(this, locationCommand, 4));
            }
            if (extraContainerView != null) {
                // The weather block is hidden only when weather is neither loading nor present.
                extraContainerView.setVisibility(!locationCommand.isWeatherLoading && locationCommand.weather == null ? View.GONE : View.VISIBLE);
                WeatherInfo weather = locationCommand.weather;
                boolean isWeatherVisible = weather != null;
                TextView temperatureView = extraContainerView.findViewById(2131362971);
                temperatureView.setVisibility(isWeatherVisible ? View.VISIBLE : View.GONE);
                ImageView weatherIconView = extraContainerView.findViewById(2131362372);
                weatherIconView.setVisibility(isWeatherVisible ? View.VISIBLE : View.GONE);
                if (weather != null) {
                    temperatureView.setText(weather.temperature);
                    // The icon id is a fixed base id plus iconIndex, so the weather drawables must
                    // have consecutive ids.
                    weatherIconView.setImageResource((weather.iconIndex * 1) + 2131231623);
                }
                extraContainerView.findViewById(2131362744).setVisibility(locationCommand.isWeatherLoading ? View.VISIBLE : View.GONE);
            }
            TextView badgeViewHolder = this.badgeView;
            // 1 only when the badge view exists and there is badge text; otherwise the badge is
            // hidden.
            int badgeVisibility = (badgeViewHolder == null || locationCommand.badgeText == null) ? 0 : 1;
            if (badgeViewHolder != null) {
                badgeViewHolder.setVisibility(badgeVisibility == 0 ? View.GONE : View.VISIBLE);
            }
            if (badgeVisibility != 0 && badgeViewHolder != null) {
                badgeViewHolder.setText(locationCommand.badgeText);
            }
        }
    }

    @Override
    public final boolean isBound() {
        return this.selectable;
    }

    @Override
    public final void setExpanded(boolean isAnimationStarted) {
        if (isAnimationStarted) {
            // Raises the row to elevation 16 while true; false puts it back to 0.
            androidx.core.view.ViewCompat.setElevation(this.itemView, 16.0F);
        } else {
            androidx.core.view.ViewCompat.setElevation(this.itemView, 0.0F);
        }
    }
}
