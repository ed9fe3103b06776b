/*
 * Builds view models whose class extends BaseModel by calling that class's public constructor that
 * takes an Application. The application comes from the factory's own field or, when that field is
 * null, from the creation extras under the AndroidX APPLICATION_KEY. create with only a class
 * works only when the factory holds an application. createWithExtras prefers the field and falls
 * back to the extras. Both routes end in createWithApplication, which finds and calls the
 * constructor by reflection.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends ViewModelFactory3 {
    public static AppViewModelFactory instance;
    /**
     * The same key AndroidX's AndroidViewModelFactory uses, so extras filled by the framework
     * carry the application under it.
     */
    public static final androidx.lifecycle.viewmodel.CreationExtras.Key applicationKey = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
    public final Application application;

    @Override
    public final ViewModel create(Class cls) {
        Application application = this.application;
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // Reached only when the factory was built with a null application; the message points
        // callers to the extras-taking overload instead.
        ErrorUtils.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final ViewModel createWithExtras(Class modelClass, CreationExtras extras) {
        // A factory that holds its own application ignores the extras entirely and goes through
        // create.
        if (this.application != null) {
            return create(modelClass);
        }
        Application application = (Application) extras.extras.get(applicationKey);
        if (application != null) {
            return createWithApplication(modelClass, application);
        }
        // A BaseModel subclass with no application in the extras is reported as an illegal
        // argument; any other class goes to the generic unsupported path instead.
        if (BaseModel.class.isAssignableFrom(modelClass)) {
            Checks.throwIllegalArgument("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return CrashReporter.reportUnsupported(modelClass);
    }

    public final ViewModel createWithApplication(Class cls, Application application) {
        // Application-taking models are built through a public (Application) constructor; any
        // reflection failure is thrown as "Cannot create an instance of" (as CrashReporter.createInstance).
        if (BaseModel.class.isAssignableFrom(cls)) {
            try {
                // getConstructor finds only a public constructor whose single parameter type is
                // exactly Application; a model without one ends in the NoSuchMethodException
                // branch below.
                ViewModel newInstance = (ViewModel) cls.getConstructor(new Class[]{Application.class}).newInstance(new Object[]{application});
                return newInstance;
            } catch (NoSuchMethodException e) {
                ErrorReporter.throwCannotCreate("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                ErrorReporter.throwCannotCreate("Cannot create an instance of ", cls, e2);
                return null;
            } catch (InstantiationException e3) {
                ErrorReporter.throwCannotCreate("Cannot create an instance of ", cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                ErrorReporter.throwCannotCreate("Cannot create an instance of ", cls, e4);
                return null;
            }
        }
        // Classes outside BaseModel cannot be built here and are handed to
        // CrashReporter.reportUnsupported.
        return CrashReporter.reportUnsupported(cls);
    }

    public AppViewModelFactory(Application application) {
        super(3);
        this.application = application;
    }
}
