/*
 * Packs many roles into one object whose code, store and extra fields each method group casts to
 * its own types, so an instance must only be used by the methods that match how it was built. It
 * inflates gradient or selector colors from XML, launches activities for results and routes each
 * result to a per-code handler or a one-shot Signal, and reacts to app-update info, image-load
 * failures and widget option changes. Other methods keep a flat, parent-linked span table in long
 * arrays, drive swipe and edge auto-scroll of RecyclerView items, find index chunks through a
 * one-entry cache, and build horse animation clips.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.squareup.picasso.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/** Holds a code and two values whose meaning depends on the constructor used. */

public final class ActivityResultController implements FinishCallback2, Callback, Task2 {

    /**
     * Depending on the role, store and extra are cast to a Shader or ColorStateList, a Signal and
     * SparseArray, the long[] span table and stack, a chunk list and cached chunk, or other pairs.
     * code is then a request code, color, item count, used length, cached pixel size or role.
     */
    public Object store;
    public Object extra;
    public int code;
    /** The activity-result Signal (store) and handler map (extra) under the names callers use. */
    public Signal signal;
    /**
     * Further aliases of store and extra, set only by the non-6 branch of the two-argument
     * constructor; the other constructors leave them null.
     */
    public Object onResult;
    public Object resultSignal;
    public Object callbacks;

    public ActivityResultController() {}
    /**
     * Sets the three fields directly; inflate uses it with a color or 0 as code.
     */
    public ActivityResultController(int code, Object store, Object extra) {
        this.store = store;
        this.extra = extra;
        this.code = code;
    }
    /**
     * Builds the activity-result form (Signal in store, SparseArray in extra) and then replaces
     * its default request code 50 with the given one.
     */
    public ActivityResultController(int code) {
        this(1, false);
        this.code = code;
    }
    /**
     * flag is not read. kind 6 gives an empty chunk list with room for 16 entries and leaves code
     * 0; any other kind gives the activity-result form with request code 50.
     */
    public ActivityResultController(int kind, boolean flag) {
        switch (kind) {
            case 6:
                this.store = new ObjectArrayList2(new SourceRange[16]);
                return;
            default:
                this.store = new Signal(false);
                this.code = 50;
                this.extra = new SparseArray<EventHandler5>();
                this.signal = (Signal) this.store;
                this.onResult = this.store;
                this.resultSignal = this.store;
                this.callbacks = this.extra;
                return;
        }
    }



    /**
     * Shared curves for computeSmoothScrollDelta: scrollInterpolator scales the step by distance,
     * decelerateInterpolator by elapsed time.
     */
    public static final EaseInterpolator decelerateInterpolator = new EaseInterpolator(0);
    public static final EaseInterpolator scrollInterpolator = new EaseInterpolator(1);

    /**
     * View tag key under which drawSwipeItem keeps the elevation from before the gesture and
     * resetItemView reads it back.
     */
    private static final int RECYCLER_VIEW_ITEM_ORIGINAL_ELEVATION = 2131362409;
    /**
     * Dimension resource that computeSmoothScrollDelta reads once for the maximum scroll step.
     */
    private static final int MAX_SCROLL_DIMEN = 2131165476;
    /**
     * Namespace that hasAndroidAttribute checks, so only android:-prefixed gradient attributes
     * count as present.
     */
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";


    /** Moves the 0x30 bits of each byte down to 0x0c; a layoutDirection other than 0 also swaps the two bits. */
    public static int shiftDirectionFlagsDown(int flags, int layoutDirection) {
        // Example: flags 0x10 with layoutDirection 0 gives 0x04; with layoutDirection 1 it gives
        // 0x08, and 0x20 gives 0x04. Bits outside 0x303030 pass through unchanged.
        int masked = flags & 0x303030;
        if (masked == 0) {
            return flags;
        }
        int result = flags & ~masked;
        int moved;
        if (layoutDirection == 0) {
            moved = masked >> 2;
        } else {
            // Shifting by one puts the low bit of each pair at 0x08, which is kept directly here,
            // and the high bit at 0x10, which the next line moves down to 0x04.
            int half = masked >> 1;
            result |= ~0x303030 & half;
            moved = (half & 0x303030) >> 2;
        }
        return result | moved;
    }

    /** Moves the 0x0c bits of each byte up to 0x30; a layoutDirection other than 0 also swaps the two bits. */
    public static int shiftDirectionFlagsUp(int flags, int layoutDirection) {
        // Example: 0x04 with layoutDirection 0 gives 0x10; with layoutDirection 1 it gives 0x20,
        // and 0x08 gives 0x10. Bits outside 0xc0c0c are left as they are.
        int masked = flags & 0xc0c0c;
        if (masked == 0) {
            return flags;
        }
        int result = flags & ~masked;
        int moved;
        if (layoutDirection == 0) {
            moved = masked << 2;
        } else {
            // After doubling, the old 0x08 bit sits at 0x10 and is kept here; the old 0x04 bit
            // sits at 0x08, and the next line lifts it to 0x20.
            int doubled = masked << 1;
            result |= ~0xc0c0c & doubled;
            moved = (doubled & 0xc0c0c) << 2;
        }
        return result | moved;
    }


