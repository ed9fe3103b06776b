/*
 * Runs one of ten small coroutine bodies, picked by the kind fixed at construction, over two
 * captured values held in L$0 and L$1. The bodies compare holder indexes, run a blocking function
 * that the coroutine's job can cancel, load a screen-sized picture with Picasso, decode and rotate
 * a landscape cover photo, tie a lifecycle observer to a scope, check landscape ids against a
 * required set, fetch a sign-in URL, or pass radar tile events to a controller. invoke calls
 * create first, which builds a fresh instance carrying the captured values and the caller's
 * argument, and then calls invokeSuspend on that copy. invokeSuspend's switch holds all of the
 * work, and it rethrows any failure unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import rs.core.MpLoggerKt;

import sun.misc.Unsafe;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeViewManifest;

/**
 * Each instance runs one body only, and create keeps the same kind for every copy; the switch
 * defaults send any kind other than 0 to 8 to the tile-loading body.
 */
public final class CoverImageLoader extends ContinuationBase implements BinaryFunction {
    /**
     * Selects the body; the three-argument constructor sets it, so copies made by create always
     * run the same case.
     */
    public final int kind;
    /**
     * Per-call value: for kinds 0, 1, 4, 5 and 6 create fills it with its first argument (an index
     * holder, scope or value holder); for the other kinds the four-argument constructor sets it
     * and create copies it.
     */
    public Object L$0;
    /**
     * Fixed second value that each body reads as its input: a holder, function, display metrics,
     * landscape item, observer, id set, string or tile data.
     */
    public final Object L$1;

