/*
 * Bundles unrelated roles in one class; the constructor used picks the role, and every method
 * casts the shared Object fields back to the types that role stored. The LandscapeViewScreen role
 * builds a hidden two-label precipitation chance row and refreshes it in
 * updatePrecipitationChance. The no-argument role is a subscriber registry in which subscribe,
 * fail and drainListeners share a lock, a callback list and an atomic counter packing subscriber
 * count and generation. The AndroidWindow role keeps a location back stack. getCursorX places a
 * text cursor in a Layout using cached per-paragraph Bidi runs.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.moment.MomentController;

/**
 * Callers must only use methods of the role whose constructor built the instance, since each
 * method casts fields without checking.
 */
public final class WeatherPrecipitationController {
    /**
     * Holds the LandscapeViewScreen, the values map, the monitor object, the back-action task, the
     * transition's view or the text Layout, depending on the role.
     */
    public Object lock;
    /**
     * Holds the chance label button, the AtomicCounter, a map of flows, the AndroidWindow, a
     * transition or the Bidi cache list, depending on the role.
     */
    public Object counterState;
    /**
     * Holds the value label button, the live callback list, a second map of flows, the back-stack
     * WidgetTask, a scene or the per-paragraph computed flags.
     */
    public Object listeners;
    /**
     * Holds the ScreenListener, the spare callback list, a BundleSupplier, the root location id, a
     * scene or a reusable char buffer.
     */
    public Object rootLocation;
    /**
     * Holds the SkinnedContainer row, the first error, an empty map, the EventDispatcher4, a
     * transition or the sorted paragraph end offsets.
     */
    public Object failure;
    /**
     * The precipitation chance role's parts under the names the screens read: the screen, the
     * row (a SkinnedContainer) and the moment listener.
     */
    public Object owner;
    public Object topBar;
    public Object view;
    public Object listener;
    /**
     * The poster role (the (int) constructor, CinemaScene.posterState): the marquee group, its day
     * and night backgrounds and the title text field that CinemaScene finds or makes in
     * onUpdateHook.
     */
    public Object marquee;
    public Object background;
    public Object backgroundNight;
    public Object txt;

    public WeatherPrecipitationController(LandscapeViewScreen me) {
        WeatherPrecipitationController obj = this;

        this.lock = me;

        // The listener is made first so it can be stored in the listener field and later added to
        // the live model's onChange.
        obj.rootLocation = new ScreenListener(obj, 0);

        ScreenListener listener = (ScreenListener) obj.rootLocation;

        // Padding below is scaled by the stage scale, e.g. a scale of 2 gives 8 on each side.
        ScaleProvider scaleProvider = me.requireStage().getScaleProvider();
        float scale = scaleProvider.getScale();
        TypographyStyles stageSkin = scaleProvider.getLandscape();

        ColumnLayout layout = new ColumnLayout();
        LayoutContainer container = new LayoutContainer(layout);

        LabeledButton textItem = new LabeledButton();
        textItem.setName("RsButtonTransparent");
        obj.counterState = textItem;
        // Only the chance label is made non-interactive; the value label keeps its default.
        textItem.setInteractive(false);
        textItem.init();
        textItem.setStartPadding(0.0F);
        TextStyle fontStyle = stageSkin.getSmallFontStyle();
        // Phones use the small font and other layouts the medium one; both labels share the chosen
        // style.
        if (me.screen.getScreenLayout() != DeviceType.PHONE) {
            fontStyle = stageSkin.getMediumFontStyle();
        }
        TextField text = textItem.ensureLabel();
        text.setStyle(fontStyle);
        container.addChild(textItem);

        LabeledButton textItem2 = new LabeledButton();
        textItem2.setName("RsButtonTransparent");
        obj.listeners = textItem2;
        textItem2.init();
        textItem2.setStartPadding(0.0F);
        textItem2.setEndPadding(0.0F);
        TextField text2 = textItem2.ensureLabel();
        text2.setStyle(fontStyle);
        container.addChild(textItem2);

        SkinnedContainer skinnedContainer = new SkinnedContainer(container);
        obj.failure = skinnedContainer;
        obj.owner = me;
        obj.topBar = skinnedContainer;
        obj.view = skinnedContainer;
        obj.listener = listener;
        skinnedContainer.setName("precipitationChance");
        skinnedContainer.setInteractive(false);
        skinnedContainer.clipping = false;
        // The row starts hidden; updatePrecipitationChance decides whether it is shown.
        skinnedContainer.setVisible(false);
        float padding = scale * 4.0F;
        // Each side is compared first, so invalidateLayout runs only when the padding actually
        // changes.
        if (skinnedContainer.paddingLeft != padding) {
            skinnedContainer.paddingLeft = padding;
            skinnedContainer.invalidateLayout();
        }
        if (skinnedContainer.paddingRight != padding) {
            skinnedContainer.paddingRight = padding;
            skinnedContainer.invalidateLayout();
        }

        me.screen.locationSource.liveModel.onChange.add(listener);
        skinnedContainer.setVisible(false);

        // Fills the labels and visibility from the current weather right away, before any model
        // change arrives.
        updatePrecipitationChance();
    }

