/*
 * Composite task that loads a landscape photo, plus its optional depth, parallax and water-mask
 * textures, as successive subtasks, then builds derived data when they finish. doStart stops with
 * a log if the landscape is neither a content URI nor stored locally. Otherwise it adds a download
 * task first for http ids, then the main photo loader, then one loader for each map named in the
 * manifest. On success, doFinish drops a parallax texture whose loader failed, sets textureScale,
 * keeps the preview bitmap, finds the water-mask bounds once, optionally pushes theme data into
 * the model and posts follow-up work to the renderer. On cancellation or error it releases every
 * texture and cancels or disposes the photo task.
 */
package unnamed;

import rs.core.MpLogger;
import rs.lib.mp.pixi.MpTextureManager;

import yo.lib.mp.model.landscape.DepthInfo;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.lib.mp.model.landscape.ParallaxInfo;
import yo.lib.mp.model.landscape.WaterConfig;
import yo.lib.mp.model.landscape.WaterInfo;

public final class PhotoLoadTask extends CompositeTask {
    public final LandscapeView host;
    public PhotoTextureLoadTask photoTask;
    /**
     * Preview bitmap taken from the photo task's texture info after a successful finish.
     */
    public RsBitmap landscapeData;
    public Metrics depthTexture;
    /**
     * Kept so doFinish can check whether the parallax load failed.
     */
    public TextureHolder parallaxLoader;
    public Metrics waterTexture;
    public Metrics parallaxTexture;
    public Metrics mainTexture;
    /**
     * Starts at 1 and becomes 1 / mainTexture.scale on success; for example, a texture scale of
     * 0.5 gives 2.
     */
    public float textureScale;
    /**
     * Copied to photoTask.cover in doStart, so it must be set before the task starts. It also
     * decides whether doFinish pushes theme data into the landscape model.
     */
    public boolean updateCover;

    public PhotoLoadTask(LandscapeView landscapeView) {
        this.host = landscapeView;
        this.textureScale = 1.0f;
        this.host.getLandscape();
        setName("PhotoLoadTask(), landscape.id=" + this.host.info.getLandscapeInfo().getId());
    }

