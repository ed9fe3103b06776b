/*
 * Spawns decorative balloon actors into the landscape's container in three ways: one at a time on
 * a timer, singly through the "spawnBalloon" and "spawnDebugBalloon" paths, or as a burst of
 * twelve through the "fiesta" path. On attach, it sets up the shared viewport projector and
 * recomputes spawnArea from the sky render state. It may also place one balloon right away, then
 * subscribes timeListener to the sky model and balloonTimerListener to the timer tick;
 * onDetachHook removes both subscriptions. isBalloonSpawnAllowed gates the timer on wind,
 * thunderstorm, temperature and play state. createBalloon picks a random coloring, counts the
 * balloon and registers balloonDisposeListener on it.
 */
package unnamed;

import java.util.Arrays;

import rs.core.MpLoggerKt;

final public class BalloonSpawnerScene extends LandscapePart {
    /**
     * Incremented by createBalloon for every balloon built; the fiesta path does nothing once this
     * exceeds 5.
     */
    public int balloonCount;
    /**
     * Bounds sampled for each balloon's world Z depth, from 600 to 1200.
     */
    public FloatRange spawnRange = new FloatRange(600.0F, 1200.0F);
    /**
     * Supplies the screen X of each fiesta balloon through nextX.
     */
    public TaggedDispatcher spawnTimer = new TaggedDispatcher(this, 17);
    public final StageProjector viewport = new StageProjector();
    /**
     * Created with a 1000 delay, but updateBalloonTimer replaces the delay with a random value
     * before every start.
     */
    public final RsTimer balloonTimer = new RsTimer(1000L, 1);
    /**
     * NaN means no value has been set; updateSpawnBounds changes the spawn height only when this
     * holds a number.
     */
    public float pendingScreenX = Float.NaN;
    /**
     * Overwritten in place by updateSpawnBounds; the 200 by 200 rectangle only holds until the
     * first attach.
     */
    public final FloatRect spawnArea = new FloatRect(0.0F, 0.0F, 200.0F, 200.0F);
    /**
     * All three adapters target this scene and differ only by tag: 1 for sky readiness, 2 for
     * timer ticks, 0 for balloon disposal.
     */
    public final ListenerAdapter timeListener = new ListenerAdapter(this, 1);
    public final ListenerAdapter balloonTimerListener = new ListenerAdapter(this, 2);
    public final ListenerAdapter balloonDisposeListener = new ListenerAdapter(this, 0);
    public BalloonFactory balloonFactory;

    public BalloonSpawnerScene(String worldId, String benchmarkLabel) {
        super(null, worldId, benchmarkLabel);
    }

