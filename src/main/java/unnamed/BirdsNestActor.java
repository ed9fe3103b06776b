/*
 * Maintains an optional animated bird flock (a FlightConfig) inside the landscape container.
 * updateBirdCount chooses a count from a random draw and the current weather, and setNestActive
 * builds or disposes the flock to match. refreshBirds then reapplies distance offsets and colour
 * transforms to each bird. The lifecycle hooks drive this: attaching recounts, detaching removes
 * the flock, weather or light changes recount, and visibility changes sync play state.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class BirdsNestActor extends LandscapePart {
    public String birdType;
    public int birdCount;
    public FlightConfig nest;
    public final float scale;
    public float horizontalRatio;
    public float verticalRatio;

    public BirdsNestActor(String name, String colorTransformName, float scale) {
        super(null, name, colorTransformName);
        this.scale = scale;
        this.birdType = "crow";
        this.setParallaxDistance(scale);
    }

    public final void setNestActive(boolean isActive) {
        // Returns early when the flock's existence already matches the request, so repeated calls
        // neither rebuild nor double-dispose it.
        if ((this.nest != null) == isActive) {
            return;
        }

        if (!isActive) {
            FlightConfig d = this.nest;
            if (d != null) {
                d.dispose();
            }

            this.nest = null;
            return;
        }

        float scale = this.getView().vectorScale;
        GroupActor container = this.getContainer2();
        float pbHalfHeight = this.getLandscape().getHalfHeight();
        float pbHalfWidth = this.getLandscape().halfWidth;
        // With halfHeight 500, horizontalRatio 100, verticalRatio 50 and vector scale 2, the ratio
        // is 200, the top is 300 and nestY is 300 + 100 = 400; the flock is later sized halfWidth
        // by 200.
        float nestScreenTopRatio = this.horizontalRatio * scale;
        float nestScreenTop = pbHalfHeight - nestScreenTopRatio;
        float nestScreenLeft = this.verticalRatio * scale;
        float nestY = nestScreenTop + nestScreenLeft;
        int layerIndex = BuildInfo.flags;
        SpriteTree tree = GameContext.getInstance().assets.getLandscapeAssets().spriteTree;
        if (tree == null) {
            throw new IllegalStateException("Required value was null.");
        }

        FlightConfig d = new FlightConfig(tree.buildTextures("SimpleBird"), this.getContext().owner);
        String type = this.birdType;
        if (d.birdType != type) {
            d.birdType = type;
        }

        // Both edge margins are 20 per vector-scale unit, so they are 40 at scale 2.
        float nestLeft = 20.0F * scale;
        d.edgeMarginY = nestLeft;
        d.edgeMarginX = nestLeft;
        d.birdCount = this.birdCount;
        // Speed grows with vector scale and falls with this actor's own scale: vector scale 2 and
        // scale 4 give 2 * 200 / 4 = 100.
        float speed = scale * 200.0F / this.scale;
        d.speed = speed;
        d.setX(0.0F);
        d.setY(nestY);
        boolean assertsEnabled = AnalyticsAsserts.assertsEnabled;
        d.wobbleAmount = 40.0F;
        d.timer = new RsTimer(25L, 0);
        RsTimer timer = d.timer;
        // Each tick of the new timer runs the flock's updateTask.
        timer.tickSignal.add(d.updateTask);
        d.setSize(pbHalfWidth, nestScreenTopRatio);
        // A NaN size logs a severe message and disposes the half-built flock; nest stays null, so
        // a later call tries again.
        if (!Float.isNaN(pbHalfWidth) && !Float.isNaN(nestScreenTopRatio)) {
            float turnRate = d.turnRate;
            float speedFactor = d.speed;
            // The turn rate is scaled by the speed computed above.
            d.turnRate = turnRate * speedFactor;
            d.birds = new ArrayList();
            d.nextEventTime = d.randomDuration();
            int clockMode = BuildInfo.flags;
            d.lastUpdateTime = System.currentTimeMillis();
        } else {
            String message = "BirdsNest.Init(), width or height is Float.NaN";
            MpLoggerKt.severe(message);
            d.dispose();
            return;
        }

        // birdCount is copied from this.birdCount, which updateBirdCount sets before calling here.
        int birdsToAdd = d.birdCount;

        for (int i = 0; i < birdsToAdd; ++i) {
            d.addBird();
        }

        container.addChild(d);
        d.setPlay(isPlay());
        // nest must be assigned before refreshBirds, which throws when nest is null.
        this.nest = d;
        this.refreshBirds();
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags c) {
        if (c.allChanged || c.lightChanged) {
            this.updateBirdCount();
        }

    }

    @Override
    public final void onVisibilityChanged(boolean b) {
        FlightConfig nest = this.nest;
        if (nest != null) {
            nest.setPlay(isPlay());
        }

    }

    @Override
    public final void onAttachShallow() {
        this.updateBirdCount();
    }

    @Override
    public final void onDetachHook() {
        this.setNestActive(false);
    }

    public final void updateBirdCount() {
        boolean hidden = this.getContext().conditions.isHidden();
        boolean isVisible = !hidden;
        this.birdCount = 0;
        int count;
        if (!hidden) {
            RandomBase random = RandomGenerator.PROVIDER;
            // A 2% draw replaces the base count with 12.
            count = (int) (float) Math.floor(Diagnostics.scaleOffset(random, 4.0F, 4.0F));
            if (random.nextDouble() < 0.02) {
                count = 12;
            }

            WeatherInfo2 weather = this.getContext().model.currentWeather;
            weatherCheck: {
                // Without weather data the random count stands. A NaN temperature passes the range
                // check; anything below -6 or above 30 clears the count.
                if (weather.hasData) {
                    float temperature = weather.temperature.value;
                    if (Float.isNaN(temperature) || !(temperature < -6.0F) && !(temperature > 30.0F)) {
                        float windSpeed = weather.wind.speed.value;
                        // Wind over 15 gives 0 and skips the cloud cap. Wind over 10 sets exactly
                        // 5, so a draw of 12 or of 3 both become 5.
                        if (windSpeed > 10.0F) {
                            if (windSpeed > 15.0F) {
                                // Too windy for birds
                                count = 0;
                                break weatherCheck;
                            }
                            count = 5;
                        }

                        // Light clouds cap the count at 5; a count already at or under 5 is
                        // unchanged.
                        if (weather.sky.clouds.isProvided() && "light".equals(weather.sky.clouds.value)) {
                            count = Math.min(count, 5);
                        }
                    } else {
                        // Too cold or too hot for birds
                        count = 0;
                    }
                }
            }

            this.birdCount = count;
        } else {
            count = 0;
        }
        // A zero count removes the flock even when the scene is not hidden.
        if (count == 0) {
            isVisible = false;
        }
        this.setNestActive(isVisible);
        if (isVisible) {
            FlightConfig v = this.nest;
            if (v != null) {
                this.refreshBirds();
                // An existing flock only gets its birdCount field updated here; birds are added
                // only when a flock is built.
                v.birdCount = this.birdCount;
            }
        }
    }

    public final void refreshBirds() {
        FlightConfig n = this.nest;
        if (n == null) {
            throw new IllegalStateException("Required value was null.");
        }

        // Requires an active flock. The offsets are recomputed from this actor's scale, then every
        // bird in the list has its colour transform reapplied.
        LandscapeContext.applyDistance(this.getContext(), n.offsets, this.scale, null, 12);
        ArrayList data = n.birds;
        int count = data.size();

        for (int i = 0; i < count; ++i) {
            Object bird = n.birds.get(i);
            ((CrowFlyer) bird).applyColorTransform();
        }
    }
}