    @Override
    public final void doStart() {
        this.host.getLandscape();
        LandscapeViewInfo info = this.host.info;
        LandscapeInfo landscapeInfo = info.getLandscapeInfo();
        boolean isLandscapeOnSdCard = landscapeInfo.isContentUri();
        // Without a content URI or a local path there is nothing to read, so no subtasks are
        // added.
        if (!isLandscapeOnSdCard && landscapeInfo.getLocalPath() == null) {
            String url = landscapeInfo.getId();
            String log = MpLogger.log;
            Log3.info(StringMargins.trimMarginIndent("\n    myLandscapeInfo.localPath missing, url=" + url + ", myLandscapeInfo...\n    " + landscapeInfo + ", log...\n    " + log + "\n"));
            return;
        }
        String landscapeId = landscapeInfo.getId();
        LandscapeViewManifest manifest = info.getManifest();
        DepthInfo depthInfo = manifest.getDepthInfo();
        ParallaxInfo parallaxInfo = manifest.getParallaxInfo();
        WaterConfig water = manifest.getWater();
        // The download task is added before the texture loaders; it is created with the
        // main-thread scheduler.
        if (StringUtil.startsWith(landscapeId, "http", false) || StringUtil.startsWith(landscapeId, "https", false)) {
            CallbackScheduler scheduler = EngineLocator.main();
            MultiPanelController callback = new MultiPanelController(this, depthInfo, parallaxInfo, water, 14);
            Task4 createTask = new ThreadSwitchTask(scheduler, callback);
            createTask.setName("PhotoLoadTask.filesDownloadTask");
            add(createTask, false, "successive");
        }
        String manifestName = landscapeInfo.getManifest().getName();
        MpTextureManager manager = this.host.getLandscape().getRenderer().getTextureManager();
        Metrics mainTexture = new Metrics(manager, 2);
        LandscapeViewFactory context = new LandscapeViewFactory(mainTexture, info);
        context.viewParams = new SwitchLambda(21, this, mainTexture);
        context.forceRefresh = true;
        context.preferNight = true;
        mainTexture.frameSource = context;
        // createHolder returns the photo loader that feeds mainTexture; doFinish relies on it
        // through this.photoTask.
        PhotoTextureLoadTask photoTask = (PhotoTextureLoadTask) context.createHolder();
        photoTask.cover = updateCover;
        this.photoTask = photoTask;
        mainTexture.name = StringConcat.concat2("photo, landscape.name=", manifestName);
        add(photoTask, false, "successive");
        // Stored before the local variable is reused for the optional textures below.
        this.mainTexture = mainTexture;
        if (depthInfo != null) {
            String id = info.getId();
            // The file name is the view id plus a suffix, for example "abc" gives
            // "abc_depth_map.jpg"; with no id the bare suffix name is used.
            id = id != null ? id.concat("_depth_map.jpg") : "depth_map.jpg";
            MpTextureManager textureManager = this.host.getLandscape().getRenderer().getTextureManager();
            mainTexture = new Metrics(textureManager, 2);
            LandscapeInfoSnapshot localLoader = new LandscapeInfoSnapshot(mainTexture, landscapeInfo, id);
            TextureHolder animationLoadTask = localLoader.createTask();
            add(animationLoadTask, false, "successive");
            mainTexture.frameSource = localLoader;
            mainTexture.name = StringConcat.concat2("depth, landscape.name=", manifestName);
            this.depthTexture = mainTexture;
        }

        if (parallaxInfo != null) {
            String id2 = info.getId();
            id2 = id2 != null ? id2.concat("_parallax_map.jpg") : "parallax_map.jpg";
            MpTextureManager textureManager2 = host.getLandscape().getRenderer().getTextureManager();
            mainTexture = new Metrics(textureManager2, 2);
            LandscapeInfoSnapshot localLoader2 = new LandscapeInfoSnapshot(mainTexture, landscapeInfo, id2);
            TextureHolder animationLoadTask2 = localLoader2.createTask();
            parallaxLoader = animationLoadTask2;
            // The parallax loader's error does not fail the whole load: doFinish only drops the
            // parallax texture.
            add(animationLoadTask2, true, "successive");
            mainTexture.frameSource = localLoader2;
            mainTexture.name = StringConcat.concat2("parallax, landscape.name=", manifestName);
            parallaxTexture = mainTexture;
        }

        if (water != null) {
            String id3 = info.getId();
            id3 = id3 != null ? id3.concat("_water_mask.png") : "water_mask.png";
            MpTextureManager textureManager3 = host.getLandscape().getRenderer().getTextureManager();
            mainTexture = new Metrics(textureManager3, 2);
            LandscapeInfoSnapshot localLoader3 = new LandscapeInfoSnapshot(mainTexture, landscapeInfo, id3);
            add(localLoader3.createTask(), true, "successive");
            mainTexture.frameSource = localLoader3;
            mainTexture.name = StringConcat.concat2("water mask, landscape.name=", manifestName);
            this.waterTexture = mainTexture;
        }
    }

