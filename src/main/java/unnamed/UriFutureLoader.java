package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * ListenableFuture로 URI 로딩 결과를 전달하는 서비스.
 */
public abstract class UriFutureLoader {
    /**
     * Loads all items, with the result delivered through the future.
     */
    public abstract ListenableFuture loadAll();
    /** 단일 URI를 로딩한다. */
    public abstract ListenableFuture loadUri(Uri uri);
}
