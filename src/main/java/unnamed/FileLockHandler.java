package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coordinates the processes that share one DataStore file (DataStore's MultiProcessCoordinator):
 * an in-process mutex plus a file lock on FILE.lock serialise writers, and a shared-memory counter
 * in FILE.version (native library datastore_shared_counter) tells readers that the data changed.
 * The suspending members follow the Kotlin calling convention: the last argument is the
 * continuation, and COROUTINE_SUSPENDED is returned while suspended.
 */
public final class FileLockHandler {
    /** The message of the IOException that FileChannel.lock throws on a lock deadlock. */
    public static final String DEADLOCK_ERROR_MESSAGE = "Resource deadlock would occur";
    public static final long INITIAL_WAIT_MILLIS = 10L;
    public static final long MAX_WAIT_MILLIS = 60000L;

    public final CoroutineContext context;
    public final File file;
    public final String lockSuffix = ".lock";
    public final String counterSuffix = ".version";
    public final CallbackResetter inMemoryMutex = new CallbackResetter(false);
    /** The shared counter (SharedCounterKey), created on first use. */
    public final Lazy counterHolder = new Lazy(new LazyFileLoader(this, 1));
    /** The lock file, created on first use. */
    public final Lazy lockFileHolder = new Lazy(new LazyFileLoader(this, 2));

    public FileLockHandler(CoroutineContext context, File file) {
        this.context = context;
        this.file = file;
    }

    /**
     * Creates the file and its parent directories if they do not exist yet.
     */
    public static void prepareFile(File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
            if (!parent.isDirectory()) {
                throw new IOException("Unable to create parent directories of " + file);
            }
        }
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    public final File getLockFile() {
        return (File) this.lockFileHolder.getValue();
    }

    /**
     * Runs block(locked) (a suspend (Boolean) -> T) without waiting: locked tells whether both the
     * in-process mutex and a shared lock on the lock file were free (DataStore's tryLock).
     */
    public final Object runLocked(Function2 block, Continuation continuation) {
        FileLockContinuation frame;
        if (continuation instanceof FileLockContinuation && (((FileLockContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FileLockContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FileLockContinuation(this, (ContinuationImpl2) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0: {
                CallbackResetter mutex = this.inMemoryMutex;
                if (!mutex.tryLock(null)) {
                    // Another coroutine of this process holds the lock: the block runs unlocked.
                    frame.label = 1;
                    Object result = block.invoke(Boolean.FALSE, frame);
                    return result;
                }
                FileInputStream stream = null;
                FileLock lock = null;
                boolean handedOver = false;
                try {
                    stream = new FileInputStream(getLockFile());
                    try {
                        lock = stream.getChannel().tryLock(0L, Long.MAX_VALUE, true);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        if (message == null || !message.startsWith(DEADLOCK_ERROR_MESSAGE)) {
                            throw e;
                        }
                        lock = null;
                    }
                    frame.holder = mutex;
                    frame.fileLock = lock;
                    frame.inputStream = stream;
                    frame.isLocked = true;
                    frame.label = 2;
                    Object result = block.invoke(lock != null, frame);
                    if (result == suspended) {
                        handedOver = true;
                        return suspended;
                    }
                    return result;
                } catch (IOException e) {
                    throw FileLockHandler.<RuntimeException>sneakyThrow(e);
                } finally {
                    if (!handedOver) {
                        releaseQuietly(lock, stream);
                        mutex.unlock(null);
                    }
                }
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                return frame.result;
            case 2:
                try {
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    return frame.result;
                } finally {
                    releaseQuietly(frame.fileLock, frame.inputStream);
                    if (frame.isLocked) {
                        frame.holder.unlock(null);
                    }
                }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Runs block (a suspend () -> T) while holding the in-process mutex and an exclusive lock on
     * the lock file (DataStore's lock). A lock that fails with a deadlock error is retried after
     * 10 ms, doubling up to a minute, and then once more without catching.
     */
    public final Object runWithLock(Function1 block, Continuation continuation) {
        RetryContinuation2 frame;
        if (continuation instanceof RetryContinuation2 && (((RetryContinuation2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RetryContinuation2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RetryContinuation2(this, (ContinuationImpl2) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // firstArg: the block; secondArg: the lock file stream; thirdArg: the backoff (Long) while
        // waiting, then the FileLock.
        switch (frame.label) {
            case 0: {
                frame.firstArg = block;
                frame.label = 1;
                Object result = this.inMemoryMutex.lock(null, frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
            case 2:
                try {
                    kotlin.ResultKt.throwOnFailure(frame.result);
                } catch (RuntimeException | Error e) {
                    if (frame.label == 2) {
                        releaseQuietly(null, (java.io.Closeable) frame.secondArg);
                        this.inMemoryMutex.unlock(null);
                    }
                    throw e;
                }
                break;
            case 3:
                try {
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    return frame.result;
                } finally {
                    releaseQuietly((FileLock) frame.thirdArg, (java.io.Closeable) frame.secondArg);
                    this.inMemoryMutex.unlock(null);
                }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The mutex is held from here on.
        FileLock lock = null;
        boolean handedOver = false;
        try {
            FileOutputStream stream;
            long backoff;
            if (frame.label == 1) {
                stream = new FileOutputStream(getLockFile());
                frame.secondArg = stream;
                backoff = INITIAL_WAIT_MILLIS;
            } else {
                stream = (FileOutputStream) frame.secondArg;
                backoff = ((Long) frame.thirdArg) * 2;
            }
            while (lock == null) {
                if (backoff > MAX_WAIT_MILLIS) {
                    lock = stream.getChannel().lock(0L, Long.MAX_VALUE, false);
                    break;
                }
                try {
                    lock = stream.getChannel().lock(0L, Long.MAX_VALUE, false);
                } catch (IOException e) {
                    String message = e.getMessage();
                    if (message == null || !message.contains(DEADLOCK_ERROR_MESSAGE)) {
                        throw e;
                    }
                    frame.thirdArg = backoff;
                    frame.label = 2;
                    Object result = kotlinx.coroutines.DelayKt.delay(backoff, frame);
                    if (result == suspended) {
                        handedOver = true;
                        return suspended;
                    }
                    backoff *= 2;
                }
            }
            frame.thirdArg = lock;
            frame.label = 3;
            Object result = ((Function1) frame.firstArg).invoke(frame);
            if (result == suspended) {
                handedOver = true;
                return suspended;
            }
            return result;
        } catch (IOException e) {
            throw FileLockHandler.<RuntimeException>sneakyThrow(e);
        } finally {
            if (!handedOver) {
                releaseQuietly(lock, (java.io.Closeable) frame.secondArg);
                this.inMemoryMutex.unlock(null);
            }
        }
    }

    /**
     * The version in the shared counter (DataStore's getVersion), read on the coordinator's
     * context.
     */
    public final Object getVersion(Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(this.context, new CounterSuspendLambda(this, null, 0), continuation);
    }

    /**
     * Increments the shared counter and returns the new version (DataStore's
     * incrementAndGetVersion).
     */
    public final Object incrementAndGetVersion(Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(this.context, new CounterSuspendLambda(this, null, 1), continuation);
    }

    /** Rethrows a checked exception unchanged, as Kotlin code may. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static void releaseQuietly(FileLock lock, java.io.Closeable stream) {
        try {
            if (lock != null) {
                lock.release();
            }
        } catch (IOException ignored) {
            // The stream's close below frees the lock as well.
        }
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
