/*
 * Runs one of thirty actions, chosen by kind, on a single target object: cases 0 to 28, and
 * default for any other kind. Each case casts target to the type it needs, so a kind paired with
 * the wrong target fails with ClassCastException. Some cases build and return objects (a spine
 * arena, brushes, labels, containers, a weather model, a view model); others act on the target and
 * return UnitValue.INSTANCE, null, a Boolean or an Integer. A failed check reports through Checks
 * and returns null instead of the usual result.
 */
package unnamed;

import android.content.Context;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineObjectLoadTask;

import yo.host.ui.options.SettingsActivity;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;
import yo.lib.mp.window.edit.SkyCutoutViewModel;

public final class Initializer implements NoArgAction
{
    public final int kind;
    public final Object target;

    public Initializer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke()
    {
        switch (this.kind) {
        case 0: {
            // Builds a fresh satellite arena each call from the "pig" spine directory and atlas,
            // one skeleton file, scale 2.5.
            SputnikScript sceneViewModel = (SputnikScript)this.target;
            VillageArena arena = sceneViewModel.getArenaModel();
            LoopArena cr = new LoopArena(arena);
            cr.setName("satellite");
            cr.spineDir = "pig";
            cr.atlasName = "pig";
            cr.skeletonFiles = new String[]{"satellite.skel"};
            // The first loop name is the animation played by default.
            cr.defaultAnimation = LoopArena.LOOP_NAMES[0];
            cr.setScale(2.5f);
            return cr;
        }
        case 1: {
            ActorBehavior ep = (ActorBehavior)this.target;
            // Counts from 1 while below minCount or while the random roll misses, but stops past
            // maxCount. With minCount 3 and maxCount 5 the result is 3, 4 or 5, or 6 if every roll
            // misses. With maxCount below 1 the result is 1. ActorBehavior keeps them as
            // repeatMultiplier (minCount), repeatChance (chance), initialScale (its divisor, 1)
            // and repeatLimit (maxCount, 50).
            int i = 1;
            while ((i < ep.repeatMultiplier || !(RandomGenerator.DEFAULT.nextFloat() < ep.repeatChance / ep.initialScale)) && i <= ep.repeatLimit) {
                // The loop already stops once i passes repeatLimit, so this guard can fire only
                // when repeatLimit is 1000 or more; it then reports the count and returns null.
                if (++i > 1000) {
                    Checks.checkFailed(TextFormat.concat(i, "Unexpected count="));
                    return null;
                }
            }
            // Result is a boxed Integer, at least 1.
            return i;
        }
        case 2: {
            OverscrollController ld = null;
            ObservedLayoutNode nq = (ObservedLayoutNode)this.target;
            // The current LocalStyle value for this node is cached in provider; a null style also
            // resets rtlLayout to null below.
            CacheKey2 md = (CacheKey2)AnimatableOps.currentValueOf(nq, LandscapeStyleLocal.LocalStyle);
            nq.provider = md;
            if (md != null) {
                Context context = md.context;
                UnitConverter converter = md.store;
                long stamp = md.timestamp;
                ValueKey key = md.settings;
                ld = new OverscrollController(context, converter, stamp, key);
            }
            // Always overwritten, so a controller from an earlier style is dropped when the style
            // changes.
            nq.rtlLayout = ld;
            return UnitValue.INSTANCE;
        }
        case 3: {
            Task4 f = ((SelectLocationTask)this.target).loadTask;
            // Only a running task is cancelled; the loadTask reference is kept.
            if (f != null && f.isRunning()) {
                f.cancel();
            }
            return UnitValue.INSTANCE;
        }
        case 4: {
            // Returns the target itself, checked to be a ViewParent by the cast.
            return (ViewParent)this.target;
        }
        case 5: {
            SerialDescriptorImpl2 descriptor = (SerialDescriptorImpl2)this.target;
            // The type parameters are copied into an array for the hash.
            return AndroidUtils.computeNodeHash(descriptor, (TypeDescriptor[])descriptor.typeParameters.toArray(new TypeDescriptor[0]));
        }
        case 6: {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            FragmentActivity activity = ((SettingsActivity.SettingsFragment)this.target).requireActivity();
            CrashReporter.launch(activity, 0, -1);
            return UnitValue.INSTANCE;
        }
        case 7: {
            GradientTextStyle sv = (GradientTextStyle)this.target;
            androidx.compose.runtime.MutableState d = sv.gradientState;
            // no shader while the size is unspecified or empty
            if (((PackedSize)d.getValue()).packedValue != 9205357640488583168L && !PackedSize.isEmptyOrUnspecified(((PackedSize)d.getValue()).packedValue)) {
                // A new GradientBrush is built on each call from the current colors and packed
                // size; only its shader is returned.
                GradientBrush brush = new GradientBrush(sv.colors, ((PackedSize) d.getValue()).packedValue);
                return brush.shader;
            }
            return null;
        }
        case 8: {
            ShaderProgram program = (ShaderProgram)((ObjectPair2)this.target).first;
            // Recompiles the pair's first element with its own current macros; the pair's second
            // element is not used.
            program.recompile(program.macros);
            return UnitValue.INSTANCE;
        }
        case 9: {
            Task4 bVar = (AppUpdateStarter)this.target;
            UnitValue a = UnitValue.INSTANCE;
            // A cancelled task is left as is; otherwise it is marked done.
            if (!bVar.isCancelled()) {
                bVar.done();
            }
            return a;
        }
        case 10: {
            ShowcaseViewItemRepository hy = (ShowcaseViewItemRepository)this.target;
            MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "onLicenseChange");
            boolean unlimited = YoModel.INSTANCE.getLicenseManager().isUnlimited();
            // Reloads only when the unlimited state really changed, so repeated notifications with
            // the same license do nothing beyond the log line.
            if (unlimited != hy.unlimited) {
                hy.unlimited = unlimited;
                hy.loadMore();
            }
            return UnitValue.INSTANCE;
        }
        case 11: {
            SuspendContinuation9 ky = (SuspendContinuation9)this.target;
            // pendingValue is called with false before pendingCollector runs; either is skipped
            // when null, and neither field is cleared here.
            ScopeInitializer mp = ky.pendingValue;
            if (mp != null) {
                mp.invoke(Boolean.FALSE);
            }
            NoArgAction pendingCollector = ky.pendingCollector;
            if (pendingCollector != null) {
                pendingCollector.invoke();
            }
            return UnitValue.INSTANCE;
        }
        case 12: {
            LocationInfoDownloader hv = (LocationInfoDownloader)this.target;
            MpLoggerKt.p("SimpleLocationInfoDownloader.onRetry()");
            // A retry needs a last location; without one the check fails and null is returned.
            if (hv.lastLocation != null) {
                // Any running task is cancelled before the new one starts, so at most one load
                // from this case runs at a time.
                Task4 f = hv.currentTask;
                if (f != null && f.isRunning()) {
                    f.cancel();
                }
                (hv.currentTask = hv.createLoadTask()).start();
                return UnitValue.INSTANCE;
            }
            Checks.checkFailed("Required value was null.");
            return null;
        }
        case 13: {
            SkyEraserBaseFragment skyEraserBaseFragment = (SkyEraserBaseFragment)this.target;
            androidx.lifecycle.ViewModelStore a2 = skyEraserBaseFragment.getViewModelStore();
            androidx.lifecycle.ViewModelProvider.Factory a3 = skyEraserBaseFragment.getDefaultViewModelProviderFactory();
            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = skyEraserBaseFragment.getDefaultViewModelCreationExtras();
            androidx.lifecycle.ViewModelProvider store = new androidx.lifecycle.ViewModelProvider(a2, a3, defaultViewModelCreationExtras);
            KClassRef a5 = ClassRefs.getOrCreateKotlinClass(CutoutEditViewModel.class);
            String b2 = a5.getQualifiedName();
            // The key is the default-key prefix plus the qualified class name, the same form the
            // provider's get(Class) builds, so both lookups reach the same view model instance.
            if (b2 != null) {
                return store.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(b2), CutoutEditViewModel.class);
            }
            // Local and anonymous classes have no qualified name, so no key can be built for them.
            Checks.requireFailed("Local and anonymous classes can not be ViewModels");
            return null;
        }
        case 14: {
            return SkyCutoutViewModel.retryBridge((SkyCutoutViewModel)this.target);
        }
        case 15: {
            SkyEraserBaseFragment f3 = (SkyEraserBaseFragment)this.target;
            boolean initialized = ((LandscapeStorage)YoStorage.getLandscapeStorageAccess()).isInitialized();
            EraserViewModel viewModel = f3.viewModel;
            // Either branch saves the landscape, so the storage state is read but does not change
            // the call; the case returns null.
            if (initialized) {
                viewModel.saveLandscape();
            } else {
                viewModel.saveLandscape();
            }
            return null;
        }
        // Redraws the renderer first, then tells listeners the surface was created.
        case 16: {
            ((SkyEraserView)this.target).renderer.redraw();
            ((SkyEraserView)this.target).onSurfaceCreated.dispatch();
            return UnitValue.INSTANCE;
        }
        case 17: {
            // Drains every target's changed entries under the lock, then repeats while
            // hasPendingChanges reports more, so changes added during a pass are handled in a
            // later pass. signBits marks a drain in progress; a call made while it is set skips
            // draining.
            ChangeNotifier ku = (ChangeNotifier)this.target;
            do {
                synchronized (ku.lock) {
                    if (!ku.signBits) {
                        ku.signBits = true;
                        try {
                            ObjectVector vector = ku.result;
                            Object[] targets = vector.content;
                            int count = vector.size;
                            for (int index = 0; index < count; index++) {
                                CounterTarget2 kt = (CounterTarget2)targets[index];
                                ObjectChunkArrays set = kt.entries;
                                ScopeInitializer onChanged = kt.onChanged;
                                Object[] elements = set.elements;
                                long[] metadata = set.metadata;
                                // With metadata of length n the groups are 0 to n-2, eight
                                // one-byte slots per long word.
                                int lastGroup = metadata.length - 2;
                                // walk the metadata groups, eight slots per word, and report every occupied slot
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        // A group is skipped only when every byte has its top bit
                                        // set and its next bit clear; other groups are scanned
                                        // byte by byte.
                                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                            // The shifted term is 1 only when group equals
                                            // lastGroup, so earlier groups scan 8 slots and the
                                            // last scans 7; with lastGroup 2, group 0 gives 8 and
                                            // group 2 gives 7.
                                            int slots = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                // A byte below 128 marks an occupied slot; its
                                                // element sits at group * 8 + slot, so group 2 slot
                                                // 3 is element 19.
                                                if ((word & 0xFFL) < 128L) {
                                                    onChanged.invoke(elements[(group << 3) + slot]);
                                                }
                                                // Moves the next slot's byte into the low position.
                                                word >>= 8;
                                            }
                                            // Only the last group has fewer than 8 slots, so this
                                            // ends the scan after it.
                                            if (slots != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                                // Each target's entries are cleared after they are reported, so
                                // they are not reported again in the next pass.
                                set.clear();
                            }
                        } finally {
                            // Reset in finally so a throwing onChanged does not leave the drain
                            // marked as running.
                            ku.signBits = false;
                        }
                    }
                }
            } while (ku.hasPendingChanges());
            return UnitValue.INSTANCE;
        }
        case 18: {
            ParticleHost particleHost = (ParticleHost)this.target;
            ParticleSystemBuilder particleSystemBuilder2 = new ParticleSystemBuilder(particleHost);
            particleSystemBuilder2.scale = 1.0f;
            Renderer2 a = particleHost.getContext().renderer;
            particleSystemBuilder2.particles = new ParticleSystem(a);
            ParticleSystem kn = particleSystemBuilder2.getSystem();
            Phase jn = Phase.UPDATE;
            EmptySet a2 = EmptySet.INSTANCE;
            // Both the update and render shaders are set up with an empty set before compile and
            // initialize run, in that order.
            kn.init(jn, "shaders/particles/update.glsl", a2);
            particleSystemBuilder2.getSystem().init(Phase.RENDER, "shaders/particles/render.glsl", a2);
            particleSystemBuilder2.getSystem().compile();
            particleSystemBuilder2.getSystem().initialize();
            particleSystemBuilder2.getSystem().alphaFactor = 100.0f;
            particleSystemBuilder2.getSystem().gravity = 1.0f;
            particleSystemBuilder2.getSystem().sizeFactor = 1.2f;
            particleSystemBuilder2.getSystem().blendMode = 2;
            particleSystemBuilder2.getSystem().enabled = true;
            particleHost.addChild(particleSystemBuilder2);
            particleHost.particles = particleSystemBuilder2;
            particleSystemBuilder2.getSystem().minScale = 0.75f;
            particleSystemBuilder2.getSystem().setDirectionRange(-80.0f, 10.0f);
            ParticleConfig particleConfig = particleHost.config;
            // Scale follows intensity over 15: intensity 30 gives scale 2, alphaFactor 200
            // (replacing the 100 set earlier) and speedFactor speed / 480.
            float scale = particleSystemBuilder2.scale = particleConfig.intensity / 15.0f;
            particleSystemBuilder2.getSystem().alphaFactor = 100.0f * scale;
            particleSystemBuilder2.getSystem().speedFactor = particleConfig.speed / (particleSystemBuilder2.scale * 240.0f);
            // Shifts the system left by 45% of the host width in unscaled units: width 400 at
            // scale 2 gives x = -90.
            particleSystemBuilder2.setX(-particleHost.getWidth() / particleHost.getScale() * 0.45f);
            particleSystemBuilder2.setY(0.0f);
            return UnitValue.INSTANCE;
        }
        case 19: {
            SpineGaitActor wd = (SpineGaitActor)this.target;
            // Clears the activity, the pending activity and the finished flag (property 8).
            wd.setActivity(null);
            wd.setGoingActivity(null);
            wd.activityFinishedState.setValue(SpineGaitActor.gaitProperties[8], Boolean.FALSE);
            return UnitValue.INSTANCE;
        }
        case 20: {
            return SpineObjectLoadTask.callRunInit((SpineObjectLoadTask)this.target);
        }
        case 21: {
            MainActivity2 mainActivity2 = (MainActivity2)this.target;
            UnitValue a = UnitValue.INSTANCE;
            // When the activity has not started yet, the load is deferred by setting reloadPending
            // instead.
            if (mainActivity2.started) {
                mainActivity2.startSeasonLoad();
            } else {
                mainActivity2.reloadPending = true;
            }
            return a;
        }
        case 22: {
            StationItem weather2Station = (StationItem)this.target;
            // True only for an "aeris" source whose station exists, passes isPwsOrMadis and whose
            // stationId passes the SerialNames check; every other case gives false.
            boolean hasStation = false;
            if ("aeris".equals(weather2Station.sourceUrl)) {
                ObservationStation station = weather2Station.station;
                if (station != null && station.isPwsOrMadis()) {
                    ObservationStation weather2Station2 = weather2Station.station;
                    if (weather2Station2 != null) {
                        weather2Station2.assertThread();
                        String stationId = weather2Station2.stationId;
                        // A station without an id fails the check and the case returns null
                        // instead of a Boolean.
                        if (stationId == null) {
                            Checks.checkFailed("Required value was null.");
                            return null;
                        }
                        if (!SerialNames.matches("", stationId)) {
                            hasStation = true;
                        }
                    }
                }
            }
            return hasStation;
        }
        case 23: {
            WindIndicator indicator = (WindIndicator)this.target;
            Stage stage = indicator.getHost().requireStage();
            // Zoom is four times the stage scale: a scale of 1.5 gives 6.
            float f4 = stage.getScaleProvider().getScale() * 4.0f;
            TextField label = indicator.getHost().createFontLabel();
            ScalableDisplayObject asset = Assets.getInstance().getUiAtlas().createImage("sunrise");
            OverlayContainer container = new OverlayContainer(asset, label);
            container.setZoom(f4);
            // The container's layout is cast to ColumnLayout to center the icon and label; cases
            // 23 and 24 differ only in the "sunrise" and "sunset" images.
            ItemMerger animation = container.layout;
            ((ColumnLayout)animation).setAlignmentCenter();
            return container;
        }
        case 24: {
            WindIndicator indicator = (WindIndicator)this.target;
            Stage stage = indicator.getHost().requireStage();
            float f5 = stage.getScaleProvider().getScale() * 4.0f;
            TextField label = indicator.getHost().createFontLabel();
            ScalableDisplayObject asset = Assets.getInstance().getUiAtlas().createImage("sunset");
            OverlayContainer container = new OverlayContainer(asset, label);
            container.setZoom(f5);
            ItemMerger animation = container.layout;
            ((ColumnLayout)animation).setAlignmentCenter();
            return container;
        }
        case 25: {
            TemperatureIndicator wd2 = (TemperatureIndicator)this.target;
            wd2.updateLayout();
            return UnitValue.INSTANCE;
        }
        case 26: {
            LeapNotificationController cd = (LeapNotificationController)this.target;
            // Each call builds a new weather model for the "#home" location with the sun and moon
            // handler on.
            WeatherModel vu = new WeatherModel(cd.locationManager, "temperatureNotification");
            vu.sunMoonHandler.setEnabled(true);
            vu.setLocationId("#home");
            return vu;
        }
        case 27: {
            TextStyle textStyle = ((TextWidgetItem)this.target).getTheme().fontStyle;
            if (textStyle == null) {
                // An unset font style ends in a throw; the method does not return from this
                // branch, and case 28 does the same for "hugeFontStyle".
                AppUtilsKt.throwUninitialized("temperatureFontStyle");
                throw null;
            }
            SelectionHolder fontFace = Engine.getInstance().getDefaultFont();
            return new LabelActor(fontFace, textStyle);
        }
        case 28: {
            TextStyle textStyle = ((DetailTextTile)this.target).getHost().fontStyle;
            if (textStyle == null) {
                AppUtilsKt.throwUninitialized("hugeFontStyle");
                throw null;
            }
            SelectionHolder fontFace = Engine.getInstance().getDefaultFont();
            return new TextField(fontFace, textStyle);
        }
        default: {
            // Clears the listener, then invalidates, detaches and invalidates the node again, and
            // returns TRUE.
            StateModel threadRunnerStage = (StateModel)this.target;
            threadRunnerStage.listener = null;
            Engine.invalidate(threadRunnerStage);
            CrashReporter.detach(threadRunnerStage);
            AndroidUtils.invalidateNode(threadRunnerStage);
            return Boolean.TRUE;
        }
        }
    }
}
