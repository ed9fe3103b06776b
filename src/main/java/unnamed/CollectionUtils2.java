package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.math.MathKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The collection, array and number helpers of Kotlin's standard library that the compiled code
 * reaches through one facade (CollectionsKt, ArraysKt, MathKt and the like), and the future of a
 * callback (CallbackToFutureAdapter.getFuture).
 */
public class CollectionUtils2 {
   protected CollectionUtils2() {
   }

   public static List listOf(Object... elements) {
      return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
   }

   public static List listOfArray(Object[] elements) {
      return listOf(elements);
   }

   public static List listOfTwo(Object first, Object second) {
      return ArraysKt.asList(new Object[]{first, second});
   }

   /**
    * A list of three values of mixed types, as listOf(a, b, c).
    */
   public static List listOfTriple(Object first, Object second, Object third) {
      return ArraysKt.asList(new Object[]{first, second, third});
   }

   public static List singletonList(Object element) {
      return Collections.singletonList(element);
   }

   public static List singletonListOf(Object element) {
      return Collections.singletonList(element);
   }

   public static List asList(Object[] elements) {
      return ArraysKt.asList(elements);
   }

   public static List asList(int... elements) {
      return ArraysKt.asList(elements);
   }

   public static Collection asCollection(Object[] elements) {
      return ArraysKt.asList(elements);
   }

   public static List toList(Object[] elements) {
      return ArraysKt.toList(elements);
   }

   public static Set toSetOf(Object[] elements) {
      return ArraysKt.toSet(elements);
   }

   public static ArrayList toArrayList(Object[] elements) {
      return new ArrayList(ArraysKt.asList(elements));
   }

   public static ArrayList arrayListOf(Object[] elements) {
      return new ArrayList(ArraysKt.asList(elements));
   }

   public static ArrayList mutableListOf(Object[] elements) {
      return new ArrayList(ArraysKt.asList(elements));
   }

