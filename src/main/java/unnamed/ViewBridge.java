/*
 * Static helpers used across the app: key and layout-direction queries, text and thumbnail
 * loading, id prefixing, coroutine context and delay utilities, JSON serializer type checks, flow
 * buffering, clamps, hit testing, dp conversion, service construction and logging. The static
 * flags loggingEnabled and verboseLogging are the only shared state, and they gate logDebug,
 * logFormat and logVerbose. ensureGnPrefix and ensureGnPrefixOrNull build on prefixGnId, and the
 * Element wrappers build on minusKey, combineContext and getElementByKey. delayWithUnit rounds to
 * milliseconds before delayCoroutine suspends on the Delay that getDelayContext picks.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.json.JsonDecoder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.squareup.picasso.RequestCreator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;

import yo.host.YoWindowApplication;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;

/**
 * Its instance methods are default hooks that return false, do nothing or return their argument,
 * for subclasses to override. Every other member is static and needs no instance.
 */
public abstract class ViewBridge {
   /**
    * Gates logDebug, logFormat and logVerbose. It starts false, so nothing is logged until it is
    * set.
    */
   public static boolean loggingEnabled;
   /**
    * Read only by logVerbose, and only when loggingEnabled is also set.
    */
   public static boolean verboseLogging;

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type parameter is unchecked, so the throwable leaves unchanged, checked
      // exceptions included. No value is ever returned; callers write throw rethrow(...) only so
      // their method ends in a throw.
      throw (T) thrown;
   }

   // ACTION_DOWN maps to 2, ACTION_UP to 1, anything else to 0.
   public static final int keyActionCode(KeyEvent event) {
      int action = event.getAction();
      if (action != KeyEvent.ACTION_DOWN) {
         if (action != KeyEvent.ACTION_UP) {
            return 0;
         }
         return 1;
      }
      return 2;
   }

   public static boolean isLayoutRtl(View view) {
      // Compares with 1, the value of View.LAYOUT_DIRECTION_RTL.
      return view.getLayoutDirection() == 1;
   }

   // Reads text from an "assets://" path or from a file path (optionally "file://"); null when missing.
   public static String readText(String uri) {
      try {
         boolean isAsset = TextMatching.startsWith(uri, "assets://", false);
         String text = null;
         if (isAsset) {
            String assetPath = StringSearch.removePrefix(uri, "assets://");
            InputStream stream;
            try {
               // A missing asset gives null. Any other IOException from open reaches the outer
               // catch and is rethrown.
               stream = AppContextHolder.get().getAssets().open(assetPath);
               stream.getClass();
            } catch (FileNotFoundException e) {
               return text;
            }
            try {
               // Reads every byte and decodes them with TextCharsets.DEFAULT. An IOException while
               // reading leaves text null.
               String content = new String(CoreUtils.readBytes(stream), TextCharsets.DEFAULT);
               stream.close();
               text = content;
            } catch (IOException e) {
               // an unreadable asset yields null
            }
            return text;
         }
         File file = new File(StringSearch.indexOf(uri, "file://", 0, 6) == 0 ? uri.substring(7) : uri);
         try {
            // A missing file gives null; other failures are rethrown by the outer catch.
            return Debug.readText(new FileInputStream(file));
         } catch (FileNotFoundException e) {
            return null;
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable as is, so checked exceptions escape though none is
         // declared.
         throw rethrow(thrown);
      }
   }

   public static CoroutineContext minusKey(Element element, CoroutineContext.Key key) {
      // The getClass calls on arguments throughout this class act as null checks: a null argument
      // throws NullPointerException.
      key.getClass();
      // Removing the element's own key leaves the empty context; any other key leaves the element
      // itself.
      return AppUtilsKt.equalsNullSafe(element.getKey(), key) ? EmptyContext.INSTANCE : element;
   }

   public static final String ensureGnPrefix(String id) {
      id.getClass();
      // Same result as prefixGnId; the extra null check runs first.
      return prefixGnId(id);
   }

   public static final String prefixGnId(String geonamesId) {
      geonamesId.getClass();
      // An empty id fails via throwIllegalState with "Check failed."
      if (!geonamesId.equals("")) {
         // "gn:" is prepended unless the id starts with "#" or contains a colon anywhere. "12345"
         // becomes "gn:12345", while "#5" and "owm:5" come back unchanged.
         return StringSearch.indexOf(geonamesId, "#", 0, 6) != 0 && StringSearch.indexOf(geonamesId, ":", 0, 6) == -1 ? "gn:".concat(geonamesId) : geonamesId;
      }
      ThrowHelpers.throwIllegalState("Check failed.");
      return null;
   }

   /**
    * Null passes through as null. Anything else goes through prefixGnId, so an empty string still
    * fails.
    */
   public static final String ensureGnPrefixOrNull(String id) {
      if (id == null) {
         return null;
      }
      return prefixGnId(id);
   }

   public static final void observeReads(ItemKey host, NoArgAction onValueChanged) {
      // The host's StateFlagProvider is created on first use and cached in host.stateFlags, so
      // repeated calls reuse one observer object.
      StateFlagProvider observer = host.stateFlags;
      if (observer == null) {
         observer = new StateFlagProvider((StateOwner) host);
         host.stateFlags = observer;
      }

      // Reads made while onValueChanged runs are tracked through the owner's snapshot observer
      // with the READ dispatcher.
      OwnerSnapshotObserver snapshotObserver = ((NodeOwner) IndexChecker.requireOwner(host)).getSnapshotObserver();
      FunctionDispatcher readDispatcher = FunctionDispatcher.READ;
      snapshotObserver.observer.observeReads(observer, readDispatcher, onValueChanged);
   }

   /** Emoji text helper role (emoji2 EmojiTextViewHelper.HelperInternal.isEnabled): off unless a helper says so. */
   public boolean isSupported() {
      return false;
   }

   public void onInit() {
   }

   // Sums the values, negating each one when negate is set.
   public static int sumSigned(boolean negate, int... values) {
      // sumSigned(true, 2, 3) gives −5, and no values give 0. Sums wrap on int overflow.
      int sum = 0;
      for (int i = 0; i < values.length; i++) {
         sum += negate ? values[i] * -1 : values[i];
      }
      return sum;
   }

   public static CoroutineContext combineContext(Element left, CoroutineContext right) {
      right.getClass();
      // Adding the empty context returns left itself. Any other context is merged through
      // Element.DefaultImpls.plus.
      if (right == EmptyContext.INSTANCE) {
         return left;
      }
      return Element.DefaultImpls.plus(left, right);
   }

   /**
    * A whole context combined with another (CoroutineContext.plus): right's elements are added,
    * those of a key already in left replacing it (RandomLandscapeViewHolder adds the main
    * dispatcher to the root context this way).
    */
   public static CoroutineContext combineContext(CoroutineContext left, CoroutineContext right) {
      right.getClass();
      return left.plus(right);
   }

   /**
    * The element's context without the key: the empty context where the key is the element's
    * (Element.minusKey).
    */
   public static CoroutineContext withoutKey(Element element, CoroutineContext.Key key) {
      return minusKey(element, key);
   }

   /**
    * The element with the context's elements added, those of its key replacing it (Element.plus).
    */
   public static CoroutineContext plus(Element left, CoroutineContext right) {
      return combineContext(left, right);
   }

   /**
    * The element itself where the key is its own, else null (Element.get).
    */
   public static Element get(Element element, CoroutineContext.Key key) {
      return getElementByKey(element, key);
   }

   /**
    * Grows a value that is null, a single item or an ArrayList. Null gives the item itself. An
    * ArrayList gets the item appended in place and is returned. Any other value becomes a new
    * ArrayList (capacity 4) holding it and the item. Callers must keep the returned value.
    */
   public static final Object appendToList(Object list, Object item) {
      if (list == null) {
         return item;
      }
      if (list instanceof ArrayList) {
         ((ArrayList) list).add(item);
         return list;
      }
      ArrayList newList = new ArrayList<>(4);
      newList.add(list);
      newList.add(item);
      return newList;
   }

   /** Emoji text helper role (HelperInternal.wrapTransformationMethod): the method unchanged. */
   public TransformationMethod applyTransformation(TransformationMethod method) {
      return method;
   }

   /**
    * Decodes a downsampled bitmap from source, crops it to width × height and rotates it by its
    * EXIF orientation. source is opened three times (bounds, pixels, EXIF), so openStream must
    * give a fresh stream on each call. Returns null when Scene.instance is unset, when decoding
    * fails or runs out of memory, or when the thumbnail ends up recycled.
    */
   public static Bitmap loadThumbnail(InputStreamSource source, int width, int height) {
      try {
         InputStream stream = source.openStream();
         // A null first stream fails via throwIllegalState with "Required value was null."
         if (stream != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight; no pixels are decoded.
            options.inJustDecodeBounds = true;
            // A stream without mark support is wrapped in a BufferedInputStream.
            if (!stream.markSupported()) {
               stream = new BufferedInputStream(stream);
            }

            // Marks with a 1 MiB read limit. The stream is closed right after the bounds pass, and
            // the pixel pass opens the source again.
            stream.mark(1048576);
            BitmapFactory.decodeStream(stream, null, options);
            AbstractState.closeQuietly(stream);
            Scene scene = Scene.instance;
            // Needs Scene.instance for the display size; without it an info line is logged and
            // null is returned.
            if (scene != null) {
               int[] displaySize = CrashReporter.getDisplaySize((YoWindowApplication) scene.source);
               int rotation = 0;
               int displayWidth = displaySize[0];
               int displayHeight = displaySize[1];
               int outWidth = options.outWidth;
               int outHeight = options.outHeight;
               BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
               int ratio = (int) Math.round(Math.floor((float) Math.max(outWidth, outHeight) / Math.min(displayWidth, displayHeight)));
               // sample size is rounded up to a power of two
               scaleOptions.inSampleSize = ratio <= 0 ? 1 : (int) Math.pow(2.0, Math.ceil(Math.log(ratio) / Math.log(2.0)));
               // The pixel pass decodes from a freshly opened stream with that sample size.
               InputStream scaledStream = source.openStream();
               Bitmap scaledBitmap = null;
               try {
                  scaledBitmap = BitmapFactory.decodeStream(scaledStream, null, scaleOptions);
                  AbstractState.closeQuietly(scaledStream);
               } catch (OutOfMemoryError e) {
                  // Running out of memory while decoding is reported and turns into null instead
                  // of propagating.
                  AbstractState.closeQuietly(scaledStream);
                  if (scaledBitmap != null) {
                     scaledBitmap.recycle();
                  }

                  DebugLog.report("Unable decode image");
                  return null;
               }

               // decodeStream gives null for data it cannot decode; that also returns null.
               if (scaledBitmap == null) {
                  return null;
               }

               InputStream exifStream = source.openStream();
               int orientation;
               try {
                  // Reads the orientation, with 0 as the default. Any RuntimeException, including
                  // one from a null EXIF stream, is logged and rethrown as IOException. The outer
                  // catch lets that out unchanged.
                  orientation = new ExifReader(Objects.requireNonNull(exifStream)).readOrientation(0);
               } catch (RuntimeException e) {
                  CrashlyticsReporter logger = Registry.sharedInstance;
                  CrashlyticsReporter.logException(e);
                  throw new IOException("Error getting exif attributes", e);
               } finally {
                  AbstractState.closeQuietly(exifStream);
               }

               // Orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270; every other value keeps
               // 0.
               if (orientation != 3) {
                  if (orientation != 6) {
                     if (orientation == 8) {
                        rotation = 270;
                     }
                  } else {
                     rotation = 90;
                  }
               } else {
                  rotation = 180;
               }

               // For 90 and 270 the crop size swaps, so the rotated result comes out at the
               // requested width × height. 90/90 % 2 = 1 swaps; 180/90 % 2 = 0 does not.
               if (rotation / 90 % 2 != 0) {
                  int swap = height;
                  height = width;
                  width = swap;
               }

               // extractThumbnail scales and centre-crops the decoded bitmap to the target size.
               Bitmap thumbnail = ThumbnailUtils.extractThumbnail(scaledBitmap, width, height);
               // The scaled source is recycled once a separate thumbnail exists; the check below
               // catches a recycled thumbnail.
               if (thumbnail != scaledBitmap) {
                  scaledBitmap.recycle();
               }
               AppContainer.check("thumb is recycled!", !thumbnail.isRecycled());
               if (thumbnail.isRecycled()) {
                  CrashlyticsReporter logger = Registry.sharedInstance;
                  DebugLog.log("thumb is recycled!");
                  return null;
               }

               // The cropped thumbnail is rotated last, after the recycled check has passed.
               return AppUtilsKt.rotateBitmap2(thumbnail, rotation);
            }

            Log3.info("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            return null;
         }

         ThrowHelpers.throwIllegalState("Required value was null.");
         return null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final Bitmap getPicassoBitmap(RequestCreator creator) {
      try {
         // A blocking load. Any Throwable, errors included, is logged with its text and turned
         // into null.
         return creator.get();
      } catch (Throwable e) {
         MpLoggerKt.p("Picasso get error: " + e);
         return null;
      }
   }

   /**
    * Returns the text after the first colon, or the id unchanged when it has none. "gn:123" gives
    * "123", "a:b:c" gives "b:c" and "123" gives "123".
    */
   public static final String substringAfterColon(String id) {
      id.getClass();
      int index = StringSearch.indexOf(id, ":", 0, 6);
      if (index != -1) {
         index++;
         id = id.substring(index);
      }

      return id;
   }

   public static final void logVerbose(String tag, String message, Object... args) {
      // Logs only when both loggingEnabled and verboseLogging are set.
      if (!loggingEnabled || !verboseLogging) {
         return;
      }

      // With no args the message is logged as is, so a literal "%" is never treated as a format.
      // With args, a copy of them is formatted by JsonUtils.formatUs.
      MpLoggerKt.p(tag, args.length != 0 ? JsonUtils.formatUs(message, Arrays.copyOf(args, args.length)) : message);
   }

   /**
    * Builds one TextHolder per weather source. "default" comes first, then
    * WeatherRequestCache.sourceIds in their order.
    */
   public static ArrayList buildWeatherSourceList() {
      String[] primarySources = WeatherRequestCache.sourceIds;
      ArrayList ids = new ArrayList<>();
      ids.add("default");
      ids.addAll((Collection) CollectionUtils.listOf(Arrays.copyOf(primarySources, primarySources.length)));
      ArrayList values = new ArrayList<>(ids.size());
      int size = ids.size();

      for (int i = 0; i < size; i++) {
         String id = (String) ids.get(i);
         // hint takes the mapped source name, or "" when none is mapped; description keeps the raw
         // id. Only the id compared below gets a fixed title.
         String name = WeatherRequestCache.getMappedSource(id);
         if (name == null) {
            name = "";
         }

         TextHolder item = new TextHolder();
         if (id.equals("foreca-nowcasting")) {
            item.title = "By Foreca";
         }

         item.description = id;
         item.hint = name;
         // The first item, "default", has its hint replaced by the translated "Default".
         if (i == 0) {
            item.hint = LocaleManager.translate("Default");
         }

         values.add(item);
      }

      return values;
   }

   /** Emoji text helper role (HelperInternal.setAllCaps): nothing to do by default. */
   public void setExpanded(boolean expanded) {
   }

   /** Emoji text helper role (HelperInternal.setEnabled): nothing to do by default. */
   public void setEnabled(boolean enabled) {
   }

   /** Track event listener role: ignored unless a subclass handles it. */
   public void onTrackEvent(WalkLoop animation, SpineTrackEntry trackEntry) {
   }

   /**
    * Restartable composable that draws content in a remembered lambda built from params, modifier,
    * options and a holder for content.
    */
   public static final void ComposeBlock(NoArgAction content, Modifier modifier, ContentParams params, ContentOptions options, Composer composer, int changed) {
      Composer activeComposer = composer;
      activeComposer = activeComposer.startRestartGroup(1055276397);
      // Each parameter sets one of a bit pair, changed or unchanged: 4/2 for content, 32/16 for
      // modifier, 256/128 for params, 2048/1024 for options. These are ORed with the caller's
      // changed flags.
      int dirty = (activeComposer.changedInstance(content) ? 4 : 2) | changed | (activeComposer.changed(modifier) ? 32 : 16) | (activeComposer.changed(params) ? 256 : 128) | (activeComposer.changed(options) ? 2048 : 1024);
      // dirty & 1171 equals 1170 only when the unchanged bits 2, 16, 128 and 1024 are all set and
      // bit 1 is clear. Otherwise the body may run, subject to shouldExecute; when it doesn't,
      // skipToGroupEnd keeps the earlier output.
      if (activeComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         // content goes through Platform.rememberHolder, and ContentLambda captures the holder
         // rather than content itself.
         MutableValue contentHolder = Platform.rememberHolder(content, activeComposer);
         Debug.invokeContent(BitmapUtils.rememberComposableLambda(-933153643, new ContentLambda(params, modifier, options, contentHolder), activeComposer), activeComposer, 6);
      } else {
         activeComposer.skipToGroupEnd();
      }

      // When the group can be recomposed on its own, the scope gets a lambda holding the same
      // arguments and changed flags, which Compose calls on recomposition.
      ScopeUpdateScope scope = activeComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ScopeUpdateAdapter(new ComposeBlockLambda(content, modifier, params, options, changed)));
      }
   }

   /**
    * Both list slots of the spec get the empty list. count and period pass straight through to
    * TimedSource.
    */
   public static TimedSource newTimedSource(String name, SourceFactory origin, long period, DisplayDensity density, Clock2 clock, int count) {
      EmptyList empty = EmptyList.INSTANCE;
      return new TimedSource(new TimedSourceSpec(name, origin, empty, empty, clock, density), count, 1, period);
   }

   /**
    * Returns the decoder cast to JsonDecoder. Any other Decoder fails via throwUnexpectedType with
    * the decoder's Kotlin class.
    */
   public static final JsonDecoder asJsonDecoder(Decoder decoder) {
      decoder.getClass();
      JsonDecoder jsonDecoder;
      if (decoder instanceof JsonDecoder) {
         jsonDecoder = (JsonDecoder) decoder;
      } else {
         jsonDecoder = null;
      }

      if (jsonDecoder != null) {
         return jsonDecoder;
      }

      SerializationErrors.throwUnexpectedType(ClassRefs.getOrCreateKotlinClass(decoder.getClass()),
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
      return null;
   }

   /**
    * Returns quietly when the encoder is a WriteStreamImpl; any other type fails with the
    * JsonEncoder message and its Kotlin class.
    */
   public static final void requireJsonEncoder(AnnotationValueVisitor encoder) {
      encoder.getClass();
      if ((encoder instanceof WriteStreamImpl ? (WriteStreamImpl) encoder : null) != null) {
         return;
      }

      SerializationErrors.throwUnexpectedType(ClassRefs.getOrCreateKotlinClass(encoder.getClass()),
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
   }

   // The served-Encoder form of the check above, for serializers written against kotlinx Encoder.
   public static final void requireJsonEncoder(Encoder encoder) {
      encoder.getClass();
      // Only an instanceof check: nothing is cast or returned.
      if (encoder instanceof kotlinx.serialization.json.JsonEncoder) {
         return;
      }

      SerializationErrors.throwUnexpectedType(ClassRefs.getOrCreateKotlinClass(encoder.getClass()),
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
   }

   // Finds the index of the range whose start is the last one not after position.
   public static final int binarySearchKey(int position, ObjectArrayList2 list) {
      // Assumes the ranges are sorted by ascending startIndex. An empty list gives 0 without
      // reading any element.
      int j = list.size - 1;
      int i = 0;

      // Starts [0, 10, 20] and position 15: i=0, j=2, k=1; start 10 < 15, so i=2. 15 < 20, so 1 is
      // returned. Position 25 instead leaves i=j=2 and returns 2. An exact start match returns its
      // index at once.
      while (i < j) {
         int k = (j - i) / 2 + i;
         Object[] elements = list.elements;
         int start = ((SourceRange) elements[k]).startIndex;
         if (start == position) {
            return k;
         }

         if (start >= position) {
            j = k - 1;
            continue;
         }

         i = k + 1;
         if (position < ((SourceRange) elements[i]).startIndex) {
            return k;
         }
      }

      return i;
   }

   public static DataFlow buffered(DataFlow flow, int capacity) {
      // Negative capacities other than −1 and −2 fail via throwIllegalArgumentToString with the
      // given value in the message.
      if (capacity < 0 && capacity != -2 && capacity != -1) {
         ThrowHelpers.throwIllegalArgumentToString(StringConcat.appendInt(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
         return null;
      }

      OverflowStrategy onBufferOverflow;
      // −1 becomes capacity 0 with DROP_OLDEST. Every other value, −2 included, keeps its capacity
      // with SUSPEND.
      if (capacity == -1) {
         capacity = 0;
         onBufferOverflow = OverflowStrategy.DROP_OLDEST;
      } else {
         onBufferOverflow = OverflowStrategy.SUSPEND;
      }

      // An ItemFactory flow is fused through collectOn; any other flow is wrapped in a new
      // FlowFusion.
      if (flow instanceof ItemFactory) {
         return CommonHelpers.collectOn((ItemFactory) flow, null, capacity, onBufferOverflow, 1);
      }

      return new FlowFusion(flow, null, capacity, onBufferOverflow, 2);
   }

   /**
    * min is checked first, so if min > max, values below min give min and all others give max. NaN
    * fails both comparisons and comes back as NaN.
    */
   public static float clampFloat(float value, float min, float max) {
      if (value < min) {
         return min;
      }

      if (value > max) {
         return max;
      }

      return value;
   }

   /**
    * Same order of checks as clampFloat, so min wins when the bounds cross.
    */
   public static int clampInt(int value, int min, int max) {
      if (value < min) {
         return min;
      }

      if (value > max) {
         return max;
      }

      return value;
   }

   /** Emoji text helper role (HelperInternal.getFilters): the filters unchanged. */
   public InputFilter[] applyInputFilters(InputFilter[] filters) {
      return filters;
   }

   /**
    * The position of a drag and drop event in root coordinates (Compose's
    * DragAndDropEvent.positionInRoot): the platform DragEvent that DragEventHandler wraps in the
    * event (a Cache of kind 9) gives x and y, packed as an offset (x in the high 32 bits).
    */
   public static final long getPosition(Cache event) {
      android.view.DragEvent dragEvent = (android.view.DragEvent) event.target;
      return MemoryUtils.packOffset(dragEvent.getX(), dragEvent.getY());
   }

   /**
    * Hit test against the inner coordinator's packed bounds. Offsets and the point pack two floats
    * (x in the high 32 bits, y in the low), while item.weight packs the size as two ints. A
    * detached node or modifier node is never hit.
    */
   public static final boolean isPointInBounds(ItemValue item, long point) {
      if (item.node.attached) {
         ContentNodeLayer layer = (ContentNodeLayer) ((UiNode) IndexChecker.requireLayoutNode(item)).getInnerCoordinator();
         if (layer.modifierNode.attached) {
            long position = layer.getBoundsPacked(0L);
            float left = Float.intBitsToFloat((int) (position >> 32));
            float top = Float.intBitsToFloat((int) (position & 0xffffffffL));
            long size = item.weight;
            float bottom = (int) (size & 0xffffffffL) + top;
            float x = Float.intBitsToFloat((int) (point >> 32));
            // Edges are inclusive: with left 10, top 20 and size 100×50, the point (110, 70) is
            // inside.
            if (left <= x && x <= (int) (size >> 32) + left) {
               float y = Float.intBitsToFloat((int) (point & 0xffffffffL));
               if (top <= y && y <= bottom) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   // dp/px conversions: moved to DisplayUnits (no grab-bag dependencies); these delegate.
   public static float dpToPxFloat(Context context, float dp) {
      return DisplayUnits.dpToPxFloat(context, dp);
   }

   public static int dpToPx(Context context, int dp) {
      return DisplayUnits.dpToPx(context, dp);
   }

   public static int dpToPxAtLeastOne(Context context, float dp) {
      return DisplayUnits.dpToPxAtLeastOne(context, dp);
   }

   public static int pxToDp(Context context, int px) {
      return DisplayUnits.pxToDp(context, px);
   }

   public static int dimenToDp(Context context, int dimenResId) {
      // getDimension already returns pixels for the current density, so dividing by density gives
      // dp, truncated: 24 px at density 2.0 gives 12.
      return (int) (context.getResources().getDimension(dimenResId) / context.getResources().getDisplayMetrics().density);
   }

   /**
    * Memory cache, disk cache and HTTP client are each wrapped in a LazyValue over their factory,
    * and all five component lists are empty. The ImageLoaderConfig supplies the context, default
    * request options and logger.
    */
   public static final CoreServices createCoreServices(Context context) {
      ImageLoaderConfig serviceLocator = new ImageLoaderConfig(context);
      ImageCacheFactory memoryCacheFactory = new ImageCacheFactory(serviceLocator, 0);
      LazyValue memoryCache = new LazyValue(memoryCacheFactory);
      ImageCacheFactory diskCacheFactory = new ImageCacheFactory(serviceLocator, 1);
      LazyValue diskCache = new LazyValue(diskCacheFactory);
      CompositionLocalFactory httpFactory = CompositionLocalFactory.okHttpClientFactory;
      LazyValue httpService = new LazyValue(httpFactory);
      EmptyList empty = EmptyList.INSTANCE;
      ServiceSet services = new ServiceSet(empty, empty, empty, empty, empty);
      coil.util.Logger scheduler = serviceLocator.scheduler;
      Context locatorContext = serviceLocator.context;
      coil.request.DefaultRequestOptions options = serviceLocator.options;
      return new CoreServices(locatorContext, options, memoryCache, diskCache, httpService, services, scheduler);
   }

   public static final FontCacheLoader createRenderContext(Context context) {
      ListUtils fontLists = new ListUtils(27);
      context.getApplicationContext();
      // The font weight is read from the context only on API 31 and up; older versions use 0.
      int cutoutMode = Build.VERSION.SDK_INT >= 31 ? FontWeightHelper.instance.readFontWeight(context) : 0;
      FontWeightAdjustment adjustment = new FontWeightAdjustment(cutoutMode);
      return new FontCacheLoader(fontLists, adjustment);
   }

   public static final void logDebug(String tag, String message, Object... args) {
      // Gated by loggingEnabled alone. Formatting through JsonUtils.formatUs runs only when args
      // are given, so a plain message with "%" is logged unchanged.
      if (!loggingEnabled) {
         return;
      }

      MpLoggerKt.p(tag, args.length != 0 ? JsonUtils.formatUs(message, Arrays.copyOf(args, args.length)) : message);
   }

   /** A formatted debug log line (the radar's callers' name for logDebug). */
   public static final void logFormat(String tag, String format, Object... args) {
      logDebug(tag, format, args);
   }

   public static final Object delayCoroutine(long timeMillis, ContinuationImpl2 completion) {
      // Zero or negative times return Unit at once, without suspending or touching the context.
      if (timeMillis > 0L) {
         kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(Coroutines.intercepted(completion), 1);
         continuation.initCancellability();
         // Long.MAX_VALUE is never scheduled, so that continuation resumes only when it is
         // cancelled.
         if (timeMillis < Long.MAX_VALUE) {
            getDelayContext(continuation.getContext()).scheduleResumeAfterDelay(timeMillis, continuation);
         }

         // COROUTINE_SUSPENDED is handed back while the continuation waits; otherwise the result
         // was already available and Unit is returned.
         Object result = continuation.getResult();
         if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
         }
      }

      return UnitValue.INSTANCE;
   }

   // Rounds a positive duration up to whole milliseconds before delaying.
   public static final Object delayWithUnit(long duration, ContinuationBase completion) {
      kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
      long timeMillis = 0L;
      int sign;
      // A non-positive duration leaves timeMillis at 0, so delayCoroutine returns Unit at once.
      if (duration > 0L) {
         sign = 1;
      } else {
         sign = 0;
      }

      if (sign == 1) {
         // Adding 999999 ns makes any fraction of a millisecond count as a whole one: 1.5 ms
         // becomes 2 ms, while exactly 1 ms stays 1.
         long rounded = DurationOps.plus(duration, DurationOps.toDuration(999999L, kotlin.time.DurationUnit.NANOSECONDS));
         // A finite value with its low bit set is unpacked by a shift; any other is converted with
         // toLong in milliseconds.
         timeMillis = ((int) rounded & 1) == 1 && !DurationOps.isInfinite(rounded) ? rounded >> 1 : DurationOps.toLong(rounded, kotlin.time.DurationUnit.MILLISECONDS);
      } else if (sign != 0) {
         ThrowHelpers.throwNoWhenBranchMatched();
         return null;
      }

      Object result = delayCoroutine(timeMillis, completion);
      if (result == SuspendMarker.COROUTINE_SUSPENDED) {
         return result;
      }

      return UnitValue.INSTANCE;
   }

   public static final LandscapeDescriptor findLandscapeDescriptor(File directory) {
      directory.getClass();
      // File.list gives null when the path is not a directory or cannot be read; that returns
      // null, as does no match.
      String[] names = directory.list();
      if (names != null) {
         int length = names.length;
         int i = 0;
         String name;
         while (true) {
            if (i >= length) {
               name = null;
               break;
            }

            name = names[i];
            // Only an entry named exactly "landscape.ywlj" directly inside the directory matches,
            // and the first one found wins.
            if (AppUtilsKt.equalsNullSafe(name, "landscape.ywlj")) {
               break;
            }

            i++;
         }

         if (name != null) {
            String absolutePath = directory.getAbsolutePath();
            String separator = File.separator;
            separator.getClass();
            // The descriptor gets the directory's absolute path joined with the entry name by the
            // platform separator.
            String path = absolutePath + separator + name;
            return new LandscapeDescriptor(path);
         }

         return null;
      }

      return null;
   }

   /**
    * Never returns: if throwSubclassNotFound did not throw, throw null would raise a
    * NullPointerException. The error names the accessor's class and the field.
    */
   public static final void failFieldAccess(FieldAccessor accessor, CompositeDecoder reader, String field) {
      SerializersModule logger = reader.getSerializersModule();
      KClassRef kClass = accessor.kClass;
      logger.getClass();
      kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(null, 1);
      InputStreamSource.throwSubclassNotFound(kClass, field);
      throw null;
   }

   /**
    * Never returns, as with failFieldAccess. value must be non-null.
    */
   public static final void failSerialization(FieldAccessor accessor, WriteStreamImpl output, Object value) {
      value.getClass();
      SerializersModule logger = output.getLogger();
      KClassRef kClass = accessor.kClass;
      logger.getClass();
      if (kClass.isInstanceOf(value)) {
         kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(null, 1);
      }

      KClassRef valueClass = ClassRefs.getOrCreateKotlinClass(value.getClass());
      String simpleName = valueClass.getSimpleName();
      // Reports the value's Kotlin simple name, or the class's string form when the simple name is
      // null, as for anonymous classes.
      InputStreamSource.throwSubclassNotFound(kClass, simpleName == null ? String.valueOf(valueClass) : simpleName);
      throw null;
   }

   /**
    * Returns the element only when its key equals key under equalsNullSafe; any other key gives
    * null.
    */
   public static Element getElementByKey(Element element, CoroutineContext.Key key) {
      key.getClass();
      if (AppUtilsKt.equalsNullSafe(element.getKey(), key)) {
         return element;
      }

      return null;
   }

   public static final kotlinx.coroutines.Delay getDelayContext(CoroutineContext context) {
      Element element = context.get(Constants2.KEY);
      kotlinx.coroutines.Delay delayContext;
      if (element instanceof kotlinx.coroutines.Delay) {
         delayContext = (kotlinx.coroutines.Delay) element;
      } else {
         delayContext = null;
      }

      // Uses the element under Constants2.KEY when it implements Delay, otherwise the default
      // delay from DefaultExecutorKt.
      return delayContext == null ? kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay() : delayContext;
   }

   public static int sumSizes(List queues) {
      Iterator iterator = queues.iterator();
      int total = 0;
      while (iterator.hasNext()) {
         // Each element must be a ListItems or a ClassCastException is thrown. An empty list gives
         // 0, and the total wraps on int overflow.
         total += ((ListItems) iterator.next()).size();
      }

      return total;
   }
}