    /**
     * Stores the value under the key in the values map, then pushes it into the flow registered
     * for that key in each of the two flow maps; a key with no flow is only stored.
     */
    public void setAndNotify(Object value, String key) {
        ((LinkedHashMap) this.lock).put(key, value);
        MutableStateFlowImpl mutableStateFlowImpl = (MutableStateFlowImpl) ((LinkedHashMap) this.counterState).get(key);
        if (mutableStateFlowImpl != null) {
            mutableStateFlowImpl.setValue(value);
        }
        MutableStateFlowImpl mutableStateFlowImpl2 = (MutableStateFlowImpl) ((LinkedHashMap) this.listeners).get(key);
        if (mutableStateFlowImpl2 != null) {
            mutableStateFlowImpl2.setValue(value);
        }
    }

    public void updatePrecipitationChance() {
        SkinnedContainer skinnedContainer = (SkinnedContainer) this.failure;
        LandscapeViewScreen me = (LandscapeViewScreen) this.lock;
        HudScreenBase hudScreenBase = me.screen;
        Precipitation momentWeather = hudScreenBase.locationSource.liveModel.weatherState.state.sky.precipitation;

        // NaN stands for no precipitation, so the single NaN check below also covers a probability
        // that is itself NaN.
        float probability = momentWeather.hasPrecipitation() ? momentWeather.probability : Float.NaN;

        boolean isValid;
        if (!Float.isNaN(probability)) {
            boolean isMomentLiveMode = AnalyticsAsserts.debugLogged;
            // Shown only when no live transition is pending on the moment controller and the
            // screen's viewMode is 0.
            isValid = !hudScreenBase.locationSource.momentController.isLiveTransitionPending()
                    && me.viewMode == 0;
        } else {
            isValid = false;
        }

        boolean wasVisible = skinnedContainer.isVisible();
        // onContentChanged is called only when visibility flips, not on every update.
        if (wasVisible != isValid) {
            skinnedContainer.setVisible(isValid);
            me.onContentChanged();
        }

        boolean isVisible = isValid;
        // While hidden, the labels keep whatever text they last had.
        if (!isVisible) {
            return;
        }

        // "snow" gives Snow chance, "rain" and "snowAndRain" give Rain chance, and null or any
        // other mode falls back to Precipitation chance before translation.
        String type = momentWeather.mode;
        String messageKey = "Precipitation chance";
        if (type != null) {
            switch (type) {
                case "snow":
                    messageKey = "Snow chance";
                    break;
                case "rain":
                case "snowAndRain":
                    messageKey = "Rain chance";
                    break;
                default:
                    break;
            }
        }
        String message = LocaleManager.translate(messageKey);

        LabeledButton button = (LabeledButton) this.counterState;
        button.setText(message);
        // A probability of 0.37 becomes 37.0, is passed to roundToInt and shown with a "%" suffix
        // as "37%".
        String val = CollectionUtils2.roundToInt(probability * 100.0f) + "%";

        LabeledButton label = (LabeledButton) this.listeners;
        label.setText(val);
    }

