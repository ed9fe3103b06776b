package yo.alarm.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ClickHandler3;
import unnamed.DispatchRunnable;

/**
 * A bar at the bottom of the alarm list with a message and one action (undo of a delete). The
 * action runs the listener (ClickHandler3 kind 0) and hides the bar.
 */
public final class ActionableToastBar extends LinearLayout {
    /** The bar keeps no state flags of its own. */
    public static final int STATE_FLAGS = 0;

    public final TextView descriptionView;
    public final Button actionButton;
    public boolean hidden = true;

    public ActionableToastBar(Context context) {
        this(context, null);
    }

    public ActionableToastBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, context.getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(0xff323232);
        this.descriptionView = new TextView(context);
        this.descriptionView.setTextColor(0xffffffff);
        addView(this.descriptionView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        this.actionButton = new Button(context);
        addView(this.actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    /** Shows the bar with the message and the action; the listener carries what the action undoes. */
    public final void show(DispatchRunnable listener, CharSequence description, CharSequence action) {
        this.descriptionView.setText(description);
        this.actionButton.setText(action);
        this.actionButton.setOnClickListener(new ClickHandler3(0, this, listener));
        this.hidden = false;
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        animate().alpha(1.0f).setDuration(200L).start();
    }

    public final void hide(boolean animate) {
        if (this.hidden) {
            return;
        }
        this.hidden = true;
        this.actionButton.setOnClickListener(null);
        if (animate) {
            animate().alpha(0.0f).setDuration(200L).withEndAction(() -> setVisibility(View.GONE)).start();
        } else {
            animate().cancel();
            setVisibility(View.GONE);
        }
    }
}