    /**
     * Builds one balloon from the "YoBalloon" sprite of the loaded aircraft sprite tree and raises
     * an illegal-state error when the tree is null. A 20% roll shows the sign. A color roll below
     * 0.2 paints each body piece with random palette entries. Otherwise a variant index picks
     * either a whole random palette, tinted half of the time, or a single random color.
     */
    public final BalloonActor createBalloon() {
        int resourceId = ResourceIds.DEFAULT_ID;
        SpriteTreeDiskLoadTask aircraftsTask = AppContainer.getInstance().assets.aircraftsTask;
        if (aircraftsTask == null) {
            AppUtilsKt.throwUninitialized("aircraftsTask");
        }

        SpriteTree tree = aircraftsTask.spriteTree;
        if (tree != null) {
            GroupActor balloon = tree.findSprite("YoBalloon");

            if (this.balloonFactory == null) {
                AppUtilsKt.throwUninitialized("balloonFactory");
            }

            int[] colors = BalloonFactory.COLORS;
            boolean tinted = false;
            boolean showSign;
            // About one balloon in five shows the sign, and only a signed balloon can reach the
            // single-color variant below.
            if (RandomGenerator.PROVIDER.nextFloat() < 0.2D) {
                showSign = true;
            } else {
                showSign = false;
            }

            balloon.getChildByName("sign_mc").setVisible(showSign);
            double colorRoll = RandomGenerator.PROVIDER.nextFloat();
            if (colorRoll < 0.2D) {
                if (colorRoll < 0.5D) {
                    int[] palette = new int[]{14443881, 16689730, 16181816, 6926924, 1935829, 9139621};
                    DisplayObject bodyObject = balloon.getChildByNameOrNull("body_mc");
                    GroupActor body = (GroupActor) bodyObject;
                    // Pieces are looked up as "p<part>_<piece>" with part 1 to 5 and piece 1 to 9,
                    // because piece is incremented before the name is built; names that are absent
                    // are skipped.
                    for (int part = 0; part < 5; part++) {
                        int piece = 0;
                        while (piece < 9) {
                            piece++;
                            DisplayObject childWithColor = body.getChildByNameOrNull("p" + (part + 1) + "_" + piece);
                            if (childWithColor == null) {
                                continue;
                            }

                            // Flooring nextFloat() times 6 gives an index from 0 to 5 into the
                            // six-entry palette.
                            childWithColor.setColor(palette[(int) (float) Math.floor(RandomGenerator.PROVIDER.nextFloat() * 6.0F)]);
                        }
                    }
                } else {
                    boolean colored = RandomGenerator.PROVIDER.nextFloat() < 0.5D ? true : tinted;
                    BalloonFactory.applyColors(balloon, new int[]{14443881, 16689730, 16181816, 6926924, 1935829, 9139621}, colored, true);
                }
            } else {
                float variants;
                if (showSign) {
                    variants = 2.0F;
                } else {
                    variants = 1.0F;
                }

                // Without the sign, variants is 1, so the floored value is always 0. With the sign
                // it is 0 or 1 with even odds, for example 0.7 × 2 floors to 1.
                int variant = (int) (float) Math.floor(RandomGenerator.PROVIDER.nextFloat() * variants);
                if (variant != 0) {
                    if (variant == 1) {
                        BalloonFactory.applyColors(balloon, new int[]{ListUtils.randomIntOf(BalloonFactory.COLORS)}, false, false);
                    }
                } else {
                    // Half of the palette-colored balloons are applied with the tint flag set.
                    if (RandomGenerator.PROVIDER.nextFloat() < 0.5D) {
                        tinted = true;
                    }

                    Object[] palettes = BalloonFactory.PALETTES;
                    Object palette = RandomPicks.randomOf(Arrays.copyOf(palettes, palettes.length));
                    if (palette == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }

                    BalloonFactory.applyColors(balloon, (int[]) palette, tinted, true);
                }
            }

            BalloonActor actor = new BalloonActor(this, balloon);
            ++this.balloonCount;
            actor.onDisposed.add(this.balloonDisposeListener);
            // Each balloon wraps the same viewport projector, which onAttachShallow configures
            // once for all balloons.
            actor.setProjector(new IdentityScale(viewport));
            actor.autodispose = true;
            actor.followsTarget = true;
            return actor;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
    }

    @Override
    public void onInitialize() {
        Object colors = BalloonFactory.COLORS;
        this.getContext2();
        this.balloonFactory = new BalloonFactory();
    }

    /**
     * Stores the value and applies it at once only while attached; otherwise the updateSpawnBounds
     * call in onAttachShallow picks it up later.
     */
    public final void setWind(float screenX) {
        this.pendingScreenX = screenX;
        if (!this.attached) {
            return;
        }

        this.updateSpawnBounds();
    }

    /**
     * Forwards to setWind, so both setters write the same pendingScreenX field.
     */
    public final void setMaxAltitude(float screenX) {
        this.setWind(screenX);
    }

    /**
     * Places a new balloon at the given screen point, scales it by the view's pixel scale, gives
     * it a random depth from spawnRange and adds it to the container.
     */
    public final void spawnBalloonAt(float screenX, float screenY) {
        PhysicsBodyActor balloon = this.createBalloon();
        balloon.setScreenX(screenX);
        balloon.setScreenY(screenY);
        balloon.setScale(this.getView().pixelScale);
        balloon.setWorldZ(ListUtils.randomIn(this.spawnRange));
        this.getContainer2().addChild(balloon);
    }

    /**
     * With fromTop, X starts half a scaled width left of zero, for example -50 for width 100 at
     * scale 1. With negative wind speed it starts the same distance past the area's right edge.
     * Otherwise X is random across the area. Y is always random within the area's vertical span.
     */
    public final void spawnBalloon(boolean fromTop) {
        PhysicsBodyActor balloon = this.createBalloon();
        FloatRect spawnArea = this.spawnArea;

        float screenX;
        if (fromTop) {
            float halfWidth = balloon.getDobScale() * balloon.getWidth() / 2.0F;
            screenX = 0.0F - halfWidth;
            if (this.getContext2().getWindSpeed() < 0.0F) {
                screenX = spawnArea.getWidth2() + balloon.getDobScale() * balloon.getWidth() / 2.0F;
            }
        } else {
            screenX = spawnArea.getX2() + spawnArea.getWidth2() * RandomGenerator.PROVIDER.nextFloat();
        }

        this.spawnBalloonAt(screenX, spawnArea.getY2() + spawnArea.getHeight2() * RandomGenerator.PROVIDER.nextFloat());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Hiding stops the timer; showing goes through updateBalloonTimer, so the spawn rules are
        // checked again before it restarts.
        if (!visible) {
            this.balloonTimer.stop();
        } else {
            this.updateBalloonTimer();
        }
    }

    /**
     * Stops the timer when spawning is not allowed. It starts the timer only when it is not
     * already running, so a pending delay is never reset. The delay is randomFloat between 5 and
     * 2700, multiplied by 1000.
     */
    public final void updateBalloonTimer() {
        boolean allowed = this.isBalloonSpawnAllowed();
        RsTimer timer = this.balloonTimer;
        if (!allowed) {
            timer.stop();
        } else if (!timer.running) {
            timer.setDelay((long) (ListUtils.randomFloat(5.0F, 2700.0F, Float.NaN) * 1000.0F));
            timer.start();
        }
    }

    /**
     * Chooses a command by the string's hash and confirms it with equals. Returns true for any
     * recognized path, including a fiesta that was skipped, and false for null or an unknown path.
     */
    @Override
    public boolean matchesPath(String path) {
        if (path != null) {
            int hashCode = path.hashCode();
            if (hashCode != -1642714761) {
                if (hashCode != -1274701090) {
                    if (hashCode != 105269300 || !path.equals("spawnBalloon")) {
                        return false;
                    }

                    this.spawnBalloon(false);
                    return true;
                }

                if (!path.equals("fiesta")) {
                    return false;
                }

                // A fiesta requested before the container is ready is consumed without spawning
                // anything.
                if (!this.isContainerReady()) {
                    return true;
                }

                if (this.balloonCount > 5) {
                    MpLoggerKt.p("Fiesta skipped because there are more than 5 balloons");
                    return true;
                }

                for (int i = 0; i < 12; i++) {
                    BalloonActor balloon = this.createBalloon();
                    balloon.grounded = true;
                    float scale = this.getView().pixelScale;
                    float roll = RandomGenerator.PROVIDER.nextFloat();
                    // Vertical speed is (-15 - 25 × roll) × scale, ranging from -15 to -40 at
                    // scale 1; for example roll 0.4 at scale 2 gives -50.
                    balloon.vy = (-15.0F - 25.0F * roll) * scale;
                    balloon.setWorldZ(ListUtils.randomIn(this.spawnRange));
                    balloon.setScreenX(this.spawnTimer.nextX());
                    float areaTop = this.spawnArea.getY2();
                    float areaBottom = this.spawnArea.getHeight2() + areaTop;
                    float height = balloon.getHeight();
                    // Each fiesta balloon starts one scaled height below the bottom edge of the
                    // spawn area.
                    balloon.setScreenY(areaBottom + height * balloon.getDobScale());
                    this.getContainer2().addChild(balloon);
                }
            } else {
                if (!path.equals("spawnDebugBalloon")) {
                    return false;
                }

                // The debug balloon is centered horizontally in the spawn area at a random height.
                float screenX = this.spawnArea.getX2();
                screenX += this.spawnArea.getWidth2() / 2.0F;
                float spawnY = this.spawnArea.getY2();
                float areaHeight = this.spawnArea.getHeight2();
                this.spawnBalloonAt(screenX, spawnY + areaHeight * RandomGenerator.PROVIDER.nextFloat());
            }

            return true;
        }

        return false;
    }

    @Override
    public void onAttachShallow() {
        float size = (float) ((int) (1024.0F * this.getView().pixelScale));
        StageProjector projector = this.viewport;
        // size / size is 1 for any nonzero size, so the focal length comes out as 500.
        projector.focalLength = 500.0F * size / size;
        projector.originY = 400.0F;
        projector.flipX = false;
        projector.flipY = false;
        SkyModel skyModel = this.getView().getSkyRenderState();
        this.updateSpawnBounds();
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        // When spawning is allowed at attach time, there is a 10% chance of an immediate balloon.
        if (this.getContext2().isPlaying && this.isBalloonSpawnAllowed()) {
            double roll = RandomGenerator.PROVIDER.nextFloat();
            if (roll < 0.1D) {
                this.spawnBalloon(false);
            }
        }

        this.updateBalloonTimer();
        skyModel.ready.add(this.timeListener);
        this.balloonTimer.tickSignal.add(this.balloonTimerListener);
    }

    @Override
    public void onDetachHook() {
        this.getView().getSkyRenderState().ready.remove(this.timeListener);
        this.balloonTimer.tickSignal.remove(this.balloonTimerListener);
    }

    /**
     * Starts from hasLandscape, and any failing rule clears it: the absolute wind speed must lie
     * between 2 and 15, there must be no thunderstorm, the temperature must be at least -15, and
     * play must be on. For example, wind -3 passes and wind 16 fails.
     */
    public final boolean isBalloonSpawnAllowed() {
        float windSpeed = this.getContext2().getWindSpeed();
        boolean allowed = this.hasLandscape();
        if (Math.abs(windSpeed) < 2.0F || Math.abs(windSpeed) > 15.0F) {
            allowed = false;
        }

        WeatherInfo2 info = this.getContext2().model.weather;
        if (info.sky.thunderstorm.active) {
            allowed = false;
        }

        if (info.temperature.value < -15.0F || !this.getContext2().isPlaying) {
            allowed = false;
        }

        return allowed;
    }

    /**
     * Sizes spawnArea to the sky dimensions times its pixel ratio. It maps that rectangle from
     * landscape-local to global coordinates, then into the parent container's local coordinates,
     * passing the same rectangle objects as output. It raises an illegal-state error when there is
     * no parent.
     */
    public final void updateSpawnBounds() {
        SkyModel skyModel = this.getView().getSkyRenderState();
        FloatRect spawnArea = this.spawnArea;
        spawnArea.setX(0.0F);
        spawnArea.setY(0.0F);
        spawnArea.setWidth(skyModel.getPixelRatio() * skyModel.width);
        spawnArea.setHeight(skyModel.getPixelRatio() * skyModel.height);
        FloatRect globalArea = this.getLandscape().rectLocalToGlobal(spawnArea, spawnArea);
        BaseScene parentPart = this.parent;
        if (parentPart != null) {
            spawnArea = parentPart.getContainer2().rectGlobalToLocal(globalArea, globalArea);
            float horizonOffset = this.getView().getHorizonOffset();
            if (!Float.isNaN(this.pendingScreenX)) {
                // The height becomes pendingScreenX minus the horizon offset plus the mapped
                // height; for example 300 - 100 + 500 gives 700.
                spawnArea.setHeight(this.pendingScreenX - horizonOffset + spawnArea.getHeight2());
            }
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
