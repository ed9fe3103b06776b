/*
 * Keeps a small herd of animated horse and cow sprites walking over the configured areas of a
 * landscape scene. onInitialize prepares the two atlas load tasks. onAttachShallow either uses
 * sources that are already loaded or starts the spawn timer, whose tick chains both loads so that
 * onDataLoaded can fill each HorseSource with frame cyclers. spawnHorse picks an area and a source
 * side, createHorsePart builds the child and counts its users in refCount, and releaseHorseParts
 * undoes that count. updateRespawn drives the respawn timer from season, sources and child count,
 * while onDetachHook and onDispose tear down timers, tasks, textures and frames.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

import rs.core.MpLoggerKt;

public class WalkingHorsesPart extends BaseScene {
    /**
     * Index 0 holds the horse atlas task and index 1 the cow atlas task; onInitialize sets this
     * array, and code that reads it before then throws an uninitialized error.
     */
    public TextureAtlasLoadTask[] atlasTasks;
    public HorseSource[] sources;
    /**
     * Counts picks of side 1; while it equals 1, spawnHorse does not offer side 1 as a random
     * choice.
     */
    public int skipCounter;
    /**
     * Counts picks of side 0; spawnHorse tints the side-0 horse picked when this reaches 2 with a
     * different color.
     */
    public int pickCounter;
    /**
     * Divided by the atlas-derived scale in createHorsePart to give each part's scale.
     */
    public float speed = 1.0F;
    /**
     * Copies of sources[0] and sources[1]; a null entry means that side is not usable, and
     * hasSources is true while either slot is set.
     */
    public final HorseSource[] activeSources = new HorseSource[2];
    /**
     * Must be set before spawnHorse, matchesPath or updateRespawn run, since getAreas throws while
     * it is null.
     */
    public java.util.ArrayList areas;
    public final RsTimer spawnTimer;
    public final RsTimer respawnTimer;
    public final Function1 spawnListener;
    /**
     * -1 means no spawn is pending; onAttachShallow stores 0 or 1 here while sources are missing,
     * and onDataLoaded only tests it against -1.
     */
    public int pendingSide = -1;
    public final Function1 respawnListener;
    public final Function2 dataListener;

    public WalkingHorsesPart(String name, String path) {
        super((ActionCategories)null, name, path);
        setDistance(1000.0F);
        this.spawnTimer = new RsTimer(1000L, 1);
        this.respawnTimer = new RsTimer(1000L, 1);
        // Each listener is built once and kept in a final field, so the object removed from a tick
        // signal in onDetachHook is the same one added in onAttachShallow.
        this.spawnListener = timer -> onSpawnTick(this, (RsTimer) timer);
        this.dataListener = (task, signal) -> onDataLoaded(this, (Task1) task, (Signal) signal);
        this.respawnListener = timer -> onRespawnTick(this, (RsTimer) timer);
    }

    public final WalkingHorsePart createHorsePart(int i, ThresholdConfig configB) {
        // The returned part is scaled so that frames from an atlas at a given density index look
        // the same as frames from density index 1.
        float[] scales = DpiLevels.dpiFactors;
        HorseSource horseSource;
        if (!this.hasSources()) {
            ThrowHelpers.throwIllegalState("WalkingHorsesPart.addHorsePart(), source missing, skipped");
            return null;
        } else {
            horseSource = this.activeSources[i];
            if (horseSource == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }

            // refCount is raised before the released check, so every call counts one user.
            int counter = ++horseSource.refCount;
            if (horseSource.released) {
                Log3.info("disposed");
                return null;
            }
            FrameCycler[] frames = horseSource.horses;
            // The first user takes the shared frame array itself; only the second and later users
            // get a fresh array of copies of the same entries.
            if (counter != 1) {
                // every further user gets its own copies of the frames
                ArrayList<FrameCycler> temp = new ArrayList<>();
                int length = frames.length;

                for(int j = 0; j < length; ++j) {
                    FrameCycler frame = frames[j];
                    temp.add(Logger2.nonNull(frame).copy());
                }

                frames = temp.toArray(new FrameCycler[0]);
            }

            // The name is built from "horse" and the child count plus one.
            int index = this.children.size() + 1;
            String name = "horse";
            name = StringConcat.appendInt(index, name);
            WalkingHorsePart part = new WalkingHorsePart(this, configB, i, frames, name);
            part.setDistance(this.getDistance2());
            // The density index comes from the first frame's texture, so frames[0] must exist and
            // have at least one frame.
            int scaleIndex = frames[0].frames[0].texture.atlasIndex;
            float scale = 1.0F;
            // Worked example: if the factor at the texture's index is twice the factor at index 1,
            // scale becomes 2 and part.scale becomes speed / 2. An index of -1 keeps scale at 1.
            // Any other index outside 0 to 5 also starts at 1, but that value is still divided by
            // scales[1].
            if (scaleIndex != -1) {
                if (scaleIndex >= 0 && scaleIndex < 6) {
                    scale = scales[scaleIndex];
                }

                scale /= scales[1];
            }
            part.scale = this.speed / scale;
            float scaleFactor = this.getView().scaleFactor;
            // The area's maxAge value, multiplied by the view's scale factor, becomes the sprite's
            // world Y.
            part.horseSprite.setWorldY(configB.maxAge * scaleFactor);
            return part;
        }
    }

    @Override
    public final void onInitialize() {
        TextureAtlasLoadTask atlasTask;
        // Both tasks get the same atlas index, chosen by the SDK version check: 3 at or above the
        // threshold, otherwise -1. createHorsePart later reads it back from the texture to pick a
        // density factor.
        int atlasIndex = DeviceQuirks.getSdkVersion() >= 240 ? 3 : -1;
        this.atlasTasks = new TextureAtlasLoadTask[2];
        this.sources = new HorseSource[2];
        // The tasks are only created here; onSpawnTick starts them later as a chain.
        atlasTask = new TextureAtlasLoadTask(this.getContext2().renderer, "landscape/share/animal/horse", 2);
        atlasTask.atlasIndex = atlasIndex;
        this.atlasTasks[0] = atlasTask;
        atlasTask = new TextureAtlasLoadTask(this.getContext2().renderer, "landscape/share/animal/cow", 2);
        atlasTask.atlasIndex = atlasIndex;
        this.atlasTasks[1] = atlasTask;
    }

    public final java.util.ArrayList getAreas() {
        java.util.ArrayList list = this.areas;
        if (list == null) {
            AppUtilsKt.throwUninitialized("areas");
            throw null;
        } else {
            return list;
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags changeEvent) {
        // Only full or day changes matter. In winter the existing horses are removed, and
        // updateRespawn then stops the timer because isNotWinter is false.
        if (this.hasSources() && (changeEvent.allChanged || changeEvent.dayChanged)) {
            if (!this.isNotWinter()) {
                this.releaseHorseParts();
            }

            this.updateRespawn();
        }
    }

    public final boolean hasSources() {
        return this.activeSources[0] != null || this.activeSources[1] != null;
    }

    public final void releaseHorseParts() {
        if (this.hasSources()) {
            // Parts are taken from the end of children. The loop ends only once children is empty,
            // so each detach must take the part out of that list.
            while (this.children.size() != 0) {
                ArrayList result = this.children;
                WalkingHorsePart horsePart = (WalkingHorsePart)result.get(result.size() - 1);
                // The sprite's variant holds the side the part was created with, so the matching
                // source loses one user.
                int sourcesIndex = horsePart.horseSprite.variant;
                HorseSource horseSource = this.activeSources[sourcesIndex];
                if (horseSource == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }

                // A count that is already 0 is logged and left at 0 instead of going negative.
                if (horseSource.refCount == 0) {
                    MpLoggerKt.severe("MovieClipVectorSource.release(), myCounter = 0");
                } else {
                    --horseSource.refCount;
                }

                horsePart.detach();
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The timer is switched off while hidden; becoming visible again reevaluates whether a
        // respawn is due.
        this.respawnTimer.setEnabled(visible);
        if (visible) {
            this.updateRespawn();
        }
    }

    public final void finishSourceLoad(int index, TextureAtlasLoadTask task, SceneHolder holder) {
        ActivityResultController resultController = new ActivityResultController(index, holder, this);
        // The outcome is handed to a controller built from the index, the holder and this part. It
        // gets the task's texture on success, null if the binary or texture step failed, or
        // otherwise a texture built here from the binary result.
        if (task.isSuccess()) {
            resultController.finish(task.texture);
            return;
        }
        Task4 binLoadTask = task.binLoadTask;
        if (binLoadTask == null) {
            AppUtilsKt.throwUninitialized("binLoadTask");
            throw null;
        }
        if (!binLoadTask.isSuccess()) {
            resultController.finish((Object)null);
            return;
        }
        Task4 textureTask = task.textureTask;
        if (textureTask == null) {
            AppUtilsKt.throwUninitialized("textureTask");
            throw null;
        }
        if (!textureTask.isSuccess()) {
            resultController.finish((Object)null);
            return;
        }
        if (task.binLoadTask == null) {
            AppUtilsKt.throwUninitialized("binLoadTask");
            throw null;
        }

        task.texture = task.createTexture((ContextHolder2)task.binLoadTask.result);
        if (task.binLoadTask == null) {
            AppUtilsKt.throwUninitialized("binLoadTask");
            throw null;
        }

        // After its result has become the texture, the binary step is removed from the task.
        task.remove(task.binLoadTask);
        resultController.finish(task.texture);
    }

    public final void updateRespawn() {
        // Worked example: with activeSources[0] set and two areas, up to two horses may exist.
        // With a single area whose enabled value differs from usesGps, only one may exist, and
        // with no side-0 source the limit is also one.
        int maxAmount = this.activeSources[0] != null && (this.getAreas().size() != 1 || ((ThresholdConfig)this.getAreas().get(0)).enabled == ((ThresholdConfig)this.getAreas().get(0)).usesGps) ? 2 : 1;
        boolean requiredFlag = this.hasLandscape() && this.hasSources() && this.isNotWinter() && this.children.size() < maxAmount;
        // The timer is only touched when the wanted state differs from its running state, so
        // repeated calls do not restart a running countdown.
        if (requiredFlag != this.respawnTimer.running) {
            if (!requiredFlag) {
                this.respawnTimer.stop();
            } else {
                // The first horse comes after 1000 ms. Later ones wait a random 10 to 60 seconds,
                // so a draw of 23.5 gives a delay of 23500 ms.
                long interval = this.children.size() > 0 ? (long)(ListUtils.randomFloat(10.0F, 60.0F, Float.NaN) * 1000.0F) : 1000L;
                this.respawnTimer.setDelay(interval);
                this.respawnTimer.restart();
            }
        }
    }

    @Override
    public final boolean matchesPath(String value) {
        // Only the value "q" is handled; it spawns a horse already inside an area instead of
        // walking it in.
        if (!"q".equals(value)) {
            return false;
        } else {
            WalkingHorsePart horsePart = this.spawnHorse();
            HorseTrackController horse = horsePart.horseSprite;
            // A draw below 0.5 sets direction 1; otherwise the direction is 2.
            boolean reversed = RandomGenerator.PROVIDER.nextFloat2() < 0.5F;

            horse.setDirection(reversed ? 1 : 2);
            horse.headDown = true;
            ThresholdConfig area = horsePart.walkArea;
            float worldX;
            // start in the half of the area that matches the walking direction
            if (reversed) {
                worldX = ListUtils.randomFloat(MathUtils.remapLinear(area.maxAccuracy, area.minDistance, 2.0F, area.minDistance), area.maxAccuracy, Float.NaN);
            } else {
                worldX = ListUtils.randomFloat(area.minDistance, MathUtils.remapLinear(area.maxAccuracy, area.minDistance, 2.0F, area.minDistance), Float.NaN);
            }

            // The random start position is in area units and is converted to world units with the
            // view's scale factor.
            worldX *= horsePart.getView().scaleFactor;
            horse.setWorldX(worldX);
            horsePart.runResetScript();
            return true;
        }
    }

    @Override
    public final void onAttachShallow() {
        // The random side is only stored when the sources are missing.
        int send = RandomGenerator.PROVIDER.nextFloat2() < 0.5F ? 0 : 1;
        HorseSource[] horseSources = this.sources;
        if (horseSources == null) {
            AppUtilsKt.throwUninitialized("horseSources");
            throw null;
        }

        // sources comes from onInitialize with null entries; while entry 0 is still null, loading
        // is deferred to the spawn timer.
        HorseSource horseSource = horseSources[0];
        this.activeSources[0] = horseSource;
        this.activeSources[1] = horseSources[1];
        if (horseSource == null) {
            // sources are not loaded yet, load them on the next timer tick
            this.pendingSide = send;
            RsTimer timer = this.spawnTimer;
            timer.tickSignal.add(this.spawnListener);
            timer.start();
        }

        // A horse is spawned at once only when it is not winter and a source is present.
        if (this.isNotWinter() && this.hasSources()) {
            WalkingHorsePart horsePart = this.spawnHorse();
            horsePart.walkIn();
        }

        // The respawn listener is attached on every attach and removed in onDetachHook, so the two
        // calls must stay paired.
        this.respawnTimer.tickSignal.add(this.respawnListener);
        this.updateRespawn();
    }

    @Override
    public final Task4 createPreloadTask() {
        return null;
    }

    @Override
    public final void onDetachHook() {
        this.releaseHorseParts();
        RsTimer timer = this.spawnTimer;
        // Each listener is removed before its timer stops, so no tick reaches a detached part.
        timer.tickSignal.remove(this.spawnListener);
        timer.stop();
        timer = this.respawnTimer;
        timer.tickSignal.remove(this.respawnListener);
        timer.stop();
    }

    @Override
    public final void onDispose() {
        TextureAtlasLoadTask[] tasks = this.atlasTasks;
        if (tasks == null) {
            AppUtilsKt.throwUninitialized("horseAtlasTasks");
            throw null;
        }

        // An unfinished task is cancelled first. A successful task's texture is released, so
        // getTexture is only called when a texture exists.
        TextureAtlasLoadTask horseTask = tasks[0];
        if (horseTask != null) {
            if (!horseTask.isFinished()) {
                horseTask.cancel();
            }

            if (horseTask.isSuccess()) {
                horseTask.getTexture().release();
            }
        }

        tasks = this.atlasTasks;
        if (tasks == null) {
            AppUtilsKt.throwUninitialized("horseAtlasTasks");
            throw null;
        }

        horseTask = tasks[1];
        if (horseTask != null) {
            if (!horseTask.isFinished()) {
                horseTask.cancel();
            }

            if (horseTask.isSuccess()) {
                horseTask.getTexture().release();
            }
        }

        HorseSource[] horseSources = this.sources;
        if (horseSources == null) {
            AppUtilsKt.throwUninitialized("horseSources");
            throw null;
        }

        HorseSource source = horseSources[0];
        if (source != null) {
            // The count is reset and released is set, so later createHorsePart calls return null
            // for this source. Frames that are already disposed are skipped.
            source.refCount = 0;
            FrameCycler[] temp = source.horses;
            int i = 0;

            for(int length = temp.length; i < length; ++i) {
                DisplayObject child = temp[i];
                if (!child.isDisposed()) {
                    child.dispose();
                }
            }

            source.released = true;
        }

        horseSources = this.sources;
        if (horseSources == null) {
            AppUtilsKt.throwUninitialized("horseSources");
            throw null;
        }

        source = horseSources[1];
        if (source != null) {
            source.refCount = 0;
            FrameCycler[] temp = source.horses;
            int i = 0;

            for(int length = temp.length; i < length; ++i) {
                DisplayObject child = temp[i];
                if (!child.isDisposed()) {
                    child.dispose();
                }
            }

            source.released = true;
        }
    }

    public final WalkingHorsePart spawnHorse() {
        ThresholdConfig lastConfig = null;
        ThresholdConfig configB;
        if (this.children.size() != 0) {
            // The first child's area is used as the area to avoid.
            lastConfig = ((WalkingHorsePart)this.children.get(0)).walkArea;
        }

        int configIndex = RandomPicks.pickInRange(0, this.getAreas().size() - 1);
        configB = (ThresholdConfig)this.getAreas().get(configIndex);
        // avoid putting a new horse into the same area as the existing one
        if (lastConfig != null && configB == lastConfig && this.getAreas().size() > 1) {
            configIndex = configIndex == 0 ? 1 : 0;
            configB = (ThresholdConfig)this.getAreas().get(configIndex);
        }

        boolean activeA = this.activeSources[0] != null;
        boolean activeB = this.activeSources[1] != null;
        // the second source is not offered again right after its first pick
        boolean allowB = this.skipCounter != 1 ? activeB : false;
        int side;
        // Side 0 is chosen when it exists and either the draw is at least 0.5 or side 1 is not
        // allowed. Otherwise side 1 is chosen, even when no source is set for it, and
        // createHorsePart then throws.
        if (activeA && (!(RandomGenerator.PROVIDER.nextFloat2() < 0.5F) || !allowB)) {
            this.pickCounter++;
            side = 0;
        } else {
            this.skipCounter++;
            side = 1;
        }

        WalkingHorsePart horsePart = this.createHorsePart(side, configB);
        this.addChild2(horsePart);
        // Only side-0 parts have their tint changed. Snow cover overrides both the second-pick
        // tint and the rare tint drawn with 5% chance.
        int defaultColor = 16777215;
        if (side == 0) {
            if (this.pickCounter == 2) {
                defaultColor = 15066340;
            }

            if (RandomGenerator.PROVIDER.nextFloat2() < 0.05F) {
                defaultColor = 5592405;
            }

            if (this.getContext2().environment.weather.isSnowCovered()) {
                defaultColor = this.pickCounter == 2 ? 15580810 : 12554848;
            }
        }

        horsePart.tintColor = defaultColor;
        return horsePart;
    }

    /**
     * Runs a load task of this part (onSpawnTick's chained horse and cow atlas loads): the task
     * starts now and reports through its own finish signal, which the caller has connected, as
     * CloudsController starts its atlas load.
     */
    public final void addTask(Task4 task) {
        task.start();
    }

    public final boolean isNotWinter() {
        MomentWeather weather = this.getContext2().environment.day;
        // Only a season id equal to "winter" counts as winter.
        return !Checks.areEqual(weather.getSeasonId(), "winter");
    }

    private static final Unit onSpawnTick(WalkingHorsesPart part, RsTimer timer) {
        // Stopping the timer first makes the spawn timer fire once per start.
        part.spawnTimer.stop();
        TextureAtlasLoadTask[] tasks = part.atlasTasks;
        if (tasks == null) {
            AppUtilsKt.throwUninitialized("horseAtlasTasks");
            throw null;
        }

        TextureAtlasLoadTask horseAtlasTask = tasks[0];
        TextureAtlasLoadTask cowAtlasTask = tasks[1];
        // The cow task is added as a dependent of the horse task, and dataListener receives the
        // finish signal of the whole chain.
        Task1 chainTask = new Task1(horseAtlasTask);
        chainTask.addDependentTask(cowAtlasTask);
        chainTask.taskFinishSignal.connect(part.dataListener);
        part.addTask(chainTask);
        return Unit.INSTANCE;
    }

    private static final Unit onDataLoaded(final WalkingHorsesPart part, final Task1 task, Signal signal) {
        // The horse atlas is finished first, and the cow atlas is finished inside its callback, so
        // both results are known in the inner callback.
        part.finishSourceLoad(0, part.atlasTasks[0], new SceneHolder(part)
        {
            @Override
            public void onFinish(Object sink) {
                final TickerDialogHost horseAtlas = (TickerDialogHost) sink;
                part.finishSourceLoad(1, part.atlasTasks[1], new SceneHolder(part) {
                    @Override
                    public void onFinish(Object sink) {
                        TickerDialogHost cowAtlas = (TickerDialogHost) sink;
                        // If either atlas is null, the sources, activeSources and the pending
                        // spawn stay unchanged.
                        if (horseAtlas != null && cowAtlas != null) {
                            HorseSource[] horseSources = part.sources;
                            if (horseSources == null) {
                                AppUtilsKt.throwUninitialized("horseSources");
                                throw null;
                            }

                            for (int i = 0; i < horseSources.length; ++i) {
                                HorseSource source = horseSources[i];
                                // Each source gets its own array of ten cyclers, seven from the
                                // horse atlas and three from the cow atlas.
                                FrameCycler[] frames = new FrameCycler[]{new FrameCycler(horseAtlas, "horse-idle-walk-east-0", 12), new FrameCycler(horseAtlas, "horse-idle-walk-east-0", 12), new FrameCycler(horseAtlas, "horse-prepare-walk-east-0", 8), new FrameCycler(horseAtlas, "horse-walking-east-0", 12, 1), new FrameCycler(horseAtlas, "horse-decelerate-walk-east-0", 8, 2), new FrameCycler(horseAtlas, "horse-head-down-walk-east-0", 12), new FrameCycler(horseAtlas, "horse-idle-head-down-lift-walk-east-0", 12), new FrameCycler(cowAtlas, "cow", 6), new FrameCycler(cowAtlas, "cow", 6), new FrameCycler(cowAtlas, "cow", 6)};
                                if (source != null) {
                                    source.horses = frames;
                                }
                            }

                            part.activeSources[0] = horseSources[0];
                            part.activeSources[1] = horseSources[1];
                            // A deferred spawn is made here without walkIn, and pendingSide is
                            // then cleared.
                            if (part.pendingSide != -1) {
                                part.spawnHorse();
                                part.pendingSide = -1;
                            }

                            part.updateRespawn();
                        }
                    }
                });
            }
        });
        return Unit.INSTANCE;
    }

    private static final Unit onRespawnTick(WalkingHorsesPart part, RsTimer timer) {
        // The new horse walks in, and updateRespawn then either sets a new random delay or stops
        // the timer once the limit is reached.
        WalkingHorsePart horsePart = part.spawnHorse();
        horsePart.walkIn();
        part.updateRespawn();
        return Unit.INSTANCE;
    }
}
