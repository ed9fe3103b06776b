package yo.tv;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowPackageManager;

import yo.activity.AppTestRunner;

/**
 * AppTestRunner on a TV device: the leanback feature is there before the Application starts, as
 * the Application's device profile reads it there (ShadowPackageManager.setSystemFeature's table).
 */
public class TvDeviceRunner extends AppTestRunner {
    public TvDeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Field features = sandbox.bootstrappedClass(ShadowPackageManager.class).getDeclaredField("systemFeatureList");
        features.setAccessible(true);
        ((Map<String, Boolean>) features.get(null)).put("android.software.leanback", true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
