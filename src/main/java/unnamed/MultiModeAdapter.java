/*
 * Bundles static byte-string helpers (base64, hex and UTF-8 conversion, array copy), lookup of
 * native libraries inside the app's APK files, a random delay, and instance behaviour chosen by
 * mode. Each overridden method switches on the mode fixed at construction, and modes it does not
 * name take its default branch. computeScaleRatio reads each size as two floats packed in one
 * long, the first in the high 32 bits and the second in the low 32 bits, and packs its single
 * factor into both halves.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.compose.foundation.layout.Arrangement;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import androidx.compose.ui.unit.LayoutDirection;

public final class MultiModeAdapter implements AlarmRunnable, RevealOutAnimation, RevealInAnimation, VerticalPlacer, HorizontalPlacer, ScaleMode, ContextKey {
    /**
     * The value of an empty composition slot (the served runtime's Composer.Empty).
     */
    public static final Object instance = ComposerConstants.EMPTY;

    /**
     * Compose's Arrangement.Start (mode 7) and Arrangement.Top (mode 8): the one shared instance of
     * each, which the default row policy compares against and the column policy hashes and prints.
     * Their holder under the callers' first name is BitmapUtils (src/main), which cannot name this
     * pending class, so they are kept here under the same names.
     */
    public static final MultiModeAdapter START = new MultiModeAdapter(7);
    public static final MultiModeAdapter verticalArrangement = new MultiModeAdapter(8);

    /**
     * Picks the branch in every switch below: 5 to 8 are arrangements, 18 and the default handle
     * alarms in run, 21 and 22 only change toString, and 23 to 25 plus the default choose scaling.
     */
    public final int mode;

    /**
     * Mode 9 is named by no switch here, so this instance takes every method's default branch.
     */
    public MultiModeAdapter() {
        this.mode = 9;
        new PresizedBuffer(16);
        long[] emptyGroup = EmptyLongs.EMPTY_LONGS;
        new EntryStore();
    }

    public MultiModeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Null is ignored and an IOException from close is swallowed; other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Accepts both the standard and the URL-safe alphabet; returns null on malformed input
    public static ByteString decodeBase64(String str) {
        byte[] table = Base64Constants.encodeTable;
        byte[] decoded = null;
        int length = str.length();
        // Trailing padding and whitespace are dropped first, so a four-character input ending in
        // '=' and a newline is decoded from its first three characters.
        while (length > 0) {
            char charAt = str.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            length--;
        }
        // Each character carries 6 bits, so the buffer is sized length*6/8 rounded down: 4
        // characters give 3 bytes, 3 give 2. Inner whitespace can leave it larger than needed,
        // which the final trim handles.
        int capacity = (int) (length * 6L / 8L);
        byte[] out = new byte[capacity];
        int pos = 0;
        int word = 0;
        int count = 0;
        int outPos = 0;
        while (true) {
            if (pos >= length) {
                // count%4 is the number of characters in an unfinished last group: 2 give one more
                // byte, 3 give two, and 1 can't form a byte, so decoded stays null and null is
                // returned.
                int tail = count % 4;
                if (tail != 1) {
                    if (tail == 2) {
                        // Two leftover characters hold 12 bits; shifting left 12 and right 16
                        // keeps their top 8. Example: values 19 and 16 give word 1232, and
                        // 1232<<12>>16 is 77.
                        out[outPos] = (byte) ((word << 12) >> 16);
                        outPos++;
                    } else if (tail == 3) {
                        // Three leftover characters hold 18 bits; shifting left 6 fills a 24-bit
                        // group whose top two bytes are the data.
                        int shifted = word << 6;
                        out[outPos] = (byte) (shifted >> 16);
                        out[outPos + 1] = (byte) (shifted >> 8);
                        outPos += 2;
                    }
                    // Shrinks the array when inner whitespace left the estimate above the bytes
                    // actually written.
                    if (outPos != capacity) {
                        out = Arrays.copyOf(out, outPos);
                        decoded = out;
                    } else {
                        decoded = out;
                    }
                }
                break;
            }
            int value = str.charAt(pos);
            // Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 and '0'-'9' to 52-61; '+' or '-' become 62
            // and '/' or '_' become 63, which is how both alphabets are accepted.
            if (65 <= value && value < 91) {
                value -= 65;
            } else if (97 <= value && value < 123) {
                value -= 71;
            } else if (48 <= value && value < 58) {
                value += 4;
            } else {
                if (value != 43 && value != 45) {
                    if (value != 47 && value != 95) {
                        // Whitespace inside the text is skipped; any other character, including
                        // '=' before the end, stops the loop with decoded still null.
                        if (value != 10 && value != 13 && value != 32 && value != 9) {
                            break;
                        }
                        pos++;
                        continue;
                    } else {
                        value = 63;
                    }
                } else {
                    value = 62;
                }
            }
            // word is never cleared; the byte casts keep only the 24 bits of the current group, so
            // older bits shifted above them do not leak into the output.
            word = (word << 6) | value;
            count++;
            if (count % 4 == 0) {
                out[outPos] = (byte) (word >> 16);
                out[outPos + 1] = (byte) (word >> 8);
                out[outPos + 2] = (byte) word;
                outPos += 3;
            }
            pos++;
        }
        if (decoded != null) {
            return new ByteString(decoded);
        }
        return null;
    }

    public static ByteString decodeHex(String str) {
        // Builds one byte from each pair of characters, the first through hexDigit as the high
        // nibble and the second as the low one, so four characters give two bytes. An odd length
        // goes to throwIllegalArgumentToString with the text in its message.
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int offset = i * 2;
                bytes[i] = (byte) ((ByteHelpers.hexDigit(str.charAt(offset)) << 4) + ByteHelpers.hexDigit(str.charAt(offset + 1)));
            }
            return new ByteString(bytes);
        }
        ThrowHelpers.throwIllegalArgumentToString("Unexpected hex string: ".concat(str));
        return null;
    }

    public static ByteString encodeUtf8(String str) {
        byte[] bytes = str.getBytes(TextCharsets.UTF_8);
        ByteString value = new ByteString(Objects.requireNonNull(bytes));
        value.utf8 = str;
        return value;
    }

    public static ApkLibraryEntry findNativeLibrary(YoWindowApplication application, String[] abis, String libraryName) {
        // Searches the base APK and then each split, in getApkPaths order, and returns the first
        // lib/<abi>/<name> entry found, trying ABIs in the order given; null means no APK had it.
        for (String apkPath : getApkPaths(application)) {
            ZipFile zipFile = null;
            int attempt = 0;
            while (true) {
                int nextAttempt = attempt + 1;
                // Opening each APK is tried up to five times, each IOException counting as one
                // attempt; if all fail, zipFile stays null and that APK is skipped.
                if (attempt >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException ignored) {
                    attempt = nextAttempt;
                }
            }
            if (zipFile != null) {
                int pass = 0;
                while (true) {
                    int nextPass = pass + 1;
                    if (pass >= 5) {
                        break;
                    }
                    for (String abi : abis) {
                        char separator = File.separatorChar;
                        String entryPath = "lib" + separator + abi + separator + libraryName;
                        QuadRenderer.formatLog("Looking for %s in APK %s...", entryPath, apkPath);
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            // The returned entry holds the still-open ZipFile, so closing it falls
                            // to whoever receives the entry; only a file with no match is closed
                            // here.
                            ApkLibraryEntry libraryEntry = new ApkLibraryEntry();
                            libraryEntry.zipFile = zipFile;
                            libraryEntry.entry = entry;
                            return libraryEntry;
                        }
                    }
                    pass = nextPass;
                }
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    public static String[] listLibAbis(YoWindowApplication application, String libraryName) {
        char separator = File.separatorChar;
        // Matches lib/<dir>/<libraryName> and captures the directory name as the ABI.
        Pattern pattern = Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + libraryName);
        // A set keeps each ABI once even when several APKs ship it; the returned order is not
        // defined.
        HashSet abis = new HashSet();
        for (String apkPath : getApkPaths(application)) {
            // An APK whose opening or reading throws IOException is skipped, and the remaining
            // ones are still scanned.
            try {
                ZipFile zipFile = new ZipFile(new File(apkPath), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        abis.add(matcher.group(1));
                    }
                }
                closeQuietly(zipFile);
            } catch (IOException ignored) {
            }
        }
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    public static ByteString copyBytes(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        BitmapUtils.checkOffsetAndCount(bytes.length, 0L, length);
        ByteHelpers.checkRangeEnd(length, bytes.length);
        // The bounds checks cover the whole array, and copyOfRange takes a fresh copy, so later
        // writes to the caller's array do not change the ByteString.
        byte[] copy = Arrays.copyOfRange(bytes, 0, length);
        return new ByteString(Objects.requireNonNull(copy));
    }

    public static long nextRandomDelay() {
        LongRange range = new LongRange(0L, 60000L);
        RandomSource random = RandomGenerator.DEFAULT_INSTANCE;
        return RandomRanges.nextLongIn(range);
    }

    public static String[] getApkPaths(YoWindowApplication application) {
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        // The base APK path always comes first, followed by any split APK paths; with no splits
        // only the base path is returned.
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    @Override
    public long computeScaleRatio(long srcSize, long dstSize) {
        switch (this.mode) {
            case 23: {
                // Mode 23 takes the larger of the two axis ratios so the scaled source covers the
                // destination on both axes; a 100x50 source in a 200x200 box gives max(2, 4) = 4,
                // written into both halves.
                float max = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                        Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L)));
                long packed = ((long) Float.floatToRawIntBits(max) << 32) | (Float.floatToRawIntBits(max) & 4294967295L);
                int defaultScale = ScaleFactorDefaults.DEFAULT;
                return packed;
            }
            case 24: {
                // Mode 24 uses only the ratio of the low halves, and the high axis takes the same
                // factor; 100x50 into 200x200 gives 4.
                float ratio = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
                long packed = ((long) Float.floatToRawIntBits(ratio) << 32) | (Float.floatToRawIntBits(ratio) & 4294967295L);
                int defaultScale = ScaleFactorDefaults.DEFAULT;
                return packed;
            }
            case 25: {
                float k = AnimatorController.fitScale(srcSize, dstSize);
                long packed = ((long) Float.floatToRawIntBits(k) << 32) | (Float.floatToRawIntBits(k) & 4294967295L);
                int defaultScale = ScaleFactorDefaults.DEFAULT;
                return packed;
            }
            default: {
                float scale;
                // The default never enlarges: a source no bigger than the destination on both axes
                // keeps scale 1, and only a larger one goes to fitScale.
                if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32)) && Float.intBitsToFloat((int) (srcSize & 4294967295L)) <= Float.intBitsToFloat((int) (dstSize & 4294967295L))) {
                    scale = 1.0f;
                } else {
                    scale = AnimatorController.fitScale(srcSize, dstSize);
                }
                long packed = ((long) Float.floatToRawIntBits(scale) << 32) | (Float.floatToRawIntBits(scale) & 4294967295L);
                int defaultScale = ScaleFactorDefaults.DEFAULT;
                return packed;
            }
        }
    }

    @Override
    public void arrangeVertically(int[] sizes, int[] outPositions, int totalSize) {
        switch (this.mode) {
            case 5: {
                // Mode 5 packs children against the far end: the first starts at totalSize minus
                // the sum of sizes, so sizes [10, 20] in 100 get positions 70 and 80.
                int sum = 0;
                for (int size : sizes) {
                    sum += size;
                }
                int position = totalSize - sum;
                int count = sizes.length;
                int index = 0;
                int outIndex = 0;
                while (index < count) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
                return;
            }
            case 6:
                BitmapUtils.placeCenter(totalSize, sizes, outPositions, false);
                return;
            default: {
                // Other modes, including 8, pack from 0 in order: [10, 20] gives 0 and 10.
                int count = sizes.length;
                int position = 0;
                int index = 0;
                int outIndex = 0;
                while (index < count) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
                return;
            }
        }
    }

    @Override
    public void arrangeHorizontally(int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        switch (this.mode) {
            case 6:
                // Mode 6 centers through placeCenter, passing whether the layout is right to left
                // as its last argument.
                if (layoutDirection == LayoutDirection.Ltr) {
                    BitmapUtils.placeCenter(totalSize, sizes, outPositions, false);
                    return;
                } else {
                    BitmapUtils.placeCenter(totalSize, sizes, outPositions, true);
                    return;
                }
            default:
                // Other modes, including 7, pack from 0 in order when the layout is left to right.
                if (layoutDirection == LayoutDirection.Ltr) {
                    int count = sizes.length;
                    int position = 0;
                    int index = 0;
                    int outIndex = 0;
                    while (index < count) {
                        int size = sizes[index];
                        outPositions[outIndex] = position;
                        position += size;
                        index++;
                        outIndex++;
                    }
                    return;
                }
                // Right to left, the block sits against the right edge and children are placed
                // from the last index: [10, 20] in 100 gives index 1 position 70 and index 0
                // position 90, so the first child is rightmost.
                int sum = 0;
                for (int size : sizes) {
                    sum += size;
                }
                int position = totalSize - sum;
                for (int index = sizes.length - 1; -1 < index; index--) {
                    int size = sizes[index];
                    outPositions[index] = position;
                    position += size;
                }
                return;
        }
    }

    @Override
    public void dispatchDrag(View view, Point point, long duration, SourceHolder3 callback) {
        // Grows a circular reveal from radius 0 at the given point to the view's longer side, with
        // ShowAnimatorListener holding the callback attached before start so it sees the whole
        // run.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, point.x, point.y, 0.0f, view.getWidth() > view.getHeight() ? view.getWidth() : view.getHeight());
        createCircularReveal.setDuration(duration).addListener(new ShowAnimatorListener(callback, 0));
        createCircularReveal.start();
    }

    @Override
    public void dispatchFling(View revealView, Point point, long duration, SourceHolder3 callback) {
        // The reverse reveal: the circle shrinks from the view's longer side to radius 0, with
        // HideAnimatorListener holding the callback.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(revealView, point.x, point.y, revealView.getWidth() > revealView.getHeight() ? revealView.getWidth() : revealView.getHeight(), 0.0f);
        createCircularReveal.setDuration(duration).addListener(new HideAnimatorListener(callback, 0));
        createCircularReveal.start();
    }

    public Object requestCredential(Context context, CredentialOptionList credentialOptionList, FetchWeatherContinuation continuation) {
        // kotlinx suspendCancellableCoroutine (the served CancellableContinuationImpl, resume mode 1).
        kotlinx.coroutines.CancellableContinuationImpl call = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        // Cancellability is set up first; after that, cancelling the coroutine runs a
        // CallbackAdapter on the same CancellationSignal the provider receives.
        call.initCancellability();
        CancellationSignal cancellationSignal = new CancellationSignal();
        call.invokeOnCancellation(cause -> {
            new CallbackAdapter(cancellationSignal, 2).invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
        // taskResumeListener wraps call, so the provider's answer or the configuration error below
        // resumes the suspended caller.
        TaskResumeListener taskResumeListener = new TaskResumeListener(call);
        SwitchingExecutor sequentialExecutor = new SwitchingExecutor(1);
        ProviderLookup lookup = new ProviderLookup(context, 0);
        ProviderHandle provider;
        if (Objects.equals(credentialOptionList, "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")) {
            provider = lookup.fallbackProvider();
        } else {
            Iterator it = credentialOptionList.options.iterator();
            while (true) {
                if (it.hasNext()) {
                    // A request containing any GetRestoreCredentialOption goes to the fallback
                    // provider, as do TV (leanback) and automotive devices below.
                    if (it.next() instanceof androidx.credentials.GetRestoreCredentialOption) {
                        provider = lookup.fallbackProvider();
                        break;
                    }
                } else {
                    Context lookupContext = lookup.context;
                    if (!lookupContext.getPackageManager().hasSystemFeature("android.software.leanback") && !lookupContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                        int sdk = Build.VERSION.SDK_INT;
                        // On API 34 and up the platform provider is used only when its manager is
                        // available; otherwise, and on API 33 or lower, the fallback provider is
                        // used.
                        if (sdk >= 34) {
                            PlatformProvider platformProvider = new PlatformProvider(lookupContext);
                            if (sdk < 34 || platformProvider.manager == null) {
                                platformProvider = null;
                            }
                            if (platformProvider == null) {
                                provider = lookup.fallbackProvider();
                            } else {
                                provider = platformProvider;
                            }
                        } else if (sdk <= 33) {
                            provider = lookup.fallbackProvider();
                        } else {
                            provider = null;
                        }
                    } else {
                        provider = lookup.fallbackProvider();
                    }
                    break;
                }
            }
        }
        // A null provider from any branch resumes the caller with a provider-configuration error
        // instead of fetching.
        if (provider == null) {
            taskResumeListener.resumeWithCredentialError(new GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
        } else {
            ((PlatformProvider) provider).fetchCredential(context, credentialOptionList, cancellationSignal, sequentialExecutor, taskResumeListener);
        }
        // Returns the value if the listener already resumed call, otherwise the suspension marker,
        // and the caller is resumed later.
        return call.getResult();
    }

    @Override
    public void run() {
        switch (this.mode) {
            // Mode 18 is the temperature-leap alarm: an unset controller on AuthorLandscapeState
            // is an uninitialized-property error, and the worker is enqueued only when the
            // controller has started.
            case 18: {
                AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                LeapNotificationController leapController = AuthorLandscapeState.temperatureLeapNotificationController;
                if (leapController == null) {
                    Intrinsics.throwUninitialized("temperatureLeapNotificationController");
                    throw null;
                }
                MpLoggerKt.p("TemperatureLeapNotificationController", "onAlarm");
                LeapNotificationController.checkNotTv();
                if (leapController.started) {
                    leapController.enqueueWorker();
                    return;
                }
                return;
            }
            default: {
                // Every other mode is the automatic rain-check alarm, with the same rules for the
                // rain controller; a started one begins a check tagged "auto".
                AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                RainNotificationController rainController = AuthorLandscapeState.rainNotificationController;
                if (rainController == null) {
                    Intrinsics.throwUninitialized("rainNotificationController");
                    throw null;
                }
                MpLoggerKt.p("RainNotificationController", "onAutomaticCheckAlarm:");
                RainNotificationController.assertNotTv();
                if (rainController.started) {
                    rainController.onStartRainCheck("auto");
                    return;
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Modes 5 to 8 print the arrangement names and 21 and 22 fixed labels; the rest fall back
        // to Object's default text.
        switch (this.mode) {
            case 5:
                return "Arrangement#Bottom";
            case 6:
                return "Arrangement#Center";
            case 7:
                return "Arrangement#Start";
            case 8:
                return "Arrangement#Top";
            case 21:
                return "Empty";
            case 22:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }
}