    /**
     * Reads the XML resource resId and returns either the gradient form (Shader in store, code 0)
     * or the selector form (default color in code, ColorStateList in extra, store null); any other
     * root tag throws XmlPullParserException.
     */
    public static ActivityResultController inflate(Resources r, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final XmlPullParser parser = r.getXml(resId);
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips prologue events until the root element; reaching the end of the document first
        // means the resource has no element, which the check below rejects.
        while ((type=parser.next())!= XmlPullParser.START_TAG
                && type!= XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }
        if (type!= XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        final String name = parser.getName();
        switch (name) {
            case "gradient":
                return createFromXmlInnerGradient(r, parser, attrs, theme);
            case "selector": {
                final ColorStateList stateList = ColorStateListParser.createFromXmlInner(r, parser, attrs, theme);
                // hasStatefulColor relies on store being null in this form.
                return new ActivityResultController(stateList.getDefaultColor(), null, stateList);
            }
            default:
                throw new XmlPullParserException(parser.getPositionDescription() +
                        ": unsupported complex color tag " + name);
        }
    }

    /** Create a Shader from a tag within the XML document. */
    private static ActivityResultController createFromXmlInnerGradient(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Make sure we are on a <gradient> tag.
        final String name = parser.getName();
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription()
                    + ": invalid gradient color tag " + name);
        }

        // Each value is read only when its attribute is present on the tag.
        TypedArray a = FlowBuilder.obtainAttributes(r, theme, attrs, AttributeIds.DRAWABLE_ATTRS);
        // The TypedArray indices are positions in AttributeIds.DRAWABLE_ATTRS. An absent attribute
        // reads as 0, so a missing type means linear and a missing tileMode means CLAMP.
        final float startX = hasAndroidAttribute(parser, "startX") ? a.getFloat(8, 0f) : 0f;
        final float startY = hasAndroidAttribute(parser, "startY") ? a.getFloat(9, 0f) : 0f;
        final float endX = hasAndroidAttribute(parser, "endX") ? a.getFloat(10, 0f) : 0f;
        final float endY = hasAndroidAttribute(parser, "endY") ? a.getFloat(11, 0f) : 0f;
        final float centerX = hasAndroidAttribute(parser, "centerX") ? a.getFloat(3, 0f) : 0f;
        final float centerY = hasAndroidAttribute(parser, "centerY") ? a.getFloat(4, 0f) : 0f;
        final int gradientType = hasAndroidAttribute(parser, "type") ? a.getInt(2, 0) : 0;
        final int startColor = hasAndroidAttribute(parser, "startColor") ? a.getColor(0, 0) : 0;
        // hasCenterColor chooses between the three-color and the two-color fallback when no item
        // tags are present.
        final boolean hasCenterColor = hasAndroidAttribute(parser, "centerColor");
        final int centerColor = hasAndroidAttribute(parser, "centerColor") ? a.getColor(7, 0) : 0;
        final int endColor = hasAndroidAttribute(parser, "endColor") ? a.getColor(1, 0) : 0;
        final int tileMode = hasAndroidAttribute(parser, "tileMode") ? a.getInt(6, 0) : 0;
        final float radius = hasAndroidAttribute(parser, "gradientRadius") ? a.getFloat(5, 0f) : 0f;
        a.recycle();

