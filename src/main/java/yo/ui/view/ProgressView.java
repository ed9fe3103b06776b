/*
 * A full-overlay progress panel that inflates a layout with a message and a cancel button, paints
 * its own background, and takes every touch except those on the cancel button. Touch handling runs
 * in two steps. onInterceptTouchEvent decides by screen position whether a touch may reach the
 * button, and the view's own touch handlers consume whatever it keeps. Clicks on the button are
 * handled by ProgressClickListener instances built around this view.
 */
package yo.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.LocaleManager;
import unnamed.ActionDispatcher;
import unnamed.ProgressClickListener;

import yo.app.R;

public final class ProgressView extends FrameLayout implements View.OnTouchListener {

    public final TextView messageView;
    public final Button cancelButton;
    /**
     * Everything registered here is removed in onDetachedFromWindow, so registrations do not
     * outlive the view's time in a window.
     */
    public final ActionDispatcher lifecycleGuard=new ActionDispatcher(false);

    /**
     * Reused for every intercepted touch, so hit-testing allocates nothing per event.
     */
    public final Rect buttonBounds=new Rect();

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(2131558866, this, true);
        setOnTouchListener(this);
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, 2131100530));
        View header = findViewById(R.id.message);
        this.messageView = (TextView) header;
        View cancelButton = findViewById(R.id.cancelButton);
        this.cancelButton = (Button) cancelButton;

        // The label goes through LocaleManager, so it follows the app's language.
        this.cancelButton.setText(LocaleManager.translate("Cancel"));
        this.cancelButton.setClickable(true);
        this.cancelButton.setOnClickListener(new ProgressClickListener(this, 1));
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.lifecycleGuard.removeAll();
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Touches outside the cancel button are swallowed by this view
        this.cancelButton.getGlobalVisibleRect(this.buttonBounds);
        // The rect and the raw touch point are both in screen coordinates. Example: the button is
        // visible from 100,800 to 300,900. A touch at 150,850 falls inside, so false lets it reach
        // the button. A touch at 10,10 returns true and is consumed by this view.
        return !this.buttonBounds.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    public final void setCancelable(boolean z) {
        int i2 = z ? View.VISIBLE : View.GONE;
        this.cancelButton.setVisibility(i2);
        this.cancelButton.setOnClickListener(new ProgressClickListener(this, 0));
    }

    public final void setText(String str) {
        this.messageView.setText(str);
    }

    /**
     * Consuming every touch here and in onTouchEvent keeps taps from falling through to the views
     * beneath the overlay.
     */
    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