    public WeatherPrecipitationController(ViewGroup viewGroup, View view) {
        // Both views are required; otherwise throwIllegalArgument is called with the message
        // below.
        if (viewGroup != null && view != null) {
            this.lock = view;
            // Two transitions are inflated with the view group's context, and two scenes are built
            // around the same view, differing only in the VisibilityRunnable mode 0 or 1.
            this.failure = TransitionInflater.from(viewGroup.getContext()).inflateTransition(2132148238);
            this.counterState = TransitionInflater.from(viewGroup.getContext()).inflateTransition(2132148237);
            this.listeners = AngleMath.createScene(viewGroup, new VisibilityRunnable(new ViewHolder(view), 0));
            this.rootLocation = AngleMath.createScene(viewGroup, new VisibilityRunnable(new ViewHolder(view), 1));
        } else {
            ThrowHelpers.throwIllegalArgument("Views may not be null");
            throw null;
        }
    }

    public WeatherPrecipitationController() {
        // The counter starts at 0, meaning no subscribers in generation 0; the second list is the
        // spare that drainListeners swaps in.
        this.lock = new Object();
        this.counterState = new AtomicCounter(0);
        this.listeners = new androidx.collection.MutableObjectList(16);
        this.rootLocation = new androidx.collection.MutableObjectList(16);
    }

    /**
     * Leaves every field null; the poster role's fields are filled in by its users.
     */
    public WeatherPrecipitationController(int i) {
    }

    public WeatherPrecipitationController(Map map) {
        // The incoming map is copied into a new LinkedHashMap, so later puts do not change the
        // caller's map.
        this.lock = new LinkedHashMap(map);
        this.failure = new LinkedHashMap();
        this.counterState = new LinkedHashMap();
        this.listeners = new LinkedHashMap();
        this.rootLocation = new BundleSupplier(this, 3);
    }

    public WeatherPrecipitationController(AndroidWindow androidWindow) {
        // The root location starts as "#home". The EventDispatcher4 joins the back stack's Signal,
        // and the ActionTask3 is added to the window's backSignal.
        this.lock = new ActionTask3(this, 5);
        this.failure = new EventDispatcher4(this, 12);
        this.listeners = new WidgetTask(6);
        this.rootLocation = "#home";
        this.counterState = androidWindow;

        ((Signal) ((WidgetTask) this.listeners).second).add((EventDispatcher4) this.failure);
        androidWindow.backSignal.addListener((ActionTask3) this.lock);
    }

    /**
     * Appends a (listener, class) pair in call order; the same pair added twice is kept twice.
     */
    public void addFirstListener(Listener3 listener, Class clazz) {
        ((ArrayList) this.failure).add(new ObjectPair2(listener, clazz));
    }

    public void addSecondListener(Creator creator, Class clazz) {
        ((ArrayList) this.listeners).add(new ObjectPair2(creator, clazz));
    }

    public Cancellable subscribe(OutcomeCallback callback, NoArgAction onFirstSubscriber) {
        // Stays -1 until set under the lock; the returned handle carries the generation the
        // subscriber joined in.
        IntBox generation = new IntBox();
        generation.value = -1;
        boolean isFirst;
        synchronized (this.lock) {
            // After a failure, a new subscriber gets the stored error at once and INTRINSIC
            // instead of a handle, and it is never added to the list.
            Throwable error = (Throwable) this.failure;
            if (error != null) {
                callback.onError(error);
                return Constants2.INTRINSIC;
            }
            AtomicInteger counter = (AtomicCounter) this.counterState;
            int current;
            int next;
            do {
                // The counter is incremented with compareAndSet. E.g. 0 becomes 1: count 1,
                // generation 0, so this is the first subscriber. After one fail the counter is
                // 134217728, so the next subscriber gets 134217729: count 1, generation 1.
                current = counter.get();
                next = current + 1;
            } while (!counter.compareAndSet(current, next));
            // The low 27 bits hold the subscriber count, the next 4 bits a generation number.
            isFirst = (next & 134217727) == 1;
            generation.value = (next >>> 27) & 15;
            ((androidx.collection.MutableObjectList) this.listeners).add(callback);
        }
        // The first-subscriber action runs outside the lock. If it throws, fail notifies every
        // registered callback, including this one.
        if (isFirst) {
            try {
                onFirstSubscriber.invoke();
            } catch (Throwable th) {
                fail(th);
            }
        }
        return new MultiRoleAdapter(new DispatchTask(callback, 0, this, generation));
    }

