package unnamed;

public abstract class ViewModelProvisioner {
    public static StateProvider createProvider(DialogContent dialogContent) {
        // dialogContent must also implement ViewModelStoreHolder2, or this cast throws ClassCastException.
        ViewModelStoreHolder2 storeOwner = (ViewModelStoreHolder2) dialogContent;
        return new StateProvider(dialogContent, storeOwner.getViewModelStore());
    }

    public abstract ProvisionedViewModel createViewModel(ViewModelRequest viewModelRequest);
}
