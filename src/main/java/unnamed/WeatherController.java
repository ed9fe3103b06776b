/*
 * Multi-purpose holder whose six generic Object slots are read according to type, which the
 * constructor sets. Type 3 caches text rendered into bitmaps. Type 2 holds a mutex, a filter and
 * three boolean states around a scope function. Type 1 holds resource id tables used to choose
 * color state lists. Type 4 tracks weather load tasks per location and reports on them, and type 5
 * keeps the current moment and two timers. Instance methods cast the slots to what their mode
 * stores, so calling one under another type fails with ClassCastException. Static helpers build
 * color lists and tiled drawables.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.util.SparseIntArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class WeatherController implements Renderer {
    public static final Providers sharedHelper = new Providers();
    // Selects which of the constructors built this instance and so how the generic slots are used.
    public final int type;
    public Object tag;
    public Object eventBus;
    public Object timer;
    public Object secondTimer;
    public Object state;
    public Object listenerSlot;

    /**
     * Type 3: takes the canvas, text paint and fill paint from the renderer's paint holder and
     * starts an empty cache keyed by text. The Rect is reused as scratch space for measuring.
     */
    public WeatherController(StyleGlyphs renderer) {
        this.type = 3;
        this.eventBus = renderer;
        this.tag = new HashMap();
        LanternController controller = renderer.paintHolder;
        this.state = (Canvas) controller.overlay;
        this.timer = new Rect();
        this.secondTimer = (TextPaint) controller.target;
        this.listenerSlot = (Paint) controller.motion;
    }

    @Override public String toString() {
        // Only type 0 has its own text form, "name: keyframes", built from the tag and timer
        // slots. Without keyframes it reports the uninitialized property through the helper, and
        // the following throw null means this path never returns normally.
        switch (type) {
            case 0:
                String name = (String) tag;
                KeyframeInterpolator keyframeset = (KeyframeInterpolator) timer;
                if (keyframeset != null) {
                    return name + ": " + keyframeset;
                } else {
                    PropertyChecks.throwUninitialized("keyframeSet");
                    throw null;
                }
        }
        return super.toString();
    }

    /**
     * Type 2: reads the first boolean state; the cast to Boolean unboxes, so a null value would
     * throw.
     */
    @Override
    public boolean isEnabled() {
        androidx.compose.runtime.MutableState enabledState = (androidx.compose.runtime.MutableState) this.timer;
        return (Boolean) enabledState.getValue();
    }

    /**
     * Type 2: tag holds a filter bound to this instance and state holds a mutex for serializing
     * mutations. Three separate states all start false.
     */
    public WeatherController(ScopeInitializer parentScope) {
        this.type = 2;
        this.eventBus = parentScope;
        this.tag = new FloatFilter(this);
        this.state = new androidx.compose.foundation.MutatorMutex();
        Boolean initial = Boolean.FALSE;
        this.timer = Platform.stateOf(initial);
        this.secondTimer = Platform.stateOf(initial);
        this.listenerSlot = Platform.stateOf(initial);
    }

    /**
     * Linear scan; an empty array gives false.
     */
    public static boolean containsId(int[] idSet, int id) {
        for (int i = 0; i < idSet.length; i++) {
            if (idSet[i] == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds four entries in the order disabled, pressed, focused, default, and the first matching
     * entry wins. Pressed and focused combine the highlight color with i through compositeOver,
     * and the default is i itself. With i = 0, as one id below uses, the default is fully
     * transparent.
     */
    public static ColorStateList createStateColorList(Context context, int i) {
        int textColorPrimary = ThemeUtils.resolveColor(context, yo.app.R.attr.colorControlHighlight);
        int[][] states = new int[4][];
        int[] colors = new int[4];
        colors[0] = ThemeUtils.resolveDisabledColor(context, yo.app.R.attr.colorButtonNormal);
        states[0] = ThemeUtils.STATE_DISABLED;
        colors[1] = ColorUtils.compositeOver(textColorPrimary, i);
        states[1] = ThemeUtils.STATE_PRESSED;
        colors[2] = ColorUtils.compositeOver(textColorPrimary, i);
        states[2] = ThemeUtils.STATE_FOCUSED;
        colors[3] = i;
        states[3] = ThemeUtils.EMPTY_STATE;
        ColorStateList list = new ColorStateList(states, colors);
        return list;
    }

    /**
     * Builds a three-layer drawable whose tiles are squares of the given dimension. When the first
     * resource is already a bitmap of exactly that size, it becomes the first layer, and a new
     * drawable sharing its bitmap becomes the third. Otherwise the resource is drawn into a new
     * square ARGB bitmap that both layers share. The second resource becomes the middle layer in
     * the same way.
     */
    public static LayerDrawable createTiledDrawable(androidx.appcompat.widget.ResourceManagerInternal resourceManager, Context context, int dimensionResId) {
        BitmapDrawable progressDrawable;
        BitmapDrawable secondaryProgressDrawable;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimensionResId);
        Drawable backgroundDrawable = resourceManager.getDrawable(context, 2131230823);
        Drawable progressTileDrawable = resourceManager.getDrawable(context, 2131230824);
        if (backgroundDrawable instanceof BitmapDrawable && backgroundDrawable.getIntrinsicWidth() == dimensionPixelSize && backgroundDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            BitmapDrawable progressDrawable2 = (BitmapDrawable) backgroundDrawable;
            progressDrawable = new BitmapDrawable(progressDrawable2.getBitmap());
            secondaryProgressDrawable = progressDrawable2;
        } else {
            Bitmap tileBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tileBitmap);
            backgroundDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            backgroundDrawable.draw(canvas);
            secondaryProgressDrawable = new BitmapDrawable(tileBitmap);
            progressDrawable = new BitmapDrawable(tileBitmap);
        }
        // Only the third layer repeats horizontally, and it is always a newly created drawable, so
        // the reused resource drawable keeps its own tile mode.
        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable progressTileBitmap;
        if (progressTileDrawable instanceof BitmapDrawable && progressTileDrawable.getIntrinsicWidth() == dimensionPixelSize && progressTileDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            progressTileBitmap = (BitmapDrawable) progressTileDrawable;
        } else {
            Bitmap tileBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tileBitmap);
            progressTileDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            progressTileDrawable.draw(canvas);
            progressTileBitmap = new BitmapDrawable(tileBitmap);
        }
        List asList = Arrays.asList(secondaryProgressDrawable, progressTileBitmap, progressDrawable);
        LayerDrawable layerDrawable = new LayerDrawable((Drawable[]) asList.toArray(new Drawable[asList.size()]));
        // The ids follow the order the layers were listed, so callers can find each layer by id.
        layerDrawable.setId(0, 16908288);
        layerDrawable.setId(1, 16908303);
        layerDrawable.setId(2, 16908301);
        return layerDrawable;
    }

    /**
     * A null mode falls back to the default. mutate() comes before setting the filter so the
     * filter does not spread to other drawables sharing the same constant state.
     */
    public static void applyTint(Drawable layerDrawable, int color, PorterDuff.Mode tintMode) {
        if (tintMode == null) {
            tintMode = TintManager.DEFAULT_MODE;
        }
        layerDrawable.mutate().setColorFilter(androidx.appcompat.widget.AppCompatDrawableManager.getPorterDuffColorFilter(color, tintMode));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isFinished() {
        return true;
    }

    /**
     * Runs a coroutine task over this controller and the given arguments inside a scope. When it
     * suspends, the suspension marker goes back to the caller; otherwise the Unit value is
     * returned, following the coroutine calling convention.
     */
    @Override
    public Object render(final StateMachine HashMapRenderer, BinaryFunction timeMs, ContinuationImpl2 binaryfunction) {
        CoroutineTask kotlinunit = new CoroutineTask(this, HashMapRenderer, timeMs, null, 19);
        Object result = AbstractState.runScoped(kotlinunit, binaryfunction);
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Type 2: applies the stored scope function to the value and reads the result as a float; for
     * example, a function that doubles its input maps 1.5 to 3.0.
     */
    @Override
    public float scale(float f) {
        return ((Number)((ScopeInitializer)eventBus).invoke(f)).floatValue();
    }

    /**
     * Type 5: sends an event carrying the moment name from tag and the moment model from state to
     * the signal held in eventBus.
     */
    public void dispatchChangeEvent() {
        String momentManagerName = (String) tag;
        LocationModel momentModel = (LocationModel) state;
        NamedTask event = new NamedTask("wigetMomentChange");
        event.label = momentManagerName;
        event.payload = momentModel;
        ((Signal)eventBus).dispatch(event);
    }

    /**
     * Constructor for types 1, 4 and 5; any other value leaves every slot null.
     */
    public WeatherController(int type) {
        this.type = type;
        switch (type) {
            case 1:
                // Type 1: each slot holds one id table, and resolveColorStateList checks tag,
                // secondTimer and listenerSlot with containsId.
                this.eventBus = new int[]{2131230836, 2131230834, 2131230760};
                this.tag = new int[]{2131230784, 2131230819, 2131230791, 2131230786, 2131230787, 2131230790, 2131230789};
                this.state = new int[]{2131230833, 2131230835, 2131230777, 2131230829, 2131230830, 2131230831, 2131230832};
                this.timer = new int[]{2131230809, 2131230775, 2131230808};
                this.secondTimer = new int[]{2131230827, 2131230837};
                this.listenerSlot = new int[]{2131230763, 2131230769, 2131230764, 2131230770};
                return;
            // Type 4: state maps a resolved location id to its load task, and timer lazily
            // produces the calculator that getCurrentWeather uses. The two listeners are attached
            // in loadWeather to each task's finish signal and to the queue's finish signal. tag
            // stays null until the first load creates the queue.
            case 4:
                this.eventBus = new Signal(false);
                this.state = new HashMap<>();
                SwitchSupplier producer = new SwitchSupplier(29);
                this.timer = new LazyValue(producer);
                this.secondTimer = new WeatherListener(this, 0);
                this.listenerSlot = new WeatherListener(this, 1);
                return;
            // Type 5: the first timer is built with 60000 and the second with 120000, and each
            // tick signal is connected to its own reset callback. updateMoment starts and stops
            // them.
            case 5:
                this.eventBus = (new Signal(false));
                this.state = new LocationModel();
                this.listenerSlot = new SparseIntArray();
                ResetLocationCallback listener = new ResetLocationCallback(this, 0);
                ResetLocationCallback secondListener = new ResetLocationCallback(this, 1);
                // The initial moment name matches the home check in updateMoment.
                this.tag = "#home";
                RsTimer timer = new RsTimer(60000, 1);
                this.timer = timer;
                SignalDispatcher tickSignal = timer.tickSignal;
                tickSignal.connect(listener);
                RsTimer timer2 = new RsTimer(120000, 1);
                this.secondTimer = timer2;
                SignalDispatcher tickSignal2 = timer2.tickSignal;
                tickSignal2.connect(secondListener);
                return;
            default:
                return;
        }
    }

    public static final ObjectPool smallPool = new ObjectPool(3);
    public static final ObjectPool largePool = new ObjectPool(15);

    /**
     * Type 3: returns the cached bitmap for the text. On a miss it measures the text, renders it
     * once into a bitmap exactly the size of its bounds, registers it with the paint holder and
     * caches it. Text with empty bounds is never cached, so it is measured again on every call and
     * returns null each time.
     */
    public TextBitmap getTextBitmap(String text) {
        TextBitmap b = (TextBitmap)((HashMap)this.tag).get(text);
        if (b == null) {
            Canvas canvas = (Canvas)this.state;
            int length = text.length();
            TextPaint myTextPaint = (TextPaint) secondTimer;
            Rect textRect = (Rect) this.timer;
            myTextPaint.getTextBounds(text, 0, length, textRect);
            int myPaddingX = textRect.width();
            int myX = textRect.left;
            int myY = textRect.top;
            int bitmapW = textRect.width();
            int my_height = textRect.height();
            // A zero width or height would make createBitmap throw, so such text is logged and
            // gives null instead.
            if (bitmapW > 0 && my_height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(bitmapW, my_height, Bitmap.Config.ARGB_8888);
                b = new TextBitmap(bitmap);
                b.width = myPaddingX;
                b.left = (float) myX;
                b.top = (float) myY;
                // The shared canvas is pointed at the new bitmap and stays on it until the next
                // cache miss.
                canvas.setBitmap(bitmap);
                float left = 0;
                float top = 0;
                float right = bitmapW;
                float bottom = my_height;
                Paint my_paint_light = (Paint) listenerSlot;
                // The whole bitmap is filled with the background paint before the text is drawn
                // over it.
                canvas.drawRect(left, top, right, bottom, my_paint_light);
                TextPaint myTextPaint_ = (TextPaint) secondTimer;
                // Bounds are measured from the baseline origin, so drawing at minus left and minus
                // top puts the text's top-left corner at 0,0. For example, bounds with left 2 and
                // top -18 draw the text at x -2, y 18.
                float myX_ = -b.left;
                float myY_ = -b.top;
                canvas.drawText(text, 0, length, myX_, myY_, myTextPaint_);
                b.handle = ((StyleGlyphs) eventBus).paintHolder.register(b);
                ((HashMap)this.tag).put(text, b);
            } else {
                DebugLog.i("bitmapW=" + bitmapW + ", bitmapH=" + my_height + ", myText=" + text + " bitmap width and hight must be > 0");
                return null;
            }
        }
        return b;
    }

    /**
     * Type 1: maps a drawable id to a tint color list. Single ids are checked first, then the
     * three id tables, and anything unmatched returns null. Some branches load color resources,
     * and others build lists from theme attributes.
     */
    public ColorStateList resolveColorStateList(Context context, int textColor) {
        ColorStateList colorStateList;
        if (textColor == 2131230780) {
            colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, 2131099669);
        } else if (textColor == 2131230826) {
            colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, 2131099672);
        } else if (textColor == 2131230825) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColorStateList = ThemeUtils.resolveColorStateList(context, yo.app.R.attr.colorSwitchThumbNormal);
            // When the theme's thumb color is itself stateful, the disabled and default colors
            // come from it. Otherwise disabled uses the derived disabled color and default uses
            // the plain attribute color. Checked uses the activated color in both cases.
            if (themeColorStateList != null && themeColorStateList.isStateful()) {
                states[0] = ThemeUtils.STATE_DISABLED;
                colors[0] = themeColorStateList.getColorForState(states[0], 0);
                states[1] = ThemeUtils.STATE_CHECKED;
                colors[1] = ThemeUtils.resolveColor(context, yo.app.R.attr.colorControlActivated);
                states[2] = ThemeUtils.EMPTY_STATE;
                colors[2] = themeColorStateList.getDefaultColor();
            } else {
                states[0] = ThemeUtils.STATE_DISABLED;
                colors[0] = ThemeUtils.resolveDisabledColor(context, yo.app.R.attr.colorSwitchThumbNormal);
                states[1] = ThemeUtils.STATE_CHECKED;
                colors[1] = ThemeUtils.resolveColor(context, yo.app.R.attr.colorControlActivated);
                states[2] = ThemeUtils.EMPTY_STATE;
                colors[2] = ThemeUtils.resolveColor(context, yo.app.R.attr.colorSwitchThumbNormal);
            }
            colorStateList = new ColorStateList(states, colors);
        } else if (textColor == 2131230768) {
            colorStateList = createStateColorList(context, ThemeUtils.resolveColor(context, yo.app.R.attr.colorButtonNormal));
        } else if (textColor == 2131230762) {
            colorStateList = createStateColorList(context, 0);
        } else if (textColor == 2131230767) {
            colorStateList = createStateColorList(context, ThemeUtils.resolveColor(context, yo.app.R.attr.colorAccent));
        } else if (textColor == 2131230821 || textColor == 2131230822) {
            colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, 2131099671);
        } else if (containsId((int[]) tag, textColor)) {
            colorStateList = ThemeUtils.resolveColorStateList(context, yo.app.R.attr.colorControlNormal);
        } else if (containsId((int[]) secondTimer, textColor)) {
            colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, 2131099668);
        } else if (containsId((int[]) listenerSlot, textColor)) {
            colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, 2131099667);
        } else if (textColor == 2131230818) {
            colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, 2131099670);
        } else {
            return null;
        }
        return colorStateList;
    }

    /**
     * Copies the arguments, so later writes to the caller's array do not reach the keyframes. It
     * records the float class in state and stores one keyframe set in both secondTimer and timer,
     * where toString reads it.
     */
    public void setValues(float... valuesArg) {
        float[] values = Arrays.copyOf(valuesArg, valuesArg.length);
        this.state = ClassRefs.getOrCreateKotlinClass(float.class);
        int size = values.length;
        this.secondTimer = KeyframeInterpolator.ofFloat(Arrays.copyOf(values, size));
        this.timer = this.secondTimer;
    }

    /**
     * Type 4: no recorded task gives false.
     */
    public boolean isLocationLoaded(String locationId) {
        ListUtils.checkThread();

        Task4 task = (WeatherLoadTask)((HashMap) state).get(locationId);
        if (task != null) {
            // A task that finished without success counts as loaded without checking the cache. A
            // running or successful task counts only when a cache entry exists and either has an
            // error or has its stale flag cleared.
            if (!task.isFinished() || task.isSuccess()) {
                WeatherRequest request = WeatherRequestCache.requestWeather(locationId, "current");
                WeatherCache cache = WeatherRequestCache.getCache();
                WeatherCacheEntry node = cache.getOrCreateNode(request, false);
                if (node == null || node.error == null && node.stale)
                    return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Type 4: builds a summary only when the cached current-weather entry exists with its stale
     * flag set and the location's info is cached; otherwise it returns null. The icon index
     * depends on a below-horizon flag taken from whether the computed longitude is negative.
     */
    public WeatherInfo getCurrentWeather(String locationId) {
        ListUtils.checkThread();
        WeatherRequest request = WeatherRequestCache.requestWeather(locationId, "current");
        WeatherCache cache = WeatherRequestCache.getCache();
        WeatherCacheEntry node = cache.getOrCreateNode(request, false);
        if (node != null && node.stale) {
            WeatherAlertsData alertsData = (WeatherAlertsData) node;
            WeatherInfo2 weather = alertsData.dataStore;
            String temperatureText = WeatherUtils.getTemperatureText(weather);
            LocationInfo locationInfo = LocationInfoCache.get(locationId);
            if (locationInfo != null) {
                long now = Clock2.getCurrentTime();
                // The lazily created calculator is shared across calls and moved to the current
                // time before each computation.
                SunPositionCalculator calculator = (SunPositionCalculator) ((LazyValue) timer).getValue();
                calculator.updateTime(now);
                boolean sunBelowHorizon = calculator.computeRotation(locationInfo.getEarthPosition()).longitude < 0.0D;
                int state = WeatherIconPicker.iconIndexForState(weather, sunBelowHorizon);
                return new WeatherInfo(temperatureText, state, alertsData.isUpdated(-1L));
            }
        }
        return null;
    }

    /**
     * Type 4: whether the last weather load for this location finished with an error (it is not
     * retried until the list is opened again).
     */
    public boolean hasError(String locationId) {
        Threads.checkThread();
        Task4 task = (WeatherLoadTask) ((HashMap) state).get(locationId);
        return task != null && task.isFinished() && !task.isSuccess();
    }

    /**
     * Type 4: starts a forced load of current weather unless a task is already recorded under the
     * resolved id. Tasks run through a queue kept in tag, which is created and named on first use.
     * A task joins the queue's children while the queue is under capacity and otherwise waits in
     * the pending list.
     */
    public void loadWeather(String locationId) {
        HashMap taskmap = (HashMap)this.state;
        ListUtils.checkThread();
        String remoteLocation = YoModel.INSTANCE.getLocationManager().resolveId(locationId);
        if (remoteLocation != null) {
            // When the logger flag is set, a duplicate load is reported as an illegal state
            // instead of being skipped quietly.
            if (MpLogger.INSTANCE.getRd() ? taskmap.containsKey(remoteLocation) : false) {
                ThrowHelpers.throwIllegalState("Already loaded");
                return;
            }

            if (!taskmap.containsKey(remoteLocation)) {
                String logMessage = "loadWeather: " + locationId;
                MpLoggerKt.d("WeatherLoadController", logMessage);
                String callerId = WeatherRequestCache.debugRequestId;

                WeatherRequest request = WeatherRequestCache.requestWeather(locationId, "current");
                request.forceUpdate = true;
                request.clientItem = "favoriteLocations";
                WeatherLoadTask task = new WeatherLoadTask(request);
                // The finish listener is attached before the task is stored and queued, so the
                // task's completion reaches the listener in listenerSlot.
                SignalDispatcher dispatcher = ((Task4)task).onFinishSignal;
                WeatherListener listener = (WeatherListener)this.listenerSlot;
                dispatcher.addListener(listener);
                taskmap.put(remoteLocation, task);
                PendingChildQueue queue = (PendingChildQueue) this.tag;
                if (queue == null) {
                    queue = new PendingChildQueue();
                    queue.setName("LocationSearch.WeatherLoadTask");
                }
                ((ThreadBoundObject) queue.getThreadController()).checkThread();
                if (queue.getChildren().size() < queue.capacity) {
                    queue.add(task, false);
                } else {
                    queue.pending.add(task);
                }
                // Only a queue that is not started gets connected to the second listener, stored
                // in tag and started.
                if (!queue.isStarted()) {
                    dispatcher = queue.onFinishSignal;
                    listener = (WeatherListener)this.secondTimer;
                    dispatcher.connect(listener);
                    this.tag = queue;
                    queue.start();
                }

            }
        } else {
            // A location id that does not resolve is reported as an illegal state.
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    /**
     * Type 5: stores the name, copies the moment into the held model and notifies listeners. The
     * first timer then runs only while the moment is live, and the second only while the name is
     * "#home". A timer that is already running is not started again, so repeated updates leave it
     * running.
     */
    public void updateMoment(String name, LocationModel moment) {
        this.tag = name;
        ((LocationModel) this.state).assign(moment);
        // Notification comes after the copy, so listeners see the new name and model.
        dispatchChangeEvent();
        boolean weather = moment.live;
        RsTimer timer;
        if (weather) {
            timer = (RsTimer) this.timer;
            if (!timer.running) {
                timer.start();
            }
        } else {
            timer = (RsTimer) this.timer;
            timer.stop();
        }

        boolean home = name.equals("#home");
        if (home) {
            timer = (RsTimer) this.secondTimer;
            if (!timer.running) {
                timer.start();
            }
        } else {
            timer = (RsTimer) this.secondTimer;
            timer.stop();
        }
    }
}
