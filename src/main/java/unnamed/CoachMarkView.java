package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * A coach mark: a full-window overlay of overlayColor with a clear shape around the target view
 * and a content view (title, description, positive and negative buttons) beside it.
 * LandscapeCategoryAdapter builds one for the photo-landscape button and keeps it on the organizer
 * fragment (tipTracker). show adds it to the activity's window, dismiss takes it off and tells the
 * listeners (ViewModelHolder: runs its action).
 */
public class CoachMarkView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
    public int targetPadding;
    public boolean dismissOnTap;
    public boolean dismissOnOutsideTap;
    public boolean cancelable;
    public boolean animated;
    public boolean useDefaultAnimation;
    public long animationDuration;
    public long animationDelay;
    public int gravity;
    public boolean clipToBounds;
    public boolean autoShow;
    public ArrayList listeners;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int overlayColor;
    public View contentView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView positiveButton;
    public TextView negativeButton;
    public Object target;
    public CircleShape shape;
    public Object animationFactory;
    public int verticalOffset;
    public boolean shown;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoachMarkView(Context context) {
        super(context);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final void setTarget(SoftInputHandler target) {
        this.target = target;
        // The clear shape is drawn around the target's current place, so a new target redraws.
        invalidate();
    }

    public final void setShape(CircleShape shape) {
        this.shape = shape;
    }

    public final void setAnimationFactory(Object factory) {
        this.animationFactory = factory;
    }

    public static void setTitle(CoachMarkView view, String title) {
        TextView titleView = view.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public static void setTextColor(CoachMarkView view, int color) {
        if (view.titleView != null) {
            view.titleView.setTextColor(color);
        }
        if (view.descriptionView != null) {
            view.descriptionView.setTextColor(color);
        }
    }

    /** Shows only the parts that have text: an empty description or button is hidden. */
    public static void applyDefaults(CoachMarkView view) {
        hideIfEmpty(view.descriptionView);
        hideIfEmpty(view.positiveButton);
        hideIfEmpty(view.negativeButton);
    }

    public static void applyLayout(CoachMarkView view) {
        view.requestLayout();
    }

    public static void applyStyle(CoachMarkView view) {
        view.invalidate();
    }

    public static void setVerticalOffset(CoachMarkView view, int offset) {
        view.verticalOffset = offset;
        if (view.contentView != null) {
            view.contentView.setTranslationY(offset);
        }
    }

    private static void hideIfEmpty(TextView view) {
        if (view != null && (view.getText() == null || view.getText().length() == 0)) {
            view.setVisibility(View.GONE);
        }
    }

    /** Adds the overlay to the activity's window (once) and makes it visible. */
    public final void show(Activity activity) {
        if (this.shown) {
            return;
        }
        this.shown = true;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(View.VISIBLE);
        if (this.animated) {
            setAlpha(0f);
            animate().alpha(1f).setStartDelay(this.animationDelay).setDuration(this.animationDuration).start();
        }
    }

    /** Takes the overlay off the window and runs each listener's action once. */
    public final void dismiss() {
        if (this.layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        this.shown = false;
        ArrayList listeners = this.listeners;
        if (listeners != null) {
            for (Object listener : new ArrayList(listeners)) {
                if (listener instanceof ViewModelHolder) {
                    ((ViewModelHolder) listener).source.invoke();
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
        canvas.drawColor(this.overlayColor);
        View targetView = this.target instanceof SoftInputHandler ? ((SoftInputHandler) this.target).view : null;
        if (targetView != null && this.shape != null) {
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            targetView.getLocationInWindow(at);
            float cx = at[0] - own[0] + targetView.getWidth() / 2f;
            float cy = at[1] - own[1] + targetView.getHeight() / 2f;
            canvas.drawCircle(cx, cy, this.shape.getTotalRadius(), this.clearPaint);
        }
        canvas.restoreToCount(save);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && (this.dismissOnTap || this.dismissOnOutsideTap)) {
            dismiss();
        }
        return true;
    }
}
