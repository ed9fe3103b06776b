/*
 * Builds a dialog in which the user picks one of seven weather types and a keep duration of 15
 * minutes, 30 minutes or 1 hour. buildDialog runs first. It gives each type a drawable id, with
 * separate ids for clear and partly cloudy at night, and reads back the type and duration stored
 * earlier. It then hosts the Compose content in a dialog window. WeatherDialogContent keeps the
 * chosen type index and duration index in remembered int states and lays out a title, a prompt or
 * label, a grid of items, a report button and a keep-duration row. WeatherTypeItem draws one grid
 * cell. saveWeatherSelection writes a type index and a duration index into the shared
 * WeatherRequestCache.locationStore and its sky model, then emits a change.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function3;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.UserWeatherOptions;

public final class WeatherTypeDialog extends BaseDialogFragment {

    public boolean wasShown;

    /**
     * Optional listener, called from onDismiss after super.onDismiss has run.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * One calculator is reused for every item in buildDialog; updateTime must be called before
     * computeRotation so the rotation reflects the current time.
     */
    public final SunPositionCalculator clock = new SunPositionCalculator();

    /**
     * Index space shared by the whole dialog: selectedType, the remembered active-type state and
     * saveWeatherSelection's typeIdx all index this list, with -1 meaning no selection and 0..6
     * picking an entry. buildDialog fills each entry's position field, and WeatherTypeItem reads
     * it back.
     */
    public final List weatherTypes = CollectionUtils2.asList(new TextCursor[]{
            new TextCursor("rain"),
            new TextCursor("overcast"),
            new TextCursor("partlyCloudy"),
            new TextCursor("clear"),
            new TextCursor("thunderstorm"),
            new TextCursor("snow"),
            new TextCursor("snowAndRain")
    });

    /**
     * Parallel to keepDurationsMs: label i describes duration i. WeatherDialogContent indexes this
     * array with the same index that saveWeatherSelection applies to the durations, so both arrays
     * must keep the same length and order.
     */
    public final String[] keepDurationLabels = {
            "15 ".concat(LocaleManager.translate("m")),
            "30 ".concat(LocaleManager.translate("m")),
            "1 ".concat(LocaleManager.translate("h"))
    };

    /**
     * Milliseconds, so 900000 = 15 × 60 × 1000 and 3600000 = 60 × 60 × 1000. Index 0 is also the
     * fallback when the stored keep time matches none of these.
     */
    public final Long[] keepDurationsMs = {900000L, 1800000L, 3600000L};

    @Override
    public final Dialog buildDialog() {
        // When the holder has no analytics instance yet, the open event is skipped and the dialog
        // is still built.
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent("ugc_weather_dialog_open", null);
        }
        // Icons are reassigned on every build, so a dialog opened by night gets the night ids for
        // clear and partly cloudy even if an earlier build ran by day.
        for (Object element : this.weatherTypes) {
            TextCursor item = (TextCursor) element;
            // The selected location and the current time are fetched again for each of the seven
            // items, and the sun position is recomputed each time.
            LocationInfo info = LocationInfoCache.fromLocation(YoModel.INSTANCE.getLocationManager().getSelectedLocationId());
            long j = Clock2.getCurrentTime();
            SunPositionCalculator sunClock = this.clock;
            sunClock.updateTime(j);
            // Night icons are used while the sun is below the horizon
            boolean isNight = sunClock.computeRotation(info.getEarthPosition()).longitude < 0.0d;
            // Each known type stores its drawable id and continues with the next item. A type text
            // that matches no case falls through to the throw below, and buildDialog returns null
            // instead of a dialog.
            switch (item.text) {
                case "thunderstorm":
                    item.position = 2131231638;
                    continue;
                case "snowAndRain":
                    item.position = 2131231646;
                    continue;
                case "rain":
                    item.position = 2131231633;
                    continue;
                case "snow":
                    item.position = 2131231636;
                    continue;
                case "clear":
                    item.position = isNight ? 2131231627 : 2131231623;
                    continue;
                case "partlyCloudy":
                    item.position = isNight ? 2131231629 : 2131231625;
                    continue;
                case "overcast":
                    item.position = 2131231631;
                    continue;
                default:
                    break;
            }
            Checks.throwIllegalState("Unknown type ".concat(item.text));
            return null;
        }
        // The stored selection counts only while the store is not expired. Its cityName field
        // holds the type text that saveWeatherSelection wrote. A matching entry yields that type's
        // index; anything else leaves -1, so the dialog opens with nothing selected.
        FreshnessChecker freshnessChecker = WeatherRequestCache.locationStore;
        int selectedType = -1;
        if (!freshnessChecker.isExpired()) {
            int index = 0;
            for (Object element : this.weatherTypes) {
                TextCursor typeW = (TextCursor) element;
                if (typeW.text.equals(freshnessChecker.cityName)) {
                    selectedType = index;
                    break;
                }
                index++;
            }
        }
        UserWeatherOptions weatherOptions = UserWeatherOptions.INSTANCE;
        Long value = weatherOptions.getKeepWeatherMs();
        // A negative index from indexOf, as when the stored keep time is none of the three
        // durations, is clamped to 0. This keeps the later keepDurationLabels lookup inside 0..2.
        int keepDurationIdx = ArrayUtil.indexOf(this.keepDurationsMs, value);
        int keepDurationIdx2 = keepDurationIdx < 0 ? 0 : keepDurationIdx;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        ComposeHostView contentView = new ComposeHostView(Objects.requireNonNull(requireContext()));
        contentView.setViewCompositionStrategy(ListUtils.DISPOSE_ON_DETACH);
        contentView.setTag(2131363114, this);
        contentView.setTag(2131363117, this);
        contentView.setTag(2131363116, this);
        // The content receives the resolved type index, which may be -1, and the clamped duration
        // index as its starting values.
        ComposeLambdaWrapper2 content = new ComposeLambdaWrapper2(this, selectedType, keepDurationIdx2, 0, (byte) 0);
        contentView.setContent(new ComposableLambdaImpl2(-535215302, content, true));
        builder.setView(contentView);
        Dialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return alertDialog;
    }

    /**
     * Lays out the dialog body. selectedType and keepDurationIdx only seed the remembered states
     * on first composition; after that, the user's clicks drive the states.
     */
    public final void WeatherDialogContent(int selectedType, int keepDurationIdx, Composer $composer, int $changed) {
        Integer zero = 0;
        Composer composerCore = $composer;
        composerCore.startReplaceGroup(-871059679);
        boolean typeChanged = composerCore.changed(selectedType);
        // Each parameter sets one of two bits: 4 or 2 for selectedType, 32 or 16 for
        // keepDurationIdx, and 256 or 128 for this (changed or unchanged). With nothing changed
        // and no bits from $changed, dirty is 2|16|128 = 146, and masking with 0x93 still gives
        // 146. shouldExecute therefore gets false and may let the else branch skip to the group
        // end.
        int dirty = $changed | (typeChanged ? 4 : 2) | (composerCore.changed(keepDurationIdx) ? 32 : 16)
                | (composerCore.changed(this) ? 256 : 128);
        if (composerCore.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object obj = composerCore.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // A state is created only when its slot is empty, so a later call with a different
            // selectedType does not reset the user's choice. The two remembered reads must stay in
            // this order because slots are consumed one after another.
            if (obj == emptyValue) {
                obj = new ParcelableMutableIntState(selectedType);
                composerCore.updateRememberedValue(obj);
            }
            ParcelableMutableIntState activeTypeState = (ParcelableMutableIntState) obj;
            Object obj2 = composerCore.rememberedValue();
            if (obj2 == emptyValue) {
                obj2 = new ParcelableMutableIntState(keepDurationIdx);
                composerCore.updateRememberedValue(obj2);
            }
            ParcelableMutableIntState activeKeepDurationState = (ParcelableMutableIntState) obj2;
            Configuration configuration = composerCore.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            long dialogBackgroundColor = ComposeHelpers.colorOf(composerCore, R.color.dialog_background_color);
            long sectionBackgroundColor = ComposeHelpers.colorOf(composerCore, R.color.weather_type_section_background);
            // clipped is the full-width base that the outer column, the prompt, the grid, the
            // button and the keep row all build on.
            Modifier clipped = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier background = ComposeHelpers.background(clipped, dialogBackgroundColor);
            Modifier modifier = ComposeHelpers.paddingWithFlags(background, 0.0f, 16.0f, 1);
            composerCore.startReplaceGroup(-483455358);
            LayoutPolicy policy = MeasurePolicies.rememberColumnPolicy(Constants2.DEFAULT_ALIGN, composerCore, 0);
            composerCore.startReplaceGroup(-1323940314);
            // This block emits the column node: it creates or reuses the layout node, then applies
            // the measure policy and the composition locals. The composite key hash is applied
            // only when inserting or when it differs from the remembered value. The keep row below
            // repeats the same sequence.
            int compositeKeyHash = InputStreamSource.compositeKeyHash(composerCore);
            CompositionLocalMap localMap = composerCore.getCurrentCompositionLocalMap();
            CompositionLocalFactory nodeFactory = ArenaStyles.defaultEdge;
            MaterializedContent materialized = new MaterializedContent(modifier);
            ComposableLambdaImpl2 skippableUpdate = new ComposableLambdaImpl2(-511438721, materialized, true);
            composerCore.startReusableNode();
            if (composerCore.getInserting()) {
                composerCore.createNode(nodeFactory::invoke);
            } else {
                composerCore.useNode();
            }
            SetterKey setPolicy = ArenaStyles.idleStyle;
            Platform.set(setPolicy, composerCore, policy);
            SetterKey setLocalMap = ArenaStyles.activeStyle;
            Platform.set(setLocalMap, composerCore, localMap);
            SetterKey setCompositeKeyHash = ArenaStyles.disabledStyle;
            if (composerCore.getInserting() || !Checks.equalsNullSafe(composerCore.rememberedValue(), compositeKeyHash)) {
                MathUtils.bindTo(compositeKeyHash, composerCore, compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.invoke(new NodeUpdater(composerCore), composerCore, zero);
            composerCore.startReplaceGroup(2058660585);
            String text = LocaleManager.translate("Help YoWindow.");
            long titleSize = TextSizes.sp(22);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier padding = ComposeHelpers.paddingWithFlags(empty, 24.0f, 0.0f, 2);
            TemperatureTextKt.TemperatureText(text, padding, 0L, titleSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerCore, 3120, 0, 131060);
            SpacerKt.Spacer(ComposeHelpers.height(empty, 8.0f), composerCore, 0);
            // -1 is the no-selection marker; any other value indexes weatherTypes.
            int activeType = activeTypeState.getIntValue();
            List types = this.weatherTypes;
            String message = null;
            TextCursor activeItem;
            if (activeType != -1) {
                activeItem = (TextCursor) types.get(activeTypeState.getIntValue());
            } else {
                activeItem = null;
            }
            if (activeItem != null) {
                // Every selectable type needs a label key in labelsByCondition. A missing key or a
                // null translation ends in an illegal-state throw, and the method returns before
                // emitting the rest of the layout.
                String key = (String) WeatherLabels.labelsByCondition.get(activeItem.text);
                if (key != null) {
                    message = LocaleManager.translate(key);
                }
                if (message == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
            } else {
                message = LocaleManager.translate("What is the weather outside?");
            }
            long fontSize = TextSizes.sp(18);
            // Weight and alignment differ between the chosen-label state and the plain prompt.
            CopyTarget fontWeight = activeItem != null ? CopyTarget.ACTIVE : CopyTarget.DISABLED;
            int textAlign = activeItem != null ? 3 : 5;
            Modifier backgroundModifier = ComposeHelpers.background(clipped, sectionBackgroundColor);
            Modifier padding2 = ComposeHelpers.paddingValues(backgroundModifier, 24.0f, 12.0f);
            TemperatureTextKt.TemperatureText(message, padding2, 0L, fontSize, fontWeight, 0L, new TextAlignValue(textAlign),
                    0L, 0, false, 0, 0, null, composerCore, 3072, 0, 130516);
            // Portrait shows four items per row, landscape shows all of them in one row
            int itemCount = configuration.orientation != 1 ? types.size() : 4;
            // With seven types, portrait gives two rows of 4 and 3 cells; any other orientation
            // gives one row of 7.
            GridCells.Fixed itemProvider = new GridCells.Fixed(itemCount);
            Modifier backgroundModifier2 = ComposeHelpers.background(clipped, sectionBackgroundColor);
            Modifier modifier3 = ComposeHelpers.paddingWithFlags(backgroundModifier2, 8.0f, 0.0f, 2);
            // The grid initializer captures both state holders and this. It is rebuilt only on
            // first composition or when this changes, so later recompositions reuse the same
            // object holding the same holders.
            boolean itemsInvalid = composerCore.changed(this);
            Object onItemClick = composerCore.rememberedValue();
            if (itemsInvalid || onItemClick == emptyValue) {
                onItemClick = new WeatherOptionsAction(0, activeTypeState, activeKeepDurationState, this);
                composerCore.updateRememberedValue(onItemClick);
            }
            LazyGrids.ItemsList(itemProvider, modifier3, (ScopeInitializer) onItemClick, composerCore, 0);
            SpacerKt.Spacer(ComposeHelpers.height(empty, 16.0f), composerCore, 0);
            // The report button is enabled only while a type is selected.
            boolean enabled = activeTypeState.getIntValue() != -1;
            Modifier modifier4 = ComposeHelpers.paddingWithFlags(clipped, 24.0f, 0.0f, 2);
            Shape shape = RoundedCornerShapeKt.getCircleShape();
            ValueKey contentPadding = ButtonStyles.defaultPadding;
            ColorComponents colors = ButtonStyles.textButtonColors(ComposeHelpers.colorOf(composerCore, 2131099677), composerCore);
            boolean reportInvalid = composerCore.changed(this);
            Object onReportClick = composerCore.rememberedValue();
            if (reportInvalid || onReportClick == emptyValue) {
                // Kind 0 receives the type state first and the keep-duration state second.
                onReportClick = new WeatherReportAction(0, activeTypeState, activeKeepDurationState, this);
                composerCore.updateRememberedValue(onReportClick);
            }
            ButtonStyles.SwitchButton((NoArgAction) onReportClick, modifier4, enabled, shape, colors, null, null,
                    (Function3) ViewModelScope.outlineColor, composerCore, 805306416, 480);
            SpacerKt.Spacer(ComposeHelpers.height(empty, 8.0f), composerCore, 0);
            boolean keepInvalid = composerCore.changed(this);
            Object onKeepClick = composerCore.rememberedValue();
            if (keepInvalid || onKeepClick == emptyValue) {
                // Kind 1 receives the same two states in swapped order, with the keep-duration
                // state first. It is cached under the same rule as the other actions.
                onKeepClick = new WeatherReportAction(1, activeKeepDurationState, activeTypeState, this);
                composerCore.updateRememberedValue(onKeepClick);
            }
            // A click anywhere on the padded full-width keep row runs onKeepClick.
            Modifier keepModifier = ComposeHelpers.paddingValues(ComposeHelpers.clickable(clipped, (NoArgAction) onKeepClick), 24.0f, 8.0f);
            composerCore.startReplaceGroup(-483455358);
            LayoutPolicy keepPolicy = MeasurePolicies.rememberColumnPolicy(Constants2.DEFAULT_ALIGN, composerCore, 0);
            composerCore.startReplaceGroup(-1323940314);
            int keepCompositeKeyHash = InputStreamSource.compositeKeyHash(composerCore);
            CompositionLocalMap keepLocalMap = composerCore.getCurrentCompositionLocalMap();
            MaterializedContent keepMaterialized = new MaterializedContent(keepModifier);
            ComposableLambdaImpl2 keepSkippableUpdate = new ComposableLambdaImpl2(-511438721, keepMaterialized, true);
            composerCore.startReusableNode();
            if (composerCore.getInserting()) {
                composerCore.createNode(nodeFactory::invoke);
            } else {
                composerCore.useNode();
            }
            Platform.set(setPolicy, composerCore, keepPolicy);
            Platform.set(setLocalMap, composerCore, keepLocalMap);
            if (composerCore.getInserting() || !Checks.equalsNullSafe(composerCore.rememberedValue(), keepCompositeKeyHash)) {
                MathUtils.bindTo(keepCompositeKeyHash, composerCore, keepCompositeKeyHash, setCompositeKeyHash);
            }
            keepSkippableUpdate.invoke(new NodeUpdater(composerCore), composerCore, zero);
            composerCore.startReplaceGroup(2058660585);
            TemperatureTextKt.TemperatureText(LocaleManager.translate("Keep the weather for"), null, 0L, TextSizes.sp(16),
                    null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 3072, 0, 131062);
            // The duration index must stay within 0..2. The clamp in buildDialog guarantees this
            // for the initial value.
            String text3 = this.keepDurationLabels[activeKeepDurationState.getIntValue()];
            TemperatureTextKt.TemperatureText(text3, null, 0L, TextSizes.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerCore, 3072, 0, 131062);
            // Groups and nodes close in reverse of their opening order: first the keep-row
            // column's content group, node and two wrapping groups, then the same four for the
            // outer column.
            composerCore.endReplaceGroup();
            composerCore.endNode();
            composerCore.endReplaceGroup();
            composerCore.endReplaceGroup();
            composerCore.endReplaceGroup();
            composerCore.endNode();
            composerCore.endReplaceGroup();
            composerCore.endReplaceGroup();
        } else {
            composerCore.skipToGroupEnd();
        }
        // A non-null scope is given a wrapper holding this and the same arguments, so the composer
        // can run this content again when its inputs are invalidated.
        ScopeUpdateScope endRestartGroup = composerCore.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdateAdapter(new ComposeLambdaWrapper2(this, selectedType, keepDurationIdx, $changed)));
        }
    }

    /**
     * Draws one circular cell with a shadow. An active cell has a solid background and a tinted
     * icon; an inactive cell has a transparent background and no color filter.
     */
    public final void WeatherTypeItem(TextCursor item, boolean isActive, NoArgAction onClick, Composer $composer, int $changed) {
        Composer composerCore = $composer;
        composerCore.startReplaceGroup(2053981201);
        int dirty = $changed | (composerCore.changed(item) ? 4 : 2) | (composerCore.changed(isActive) ? 32 : 16)
                | (composerCore.changed(onClick) ? 256 : 128);
        if (composerCore.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            Modifier paddingModifier = ComposeHelpers.paddingAll(companion, 4.0f);
            Shape shape = RoundedCornerShapeKt.getCircleShape();
            Modifier paddingModifier2 = ComposeHelpers.shadow(paddingModifier, 4.0f, shape).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            long background$iv = isActive ? ViewModelScope.ofArgb(4278299481L) : LongFormatter.transparent;
            Modifier background = ComposeHelpers.background(paddingModifier2, background$iv, shape);
            Modifier styledModifier = ComposeHelpers.clip(background, shape);
            // Bits 7 to 9 (mask 0x380) describe onClick. Exactly 256 means onClick was reported
            // changed, so the wrapped click handler is rebuilt; an unchanged onClick (128) keeps
            // the remembered handler.
            int invalid = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickHandler = composerCore.rememberedValue();
            if (invalid != 0 || clickHandler == Composer.Companion.getEmpty()) {
                clickHandler = new DelayedCall(3, onClick);
                composerCore.updateRememberedValue(clickHandler);
            }
            Modifier paddingModifier3 = ComposeHelpers.clickable(styledModifier, (NoArgAction) clickHandler);
            Modifier paddingValues = ComposeHelpers.paddingAll(paddingModifier3, 8.0f);
            composerCore.startReplaceGroup(-483455358);
            LayoutPolicy policy = MeasurePolicies.rememberColumnPolicy(Constants2.START_ALIGN, composerCore, 48);
            composerCore.startReplaceGroup(-1323940314);
            int compositeKeyHash = InputStreamSource.compositeKeyHash(composerCore);
            CompositionLocalMap localMap = composerCore.getCurrentCompositionLocalMap();
            CompositionLocalFactory nodeFactory = ArenaStyles.defaultEdge;
            MaterializedContent materialized = new MaterializedContent(paddingValues);
            ComposableLambdaImpl2 skippableUpdate = new ComposableLambdaImpl2(-511438721, materialized, true);
            composerCore.startReusableNode();
            if (composerCore.getInserting()) {
                composerCore.createNode(nodeFactory::invoke);
            } else {
                composerCore.useNode();
            }
            Platform.set(ArenaStyles.idleStyle, composerCore, policy);
            Platform.set(ArenaStyles.activeStyle, composerCore, localMap);
            SetterKey setCompositeKeyHash = ArenaStyles.disabledStyle;
            if (composerCore.getInserting() || !Checks.equalsNullSafe(composerCore.rememberedValue(), compositeKeyHash)) {
                MathUtils.bindTo(compositeKeyHash, composerCore, compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.invoke(new NodeUpdater(composerCore), composerCore, Integer.valueOf(0));
            composerCore.startReplaceGroup(2058660585);
            // This relies on buildDialog having already written a drawable id into item.position.
            Painter icon = PainterResources_androidKt.painterResource(item.position, composerCore, 0);
            Modifier sizeModifier = ComposeHelpers.size(companion, 38.0f);
            ColorFilter colorFilter;
            if (isActive) {
                long tint = ViewModelScope.ofArgb(4294967295L);
                colorFilter = ComposeHelpers.tint(tint);
            } else {
                colorFilter = null;
            }
            ImageKt.Image(icon, null, sizeModifier, null, null, 0.0f, colorFilter, composerCore, 0x1b0, 56);
            composerCore.endReplaceGroup();
            composerCore.endNode();
            composerCore.endReplaceGroup();
            composerCore.endReplaceGroup();
        } else {
            composerCore.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerCore.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdateAdapter(new ContentLambda3(this, item, isActive, onClick, $changed)));
        }
    }

    /**
     * Applies a type index (0..6) and a duration index (0..2) to the shared store. The duration
     * array is read first, so an out-of-range duration index throws before anything is written.
     */
    public final void saveWeatherSelection(int typeIdx, int keepDurationIdx) {
        FreshnessChecker freshnessChecker = WeatherRequestCache.locationStore;
        long duration = this.keepDurationsMs[keepDurationIdx];
        if (freshnessChecker.maxAge != duration) {
            freshnessChecker.maxAge = duration;
        }
        TextCursor typeW = (TextCursor) this.weatherTypes.get(typeIdx);
        String type = typeW.text;
        // cityName receives the type text, which buildDialog later matches to preselect this type.
        freshnessChecker.cityName = type;
        ((ThreadBoundObject) freshnessChecker.dispatcher).checkThread();
        WeatherInfo2 weather = freshnessChecker.observers;
        WeatherConditions sky = weather.sky;
        sky.reset();
        ThunderstormParams thunderstorm = sky.thunderstorm;
        SerializableParams clouds = sky.clouds;
        Precipitation precipitation = sky.precipitation;
        // Cloud-only types explicitly switch off the thunderstorm and set precipitation to "no".
        // Precipitation types are handled by the last switch.
        switch (type) {
            case "clear":
            case "partlyCloudy":
            case "overcast":
                thunderstorm.value = null;
                thunderstorm.active = false;
                precipitation.reset();
                precipitation.mode = "no";
                precipitation.amount = null;
                break;
            default:
                break;
        }
        // Each cloud type stores its own name as the cloud value, and every precipitation type
        // forces overcast in the next switch. For example, "snowAndRain" ends with clouds
        // overcast, precipitation mode snowAndRain and no write to the thunderstorm.
        switch (type) {
            case "clear":
                clouds.setValue("clear");
                break;
            case "overcast":
                clouds.setValue("overcast");
                break;
            case "partlyCloudy":
                clouds.setValue("partlyCloudy");
                break;
            default:
                break;
        }
        switch (type) {
            case "thunderstorm":
            case "snowAndRain":
            case "rain":
            case "snow":
                clouds.setValue("overcast");
                break;
            default:
                break;
        }

        switch (type) {
            // A thunderstorm is stored as rain plus an active thunderstorm flag.
            case "thunderstorm":
                precipitation.reset();
                precipitation.mode = "rain";
                precipitation.amount = null;
                thunderstorm.value = null;
                thunderstorm.active = true;
                break;
            case "snowAndRain":
                precipitation.reset();
                precipitation.mode = "snowAndRain";
                precipitation.amount = null;
                break;
            case "rain":
                precipitation.reset();
                precipitation.mode = "rain";
                precipitation.amount = null;
                break;
            case "snow":
                precipitation.reset();
                precipitation.mode = "snow";
                precipitation.amount = null;
                break;
            default:
                break;
        }

        NoTranslateParams description = sky.description;
        Object labelRef = WeatherLabels.labelsByCondition.get(type);
        // A type without a label key gets a null description.
        String text = labelRef != null ? LocaleManager.translate((String) labelRef) : null;
        description.setValue(text);
        sky.cloudCoverage = weather.getSkyMultiplier();
        // The fetch time, the stale flag and every sky field are set before the event is emitted,
        // so listeners that receive the checker see the complete update.
        freshnessChecker.lastFetchTime = Clock2.getCurrentTime();
        freshnessChecker.stale = true;
        freshnessChecker.changeEvents.emit(freshnessChecker);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // getClass() makes a null dialog fail at once with a NullPointerException.
        dialog.getClass();
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
