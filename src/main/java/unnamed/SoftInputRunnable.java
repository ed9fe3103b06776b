/*
 * One run method serves three jobs chosen by mode: modes 0 and 1 get the InputMethodManager from
 * an activity context and either show the keyboard for the view with SHOW_IMPLICIT or hide it
 * using the view's window token, while mode 2, set only by the Processor constructor, calls
 * Processor's runOnExecuted lambda with the work id and flag. Mode 0 reaches the context through a
 * DebugMenuDialog's host activity, and mode 1 through the FragmentActivity in a
 * MultiPanelController's first slot. target and view are typed Object so that both uses fit in one
 * class.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

/**
 * Runnable that shows or hides the soft keyboard for a view, or hands a work id back to the Processor.
 */
public final class SoftInputRunnable implements Runnable {
	public final int mode;
	public final Object target;
	public final boolean show;
	public final Object view;

	/**
	 * The mode decides how run casts target: 0 needs a DebugMenuDialog, 1 a MultiPanelController;
	 * any other value takes the Processor path and needs a Processor and a WorkGenerationalId.
	 */
	public SoftInputRunnable(Object target, boolean show, View view, int mode){
		this.mode = mode;
		this.target = target;
		this.show = show;
		this.view = view;
	}

	/**
	 * Here show carries the Processor's boolean instead of a keyboard choice.
	 */
	public SoftInputRunnable(Processor processor, WorkGenerationalId workGenerationalId, boolean z) {
		mode = 2;
		target = processor;
		view = workGenerationalId;
		show = z;
	}

	@Override
	public void run() {
		int mode = this.mode;
		boolean p1 = this.show;
		Object view = this.view;
		Object target = this.target;
		switch(mode){
			case 0:
				Object localObject1 = ((DebugMenuDialog)target).getHostActivity().getActivityContext().getSystemService("input_method");
				// getClass throws NullPointerException when no input method service is returned,
				// before the cast.
				localObject1.getClass();
				if(p1) ((InputMethodManager)localObject1).showSoftInput((View)view, InputMethodManager.SHOW_IMPLICIT);
				else ((InputMethodManager)localObject1).hideSoftInputFromWindow(((View)view).getWindowToken(), 0);
				return;
			case 1:
				Object localObject2 = ((androidx.fragment.app.FragmentActivity)((MultiPanelController)target).first).getSystemService("input_method");
				localObject2.getClass();
				if(p1) ((InputMethodManager)localObject2).showSoftInput((View)view, InputMethodManager.SHOW_IMPLICIT);
				else ((InputMethodManager)localObject2).hideSoftInputFromWindow(((View)view).getWindowToken(), 0);
				return;
			default:
				LibraryLambdas.call(Processor.class, "lambda$runOnExecuted$2", (Processor)target, (WorkGenerationalId)view, p1);
				return;
		}
	}
}