   public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
      return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
   }

   public static int collectionSizeHint(Iterable iterable, int defaultSize) {
      return collectionSizeOrDefault(iterable, defaultSize);
   }

   public static int sizeOrDefault(Iterable iterable, int defaultSize) {
      return collectionSizeOrDefault(iterable, defaultSize);
   }

   public static int computeCapacity(Iterable iterable, int defaultSize) {
      return collectionSizeOrDefault(iterable, defaultSize);
   }

   public static int lastIndex(List list) {
      return list.size() - 1;
   }

   public static int binarySearch(List list, int element) {
      return CollectionsKt.binarySearch(list, Integer.valueOf(element), 0, list.size());
   }

   public static int max(int first, int second) {
      return Math.max(first, second);
   }

   public static Object[] toArray(Collection collection) {
      return CollectionToArray.toArray(collection);
   }

   public static Object[] toArray(Collection collection, Object[] array) {
      return CollectionToArray.toArray(collection, array);
   }

   public static Object[] toArrayInto(Collection collection, Object[] array) {
      return CollectionToArray.toArray(collection, array);
   }

   public static Object[] toObjectArray(Collection collection) {
      return CollectionToArray.toArray(collection);
   }

   public static Object[] toTypedArray(Collection collection, Object[] array) {
      return CollectionToArray.toArray(collection, array);
   }

   public static Object[] copyToArray(Collection collection) {
      return CollectionToArray.toArray(collection);
   }

   public static Object[] copyToArray(Collection collection, Object[] array) {
      return CollectionToArray.toArray(collection, array);
   }

   public static Object[] copyToTypedArray(Collection collection, Object[] array) {
      return CollectionToArray.toArray(collection, array);
   }

   public static void throwIndexOverflow() {
      throw new ArithmeticException("Index overflow has happened.");
   }

   public static void throwCountOverflow() {
      throw new ArithmeticException("Count overflow has happened.");
   }

   public static void throwOverflow() {
      throwIndexOverflow();
   }

   public static int roundToInt(float value) {
      return MathKt.roundToInt(value);
   }

   public static int roundToInt(double value) {
      return MathKt.roundToInt(value);
   }

   public static long roundToLong(float value) {
      return MathKt.roundToLong(value);
   }

   public static long roundToLong(double value) {
      return MathKt.roundToLong(value);
   }

   public static int round(double value) {
      return MathKt.roundToInt(value);
   }

   /**
    * A layout coordinate rounded to the whole pixel nearest to it (kotlin.math.round, halves to
    * the even one): the HUD layouts' pixel snap (LandscapeActionsPanel3, AppTabletScreenController),
    * as FootballBallSprite rounds its layout with ArrayExtensions.round.
    */
   public static float snapToPixel(float value) {
      return (float) Math.rint(value);
   }

   public static int formatPercent(double value) {
      return MathKt.roundToInt(value);
   }

   public static int toInt(float value) {
      return MathKt.roundToInt(value);
   }

   public static int toIntIndex(float value) {
      return MathKt.roundToInt(value);
   }

   public static int ceilToInt(float value) {
      return (int) Math.ceil(value);
   }

   /**
    * A long count that must fit an int (Long.toInt() after the caller's check).
    */
   public static int safeToInt(long value) {
      return (int) value;
   }

   public static String formatFloat(float value) {
      return String.valueOf(value);
   }

   public static Mutex createLock() {
      return MutexKt.Mutex(false);
   }

   /**
    * A future that the resolver completes through the FutureOwner it is handed; what resolve
    * returns names the future in its debug text. A failure of resolve fails the future.
    */
   public static ListenableFuture getFuture(ConfigResultListener resolver) {
      FutureOwner completer = new FutureOwner();
      completer.cancellationFuture = ResolvableFuture.create();
      WeakOwnerFuture future = new WeakOwnerFuture(completer);
      completer.future = future;
      completer.tag = resolver.getClass();
      try {
         Object tag = resolver.resolve(completer);
         if (tag != null) {
            completer.tag = tag;
         }
      } catch (Exception e) {
         future.setException(e);
      }
      return future;
   }

   public static ListenableFuture toFuture(ConfigResultListener resolver) {
      return getFuture(resolver);
   }

   /**
    * Opens uri in the app that views it (a browser for a web address).
    */
   public static void openUri(Context context, Uri uri) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
   }

   /**
    * A channel of the given capacity (kotlinx.coroutines' Channel(capacity, onBufferOverflow));
    * the bits of mask mark the arguments left at their defaults: 2 the overflow strategy
    * (suspend), 4 the undelivered-element handler (none; no caller gives one).
    */
   public static kotlinx.coroutines.channels.Channel createChannel(int capacity, int mask, OverflowStrategy onBufferOverflow) {
      return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, (mask & 2) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : kotlinx.coroutines.channels.BufferOverflow.valueOf(onBufferOverflow.name()), null);
   }

   /**
    * Runs the block in a new coroutine and blocks the thread until it completes (kotlinx.coroutines'
    * runBlocking); an interrupt while waiting comes out as the InterruptedException, unwrapped.
    */
   public static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
      try {
         return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
      } catch (InterruptedException e) {
         throw CollectionUtils2.<RuntimeException>sneakyThrow(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static void addSuppressed(Throwable exception, Throwable suppressed) {
      kotlin.ExceptionsKt.addSuppressed(exception, suppressed);
   }

   /**
    * The Android config of a Compose image bitmap config: 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565,
    * 3 RGBA_F16 and 4 HARDWARE (both from API 26; ARGB_8888 before); any other value ARGB_8888.
    */
   public static android.graphics.Bitmap.Config toBitmapConfig(int config) {
      if (config == 1) {
         return android.graphics.Bitmap.Config.ALPHA_8;
      }
      if (config == 2) {
         return android.graphics.Bitmap.Config.RGB_565;
      }
      if (config == 3 && android.os.Build.VERSION.SDK_INT >= 26) {
         return android.graphics.Bitmap.Config.RGBA_F16;
      }
      if (config == 4 && android.os.Build.VERSION.SDK_INT >= 26) {
         return android.graphics.Bitmap.Config.HARDWARE;
      }
      return android.graphics.Bitmap.Config.ARGB_8888;
   }

   /**
    * A new list to build (Kotlin's buildList); CollectionUtils2.build hands it on.
    */
   public static CountList newList() {
      return new CountList();
   }

   /**
    * The finished list (Kotlin's ListBuilder.build): the same list, now complete.
    */
   public static CountList build(CountList list) {
      return list;
   }

   public static CountList buildList(CountList list) {
      return list;
   }

    /**
     * Attaches the composition trace that trace builds (a list of frames) to th as a suppressed
     * exception, as Compose's attachComposeStackTrace does; a throwable that already carries one,
     * an empty trace, or a trace that fails to build leaves th as it is.
     */
    public static Throwable attachContext(Throwable th, NoArgAction trace) {
        for (Throwable suppressed : th.getSuppressed()) {
            if (suppressed instanceof CompositionTraceException) {
                return th;
            }
        }
        List frames;
        try {
            frames = (List) trace.invoke();
        } catch (Throwable e) {
            return th;
        }
        if (frames != null && !frames.isEmpty()) {
            th.addSuppressed(new CompositionTraceException(frames));
        }
        return th;
    }

    /**
     * The composition frames of a failure, one per line, without a stack of its own (Compose's
     * DiagnosticComposeException).
     */
    public static final class CompositionTraceException extends RuntimeException {
        public final List frames;

        public CompositionTraceException(List frames) {
            super(null, null, false, false);
            this.frames = frames;
        }

        @Override
        public String getMessage() {
            StringBuilder message = new StringBuilder("Composition stack when thrown:");
            for (Object frame : this.frames) {
                message.append("\n\tat ").append(frame);
            }
            return message.toString();
        }
    }

    /** A bitmap as PNG bytes at quality 100, as TileMerger encodes its merged tiles (TileProcessor's sub-tiles). */
    public static byte[] toBytes(android.graphics.Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The string resource of the app's package named name, or null when there is none (the crash
     * tracer library's getStringOrNull: its Gradle plugin puts values such as tracer_mapping_uuid
     * into the app's string resources).
     */
    public static String getMetaValue(Context context, String name) {
        android.content.res.Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }

    /**
     * The comment text of a comment row (comment_item's commentTitle): CommentsAdapter sets the
     * comment's text into it, and ListItem2 the text with its reply and like spans.
     */
    public static android.widget.TextView getTextView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        return (android.widget.TextView) holder.itemView.findViewById(yo.app.R.id.commentTitle);
    }

    /** The comment text of a comment row, under the name CommentsAdapter uses (see getTextView). */
    public static android.widget.TextView titleView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        return getTextView(holder);
    }

    /**
     * The "More" button of a comment row (comment_item's commentMoreButton): CommentsAdapter shows
     * it for a comment with replies not loaded yet, and sets its label and click listener.
     */
    public static android.widget.TextView moreButton(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        return (android.widget.TextView) holder.itemView.findViewById(yo.app.R.id.commentMoreButton);
    }
}