    /**
     * Used where both values are known up front, which is how create rebuilds kinds 2, 3, 7, 8 and
     * 9.
     */
    public CoverImageLoader(Object obj, Object obj2, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    /**
     * Leaves L$0 null; create assigns it right after construction for kinds 0, 1, 4, 5 and 6.
     */
    public CoverImageLoader(Object obj, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.L$1 = obj;
    }

    /**
     * Builds a new instance for every call so that one run never sees another run's L$0; kinds 2,
     * 3, 7, 8 and 9 ignore obj and copy both stored values, while the others store obj in L$0.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        Object obj2 = this.L$1;
        switch (this.kind) {
            case 0:
                CoverImageLoader coverImageLoader = new CoverImageLoader((IndexHolder2) obj2, continuation, 0);
                coverImageLoader.L$0 = obj;
                return coverImageLoader;
            case 1:
                CoverImageLoader coverImageLoader2 = new CoverImageLoader((kotlin.jvm.functions.Function0) obj2, continuation, 1);
                coverImageLoader2.L$0 = obj;
                return coverImageLoader2;
            case 2:
                return new CoverImageLoader((String) this.L$0, (DisplayMetrics) obj2, continuation, 2);
            case 3:
                return new CoverImageLoader((CoverImageLoader2) this.L$0, (LandscapeViewItem) obj2, continuation, 3);
            case 4:
                CoverImageLoader coverImageLoader3 = new CoverImageLoader((LifecycleScopeObserver) obj2, continuation, 4);
                coverImageLoader3.L$0 = obj;
                return coverImageLoader3;
            case 5:
                CoverImageLoader coverImageLoader4 = new CoverImageLoader((DeferredSource) obj2, continuation, 5);
                coverImageLoader4.L$0 = obj;
                return coverImageLoader4;
            case 6:
                CoverImageLoader coverImageLoader5 = new CoverImageLoader((Set) obj2, continuation, 6);
                coverImageLoader5.L$0 = obj;
                return coverImageLoader5;
            case 7:
                return new CoverImageLoader((SignInBridge) this.L$0, (String) obj2, continuation, 7);
            case 8:
                return new CoverImageLoader((RadarTileOverlayController) this.L$0, (ParamCache) obj2, continuation, 8);
            default:
                return new CoverImageLoader((RadarTileOverlayController) this.L$0, (LayerDescriptor) obj2, continuation, 9);
        }
    }

    /**
     * Creates a fresh copy and runs its body with the unit value as the incoming result, so the
     * failure check at the start of each body passes; kinds 4, 8 and 9 drop the body's return
     * value and give back the unit value instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((CoverImageLoader) create((IndexHolder2) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 5:
                ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
                throw null;
            case 6:
                return ((CoverImageLoader) create((ValueHolder5) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                return ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 8:
                ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((CoverImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Every body calls ResultUtils.throwOnFailure on the incoming result before doing its work,
     * then returns its value directly.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            boolean z = true;
            Object obj2 = this.L$1;
            switch (this.kind) {
                case 0: {
                    ResultUtils.throwOnFailure(obj);
                    IndexHolder2 b = (IndexHolder2) this.L$0;
                    // The result is true only when L$0 is an IndexedHolder whose index does not
                    // exceed L$1's; for example 3 against 5 gives true, 6 against 5 gives false,
                    // and a holder of another type gives false.
                    if (!(b instanceof IndexedHolder) || b.index > ((IndexHolder2) obj2).index) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                }
                case 1: {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                    ResultUtils.throwOnFailure(obj);
                    kotlin.coroutines.CoroutineContext context = scope.getCoroutineContext();
                    kotlin.jvm.functions.Function0 listener3 = (kotlin.jvm.functions.Function0) obj2;
                    try {
                        // lets the compiler accept the InterruptedException handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Registers on the context's job so that cancelling the parent can reach
                        // this blocking call; the handler passes the completion cause to the job
                        // object.
                        CancellableJob cancellableJob = new CancellableJob();
                        // The dispose reference of the completion handle is stored on the job
                        // object.
                        cancellableJob.disposable = Logger2.getJob(context).invokeOnCompletion(true, true, cause -> { cancellableJob.onCompletionInternal(cause); return kotlin.Unit.INSTANCE; })::dispose;
                        while (true) {
                            Unsafe unsafe = Unsafe2.UNSAFE;
                            long offset = CancellableJob.STATE_OFFSET;
                            // A state of 0 goes ahead once the compare-and-swap succeeds, and the
                            // loop retries on a lost race; states 2 and 3 go ahead at once; any
                            // other state fails.
                            int state = unsafe.getIntVolatile(cancellableJob, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    CancellableJob.failIllegalState(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(cancellableJob, offset, state, 0)) {
                                continue;
                            }
                            try {
                                // The function's return value becomes the body's result, and
                                // finish runs whether the function returns or throws.
                                return listener3.invoke();
                            } finally {
                                cancellableJob.finish();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is turned into a coroutine CancellationException, with the
                        // interrupt kept as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
                case 2: {
                    ResultUtils.throwOnFailure(obj);
                    RequestCreator creator = Picasso.get().load(Uri.parse((String) this.L$0));
                    DisplayMetrics metrics = (DisplayMetrics) obj2;
                    int heightPixels = metrics.heightPixels;
                    int widthPixels = metrics.widthPixels;
                    RequestCreator resized;
                    // Sizes the picture along the screen's longer side and leaves the other side
                    // at 0; a 1080 x 2340 screen gives resize(0, 2340), a 2340 x 1080 screen gives
                    // resize(2340, 0), and a square screen takes the width branch.
                    if (heightPixels > widthPixels) {
                        resized = creator.resize(0, heightPixels);
                    } else {
                        resized = creator.resize(widthPixels, 0);
                    }
                    return ViewBridge.getPicassoBitmap(resized);
                }
                case 3: {
                    Bitmap bitmap;
                    int rotation;
                    ResultUtils.throwOnFailure(obj);
                    CoverImageLoader2 coverImageLoader2 = (CoverImageLoader2) this.L$0;
                    LandscapeViewItem item = (LandscapeViewItem) obj2;
                    MpLoggerKt.log("LandscapeCoverImageLoader", "loadFromAuthorLandscape");
                    String landscapeId = item.landscapeId;
                    YoWindowApplication app = coverImageLoader2.getApp();
                    InputStream inputStream;
                    if (StringUtil.startsWith(landscapeId, "content://", false)) {
                        SafDocumentFile f = new SafDocumentFile(app, Uri.parse(landscapeId));
                        Uri parse = Uri.parse(landscapeId);
                        String str = "photo.jpg";
                        // A directory document must hold a child named photo.jpg; a missing tree
                        // or a missing child yields a null bitmap.
                        if (f.isDirectory()) {
                            androidx.documentfile.provider.DocumentFile folder = SafUtils.treeFile(landscapeId);
                            if (folder == null) {
                                bitmap = null;
                            } else {
                                androidx.documentfile.provider.DocumentFile photo = SafUtils.findChild(folder, str, true);
                                if (photo == null) {
                                    bitmap = null;
                                } else {
                                    bitmap = CoverImageLoader2.Companion.decodeRotatedBitmap(new InputStreamSource2(app, Objects.requireNonNull(photo.getUri())));
                                }
                            }
                        } else {
                            try {
                                // A stream that cannot be opened is logged and treated as having
                                // no cover, so the result is null and not an error.
                                inputStream = JsonErrors.openInputStream(app, parse);
                            } catch (Throwable th) {
                                MpLoggerKt.severe(th);
                                inputStream = null;
                            }
                            if (inputStream == null) {
                                bitmap = null;
                            } else {
                                ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                                // A single-document URI is read as an archive, and the cover is
                                // its photo.jpg entry.
                                bitmap = CoverImageLoader2.Companion.decodeRotatedBitmap(new ZipEntryStreamSource(app, parse, str));
                                zipInputStream.close();
                            }
                        }
                    } else {
                        String path = StringUtil.replace(landscapeId, "file://", "");
                        if (!new File(path).exists()) {
                            bitmap = null;
                        } else if (StringUtil.endsWith(landscapeId, ".yla", false)) {
                            ZipFile zipFile = new ZipFile(path);
                            ZipEntry entry = zipFile.getEntry("photo.jpg");
                            // An archive without photo.jpg is closed, and the result is null.
                            if (entry == null) {
                                bitmap = null;
                                zipFile.close();
                            } else {
                                inputStream = zipFile.getInputStream(entry);
                                // first pass reads only the image bounds
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // mark and reset need a stream that supports marking, so one
                                // without that support is wrapped in a buffer.
                                if (!inputStream.markSupported()) {
                                    inputStream = new BufferedInputStream(inputStream);
                                }
                                // Lets later reads rewind to the entry's start, as long as no more
                                // than this many bytes are read after the mark.
                                inputStream.mark(1048576);
                                BitmapFactory.decodeStream(inputStream, null, options);
                                RsSystemContext systemContext = RsSystemContext.instance;
                                // The screen size comes from the system context, so that context
                                // must be set up before this runs; if it is not, the body fails
                                // and returns null.
                                if (systemContext == null) {
                                    Failures.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                                    return null;
                                }
                                int[] screenSize = DisplayUtil.getScreenSize((YoWindowApplication) systemContext.context);
                                int screenWidth = screenSize[0];
                                int screenHeight = screenSize[1];
                                int outWidth = options.outWidth;
                                int outHeight = options.outHeight;
                                // sample size is the ratio to the screen, rounded up to a power of two
                                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                                // For example, a 4000 x 3000 photo on a 1080 x 2340 screen gives
                                // floor(4000 / 1080) = 3, which rounds up to a sample size of 4; a
                                // ratio of 0 or 1 gives 1.
                                int ratio = CollectionUtils2.roundToInt(Math.floor((double) Math.max(outWidth, outHeight) / Math.min(screenWidth, screenHeight)));
                                decodeOptions.inSampleSize = ratio > 0
                                        ? (int) Math.pow(2.0, Math.ceil(Math.log(ratio) / Math.log(2.0))) : 1;
                                try {
                                    // Rewinds for the full decode; if the mark is no longer valid,
                                    // the entry is opened again from the zip.
                                    inputStream.reset();
                                } catch (IOException e) {
                                    AbstractState.closeQuietly(inputStream);
                                    inputStream = zipFile.getInputStream(entry);
                                }
                                Bitmap decoded;
                                try {
                                    decoded = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
                                } catch (OutOfMemoryError e) {
                                    MpLoggerKt.severe("Unable decode image");
                                    AbstractState.closeQuietly(inputStream);
                                    zipFile.close();
                                    return null;
                                }
                                if (decoded == null) {
                                    bitmap = null;
                                } else {
                                    // A third pass from the start reads the EXIF orientation,
                                    // reopening the entry if the rewind fails.
                                    try {
                                        inputStream.reset();
                                    } catch (IOException e) {
                                        AbstractState.closeQuietly(inputStream);
                                        inputStream = zipFile.getInputStream(entry);
                                    }
                                    int orientation = new ExifReader(inputStream).readOrientation(0);
                                    // Maps EXIF orientation codes to degrees: 3 gives 180, 6 gives
                                    // 90, 8 gives 270, and any other code gives 0.
                                    int degrees = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90 : 180;
                                    AbstractState.closeQuietly(inputStream);
                                    bitmap = AppUtilsKt.rotateBitmap2(decoded, degrees);
                                }
                                zipFile.close();
                            }
                        } else {
                            // Any other path is a folder, and its photo.jpg is decoded.
                            String landscapeId2 = StringUtil.replace(landscapeId, "file://", "").concat("/photo.jpg");
                            bitmap = CoverImageLoader2.Companion.decodeRotatedBitmap(new BitmapStreamSource(new File(landscapeId2)));
                        }
                    }
                    // On top of any EXIF rotation, the manifest's default view may add a rotation;
                    // a missing info, manifest or view counts as 0.
                    if (bitmap != null) {
                        LandscapeInfo info = item.landscapeInfo;
                        rotation = 0;
                        if (info != null) {
                            LandscapeManifest manifest = info.getManifest();
                            if (manifest != null) {
                                LandscapeViewManifest defaultView = manifest.getDefaultView();
                                if (defaultView != null) {
                                    rotation = defaultView.getRotation();
                                }
                            }
                        }
                        // A rotation of 0 returns the decoded bitmap itself; otherwise a rotated
                        // copy is returned and the source is recycled, so callers hold only the
                        // copy.
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.setRotate((float) rotation);
                            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                            bitmap.recycle();
                            return createBitmap;
                        }
                    }
                    return bitmap;
                }
                case 4: {
                    ResultUtils.throwOnFailure(obj);
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                    LifecycleScopeObserver observer = (LifecycleScopeObserver) obj2;
                    androidx.lifecycle.Lifecycle lifecycle = observer.lifecycle;
                    // Only a destroyed lifecycle fails this check; in that case the scope is
                    // cancelled instead of the observer being added.
                    if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.INITIALIZED)) {
                        lifecycle.addObserver(observer);
                    } else {
                        Logger2.cancel(scope.getCoroutineContext(), null);
                    }
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ResultUtils.throwOnFailure(obj);
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                    throw null;
                }
                case 6: {
                    ResultUtils.throwOnFailure(obj);
                    // Collects the string form of each LandscapeId key in the holder's value map.
                    Iterable keySet = (Iterable) ((ValueHolder5) this.L$0).getValues().keySet();
                    ArrayList<String> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(keySet, 10));
                    for (LandscapeId landscapeId3 : (Iterable<LandscapeId>) keySet) {
                        arrayList.add(landscapeId3.value);
                    }
                    Set set = (Set) obj2;
                    // true when every id is allowed or some required id is missing
                    if (set != SharedRegistry.entries) {
                        // For example, required {a, b} with present {a} gives true, while present
                        // {a, b, c} gives false; an empty required set gives false.
                        boolean anyMissing = false;
                        for (Object id : set) {
                            if (!arrayList.contains((String) id)) {
                                anyMissing = true;
                                break;
                            }
                        }
                        z = anyMissing;
                    }
                    return Boolean.valueOf(z);
                }
                case 7:
                    ResultUtils.throwOnFailure(obj);
                    // Returns the sign-in URL for the captured string.
                    return ((SignInBridge) this.L$0).getSignInUrl((String) obj2);
                case 8:
                    ResultUtils.throwOnFailure(obj);
                    ((RadarTileOverlayController) this.L$0).onTileDataLoaded((ParamCache) obj2);
                    return UnitValue.INSTANCE;
                default:
                    ResultUtils.throwOnFailure(obj);
                    ((RadarTileOverlayController) this.L$0).onTileLoading((LayerDescriptor) obj2);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any failure, including the CancellationException from kind 1, leaves unwrapped; the
            // throw keyword is here only for the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
