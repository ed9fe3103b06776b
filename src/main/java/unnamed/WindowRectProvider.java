package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

/**
 * Provides the window rectangle for a given Activity.
 */
public interface WindowRectProvider {
	/**
	 * Shared companion for callers that need a provider.
	 */
	WindowRectProviderCompanion Companion = WindowRectProviderCompanion.INSTANCE;
	WindowRectProvider DEFAULT_PROVIDER = WindowBoundsHelper.activityInstance;

	/**
	 * Returns the bounding rectangle of the window of the given activity.
	 *
	 * @param activity The activity whose window rectangle is requested.
	 * @return The rectangle representing the window bounds.
	 */
	Rect getWindowRect(Activity activity)
	throws ClassNotFoundException, IllegalAccessException,
		InstantiationException, NoSuchFieldException,
		NoSuchMethodException, InvocationTargetException;
}