    /**
     * Waits for the worker before touching the stack. It stores the new root id and, when the
     * stack has a top entry, drops the bottom entry at index 0.
     */
    public void changeRootLocation(String str) {
        DebugLog.info("YoBackStackController", "changeRootLocation: " + str);
        ListUtils.awaitWorker();
        AppContainer.logIfNull(str, "location id can not be null");
        this.rootLocation = str;
        if (!((LinkedList) ((WidgetTask) this.listeners).first).isEmpty()) {
            LinkedList linkedList = (LinkedList) ((WidgetTask) this.listeners).first;
            LabeledValue labeledValue = linkedList.isEmpty() ? null : (LabeledValue) linkedList.get(linkedList.size() - 1);
            if ((labeledValue instanceof LabeledValue) && str.equals(str)) {
                WidgetTask widgetTask = (WidgetTask) this.listeners;
                widgetTask.getClass();
                MpLoggerKt.printWithTag("YoBackStack", "removeBottomItem");
                ((LinkedList) widgetTask.first).remove(0);
            }
        }
    }

    /**
     * Only the first error is kept; later calls change nothing. Callbacks are notified in
     * insertion order while the lock is held, then the list is emptied.
     */
    public void fail(Throwable error) {
        synchronized (this.lock) {
            if ((Throwable) this.failure == null) {
                this.failure = error;
                androidx.collection.MutableObjectList callbacks = (androidx.collection.MutableObjectList) this.listeners;
                Object[] items = callbacks.content;
                int size = callbacks._size;
                for (int index = 0; index < size; index++) {
                    ((OutcomeCallback) items[index]).onError(error);
                }
                ((androidx.collection.MutableObjectList) this.listeners).clear();
                AtomicInteger counter = (AtomicCounter) this.counterState;
                while (true) {
                    int current = counter.get();
                    // Clears the subscriber count and advances the generation.
                    if (counter.compareAndSet(current, (((current >>> 27) & 15) + 1 & 15) << 27)) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Swaps in the spare list, so subscribers added from here on go to an empty list. It then
     * resets the count, advances the generation and hands each drained callback to
     * scopeInitializer while the lock is held.
     */
    public void drainListeners(ScopeInitializer scopeInitializer) {
        synchronized (this.lock) {
            androidx.collection.MutableObjectList drained = (androidx.collection.MutableObjectList) this.listeners;
            this.listeners = (androidx.collection.MutableObjectList) this.rootLocation;
            this.rootLocation = drained;
            AtomicInteger counter = (AtomicCounter) this.counterState;
            while (true) {
                int current = counter.get();
                if (counter.compareAndSet(current, (((current >>> 27) & 15) + 1 & 15) << 27)) {
                    break;
                }
            }
            int size = drained._size;
            for (int index = 0; index < size; index++) {
                scopeInitializer.invoke(drained.get(index));
            }
            // Emptied so it can serve as the next spare.
            drained.clear();
        }
    }

    /**
     * Clamps the offset to the end of its own line before asking the Layout for the primary or
     * secondary x.
     */
    public float getHorizontalOffset(int offset, boolean primary) {
        Layout layout = (Layout) this.lock;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineEnd) {
            offset = lineEnd;
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    /**
     * Only upstream requests at a line boundary need the Bidi work below. Downstream requests,
     * offsets inside a line and the text's ends go straight to getHorizontalOffset.
     */
    public float getCursorX(int offset, boolean primary, boolean upstream) {
        int lineForOffset;
        Bidi paragraphBidi;
        ArrayList paragraphEnds = (ArrayList) this.failure;
        Layout layout = (Layout) this.lock;
        if (!upstream) {
            return getHorizontalOffset(offset, primary);
        }
        if (offset <= 0) {
            lineForOffset = 0;
        } else if (offset >= layout.getText().length()) {
            lineForOffset = layout.getLineCount() - 1;
        } else {
            lineForOffset = layout.getLineForOffset(offset);
            int lineStart = layout.getLineStart(lineForOffset);
            int lineEnd = layout.getLineEnd(lineForOffset);
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (upstream) {
                        lineForOffset--;
                    }
                } else if (!upstream) {
                    lineForOffset++;
                }
            }
        }
        int lineStart2 = layout.getLineStart(lineForOffset);
        int lineEnd2 = layout.getLineEnd(lineForOffset);
        if (offset != lineStart2 && offset != lineEnd2) {
            return getHorizontalOffset(offset, primary);
        }
        if (offset == 0 || offset == layout.getText().length()) {
            return getHorizontalOffset(offset, primary);
        }
        // Finds the paragraph by binary search over sorted end offsets. With ends [10, 25] and
        // offset 10, the exact hit gives index 1, and the upstream step below returns it to 0, the
        // paragraph ending at 10.
        int paragraphIndex = CollectionUtils2.binarySearch(paragraphEnds, offset);
        if (paragraphIndex < 0) {
            paragraphIndex = -(paragraphIndex + 1);
        } else {
            paragraphIndex++;
        }
        if (upstream && paragraphIndex > 0 && offset == ((Number) paragraphEnds.get(paragraphIndex - 1)).intValue()) {
            paragraphIndex--;
        }
        // A paragraph direction of -1 means right-to-left, read at the paragraph's first offset.
        boolean isRtlLine = layout.getParagraphDirection(layout.getLineForOffset(paragraphIndex == 0 ? 0 : ((Number) paragraphEnds.get(paragraphIndex - 1)).intValue())) == -1;
        // Trailing whitespace is left out of the line so Bidi runs end at the last visible
        // character.
        int skipTrailingSpaces = skipTrailingSpaces(lineEnd2, lineStart2);
        int paragraphStart = paragraphIndex == 0 ? 0 : ((Number) paragraphEnds.get(paragraphIndex - 1)).intValue();
        // Bounds are made relative to the paragraph start because createLineBidi works on the
        // paragraph's own offsets.
        int lineStartInParagraph = lineStart2 - paragraphStart;
        int lineEndInParagraph = skipTrailingSpaces - paragraphStart;
        ArrayList bidiCache = (ArrayList) this.counterState;
        boolean[] bidiComputed = (boolean[]) this.listeners;
        // The paragraph's Bidi is computed once and cached; null means a single run.
        if (bidiComputed[paragraphIndex]) {
            paragraphBidi = (Bidi) bidiCache.get(paragraphIndex);
        } else {
            int start = paragraphIndex == 0 ? 0 : ((Number) paragraphEnds.get(paragraphIndex - 1)).intValue();
            int length = ((Number) paragraphEnds.get(paragraphIndex)).intValue() - start;
            char[] chars = (char[]) this.rootLocation;
            // The cached char buffer is reused unless it is missing or shorter than the paragraph.
            if (chars == null || chars.length < length) {
                chars = new char[length];
            }
            TextUtils.getChars(layout.getText(), start, start + length, chars, 0);
            if (Bidi.requiresBidi(chars, 0, length)) {
                // Bidi direction flag 1 requests right-to-left and 0 left-to-right, matching the
                // paragraph's direction.
                int paragraphDirection = layout.getParagraphDirection(layout.getLineForOffset(paragraphIndex == 0 ? 0 : ((Number) paragraphEnds.get(paragraphIndex - 1)).intValue())) == -1 ? 1 : 0;
                Bidi bidi = new Bidi(chars, 0, null, 0, length, paragraphDirection);
                if (bidi.getRunCount() != 1) {
                    paragraphBidi = bidi;
                } else {
                    paragraphBidi = null;
                }
            } else {
                paragraphBidi = null;
            }
            bidiCache.set(paragraphIndex, paragraphBidi);
            bidiComputed[paragraphIndex] = true;
            // A buffer handed to a Bidi is not reused.
            if (paragraphBidi != null) {
                char[] cached = (char[]) this.rootLocation;
                chars = chars == cached ? null : cached;
            }
            this.rootLocation = chars;
        }
        Bidi bidi2 = paragraphBidi;
        if (bidi2 != null) {
            bidi2 = bidi2.createLineBidi(lineStartInParagraph, lineEndInParagraph);
        }
        if (bidi2 != null && bidi2.getRunCount() != 1) {
            int runCount = bidi2.getRunCount();
            BidiRun[] runs = new BidiRun[runCount];
            for (int i5 = 0; i5 < runCount; i5++) {
                // Run bounds are shifted by the line start to become text offsets; an odd level
                // marks a right-to-left run.
                runs[i5] = new BidiRun(bidi2.getRunStart(i5) + lineStart2, bidi2.getRunLimit(i5) + lineStart2, bidi2.getRunLevel(i5) % 2 == 1);
            }
            int runCount2 = bidi2.getRunCount();
            byte[] levels = new byte[runCount2];
            for (int i6 = 0; i6 < runCount2; i6++) {
                levels[i6] = (byte) bidi2.getRunLevel(i6);
            }
            // Puts the runs into visual left-to-right order by their levels, so index 0 is the
            // leftmost run.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount);
            // At a line start, the run beginning at the offset is found. A leftmost run on an RTL
            // line gives the line's left edge, a rightmost run on an LTR line its right edge, and
            // otherwise the x of a neighbouring run's start is used.
            if (offset == lineStart2) {
                int runIndex = 0;
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1;
                        break;
                    } else if (runs[runIndex].start == offset) {
                        break;
                    } else {
                        runIndex++;
                    }
                }
                BidiRun run = runs[runIndex];
                if (primary || isRtlLine == run.isRtl) {
                    isRtlLine = !isRtlLine;
                }
                if (runIndex == 0 && isRtlLine) {
                    return layout.getLineLeft(lineForOffset);
                }
                if (runIndex == runCount - 1 && !isRtlLine) {
                    return layout.getLineRight(lineForOffset);
                }
                if (isRtlLine) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].start);
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].start);
            }
            // At a line end, an offset past the trimmed end is trimmed too, so it can match a
            // run's end.
            int skipTrailingSpaces2 = offset > skipTrailingSpaces ? skipTrailingSpaces(offset, lineStart2) : offset;
            int runIndex = 0;
            while (true) {
                if (runIndex >= runCount) {
                    runIndex = -1;
                    break;
                } else if (runs[runIndex].end == skipTrailingSpaces2) {
                    break;
                } else {
                    runIndex++;
                }
            }
            BidiRun run2 = runs[runIndex];
            // Unlike the line-start branch, the direction flips here only for a secondary cursor
            // whose run direction differs from the line's.
            if (!primary && isRtlLine != run2.isRtl) {
                isRtlLine = !isRtlLine;
            }
            if (runIndex == 0 && isRtlLine) {
                return layout.getLineLeft(lineForOffset);
            }
            if (runIndex == runCount - 1 && !isRtlLine) {
                return layout.getLineRight(lineForOffset);
            }
            if (isRtlLine) {
                return layout.getPrimaryHorizontal(runs[runIndex - 1].end);
            }
            return layout.getPrimaryHorizontal(runs[runIndex + 1].end);
        }
        // With a single run, the first character's direction decides. The start of an RTL line or
        // the end of an LTR line maps to the left edge, and the other cases to the right edge.
        boolean isRtlCharAt = layout.isRtlCharAt(lineStart2);
        if (primary || isRtlLine == isRtlCharAt) {
            isRtlLine = !isRtlLine;
        }
        boolean atLineStart = offset == lineStart2;
        if (atLineStart ? isRtlLine : !isRtlLine) {
            return layout.getLineLeft(lineForOffset);
        }
        return layout.getLineRight(lineForOffset);
    }

    /**
     * Walks back from end while the previous character is in the tested whitespace set, never
     * below start. E.g. "ab  " with start 0 and end 4 gives 2; all-space text gives start.
     */
    public int skipTrailingSpaces(int end, int start) {
        while (end > start) {
            char charAt = ((Layout) this.lock).getText().charAt(end - 1);
            if (!(charAt == ' ' || charAt == '\n' || charAt == 5760 || (ObjectUtils.compare(charAt, 8192) >= 0 && ObjectUtils.compare(charAt, 8202) <= 0 && charAt != 8199) || charAt == 8287 || charAt == 12288)) {
                return end;
            }
            end--;
        }
        return end;
    }

    /**
     * With requireExisting, nothing happens on an empty stack. A "location" entry equal to the
     * current top is skipped; any other entry is appended after waiting for the worker.
     */
    public void onLocationSelect(String str, boolean requireExisting) {
        DebugLog.info("YoBackStackController", "onLocationSelect: " + str);
        ListUtils.awaitWorker();
        AppContainer.logIfNull(str, "locationId can't be null");
        AppContainer.logUnlessDebug("Home not allowed here", true ^ "#home".equals(str));
        LinkedList linkedList = (LinkedList) ((WidgetTask) this.listeners).first;
        LabeledValue labeledValue = linkedList.isEmpty() ? null : (LabeledValue) linkedList.get(linkedList.size() - 1);
        if (requireExisting && labeledValue == null) {
            DebugLog.info("YoBackStackController", "onLocationSelect: skipping");
            return;
        }
        LabeledValue labeledValue2 = new LabeledValue();
        labeledValue2.message = "location";
        AppContainer.logIfNull(str, "locationId can't be null");
        labeledValue2.location = str;
        if (labeledValue2.equals(labeledValue)) {
            DebugLog.info("YoBackStackController", "onLocationSelect: skipping");
        } else {
            WidgetTask widgetTask = (WidgetTask) this.listeners;
            ListUtils.awaitWorker();
            LinkedList items = (LinkedList) widgetTask.first;
            int size = items.size();
            MpLoggerKt.printWithTag("YoBackStack", "putItem: " + labeledValue2);
            // Checked again after awaitWorker, so an equal top entry is never pushed twice.
            if (!items.isEmpty() && ObjectUtils.areEqual(items.get(items.size() - 1), labeledValue2)) {
                return;
            }
            items.add(labeledValue2);
            MpLoggerKt.printWithTag("YoBackStack", "putItem: items before " + size + ", " + items.size());
        }
    }

    /**
     * Returns false on an empty stack. Otherwise it removes the top and dispatches a CHANGE event
     * carrying the new top, or null if the stack is now empty, to the Signal that the
     * EventDispatcher4 joined.
     */
    public boolean popItem() {
        ListUtils.awaitWorker();
        WidgetTask widgetTask = (WidgetTask) this.listeners;
        if (widgetTask != null) {
            ListUtils.awaitWorker();
            LinkedList linkedList = (LinkedList) widgetTask.first;
            MpLoggerKt.printWithTag("YoBackStack", "popItem: count=" + linkedList.size());
            if (linkedList.isEmpty()) {
                return false;
            }
            linkedList.remove(linkedList.size() - 1);
            LabeledValue labeledValue = !linkedList.isEmpty() ? (LabeledValue) linkedList.get(linkedList.size() - 1) : null;
            EventWrapper.Companion.getClass();
            ErrorHolder errorHolder = new ErrorHolder(EventWrapper.CHANGE);
            errorHolder.errorDetails = labeledValue;
            ((Signal) widgetTask.second).dispatch(errorHolder);
            return true;
        }
        return false;
    }
}
