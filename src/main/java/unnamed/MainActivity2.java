/*
 * Loads, shows and swaps the season layer of a landscape scene as a sprite tree. The season id
 * comes from the model's season, translated for the landscape's climate. createSeasonTask builds a
 * loader that reads the season from bundled assets or downloads it, depending on fileResidence.
 * pendingSeasonId and seasonLoadTask track the load in flight, so reloadSeasonIfChanged and
 * createPreloadTask start a new one only when needed. Until a tree is shown, a LandscapeStub fills
 * the area below the horizon; fadeInSeason then installs the tree as the container and shows it at
 * once or fades it in on a timer.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.appdata.AppdataServer;

public abstract class MainActivity2 extends BaseScene {
    /**
     * Drives the fade-in started by fadeInSeason; it is null when no fade is running.
     */
    public RsTimer seasonFadeTimer;
    /**
     * Alpha that applySeasonAlpha writes to the season container: 0 at the start of an animated
     * fade, 1 when the season is shown at once.
     */
    public float seasonAlpha;
    public final ActionDispatcher3 fadeListener;
    public boolean seasonVisible;
    public DisposableResource seasonLoadTask;
    /**
     * Season id of the latest load task started. It is compared with the freshly resolved id so
     * the same season is not loaded twice.
     */
    public String pendingSeasonId;
    public boolean reloadPending;
    public SpriteTree spriteTreeCache;
    public LandscapeStub landscapeStub;
    public String assetsFolder;
    public String landscapeName;
    public int landscapeKind;
    public String landscapeId;
    public String landscapeSubfolder;
    public final MultiRoleHolder seasonFinishListener;
    public boolean isSeasonLoadStarted;
    public boolean registerTextures;

    /**
     * 1 - season parts are read from the bundled assets, 2 - they are downloaded from the appdata server.
     */
    public int fileResidence = 1;
    public final Initializer spriteTreeListener;
    /**
     * createSeasonTask copies this into every task's sharedFlag.
     */
    public boolean loadPriority;
    public boolean pendingLoad;
    /**
     * Always true, so startSeasonLoad and onAttachShallow add a stub whenever they find none.
     */
    public final boolean autoCreateStub = true;
    public final ActionContinuation seasonStartListener;

    public MainActivity2(String name) {
        super(null, name, null);
        this.childrenEnabled = false;
        spriteTreeListener = new Initializer(this, 21);
        this.seasonStartListener = new ActionContinuation(this, 7);
        this.seasonFinishListener = new MultiRoleHolder(this, 17);
        this.fadeListener = new ActionDispatcher3(this, 26);
    }

    /**
     * Marks a season file as used so the appdata repo keeps it. 43200000 ms is 12 hours under the
     * short expiration, and 604800000 ms is 7 days. Only names in SeasonMap.seasonIds are marked. Other
     * names, and paths without a slash, are reported and left unmarked.
     */
    public static void markSeasonFileUsage(String filePath) {
        int i = StringUtil.lastIndexOf(filePath, 6, "/");
        if (i == -1) {
            Failures.illegalState("slash missing in path");
            return;
        }
        // Only the part after the last slash is checked, so "landscape/x/winter" is checked as
        // "winter".
        String name = filePath.substring(i + 1);
        if (SeasonMap.seasonIds.contains(name)) {
            long expirationMs = AnalyticsAsserts.useShortExpiration ?
                    43200000L : 604800000L;
            YoModel.INSTANCE.getAppdataRepo().markFileUsage(filePath, expirationMs);
            return;
        }
        CrashlyticsReporter logger = Registry.sharedInstance;
        CrashlyticsReporter.setCustomKey("season", name);
        CrashlyticsReporter.setCustomKey("filePath", filePath);
        Failures.illegalState("File name is not a season");
    }

    public final DisposableResource createSeasonTask(Renderer2 renderer, String seasonId) {
        try {
            DisposableResource task;
            // Each branch produces a task, and the setup after the switch is applied to both
            // kinds.
            switch (this.fileResidence) {
                case 1: {
                    // seasonId is reused here: it ends up holding the full path handed to the disk
                    // loader, not the bare id.
                    String path = this.getSeasonPart(seasonId);
                    String folder = JsonUtils.getDirectoryPath(path);
                    String assetsPath = folder + "/" + seasonId + ".png";
                    if (StringUtil.startsWith(assetsPath, "assets://", false)) {
                        assetsPath = assetsPath.substring(9);
                    }
                    String dir = JsonUtils.getDirectoryPath(assetsPath);
                    if (dir == null) {
                        Failures.illegalState("Required value was null.");
                        return null;
                    }

                    String fileName = assetsPath;
                    // The file name drops any query after "?" and everything up to the last slash
                    // or backslash, whichever comes later. For example, a/b\c.png?v yields c.png.
                    int index = StringUtil.indexOf(assetsPath, "?", 0, 6);
                    if (index != -1) {
                        fileName = assetsPath.substring(0, index);
                    }
                    int i = StringUtil.lastIndexOf(fileName, 6, "/");
                    int backslashIndex = StringUtil.lastIndexOf(fileName, 6, "\\");
                    if (i < backslashIndex) {
                        i = backslashIndex;
                    }
                    if (i != -1) {
                        fileName = fileName.substring(i + 1);
                    }

                    // A season whose image is not bundled falls back to the summer part of the
                    // same landscape.
                    String[] fileList = AppContextHolder.get().getAssets().list(dir);
                    if (fileList == null || !ArrayUtil.contains(fileList, fileName)) {
                        seasonId = this.getSeasonPart("summer");
                    } else {
                        seasonId = path;
                    }

                    task = new SpriteTreeDiskLoadTask(renderer, seasonId, 4);
                    break;
                }
                case 2: {
                    // The remote location is the landscape root URL plus the landscape id. The
                    // relative path handed to the cancel listener names the same season resource
                    // on the server.
                    String landscapesUrl = AppdataServer.INSTANCE.getLandscapeRootUrl((String)null);
                    String remoteUrl = landscapesUrl + "/" + landscapeId;
                    String relativePath = AppdataServer.buildRelativePathForLandscapeResource(landscapeId + "/" + seasonId);
                    String dob = "appdata/landscape/" + landscapeId;
                    SpriteTreeDownloadTask downloadTask = new SpriteTreeDownloadTask(this.getLandscape(), seasonId, this.landscapeKind, remoteUrl, dob);
                    task = downloadTask;
                    downloadTask.state = 12;
                    downloadTask.cancelFlag.add(new ActionDispatcher3(this, relativePath));
                    task.onStartSignal.addOnce(new CallbackDispatcher2(24, this, task));
                    break;
                }
                default:
                    Failures.illegalState("Unexpected fileResidence=" + this.fileResidence);
                    return null;
            }
            // Both kinds of task report start and finish to this book's shared listeners.
            task.sharedFlag = this.loadPriority;
            task.onStartSignal.add(this.seasonStartListener);
            task.onFinishCallback = this.seasonFinishListener;
            return task;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onInitialize() {
        // Registered here and removed again in onDispose.
        this.getContext2().renderer.afterReload.add(this.spriteTreeListener);
    }

    public final void removeLandscapeStub() {
        GroupActor container = (GroupActor)this.dob;
        LandscapeStub stub = this.landscapeStub;
        if (stub != null) {
            // The stub is detached and disposed before the field is cleared; a call with no stub
            // only reports a failure.
            container.removeChild(stub);
            stub.dispose();
            this.landscapeStub = null;
        } else {
            Failures.illegalState("Required value was null.");
        }
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags li) {
        if (!this.attached) {
            MpLoggerKt.severe("SeasonBook, model change event when not attached");
        } else {
            // Only a full change or a day change can alter the season, so other updates are
            // ignored.
            if (!li.allChanged && !li.dayChanged) {
                return;
            }
            this.reloadSeasonIfChanged();
        }
    }

    public final void resetSeason() {
        this.seasonVisible = false;
        RsTimer timer = this.seasonFadeTimer;
        if (timer != null) {
            timer.stop();
            // The timer is both stopped and unsubscribed, so it can no longer reach fadeListener.
            timer.tickSignal.remove(this.fadeListener);
        }

        this.seasonFadeTimer = null;
        DisplayObject container = (DisplayObject)this.container;
        // The container is removed only while it is still a child of dob.
        if (container != null && container.parent == this.dob) {
            GroupActor cont = (GroupActor)(this.dob);
            if (cont != null) {
                cont.removeChild(container);
            }
        }

        // An empty GroupActor is installed as the container in place of the old one.
        this.setContainer(new GroupActor());
    }

    public final void applySeasonAlpha() {
        DisplayObject container = this.container;
        if (container != null) {
            container.setAlpha(this.seasonAlpha);
        } else {
            Failures.illegalState("Required value was null.");
        }
    }

    public final void startSeasonLoad() {
        Renderer2 renderer = this.getContext2().renderer;
        // The steps run in this order: clear the old season, put a stub in its place, cancel any
        // earlier load, then start and record a load for the resolved id.
        if (this.container != null) {
            this.resetSeason();
        }
        if (this.landscapeStub == null && this.autoCreateStub) {
            this.addLandscapeStub();
        }

        DisposableResource seasonLoadTask = this.seasonLoadTask;
        if (seasonLoadTask != null) {
            seasonLoadTask.cancel();
        }

        String seasonId = this.resolveSeasonId();
        this.pendingSeasonId = seasonId;
        seasonLoadTask = this.createSeasonTask(renderer, seasonId);
        seasonLoadTask.start();
        this.seasonLoadTask = seasonLoadTask;
    }

    public final String getSeasonPart(String seasonId) {
        String base = null;
        String assetsFolder = this.assetsFolder;
        if (assetsFolder != null) {
            base = "assets://".concat(assetsFolder);
        }
        String folder = base;
        if (folder == null) {
            folder = this.getLandscape().getAssetsUrl();
        }
        if (this.landscapeSubfolder != null) {
            folder = StringUtils.join(folder, "/", this.landscapeSubfolder);
        }
        return StringUtils.join(folder, "/", seasonId);
    }

    public final String resolveSeasonId() {
        String seasonId = this.getContext2().model.season.getSeasonId();
        String toClimate = this.getLandscape().climateId;
        // Without a climate, the model's season id is used unchanged.
        if (toClimate != null) {
            Lazy lazy = ConstantsHolder.cache;
            HashMap<String, HashMap<String, HashMap<String, String>>> climateSeasonMap =
                    (HashMap<String, HashMap<String, HashMap<String, String>>>) ConstantsHolder.cache.getValue();
            // The maps are always read from "continental", so ids are translated from the
            // continental seasons to the landscape's climate. An id missing from the climate's map
            // is kept as it is.
            HashMap<String, HashMap<String, String>> fromSeasonMap = climateSeasonMap.get("continental");
            HashMap<String, String> toSeasonMap = fromSeasonMap.get(toClimate);
            if (toSeasonMap == null) {
                String details = "\"to\" climate map is null, fromClimate=" + "continental" + ", " + "toClimate=" + toClimate + ", " + "seasonId=" + seasonId;
                Log3.error(details);
                // A climate with no map is logged and yields null instead of an untranslated id.
                return null;
            }

            String translated = toSeasonMap.get(seasonId);
            if (translated != null) {
                seasonId = translated;
            }
        }
        return seasonId;
    }

    public final void setNativeLandscape(ActionCategories landscape) {
        // Switches loading to the server branch of createSeasonTask and takes landscapeId from the
        // native landscape path.
        this.fileResidence = 2;
        String folder = AppdataServer.resolveNativeLandscapePath(landscape.getInfo().getId());
        this.landscapeId = folder;
        this.landscapeKind = 2;
    }

    public final void reloadSeasonIfChanged() {
        String seasonId = resolveSeasonId();
        String taskSeasonId = this.pendingSeasonId;
        // A load already in flight for the same id is left running. One for a different id is
        // cancelled and the field is cleared.
        if (taskSeasonId != null) {
            if (AppUtilsKt.areEqual(taskSeasonId, seasonId)) {
                return;
            }

            DisposableResource seasonTask = this.seasonLoadTask;
            if (seasonTask == null) {
                Failures.illegalState("Required value was null.");
                return;
            }

            seasonTask.cancel();
            seasonLoadTask = null;
        }

        // No reload is needed if a season is already loaded under this id. For example, with
        // pending "winter", resolved "spring" and loaded "winter", the winter task is cancelled
        // and a spring load starts.
        String currentSeasonId = this.landscapeName;
        if (AppUtilsKt.areEqual(currentSeasonId, seasonId)) {
            return;
        }

        Renderer2 stage = this.getContext2().renderer;
        // If a task is still recorded here, for example when pendingSeasonId was null, the reload
        // is logged and dropped so two loads never run at once.
        if (seasonLoadTask != null) {
            MpLoggerKt.severe(StringConcat.concat2("seasonLoadTask is not null, seasonId=", seasonId));
            return;
        }

        this.pendingSeasonId = seasonId;
        DisposableResource task = this.createSeasonTask(stage, seasonId);
        task.start();
        this.seasonLoadTask = task;
    }

    @Override
    public final boolean isContainerReady() {
        return this.container != null;
    }

    @Override
    public final DisplayObject findDob(String name) {
        // Answers only while attached and after a season tree has loaded; a null name returns
        // null.
        if (this.attached) {
            if (name == null) return null;
            SpriteTree tree = this.spriteTreeCache;
            if (tree != null) {
                return tree.findSprite(name);
            }
            Failures.illegalState("Required value was null.");
            return null;
        }
        Failures.illegalState("SeasonBook is not attached");
        return null;
    }

    @Override
    public void onAttachShallow() {
        // A reload deferred until attachment takes priority over showing a cached tree.
        if (this.reloadPending) {
            this.reloadPending = false;
            this.startSeasonLoad();
            return;
        }

        SpriteTree tree = this.spriteTreeCache;
        if (tree == null) {
            if (this.autoCreateStub) {
                this.addLandscapeStub();
            }
            return;
        } else {
            GroupActor dob = (GroupActor) tree.secondary;
            // The display tree is built from the texture source once and then cached in secondary.
            if (dob == null) {
                dob = tree.buildTree((TextureSource) tree.primary);
                tree.secondary = dob;
            }
            this.fadeInSeason();
            // After the cached tree is shown, a changed season starts a new load.
            this.reloadSeasonIfChanged();
        }
    }

    @Override
    public final Task4 createPreloadTask() {
        Renderer2 renderer = this.getContext2().renderer;
        String seasonId = resolveSeasonId();
        // A preload is refused while a load is already recorded.
        if (seasonLoadTask != null) {
            MpLoggerKt.severe(StringConcat.concat2("seasonLoadTask is not null, seasonId=", seasonId));
            return null;
        }

        this.pendingSeasonId = seasonId;
        DisposableResource task = this.seasonLoadTask = this.createSeasonTask(renderer, seasonId);
        // The inner task stays in seasonLoadTask, and the wrapper is what the caller receives.
        Task4 wrappedTask = (Task4)(new TimedTaskWrapper(2000L, task));
        wrappedTask.setName("SpriteTreeSeasonBook.doCreatePreloadTask, timeoutTask");
        return wrappedTask;
    }

    @Override
    public void onDetachHook() {
        if (this.landscapeStub != null) {
            this.removeLandscapeStub();
        }

        this.resetSeason();
    }

    @Override
    public void onDispose() {
        this.getContext2().renderer.afterReload.remove(this.spriteTreeListener);
        DisposableResource seasonTask = this.seasonLoadTask;
        if (seasonTask != null) {
            MpLoggerKt.p("seasonLoadTask.isRunning()=" + seasonTask.isRunning());
            // A running task is cancelled. A finished one is only unsubscribed, so it keeps no
            // callbacks into this book.
            if (seasonTask.isRunning()) {
                seasonTask.cancel();
            } else {
                seasonTask.onStartSignal.remove(this.seasonStartListener);
                seasonTask.onFinishCallback = null;
            }

            this.seasonLoadTask = null;
        }

        SpriteTree tree = this.spriteTreeCache;
        if (tree != null) {
            tree.dispose();
        }

        this.spriteTreeCache = null;
        RsTimer timer = this.seasonFadeTimer;
        if (timer != null) {
            timer.stop();
        }

        timer = this.seasonFadeTimer;
        if (timer != null) {
            Signal bs = timer.tickSignal;
            if (bs != null) {
                bs.remove(this.fadeListener);
            }
        }

        this.seasonFadeTimer = null;
    }

    public final void addLandscapeStub() {
        if (this.landscapeStub != null) {
            Log3.error("landscapeStub is not null");
            return;
        }

        LandscapeStub stub = new LandscapeStub(this.getView());
        // The stub covers the view from just above the horizon to the bottom. With view height
        // 1000, horizon offset 400 and pixelRatio 2, it sits at y 398 with height 600.
        int skyHeight = this.getView().getHorizonOffset();
        ((GroupActor)this.dob).addChild(stub);
        stub.setY((float)skyHeight - 1.0F * getView().pixelRatio);
        stub.setWidth(getView().getWidth());
        stub.setHeight(getView().getHeight() - skyHeight);
        this.landscapeStub = stub;
    }

    @Override
    public final void onUpdate() {
        String landscapeName = this.landscapeName;
        if (landscapeName == null) {
            return;
        }

        String seasonRelativePath = AppdataServer.buildRelativePathForLandscapeResource(this.landscapeId + "/" + landscapeName);
        // The relative path is built here, and the work is posted through EngineLocator.main()
        // with it.
        EngineLocator.main().post(new DispatchingTask(this, seasonRelativePath, 16));
    }

    public final void fadeInSeason() {
        this.seasonVisible = true;
        SpriteTree tree = this.spriteTreeCache;
        // Requires a loaded tree, which is added to dob and becomes the container.
        if (tree != null) {
            GroupActor seasonDob = (GroupActor) tree.secondary;
            if (seasonDob == null) {
                seasonDob = tree.buildTree((TextureSource) tree.primary);
                tree.secondary = seasonDob;
            }

            ((GroupActor)(this.dob)).addChild(seasonDob);
            this.setContainer(seasonDob);
            // Stub handling applies only while a stub is present; without one, the alpha is left
            // as it was.
            if (this.landscapeStub != null) {
                Stage stage = this.getLandscape().getStage();
                if (stage != null) {
                    // With the renderer paused, the stub is removed and the season is shown at
                    // full alpha. Otherwise the season starts transparent and a 16 ms timer drives
                    // fadeListener.
                    if (stage.renderer.paused) {
                        if (this.landscapeStub != null) {
                            this.removeLandscapeStub();
                        }

                        this.seasonAlpha = 1.0F;
                        this.applySeasonAlpha();
                    } else {
                        this.seasonAlpha = 0.0F;
                        this.applySeasonAlpha();
                        if (this.seasonFadeTimer != null) {
                            CrashlyticsReporter logger = Registry.sharedInstance;
                            DebugLog.report("seasonFadeInTimer != null");
                        }

                        RsTimer timer = new RsTimer(16L, 0);
                        timer.tickSignal.add(this.fadeListener);
                        timer.start();
                        this.seasonFadeTimer = timer;
                    }
                } else {
                    Failures.illegalState("Required value was null.");
                }
            }
        } else {
            Failures.illegalState("Required value was null.");
        }
    }

    /**
     * Lets a checked exception leave a method that has no throws clause; the return type exists
     * only so that "throw sneakyThrow(e)" compiles.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
