package unnamed;

public abstract class ViewModelProvisioner {
    public static StateProvider createProvider(DialogContent dialogContent) {
        // dialogContent must also implement StoreOwner, or this cast throws ClassCastException.
        StoreOwner storeOwner = (StoreOwner) dialogContent;
        return new StateProvider(dialogContent, storeOwner.getViewModelStore());
    }

    public abstract ProvisionedViewModel createViewModel(ViewModelRequest viewModelRequest);
}
