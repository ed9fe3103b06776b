/*
 * The TV root layout that steers D-pad focus between the navigation and content docks of a
 * ToggleController reached through its two listeners. focusSearch keeps focus in place while an
 * overlay is shown and sends right moves from the navigation's edge items to the content view.
 * onRequestFocusInDescendants tries the navigation view first when it is shown, then the content
 * view. requestChildFocus opens or closes the navigation as focus enters either dock. With no
 * listener set, each method falls back to FrameLayout behaviour.
 */
package yo.tv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ActorSourceWrapper;
import unnamed.LocationNavigationFragment;
import unnamed.MultiTaskDispatcher;
import unnamed.OnChildFocusListener;
import unnamed.OnFocusSearchListener;
import unnamed.ToggleController;

import yo.app.R;

public class TvRootFragmentLayout extends FrameLayout {

	public OnChildFocusListener childFocusListener;

	public OnFocusSearchListener focusSearchListener;

	public TvRootFragmentLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
	}

	@Override
	public final View focusSearch(View view, int position) {
		if (this.focusSearchListener != null) {
			// Assumes the listener is a MultiTaskDispatcher whose payload is the ToggleController;
			// anything else throws ClassCastException.
			Object obj = ((MultiTaskDispatcher) this.focusSearchListener).payload;
			View view2 = null;
			// While an overlay is shown, the current view is returned, so focus stays where it is.
			if (((ToggleController) obj).overlay != null) {
				view2 = view;
			} else if (position == View.FOCUS_RIGHT) {
				Object obj2 = ((ToggleController) obj).navigationFragment;
				LocationNavigationFragment f = (LocationNavigationFragment) obj2;
				// Right goes to content from the settings orb, from list position 0 when the menu
				// is hidden, or from any of the four menu buttons when it is shown. Right at
				// position 2 with the menu hidden falls through to normal search.
				if (f.settingsOrbView.isFocused() ||
						(f.locationMenu.getVisibility() != View.VISIBLE && f.selectedPosition == 0) ||
						(f.locationMenu.getVisibility() == View.VISIBLE && (f.locationMenu.selectButton.isFocused() || f.locationMenu.removeButton.isFocused() ||  f.locationMenu.moveDownButton.isFocused() || f.locationMenu.moreButton.isFocused()))) {
					view2 = ((ToggleController) obj).contentFragment.getView();
				}
			}
			if (view2 != null) {
				return view2;
			}
		}
		return super.focusSearch(view, position);
	}

	@Override
	public final boolean onRequestFocusInDescendants(int position, Rect previouslyFocusedRect) {
		if (this.childFocusListener != null) {
			ToggleController controller = ((ActorSourceWrapper) this.childFocusListener).source;
			// A destroyed child fragment manager reports focus as handled, so no torn-down
			// fragment view is asked for focus.
			if(controller.getChildFragmentManager().isDestroyed()) {
				return true;
			} else if(controller.navigationShown && controller.navigationFragment.getView() != null && controller.navigationFragment.getView().requestFocus(position, previouslyFocusedRect)) {
				return true;
			} else if(controller.contentFragment.getView() != null && controller.contentFragment.getView().requestFocus(position, previouslyFocusedRect)) {
				return true;
			} else {
				return false;
			}
		}
		return super.onRequestFocusInDescendants(position, previouslyFocusedRect);
	}

	@Override
	public final void requestChildFocus(View view, View view2) {
		super.requestChildFocus(view, view2);
		if (this.childFocusListener == null) {
			return;
		}
		ToggleController controller = ((ActorSourceWrapper) this.childFocusListener).source;
		if (controller.getChildFragmentManager().isDestroyed()) {
			return;
		}
		if (controller.overlay != null) {
			return;
		}
		// Entering the content dock while navigation is shown focuses content, commits the
		// selection, then hides navigation. Entering the navigation dock while it is hidden shows
		// it.
		if (view.getId() == R.id.tv_content_dock && controller.navigationShown) {
			controller.contentFragment.getView().requestFocus();
			LocationNavigationFragment f = controller.navigationFragment;
			f.commitSelection();
			controller.animateNavigation(false);
		} else if (view.getId() == R.id.tv_navigation_dock && !controller.navigationShown) {
			controller.animateNavigation(true);
		}
	}

	public void setOnChildFocusListener(OnChildFocusListener onChildFocusListener) {
		this.childFocusListener = onChildFocusListener;
	}

	public void setOnFocusSearchListener(OnFocusSearchListener onFocusSearchListener) {
		this.focusSearchListener = onFocusSearchListener;
	}
}