        //Every inner item will add color and offset into the pairs.
        // When we meet invalid element tag, just skip it.
        final int innerDepth = parser.getDepth() + 1;
        ViewTransformer pairs = null;
        ArrayList<Float> offsets = new ArrayList<>(
                20); // 20 should be far enough.
        ArrayList<Integer> colors = new ArrayList<>(20);
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            final int depth = parser.getDepth();
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }
            if (type != XmlPullParser.START_TAG || depth > innerDepth ||
                    !parser.getName().equals("item")) {
                continue;
            }

            // attrs is backed by the parser, so this reads the current item's attributes; the
            // indices are positions in COLOR_ATTRS.
            a = FlowBuilder.obtainAttributes(r, theme, attrs, AttributeIds.COLOR_ATTRS);

            boolean hasColor = a.hasValue(0);
            boolean hasOffset = a.hasValue(1);
            if (hasColor && hasOffset) {
                int color = a.getColor(0, 0);
                float offset = a.getFloat(1, 0);
                a.recycle();

                colors.add(color);
                offsets.add(offset);
            } else {
                // An item missing either attribute fails the whole inflate, unlike unknown tags,
                // which are skipped.
                throw new XmlPullParserException(parser.getPositionDescription() +
                        ": <item> tag requires a 'color' attribute and a 'offset' " +
                        "attribute!");
            }
        }

        // Example: items (red, 0.0) and (blue, 1.0) give color and offset lists of two each; with
        // no items, the start, center and end colors are used instead.
        if (colors.size() > 0) {
            pairs = new ViewTransformer(colors, offsets);
        }

        // If offsets exists, use offsets instead of color-center.
        if (pairs == null) {
            if (hasCenterColor) {
                pairs = new ViewTransformer(startColor, centerColor, endColor);
            } else {
                pairs = new ViewTransformer(startColor, endColor);
            }
        }

        final Shader shader;
        // type 1 is radial and needs a positive radius, 2 is sweep with the tile mode ignored, and
        // any other value is linear from (startX, startY) to (endX, endY).
        switch (gradientType) {
            case 1:
                if (radius <= 0) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' "
                            + "attribute with radial type");
                }
                shader = new RadialGradient(
                        centerX, centerY, radius, pairs.colors, pairs.offsets,
                        parseTileMode(tileMode));
                break;
            case 2:
                shader = new SweepGradient(centerX, centerY, pairs.colors, pairs.offsets);
                break;
            default:
                shader = new LinearGradient(
                        startX, startY, endX, endY, pairs.colors, pairs.offsets,
                        parseTileMode(tileMode));
                break;
        }

        // code 0 and a null extra mark the shader form; hasStatefulColor reports false for it.
        return new ActivityResultController(0, shader, null);
    }


    private static boolean hasAndroidAttribute(XmlPullParser parser, String attr) {
        return parser.getAttributeValue(ANDROID_NAMESPACE, attr) != null;
    }


    /**
     * Maps the tileMode attribute value: 1 is REPEAT, 2 is MIRROR, and anything else, including
     * the absent default 0, is CLAMP.
     */
    private static Shader.TileMode parseTileMode(int tileMode) {
        switch (tileMode) {
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            default:
                return Shader.TileMode.CLAMP;
        }
    }

    /**
     * True only for the selector form with a stateful list; the shader form and a null list both
     * give false.
     */
    public boolean hasStatefulColor() {
        if ((Shader) store == null) {
            ColorStateList color = (ColorStateList) extra;
            return color != null && color.isStateful();
        }
        return false;
    }


    /** Used to launch an Intent using this launcher. */
    public void launchIntent(final Fragment fragment, Intent intent) {
        // code is the request code this instance was built with, so dispatchActivityResult later
        // matches the result against the same number.
        startActivityForResultSafe(intent, fragment, code);
    }


    /**
     * Starts the activity through the fragment, so the result comes back to that fragment with
     * requestCode. When no activity handles the intent, the exception is reported and a short
     * toast names the intent's action, e.g. "No activity or application found to handle:
     * android.intent.action.VIEW", or ends with " the intent" when the action is null.
     */
    public static void startActivityForResultSafe(Intent intent, Fragment fragment , int requestCode) {
        DebugLog.logFormat("ActivityResultController", "start: code=%d, %s", requestCode, intent);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            CrashlyticsReporter.logException(e);
            String text = "No activity or application found to handle";
            text += (intent.getAction() != null) ? ": " + intent.getAction() : " the intent";
            Toast.makeText(fragment.getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * launch and the two-argument startForResult behave exactly like launchIntent; the static
     * overloads below forward to startActivityForResultSafe with an explicit request code.
     */
    public void launch(Fragment fragment, Intent intent) {
        launchIntent(fragment, intent);
    }

    public void startForResult(Fragment fragment, Intent intent) {
        launchIntent(fragment, intent);
    }

    public static void startForResult(Intent intent, Fragment fragment, int requestCode) {
        startActivityForResultSafe(intent, fragment, requestCode);
    }

    public static void launchForResult(Intent intent, Fragment fragment, int requestCode) {
        startActivityForResultSafe(intent, fragment, requestCode);
    }

    /**
     * Forwards to dispatchActivityResult; true means a registered handler or the Signal took the
     * result.
     */
    public boolean handleResult(int requestCode, int resultCode, Intent intent, Object[] args) {
        return dispatchActivityResult(requestCode, resultCode, intent, args);
    }

    /**
     * Requires extra to be the SparseArray from the activity-result constructors. A later handler
     * for the same request code replaces the earlier one, and dispatch does not remove it.
     */
    public void registerHandler(int requestCode, EventHandler5 handler) {
        ((SparseArray<EventHandler5>) extra).put(requestCode, handler);
    }

    public boolean dispatchActivityResult(int requestCode, int resultCode, final Intent intent, final Object[] getArg) {
        // A handler registered for requestCode takes priority over the Signal even when
        // requestCode equals code. A null args array becomes an empty one, and an unmatched code
        // returns false so the caller can handle the result elsewhere.
        final SparseArray<?> handlers = (SparseArray<?>) extra;
        DebugLog.logFormat("ActivityResultController", "onActivityResult: code=%d, result=%d, data=%s", requestCode, resultCode, intent);
        Object[] param = getArg;
        if (param == null) param = new Object[] {};

        if(handlers.get(requestCode) != null) {
            final EventHandler5 handler = (EventHandler5) handlers.get(requestCode);

            final IntentExtras arg = new IntentExtras();
            arg.args = new Object[0];
            arg.intent = intent;
            // flag is true only for RESULT_OK; count keeps the raw result code, so a cancel (0)
            // and custom codes can still be told apart.
            arg.flag = Activity.RESULT_OK == resultCode;
            arg.args = param;
            arg.count = resultCode;
            handler.onEvent(arg);

            return true;
        }
        else if(requestCode == code){
            final IntentExtras arg = new IntentExtras();
            arg.args = new Object[0];
            arg.intent = intent;
            arg.flag = Activity.RESULT_OK == resultCode;
            arg.args = param;
            arg.count = resultCode;

            // Listeners are cleared after the dispatch, so each listener added before a launch
            // receives at most this one result.
            final Signal signal = (Signal)store;
            signal.dispatch(arg);
            signal.clearListeners();

            return true;
        }
        return false;
    }


    @Override
    public void onFinish(PendingResponse response) {
        // Here code holds the update type, extra the update controller whose completion receives
        // errors, and store the finished info request; a failed request does nothing.
        int updateType = this.code;
        AppUpdateController callback = (AppUpdateController) this.extra;

        final AppUpdateStarter controller = ((AppUpdateStarter) store);
        if (controller.isSuccess()) {
            final ResultHolder result = (ResultHolder) controller.result;
            if (result == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result.target;
            int appUpdateAvailability = appUpdateInfo.updateAvailability();
            // In both error branches the completion is invoked with a translated error and then
            // cleared, so a later call finds it null and throws.
            if (appUpdateAvailability != UpdateAvailability.UPDATE_AVAILABLE) {
                MathUtils.logIntSuffix(appUpdateInfo.updateAvailability(), "AppUpdateController.onInfoTaskSuccess(), App update is not available, availability=");
                ScopeInitializer callback2 = callback.completion;
                if (callback2 != null) {
                    callback2.invoke(new RsError("error",LocaleManager.translate("Error"), (String) null));
                    callback.completion = null;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
            } else if (!appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                MpLoggerKt.severe("Update type is not allowed, updateType=" + updateType);
                ScopeInitializer success = callback.completion;
                if (success != null) {
                    success.invoke(new RsError("error",LocaleManager.translate("Error"), (String) null));
                    callback.completion = null;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
            } else if (StoreFeatures.storeType != StoreType.HUAWEI) {
                callback.startUpdate(result, updateType);
            }
        }
    }


    @Override
    public void onSuccess(){};

    /**
     * A failed image load reports code and the item held in extra to the listener held in store.
     */
    @Override
    public void onError(Exception e) {
        ((ImageLoadListener)store).onImageFailed(code, (LandscapeViewItem)extra);
    }

    @Override
    public void run() {
        // Here store is the Context, code the widget id and extra the new options Bundle.
        Context context = (Context) this.store;
        int widgetId = this.code;
        Bundle options = (Bundle) this.extra;
        WidgetHost host = AuthorLandscapeState.getWidgetHost();
        WidgetHost state = host;
        // Options are ignored until the widget host has been restored; the four sizes are read
        // only for the debug log.
        if (state.isRestored) {
            int minWidth = options.getInt("appWidgetMinWidth");
            int maxWidth = options.getInt("appWidgetMaxWidth");
            int minHeight = options.getInt("appWidgetMinHeight");
            int maxHeight = options.getInt("appWidgetMaxHeight");
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (DebugFlags3.enabled) {
                float density = displayMetrics.density;
                MpLoggerKt.p("onAppWidgetOptionsChanged(), minWidth=" + minWidth + ", maxWidth=" + maxWidth
                        + ", minHeight=" + minHeight + ", maxHeight=" + maxHeight + ", density=" + density);
            }
            WidgetController widget = state.getWidgetController(widgetId);
            // A widget id with no controller is ignored.
            if (widget != null) {
                widget.onOptionsChanged(options);
            }
        }
    }

    /**
     * Each span entry is three longs in store: word 0 holds startRow and endRow, word 1
     * startColumn and endColumn (high and low 32 bits), and word 2 holds flags in bits 60-63, a
     * child jump in bits 50-59, the parent id in bits 25-49 and the id in bits 0-24. Only the
     * first entry with a matching id changes: bits 63 and 60 are both set to include and bits 61
     * and 62 are kept. An unknown id changes nothing.
     */
    public void setSpanFlag(int id, boolean include) {
        id &= 0x1ffffff; // Bottom 25 bits of id, for matching.
        // code is the used length, so spare capacity past it is never scanned.
        for (int i = 0; i < ((long[]) store).length - 2 && i < code; i += 3) {
            if ((((long[]) store)[i + 2] & 0x1ffffff) == id) {
                long flag = include ? 1 : 0;
                ((long[]) store)[i + 2] = (((long[]) store)[i + 2] & 0x6fffffffffffffffL)
                        | (flag << 60)
                        | (flag << 63);
                return;
            }
        }
    }

    public void visitSpan(int id, Factory2 visitor) {
        id &= 0x1ffffff; // Bottom 25 bits of id, for matching.
        for (int i = 0; i < ((long[]) store).length - 2 && i < code; i += 3) {
            final long endpoint = ((long[]) store)[i + 2];
            final int utextId = (int) (endpoint & 0x1ffffff);
            if (utextId == id) {
                final long endRowCol = ((long[]) store)[i + 1];
                // Passes word 0's high and low halves, then word 1's, which insertSpan filled with
                // startRow, endRow, startColumn and endColumn.
                visitor.apply(
                        (int) (((long[]) store)[i] >> 32),
                        (int) ((long[]) store)[i],
                        (int) (endRowCol >> 32),
                        (int) endRowCol);
                return; // Only expect a single ID, so we're done
            }
        }
    }


    /**
     * Walks the span tree depth-first, using extra as an explicit stack of locations. A location
     * packs an id in bits 0-24, an entry index in bits 25-49 and an entry count in bits 50-59,
     * where 0x3ff means scan up to code. Every entry in range whose parent id equals the
     * location's id gets columnDelta added to the high halves of words 0 and 1 and utextIndexDelta
     * to the low halves, and then its own children are pushed.
     */
    public void shiftSpans(int columnDelta, int utextIndexDelta, long startLocation) {
        long location = startLocation;
        long[] stack = ((long[]) extra);
        stack[0] = location;
        int stackDepth = 1; // Depth of stack, indicator of the stack top
        while (stackDepth > 0) {
            stackDepth = stackDepth - 1;
            long entry = stack[stackDepth];
            final int pairIdentifier = (int) (entry & 0x1ffffff); // id to match
            final int utextArrayIndex = (int) ((entry >> 25) & 0x1ffffff);
            final int rightChildIndex = (int) ((entry >> 50) & 0x3ff);
            // Example: index 6 with count 3 scans entries 6, 9 and 12; to search every entry,
            // start with index 0 and count 0x3ff.
            final int utextEndSearchType = (rightChildIndex == 0x3ff)
                    ? code // 0x3ff means search to the end
                    : (utextArrayIndex + 3 * rightChildIndex);
            if (utextArrayIndex < 0) {
                break;
            }
            for (int i = utextArrayIndex; i < ((long[]) store).length - 2 && i < utextEndSearchType; i = i + 3) {
                final long endpoint = ((long[]) store)[i + 2];
                if (((int) ((endpoint >> 25) & 0x1ffffff)) == pairIdentifier) { // Matching entry: shift both positions
                    final long startRowCol = ((long[]) store)[i] ;
                    final long endRowCol = ((long[]) store)[i + 1] ;

                    ((long[]) store)[i]     = (int) startRowCol + utextIndexDelta & 0x00000000ffffffffL | ((long) ((int) (startRowCol >> 32) + columnDelta) << 32);
                    ((long[]) store)[i + 1] = (int) endRowCol   + utextIndexDelta & 0x00000000ffffffffL | ((long) ((int) (endRowCol   >> 32) + columnDelta) << 32);

                    ((long[]) store)[i + 2] =( (endpoint >> 63) & 1) << 60
                            | endpoint;
                    // The pushed location keeps this entry's id and jump but starts just after the
                    // entry, so the next pass finds entries whose parent is this one. The jump
                    // reaches its last linked child: a jump of 3 at index 3 scans 6 to 12.
                    if (((int) ((endpoint >> 50) & 0x3ff)) > 0) { // Queue the entries that follow this one
                        int constants = SpanConstants.defaultValue;
                        final long rightChildLocation = ((long) (i + 3) & 0x1ffffff) << 25 | (endpoint & ~(0x1ffffffL << 25));
                        stack[stackDepth] = rightChildLocation;
                        stackDepth = stackDepth + 1;
                    }
                }
            }
        }
    }

    /**
     * Bit 0x20 of defaultsMask drops the parent (utextId -1), and the parent search always starts
     * from the previous entry.
     */
    public static void insertSpanDefault(ActivityResultController target, int id, int startRow, int endRow, int startColumn, int endColumn, int utextId, boolean restrictSubpanedDepth, boolean searchChildren, boolean insertWithChildren, int defaultsMask) {
        target.insertSpan(id, startRow, endRow, startColumn, endColumn, (defaultsMask & 0x20) != 0 ? -1 : utextId,
                restrictSubpanedDepth, searchChildren, insertWithChildren, -1);
    }

    /**
     * Appends one entry. A new entry's jump field starts at 0 and is raised only when a later
     * entry names it as parent.
     */
    public void insertSpan(int id, int startRow, int endRow, int startColumn, int endColumn, int utextId, boolean restrictSubpanedDepth, boolean searchChildren, boolean insertWithChildren, int parentSearchJump) {
        // Append at the end, growing both arrays when full
        final int location = this.code;
        this.code = this.code + 3;

        // store and extra grow together, so the shiftSpans stack never has fewer slots than the
        // table. For example, length 6 with code reaching 6 grows both to 12, and an empty array
        // grows to 3.
        if (((long[]) store).length <= this.code) {
            int newLength = Math.max(((long[]) store).length * 2, this.code);
            store = Arrays.copyOf(((long[]) store), newLength);
            extra = Arrays.copyOf(((long[]) extra), newLength);
        }

        final long[] entries = (long[]) store;
        entries[location]     = (long) startRow << 32 | endRow & 0xffffffffL;
        entries[location + 1] = (long) startColumn << 32 | endColumn & 0xffffffffL;

        final long flags = (long) (insertWithChildren ? 1 : 0) << 63 | (long) (searchChildren ? 1 : 0) << 62
                | (long) (restrictSubpanedDepth ? 1 : 0) << 61 | 0x1000000000000000L
                | (long) Math.min(0, 1023) << 50;
        // utextId -1 stores 0x1ffffff as the parent id, and the link step below is skipped.
        final int parentId = utextId & 0x1ffffff;
        // Ids keep only their low 25 bits, so ids that differ only above bit 24 match each other.
        entries[location + 2] = flags | (long) parentId << 25 | id & 0x1ffffff;

        // Store in the matching earlier entry how many entries away this one is.
        if (utextId >= 0) {
            // Searches backward from the previous entry, or from parentSearchJump, for the nearest
            // entry whose id is the parent id, then records the distance in entries, capped at
            // 1023, in its jump bits. Example: a parent at index 3 and a new entry at 12 give jump
            // 3; a later child at 21 overwrites it with 6. If no entry matches, nothing is linked.
            int search_jump = (parentSearchJump == -1 ? (location - 3) : parentSearchJump);
            for (int i = search_jump; i >= 0; i -= 3) {
                final long entry = entries[i + 2];
                if (((int) entry & 0x1ffffff) == parentId) {
                    final int jumpAmount = (location - i) / 3;
                    int constants = SpanConstants.defaultValue;
                    entries[i + 2] = (long) Math.min(jumpAmount, 1023) << 50 | entry & 0xf003ffffffffffffL;
                    return;
                }
            }
        }
    }


    /**
     * Raises the active item once per gesture: the saved tag marks it as already raised, and
     * resetItemView restores and clears it. The holder must be a ViewHolderBase here. Translation
     * follows dX and dY on every call.
     */
    public void drawSwipeItem(final Canvas c,final RecyclerView recyclerView,final RecyclerView.ViewHolder viewHolder,
                          float dX,float dY,boolean isCurrentlyActive){

        ((ViewHolderBase)viewHolder).setExpanded(isCurrentlyActive);
        final View itemView = viewHolder.itemView;

        // Raise the active item above its siblings, remembering its elevation
        boolean stopElevate = isCurrentlyActive && itemView.getTag(RECYCLER_VIEW_ITEM_ORIGINAL_ELEVATION) == null;
        if (stopElevate) {
            WeakHashMap<?, ?> views = ViewPropertyRegistry.views;
            float originalElevation = androidx.core.view.ViewCompat.getElevation(itemView);

            // Use greatest value of elevation
            final int childCount = recyclerView.getChildCount();
            // Example: siblings at elevation 2 and 4 lift the item to 5; with no other children it
            // goes to 1.
            float higherZ = 0f;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    WeakHashMap<?, ?> childViews = ViewPropertyRegistry.views;
                    final float z = androidx.core.view.ViewCompat.getElevation(child);
                    if (z > higherZ) {
                        higherZ = z;
                    }
                }
            }

            androidx.core.view.ViewCompat.setElevation(itemView, higherZ + 1.0f);
            itemView.setTag(RECYCLER_VIEW_ITEM_ORIGINAL_ELEVATION, originalElevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    public void resetItemView(final RecyclerView recyclerView,final RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ViewHolderBase) {
            ((ViewHolderBase)viewHolder).setExpanded(false);
        }

        final View itemView = viewHolder.itemView;
        // Only a Float saved by drawSwipeItem is restored; clearing the tag lets the next gesture
        // raise the item again.
        final Object originalElevation = itemView.getTag(RECYCLER_VIEW_ITEM_ORIGINAL_ELEVATION);
        if (originalElevation instanceof Float) {
            WeakHashMap<?, ?> views = ViewPropertyRegistry.views;
            androidx.core.view.ViewCompat.setElevation(itemView, (Float) originalElevation);
        }
        itemView.setTag(RECYCLER_VIEW_ITEM_ORIGINAL_ELEVATION, null);
        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);
    }

    /** The item touch helper's name for resetItemView: the item is let go. */
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        resetItemView(recyclerView, viewHolder);
    }

    /** A removal animation's end: the item is let go (resetItemView). */
    public void finish(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        resetItemView(recyclerView, viewHolder);
    }

    /**
     * Gives 196608 when the holder is bound and ORs in 0xc00 when it is expanded, so a bound,
     * expanded holder gives 0x30c00; any other holder type gives 0.
     */
    public int computeDragFlags(final RecyclerView recyclerView,final RecyclerView.ViewHolder viewHolder) {
        int ret = 0;
        if (viewHolder instanceof ViewHolderBase) {
            final ViewHolderBase holder = (ViewHolderBase)viewHolder;
            if(holder.isBound()){ //drag
                ret = 196608;
            }
            if(holder.expanded){ //swipe
                return ret | 0xc00;
            }
        }
        return ret;
    }

    /**
     * currentPage is a signed distance out of bounds and pagerState the distance at which the full
     * step applies. code caches the maximum step in pixels, and -1 means it is read from the
     * dimension on first use.
     */
    public int computeSmoothScrollDelta(RecyclerView recyclerView, int pagerState, int currentPage, long timePage) {
        int maxScroll = this.code;
        if (maxScroll == -1) {
            maxScroll = recyclerView.getResources().getDimensionPixelSize(MAX_SCROLL_DIMEN);
            this.code = maxScroll;
        }
        // Example: a distance of 30 with pagerState 60 feeds 0.5 to scrollInterpolator; distances
        // beyond pagerState are capped at 1.
        final int direction = (int) Math.signum(currentPage);
        final int absDistance = Math.abs(currentPage);
        // Scale the maximum scroll by how far the view is out of bounds
        int scrollDelta = (int) (maxScroll *
                scrollInterpolator.getInterpolation(
                        Math.min(1.0f, (1.0f * absDistance) / pagerState)) * direction);

        // Further scale by time.
        final float MAGIC_DURATION_CONSTANT = 2000;
        // Example: timePage 500 gives a time ratio of 0.25, and anything above 2000 gives 1.
        final float timeRatio = timePage <= MAGIC_DURATION_CONSTANT ?
                timePage / MAGIC_DURATION_CONSTANT : 1.0f;
        scrollDelta = (int) (scrollDelta * decelerateInterpolator.getInterpolation(timeRatio));

        // When rounding leaves 0, a positive direction returns 1 and any other direction,
        // including a zero distance, returns -1.
        if (scrollDelta == 0) {
            // No scroll delta due to interpolation factors; make sure some scroll is triggered
            scrollDelta = direction > 0 ? 1 : -1;
        }

        return scrollDelta;
    }



    /**
     * Returns -1 when the map in store has no such key; otherwise returns the value at the key's
     * slot.
     */
    public int getKeyIndex(Object key) {
        final int index = ((TypeCountMap)(store)).indexOf(key);
        return index >= 0 ? ((TypeCountMap) (store)).values[index] : -1;
    }

    public SourceRange findChunk(int pos) {
        // code is the total item count, and extra caches the last chunk found, so repeated lookups
        // in one chunk skip the binary search. A chunk covers startIndex up to startIndex + size -
        // 1; start 10 with size 5 serves 10 to 14.
        if (pos < 0 || pos >= code) ThrowHelpers.throwIndexOutOfBounds("Index " + pos + ", size " + code);
        SourceRange chunk = (SourceRange)extra;
        if (chunk != null && chunk.startIndex <= pos && pos < chunk.startIndex + chunk.size) return chunk;
        final ObjectArrayList2 chunks = (ObjectArrayList2)(store);
        // The chunk found here replaces the cache.
        int chunkIndex = ViewBridge.binarySearchKey(pos, chunks);
        chunk  = (SourceRange)chunks.elements[chunkIndex];
        extra = chunk;
        return chunk; 
    }

    /**
     * code selects the role: 0 uses the small tracks, 1 the large ones, and any other value
     * throws. A null resources still notifies the holder (SceneHolder), with null.
     */
    public void setHorseSources(TickerDialogHost resources) {
        final int role = code;

        final WalkingHorsesPart host = (WalkingHorsesPart) (extra);
        final SceneHolder set = (SceneHolder) (store);

        if (resources == null) {
            set.onMovieClipReady(null);
            return;
        }

        // Each role keeps its own slot in host.sources.
        final HorseSource[] sources = host.sources;

        NamedCount[] movieParts = HorseTrackController.smallTracks;
        final float[] static_heat = DpiLevels.dpiFactors;


        final ArrayList<FrameCycler> clips = new ArrayList<>();

        if (role == 0) movieParts = HorseTrackController.smallTracks;
        else if (role == 1) movieParts = HorseTrackController.largeTracks;
        else {
            ThrowHelpers.throwIllegalState("Unexpected role=" + role);
            return;
        }

        for (NamedCount mouse : movieParts) {
            final int count = mouse.count;
            final String name = mouse.text;

            final ArrayList<Cell> images = new ArrayList<>();
            for (int i = 0; i < count; ++i) {
                // Frames are looked up as name_00, name_01 and so on; a single missing frame
                // aborts the whole set without notifying the holder.
                String pad_i = FlowBuilder.padTwoDigits(i);
                String elementName = name + "_" + pad_i;

                Cell child = resources.findItem(elementName);
                if (child == null){
                    ThrowHelpers.throwIllegalState("Required value was null.");return; }
                images.add(child);
            }

            // Create movie
            final Cell[] cells = images.toArray(new Cell[0]);
            final FrameCycler clip = new FrameCycler(cells);
            clip.setName(name);

            // Set movie pivot
            float scale = 1.0f;
            // Frames from atlas level n are scaled by dpiFactors[n] / dpiFactors[1]. Level -1
            // keeps 1, and any other level outside 0 to 5 gives 1 / dpiFactors[1].
            int segmentLevel = cells[0].texture.atlasIndex;
            if (segmentLevel != -1) {
                if (segmentLevel >= 0 && segmentLevel < 6) scale =static_heat[segmentLevel];
                scale /=static_heat[1];
            }

            // With scale 1, the small pivot is (14.25, 28) and the large one (14.75, 20). The turn
            // adjustment adds 5.5 in x for small, and 8 in x and -0.5 in y for large, each
            // multiplied by scale.
            if (role == 0) { // Small horse
                float adjust = scale * 0.5f;
                clip.setPivotX(57f/2 * adjust);

                float origin = 112f/2;
                clip.setPivotY(origin * adjust);

                if (name == "turn"){
                    clip.setPivotX(clip.getPivotX() + 22f/2 * adjust);
                }

            } else if (role == 1) { // Large horse
                float adjust = scale * 1.0f/4;
                clip.setPivotX(59f * adjust);

                float origin = 80f;
                clip.setPivotY(origin * adjust);

                if (name == "turn"){
                    float factor = 32f;
                    clip.setPivotX(clip.getPivotX() + factor * adjust);

                    final float factor2 =  + 8f/4;
                    clip.setPivotY(clip.getPivotY() - factor2 * adjust);
                }
            }

            clips.add(clip);
        }

        FrameCycler[] array = clips.toArray(new FrameCycler[0]);

        // The holder receives the same object that was just stored in host.sources.
        final HorseSource horseSource = new HorseSource();
        horseSource.horses = array;
        // The new source replaces any earlier one for this role before the holder is told.
        sources[role] = horseSource;
        set.onMovieClipReady(host.sources[role]);

    }



    /** Hands the loaded atlas (or null after a failed step) to setHorseSources. */
    public void finish(Object resources) {
        setHorseSources((TickerDialogHost) resources);
    }

    /** Flags the span with this id dirty (or clean); see setSpanFlag. */
    public void markDirty(int id, boolean dirty) {
        setSpanFlag(id, dirty);
    }

    /** Moves the descendants found from location by the given offsets; see shiftSpans. */
    public void offsetDescendants(int dx, int dy, long location) {
        shiftSpans(dx, dy, location);
    }

    /** Appends a child span whose parent search starts at parentIndex; see insertSpan. */
    public void insertChild(int id, int left, int top, int right, int bottom, int parentId, boolean restrictSubpanedDepth, boolean searchChildren, boolean insertWithChildren, int parentIndex) {
        insertSpan(id, left, top, right, bottom, parentId, restrictSubpanedDepth, searchChildren, insertWithChildren, parentIndex);
    }

    /** Appends a span with the default parent search; see insertSpanDefault. */
    public static void insertWithDefaults(ActivityResultController target, int id, int left, int top, int right, int bottom, int parentId, boolean restrictSubpanedDepth, boolean searchChildren, boolean insertWithChildren, int defaultsMask) {
        insertSpanDefault(target, id, left, top, right, bottom, parentId, restrictSubpanedDepth, searchChildren, insertWithChildren, defaultsMask);
    }

    /** The interval (chunk) that holds index; see findChunk. */
    public SourceRange getInterval(int index) {
        return findChunk(index);
    }

    /** The interval that holds index, read as a list of intervals (ComposeLambda4); see getInterval. */
    public SourceRange get(int index) {
        return getInterval(index);
    }

    /** The range (chunk) that holds index; see findChunk. */
    public SourceRange getRange(int index) {
        return findChunk(index);
    }
}