    @Override
    public final void doFinish(PendingResponse response) {
        // Fails fast with a NullPointerException if response is null.
        response.getClass();
        PhotoTextureLoadTask photoTask = this.photoTask;
        if (photoTask != null) {
            PhotoTextureLoader textureInfo = photoTask.textureInfo;
            // Runs the base finish first, so the cancellation and error states checked next are
            // final.
            super.doFinish(response);
            if (!this.isCancelled() && this.getError() == null) {
                Task4 parallaxLoader = this.parallaxLoader;
                // A failed parallax load only removes the parallax texture; the rest of the
                // success path continues.
                if ((parallaxLoader != null ? parallaxLoader.getError() : null) != null) {
                    Metrics parallaxTexture = this.parallaxTexture;
                    if (parallaxTexture != null) {
                        parallaxTexture.release();
                    }

                    this.parallaxTexture = null;
                }

                Metrics mainTexture = this.mainTexture;
                if (mainTexture != null) {
                    this.textureScale = 1.0F / mainTexture.scale;
                    this.landscapeData = textureInfo.previewBitmap;
                    // Water area detection
                    Metrics waterTexture = this.waterTexture;
                    if (waterTexture != null) {
                        RsBitmap waterBitmap = waterTexture.source;
                        if (waterBitmap != null) {
                            WaterInfo water = this.host.info.getWater();
                            if (water == null) {
                                ThrowHelpers.throwIllegalState("Required value was null.");
                                return;
                            }

                            // Bounds are computed only once; a rect that is already set is kept.
                            if (water.getMaskRect() == null) {
                                byte[] data = waterBitmap.pixels;
                                if (data == null) {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return;
                                }

                                // Normalized bounds that default to the full image, so a mask with
                                // no non-zero pixel gives the rect (0, 0, 1, 1).
                                float top = 0.0F;
                                float bottom = 1.0F;
                                float left = 0.0F;
                                float right = 1.0F;

                                // first row from the top with a non-zero pixel
                                boolean topLabel = false;
                                for (int row = 0; row < waterBitmap.height && !topLabel; ++row) {
                                    for (int col = 0; col < waterBitmap.width; ++col) {
                                        // Pixels are one byte each in row-major order at index
                                        // width * row + col.
                                        if (data[waterBitmap.width * row + col] != 0) {
                                            // The row is normalized by height - 1, so the edge
                                            // rows map to 0 and 1. For example, with height 101 a
                                            // first non-zero row of 20 gives top 0.2.
                                            top = (float) row / (waterBitmap.height - 1);
                                            topLabel = true;
                                            break;
                                        }
                                    }
                                }

                                // first row from the bottom with a non-zero pixel
                                boolean bottomLabel = false;
                                for (int row = waterBitmap.height - 1; row >= 0 && !bottomLabel; --row) {
                                    for (int col = 0; col < waterBitmap.width; ++col) {
                                        if (data[waterBitmap.width * row + col] != 0) {
                                            bottom = (float) row / (waterBitmap.height - 1);
                                            bottomLabel = true;
                                            break;
                                        }
                                    }
                                }

                                // first column from the left with a non-zero pixel
                                boolean leftLabel = false;
                                for (int col = 0; col < waterBitmap.width && !leftLabel; ++col) {
                                    for (int row = 0; row < waterBitmap.height; ++row) {
                                        if (data[row * waterBitmap.width + col] != 0) {
                                            left = (float) col / (waterBitmap.width - 1);
                                            leftLabel = true;
                                            break;
                                        }
                                    }
                                }

                                // first column from the right with a non-zero pixel
                                boolean rightLabel = false;
                                for (int col = waterBitmap.width - 1; col >= 0 && !rightLabel; --col) {
                                    for (int row = 0; row < waterBitmap.height; ++row) {
                                        if (data[row * waterBitmap.width + col] != 0) {
                                            right = (float) col / (waterBitmap.width - 1);
                                            rightLabel = true;
                                            break;
                                        }
                                    }
                                }

                                // The rect is given as left, top, width, height; with top 0.2 and
                                // bottom 0.8 the height is 0.6.
                                water.setMaskRect(new FloatRect(left, top, right - left, bottom - top));
                            }
                        }
                    }
                    if (this.updateCover) {
                        ObservableValue2 adapter = this.host.getLandscapeModel().elements;
                        ThemeColorsHolder holder = mainTexture.holder;
                        adapter.getClass();
                        holder.getClass();
                        // Publishes the main texture's theme value to the model's elements only
                        // when updateCover was requested.
                        adapter.setValue(holder.value);
                    }
                    MultiActionLambda2 signal = new MultiActionLambda2(23, mainTexture, this);
                    // The follow-up work runs on the renderer through its post queue, not inline
                    // in doFinish.
                    mainTexture.manager.renderer.post(signal);
                    return;
                }
                // On success mainTexture must exist; otherwise an illegal-state error is raised.
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            // Failure or cancellation path: each texture is released and its field nulled, so
            // nothing keeps a released texture.
            Metrics mainTexture = this.mainTexture;
            if (mainTexture != null) {
                mainTexture.release();
                this.mainTexture = (Metrics) null;
            }

            Metrics depthTexture = this.depthTexture;
            if (depthTexture != null) {
                depthTexture.release();
                this.depthTexture = (Metrics) null;
            }

            Metrics parallaxTexture = this.parallaxTexture;
            if (parallaxTexture != null) {
                parallaxTexture.release();
                this.parallaxTexture = (Metrics) null;
            }

            Metrics waterTexture = this.waterTexture;
            if (waterTexture != null) {
                waterTexture.release();
                this.waterTexture = (Metrics) null;
            }

            // A photo task that is still running is cancelled and its bitmaps are left alone. One
            // that has ended has its bitmaps disposed and is dropped.
            if (photoTask.isRunning()) {
                photoTask.cancel();
                return;
            }

            textureInfo.disposeBitmaps();
            this.photoTask = (PhotoTextureLoadTask) null;
        } else {
            // photoTask is set only when doStart passes its path check; when it is null here,
            // doFinish raises an illegal-state error.
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
    }
}
