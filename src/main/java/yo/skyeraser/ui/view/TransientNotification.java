/*
 * Vertical layout that inflates a dialog hull into itself. It sets a tinted copy of a shared
 * drawable as its background and keeps all touches away from its children.
 */
package yo.skyeraser.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.WeakHashMap;


import yo.app.R;

public class TransientNotification extends LinearLayout implements View.OnTouchListener {
	public final Drawable backgroundDrawable;

	public TransientNotification(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.dialog_hull, this, true);
		setOnTouchListener(this);
		Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.suggestion);
		// newDrawable from the constant state gives a separate instance, so tinting it does not
		// change the drawable returned for the same resource elsewhere.
		Drawable dr = drawable.getConstantState().newDrawable();
		this.backgroundDrawable = dr;
		this.backgroundDrawable.setTint(androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.notifier_background));
		Drawable clone = drawable.getConstantState().newDrawable();
		clone.setTint(-11662316);
		// reading the registry ensures its static state is initialized
		// Only the tinted copy with the notifier background colour is used as the background.
		this.setBackground(this.backgroundDrawable);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true intercepts every touch event, so child views never receive them.
		return true;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Returns false, so the listener does not consume events and the view's own onTouchEvent
		// still runs.
		return false;
	}
}
