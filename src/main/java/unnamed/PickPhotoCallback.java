package unnamed;

import yo.lib.mp.window.edit.NativePickPhotoPage;

/**
 * Both cases share one callback type; caseIndex picks which page handler receives the cast
 * argument.
 */
public final class PickPhotoCallback implements ScopeInitializer {
    public final int caseIndex;
    public final NativePickPhotoPage page;

    public PickPhotoCallback(NativePickPhotoPage page, int i) {
        this.caseIndex = i;
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return NativePickPhotoPage.callRetryPickImage(this.page, (DialogResult) obj);
            // Any caseIndex other than 0 expects the photo bytes (a ByteHolder); passing another type throws
            // ClassCastException.
            default:
                return NativePickPhotoPage.callOnImageReceived(this.page, (ByteHolder) obj);
        }
    }
}
