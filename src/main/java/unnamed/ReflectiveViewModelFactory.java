/*
 * A ViewModelProvider factory that makes LandscapeOrganizerViewModel through
 * ViewModelFactory.defaultFactory and makes every other model class through its public no-argument
 * constructor. All three create overloads end up in the Class-only one, and extras are ignored.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ReflectiveViewModelFactory implements ViewModelProvider.Factory {
    public static final Lazy factory;

    static {
        // The shared instance of this factory, made on first use (as ViewModelFactory.defaultFactory
        // holds a lazily made ViewModelFactory); nothing reads it.
        NoArgAction v = () -> new ReflectiveViewModelFactory();
        Lazy lazy = new Lazy(v);
        factory = lazy;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        try {
            // The factory's value is cast to ViewModelProvider.Factory; getClass() on the result
            // throws if that factory returns null.
            if (modelClass.equals(LandscapeOrganizerViewModel.class)) {
                ViewModel model = ((ViewModelProvider.Factory) ViewModelFactory.defaultFactory.getValue()).create(modelClass);
                model.getClass();
                return model;
            }

            // A class without a public no-argument constructor, or one that is not a ViewModel,
            // fails here or at the cast. The catch below rethrows that failure unchanged.
            Object instance = modelClass.getConstructor().newInstance();
            instance.getClass();
            return (ViewModel) instance;
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return this.create(modelClass);
    }

    @Override
    public final ViewModel create(kotlin.reflect.KClass modelClass, CreationExtras extras) {
        // Converts the Kotlin class to its Java class and delegates.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler asks for no throws
        // clause. The method never returns, and its RuntimeException return type lets callers
        // write throw sneakyRethrow(e).
        throw (T) thrown;
    }
}
