/*
 * One-method contract that builds a WindowMetricsInfo from a ContextWrapper and a
 * DisplayScaleProvider, letting reflection-related checked exceptions propagate.
 */
package unnamed;

import android.content.ContextWrapper;

import java.lang.reflect.InvocationTargetException;

public interface ComponentFactory3 {
    WindowMetricsInfo instantiate(ContextWrapper baseContext, DisplayScaleProvider density) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
