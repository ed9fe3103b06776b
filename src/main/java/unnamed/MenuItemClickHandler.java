/*
 * Menu click listener with two modes. Kind 0 invokes a reflected handler method with the clicked
 * item. Kind 1 maps the item through a MenuItemMapper and hands it to a wrapped listener. The
 * no-argument constructor leaves target and listener null, so they must be set before a click
 * arrives.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
	/**
	 * Parameter list a reflected handler must take: a single MenuItem.
	 */
	public static final Class[] PARAMETER_TYPES = new Class[] { MenuItem.class };
	public final int kind;
	public Object target;
	public Object listener;

	public MenuItemClickHandler() {
		this.kind = 0;
	}

	public MenuItemClickHandler(MenuItemMapper menuItemMapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
		this.kind = 1;
		this.target = menuItemMapper;
		this.listener = onMenuItemClickListener;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		switch (this.kind) {
			case 0:
				// target holds the handler method, listener the object it is invoked on
				Object receiver = listener;
				Method method = (Method) target;
				boolean res = false;
				try {
					// A boolean return value becomes the handled result; any other return type
					// counts as handled. If the call throws, the exception is reported and false
					// is returned.
					if (method.getReturnType() == boolean.class) {
						res = (Boolean) method.invoke(receiver, menuItem);
					} else {
						method.invoke(receiver, menuItem);
						res = true;
					}
				} catch (Exception e) {
					DebugLog.report(e);
				}
				return res;

			default:
				return ((MenuItem.OnMenuItemClickListener) listener).onMenuItemClick(((MenuItemMapper) target).map(menuItem));
		}
	}

}
