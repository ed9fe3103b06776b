/*
 * Creates view models for ViewModelProvider, but only LandscapeOrganizerViewModel: all three
 * create overloads lead to create(Class), which builds it through its no-argument constructor and
 * sets isBrowseEnabled from whether some activity can handle the open-document-tree intent. Any
 * other class, or an unset application, ends in a thrown error.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import yo.host.YoWindowApplication;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Built once when the class loads, around a LocationStoreFactory.
     */
    public static final LazyValue defaultFactory;

    static {
        LocationStoreFactory entropy2 = new LocationStoreFactory(10);
        defaultFactory = new LazyValue(entropy2);
    }

    @Override
    public final ViewModel create(kotlin.reflect.KClass modelClass, CreationExtras extras) {
        // Maps the Kotlin class to its Java class, then uses the Class path.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        // The creation extras are not read.
        return create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        try {
            Class findSubclass = modelClass;
            // Exact class match, so even a subclass of LandscapeOrganizerViewModel is refused.
            if (!findSubclass.equals(LandscapeOrganizerViewModel.class)) {
                Assert.throwError("Not implemented for ".concat(findSubclass.getName()));
                return null;
            } else {
                // getConstructor finds only public constructors, so the no-argument constructor
                // must be public.
                Object instance = findSubclass.getConstructor(new Class[0]).newInstance(new Object[0]);
                if ((ViewModel) instance instanceof LandscapeOrganizerViewModel) {
                    YoWindowApplication application = AuthorLandscapeState.application;
                    // AuthorLandscapeState.application must be set before the first create.
                    if (application != null) {
                        ((LandscapeOrganizerViewModel) instance).isBrowseEnabled = MemoryUtils.isActivityAvailable(application, CrashReporter.createOpenDocumentTreeIntent());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                }
                instance.getClass();
                return (ViewModel) instance;
            }
        } catch (Throwable throwable) {
            // Every throwable, the reflection ones included, leaves unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked reflection exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
