/*
 * Builds Coil image caches for an ImageLoaderConfig. Type 0 sizes an in-memory cache from the
 * app's heap class and returns it paired with its pooled buffer. Any other type builds a disk
 * cache in the app cache directory, sized from the volume. Only one disk cache is created per
 * process; later calls get the same one from a static field.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import java.io.File;

import androidx.core.content.ContextCompat;

import coil.disk.RealDiskCache;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import okio.FileSystem;
import okio.Path;

public final class ImageCacheFactory extends ComposableLambdaBase implements NoArgAction {
    /**
     * The process-wide image disk cache (Coil's singleton disk cache), built once on first use.
     */
    public static coil.disk.DiskCache diskCache;

    /**
     * Picks the cache built by invoke: 0 gives the memory cache, any other value gives the disk
     * cache.
     */
    public final int type;
    public final ImageLoaderConfig owner;

    public ImageCacheFactory(ImageLoaderConfig owner2, int type2) {
        super(0);
        type = type2;
        owner = owner2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Context context = this.owner.context;
                Bitmap.Config[] configs = Errors.SUPPORTED_CONFIGS;
                // Low-RAM devices get 15% of the heap and the rest get 20%. If the ActivityManager
                // lookup fails, 20% is kept.
                double percent = 0.2;
                try {
                    Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        percent = 0.15;
                    }
                } catch (Exception e) {
                }
                PooledBuffer pooledBuffer = new PooledBuffer(7);
                int i;
                if (percent > 0.0) {
                    Bitmap.Config[] configs2 = Errors.SUPPORTED_CONFIGS;
                    // 256 MB is the fallback heap class if the ActivityManager call throws.
                    int memoryClassMb = 256;
                    try {
                        Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
                        ActivityManager manager = (ActivityManager) systemService;
                        // 0x100000 is the large heap flag of the application info
                        memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                                : manager.getMemoryClass();
                    } catch (Exception e) {
                    }
                    // Megabytes are turned into bytes and truncated. For example, 0.2 × 256 ×
                    // 1048576 = 53687091.2, giving 53687091 bytes; a low-RAM device with 128 MB
                    // gets 0.15 × 128 × 1048576, about 20132659 bytes.
                    i = (int) (percent * memoryClassMb * 1024.0 * 1024.0);
                } else {
                    i = 0;
                }
                // A positive size gives a LazyImpl bounded by that many bytes. A size of zero,
                // such as when the memory class comes back as 0, falls back to a Cache built on
                // the same pooled buffer.
                TileRenderer memoryCache = i > 0 ? new LazyImpl(i, pooledBuffer) : new Cache(pooledBuffer, 15);
                // The memory cache and its pooled buffer are returned together, so callers share
                // the same buffer.
                return new PairHolder(memoryCache, pooledBuffer);
            }
            default: {
                Class lock = ImageCacheFactory.class;
                Context context = this.owner.context;
                coil.disk.DiskCache diskCache;
                // The disk cache is created once per process and shared; the lock on this class
                // keeps two callers from building it at the same time.
                synchronized (lock) {
                    diskCache = ImageCacheFactory.diskCache;
                    if (diskCache == null) {
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        CoroutineDispatcher scheduler = Dispatchers.getIO();
                        FileSystem fileSystem = FileSystem.SYSTEM;
                        Bitmap.Config[] configs = Errors.SUPPORTED_CONFIGS;
                        File cacheDir = context.getCacheDir();
                        // Without a cache directory there is nowhere to put the disk cache, so
                        // this fails at once.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        cacheDir.mkdirs();
                        File file = FileUtils.resolveFile(cacheDir, "image_cache");
                        String separator = Path.DIRECTORY_SEPARATOR;
                        Path directory = Path.get(file);
                        // 10 MB is used if the volume cannot be measured.
                        long maxSize = 10485760L;
                        try {
                            // The directory must exist before StatFs can read the volume it sits
                            // on.
                            File dir = directory.toFile();
                            dir.mkdir();
                            String absolutePath = dir.getAbsolutePath();
                            StatFs fs = new StatFs(absolutePath);
                            // 2% of the volume, kept between 10 MB and 250 MB
                            maxSize = RangeUtils.coerceIn((long) (0.02 * fs.getBlockCountLong() * fs.getBlockSizeLong()),
                                    10485760L, 262144000L);
                        } catch (Exception e) {
                        }
                        // Stored in the static field while the lock is still held, so later calls
                        // return this same instance.
                        diskCache = ImageCacheFactory.diskCache = new RealDiskCache(maxSize, directory, fileSystem, dispatcher);
                    }
                }
                return diskCache;
            }
        }
    }
}
