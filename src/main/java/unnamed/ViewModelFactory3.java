/*
 * One factory class whose behaviour is chosen by the type given at construction: type 0 creates
 * FragmentManagerViewModel(true), type 1 creates LoaderViewModel, type 2 throws from create but
 * returns an EntryMapHolder from createForKClass, and other types delegate to
 * CrashReporter.createInstance. createForKClass routes types 0 and 1 through
 * Diagnostics.createViewModel and other types except 2 through createWithExtras, which ignores the
 * extras and calls create.
 */
package unnamed;

public class ViewModelFactory3 implements ViewModelFactory2 {
    public static ViewModelFactory3 instance;
    public final int type;

    public ViewModelFactory3(int type) {
        this.type = type;
    }

    @Override
    public ViewModel create(Class kClass) {
        switch (type) {
            case 0:
                return new FragmentManagerViewModel(true);
            case 1:
                return new LoaderViewModel();
            case 2:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                return CrashReporter.createInstance(kClass);
        }
    }

    @Override
    public ViewModel createWithExtras(Class kClass, CreationExtras extras) {
        switch (type) {
            case 0:
                return create(kClass);
            case 1:
                return create(kClass);
            case 2:
                {
                    // For type 2 create always throws UnsupportedOperationException, so the throw
                    // below is never reached.
                    create(kClass);
                    throw null;
                }
            default:
                return create(kClass);
        }
    }

    @Override
    public final ViewModel createForKClass(KClassRef k, CreationExtras extras) {
        switch (type) {
            case 0:
                return Diagnostics.createViewModel(this, k, extras);
            case 1:
                return Diagnostics.createViewModel(this, k, extras);
            case 2:
                return new EntryMapHolder();
            default:
                {
                    Class kClass = k.getJClass();
                    return createWithExtras(kClass, extras);
                }
        }
    }
}
