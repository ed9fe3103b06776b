/*
 * Lazy initializer tied to a FileLockHandler, with three variants. Variant 0 prepares the counter
 * file next to the handler's file, variant 1 turns that file into a native shared counter, and any
 * other value prepares the lock file. Variant 1 gets its file by running variant 0, so both use
 * the same path.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class LazyFileLoader extends FunctionBase2 implements NoArgAction {
    public final int variant;
    public final FileLockHandler handler;

    public LazyFileLoader(FileLockHandler handler, int variant) {
        super(0);
        this.variant = variant;
        this.handler = handler;
    }

    @Override // unnamed.NoArgAction
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0: {
                    // The path is the handler file's absolute path with counterSuffix appended as
                    // plain text, not a child entry of it.
                    File file = new File(this.handler.file.getAbsolutePath() + this.handler.counterSuffix);
                    FileLockHandler.prepareFile(file);
                    return file;
                }
                case 1: {
                    // The native library must be loaded before any native call through
                    // SharedCounterKey.sharedCounter.
                    System.loadLibrary("datastore_shared_counter");
                    File file = (File) new LazyFileLoader(this.handler, 0).invoke();
                    ParcelFileDescriptor open = null;
                    SharedCounterKey counter;
                    try {
                        open = ParcelFileDescriptor.open(file, 939524096);
                        int fd = open.getFd();
                        NativeSharedCounter nativeSharedCounter = SharedCounterKey.sharedCounter;
                        // A nonzero truncation result or a negative handle from creation aborts
                        // with IOException. The catch below closes the descriptor and passes that
                        // exception on.
                        if (nativeSharedCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long nativeCreateSharedCounter = nativeSharedCounter.nativeCreateSharedCounter(fd);
                        if (nativeCreateSharedCounter < 0) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        counter = new SharedCounterKey(nativeCreateSharedCounter);
                    } catch (Throwable error) {
                        // open is still null if ParcelFileDescriptor.open itself threw, so there
                        // is nothing to close.
                        if (open != null) {
                            open.close();
                        }
                        throw error;
                    }
                    // On success the descriptor is closed once the counter handle exists, and only
                    // the SharedCounterKey is returned.
                    open.close();
                    return counter;
                }
                default: {
                    File file = new File(this.handler.file.getAbsolutePath() + this.handler.lockSuffix);
                    FileLockHandler.prepareFile(file);
                    return file;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including the checked IOException above, propagates unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
