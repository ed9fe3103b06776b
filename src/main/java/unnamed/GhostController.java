/*
 * Drives ghost and death actors on the street scene. Each actor is placed on a free slot of
 * vectorPoints, and occupancy is tracked in the parallel pointsTaken array. doStart allocates that
 * array and then calls updateDelay and updateDeath; onWeatherChange repeats both when everything
 * or the day changes. spawn adds ordinary ghosts up to four. updateDeath brings the single death
 * actor in line with the test "season weather type 1 and valid landscape context", and updateDelay
 * picks fastRange under the same test. Positions come from point coordinates multiplied by the
 * view's pixelScale.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class GhostController extends StreetActorController {
    /**
     * Delay range used while the death test holds; both bounds are 1000, so the delay is fixed.
     */
    public static final FloatRange fastRange = new FloatRange(1000.0f, 1000.0f);
    /**
     * Default delay range, 60000 to 240000, used whenever the death test fails.
     */
    public static final FloatRange slowRange = new FloatRange(60000.0f, 240000.0f);
    /**
     * The one death actor, non-null only between a successful updateDeath and removeDeathGhost.
     */
    public GhostableActor deathGhost;
    /**
     * Counts spawned ghosts; spawn does nothing once it reaches 4.
     */
    public int ghostCount;
    public final EventSubscriptionHandler ghostListener;
    public final EventSubscriptionHandler deathListener;
    /**
     * Same length as vectorPoints; slot i holds the actor standing on point i, or null when that
     * point is free.
     */
    public GhostableActor[] pointsTaken;
    /**
     * Must be assigned before doStart, which otherwise fails through throwUninitialized.
     */
    public MixedVector[] vectorPoints;

    public GhostController(StreetLife streetLife) {
        super(streetLife);
        this.ghostListener = new EventSubscriptionHandler(this, 1);
        this.deathListener = new EventSubscriptionHandler(this, 0);
    }

    @Override
    public final boolean isSuspended() {
        streetLife.getLandscapeContext();
        return false;
    }

    @Override
    public final void doDispose() {
        // Only the death actor is released here.
        if (this.deathGhost != null) {
            removeDeathGhost();
        }
    }

    @Override
    public final void onWeatherChange(WeatherChangeFlags deltas) {
        // Other deltas leave the delay and the death actor untouched.
        if (deltas.allChanged || deltas.dayChanged) {
            updateDelay();
            updateDeath();
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final void spawn(boolean z) {
        // ghostCount is incremented before the actor is built, so a placement that fails still
        // counts toward the limit of four.
        if (this.ghostCount < 4) {
            MpLoggerKt.p("spawnGhost()");
            this.ghostCount++;
            StreetLife streetLife = this.streetLife;
            LandscapeView2 youPlatform = streetLife.getView();
            float f = streetLife.getView().pixelScale;
            // Each symbol has an even chance; a draw below 0.5 picks Ghost2Symbol.
            String str = RandomGenerator.DEFAULT.nextFloat() < 0.5d ? "Ghost2Symbol" : "Ghost1Symbol";
            GroupActor c = streetLife.getActorsSpriteTree().getSprite(str);
            GhostableActor ghostableActor = new GhostableActor(youPlatform, c, "ghost");
            ghostableActor.autodispose = true;
            ghostableActor.bodyAlpha = 0.1f;
            ghostableActor.bodyChild.setAlpha(0.1f);
            ghostableActor.useDaylight = false;
            ghostableActor.setZOrderUpdateEnabled(true);
            // Example: a pixelScale of 2 gives a distance cache of 1610.
            ghostableActor.distanceCache = 805.0f * streetLife.getView().pixelScale;
            ghostableActor.fadeDuration = 15000.0f;
            // takePoint reserves the slot for this actor before its position is set.
            MixedVector takePoint = takePoint(ghostableActor);
            if (takePoint != null) {
                ghostableActor.setWorldX(takePoint.x * f);
                // Point coordinates are unscaled and are multiplied by pixelScale; a NaN y is
                // placed at 0.
                ghostableActor.setWorldY(Float.isNaN(takePoint.y) ? 0.0f : takePoint.y * f);
                IdentityScale projector = ghostableActor.getProjector();
                if (projector != null) {
                    // Depth goes through the actor's own projector mapper, unlike the death actor,
                    // which uses the view overlay.
                    ghostableActor.setWorldZ(projector.mapper.project(takePoint.z * f));
                    streetLife.getContainer().addChild(ghostableActor);
                    ghostableActor.eventDispatcher.add(this.ghostListener);
                    ghostableActor.start();
                    return;
                }
                Check.fail("Required value was null.");
                return;
            }
            // With every point taken, the new actor is disposed and Check.fail reports it.
            ghostableActor.dispose();
            Check.fail("Required value was null.");
        }
    }

    @Override
    public final void doStart() {
        MixedVector[] mixedVectorArr = this.vectorPoints;
        if (mixedVectorArr == null) {
            AppUtilsKt.throwUninitialized("vectorPoints");
            throw null;
        }
        // pointsTaken must exist before updateDeath, which calls takePoint; a fresh array marks
        // every point free.
        this.pointsTaken = new GhostableActor[mixedVectorArr.length];
        updateDelay();
        updateDeath();
    }

    public final void removeDeathGhost() {
        GhostableActor ghostableActor = this.deathGhost;
        // With no death actor the call returns at once.
        if (ghostableActor == null) {
            return;
        }
        // The slot is freed first so that the next takePoint can reuse the point.
        releasePoint(ghostableActor);
        // The actor is removed from the container only if it still has a parent.
        if (ghostableActor.parent != null) {
            this.streetLife.getContainer().removeChild(ghostableActor);
        }
        ghostableActor.eventDispatcher.remove(this.deathListener);
        ghostableActor.dispose();
        this.deathGhost = null;
    }

    /**
     * Clears the first slot whose occupant matches the actor under equalsNullSafe; an actor
     * holding no slot leaves the array unchanged.
     */
    public final void releasePoint(GhostableActor ghostableActor) {
        GhostableActor[] ghostableActorArr = this.pointsTaken;
        if (ghostableActorArr == null) {
            AppUtilsKt.throwUninitialized("pointsTaken");
            throw null;
        }
        int length = ghostableActorArr.length;
        for (int i = 0; i < length; i++) {
            GhostableActor[] ghostableActorArr2 = this.pointsTaken;
            if (ghostableActorArr2 == null) {
                AppUtilsKt.throwUninitialized("pointsTaken");
                throw null;
            }
            if (AppUtilsKt.equalsNullSafe(ghostableActor, ghostableActorArr2[i])) {
                GhostableActor[] ghostableActorArr3 = this.pointsTaken;
                if (ghostableActorArr3 != null) {
                    ghostableActorArr3[i] = null;
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("pointsTaken");
                    throw null;
                }
            }
        }
    }

    /**
     * Picks a random start index and scans forward with wrap-around for a free slot; for example,
     * length 5 and start 3 check slots 3, 4, 0, 1, 2. Returns null when all slots are taken,
     * otherwise stores the actor in the slot and returns that slot's point.
     */
    public final MixedVector takePoint(GhostableActor ghostableActor) {
        MixedVector[] mixedVectorArr = this.vectorPoints;
        if (mixedVectorArr == null) {
            AppUtilsKt.throwUninitialized("vectorPoints");
            throw null;
        }
        int g = ListUtils.randomIndex(mixedVectorArr);
        MixedVector[] mixedVectorArr2 = this.vectorPoints;
        if (mixedVectorArr2 == null) {
            AppUtilsKt.throwUninitialized("vectorPoints");
            throw null;
        }
        int length = mixedVectorArr2.length;
        int i = g;
        // Search for a free point, starting at a random index and wrapping around
        for (int i2 = 0; i2 < length; i2++) {
            GhostableActor[] ghostableActorArr = this.pointsTaken;
            if (ghostableActorArr == null) {
                AppUtilsKt.throwUninitialized("pointsTaken");
                throw null;
            }
            if (ghostableActorArr[i] == null) {
                break;
            }
            i++;
            if (i == length) {
                i = 0;
            }
        }
        GhostableActor[] ghostableActorArr2 = this.pointsTaken;
        if (ghostableActorArr2 == null) {
            AppUtilsKt.throwUninitialized("pointsTaken");
            throw null;
        }
        // After a full scan without a break, i is back at its start and still taken, so it becomes
        // -1.
        if (ghostableActorArr2[i] != null) {
            i = -1;
        }
        if (i == -1) {
            return null;
        }
        MixedVector[] mixedVectorArr3 = this.vectorPoints;
        if (mixedVectorArr3 == null) {
            AppUtilsKt.throwUninitialized("vectorPoints");
            throw null;
        }
        MixedVector mixedVector = mixedVectorArr3[i];
        GhostableActor[] ghostableActorArr3 = this.pointsTaken;
        if (ghostableActorArr3 == null) {
            AppUtilsKt.throwUninitialized("pointsTaken");
            throw null;
        }
        if (ghostableActorArr3[i] != null) {
            MpLoggerKt.severe("GhostsController.takePoint(), point already taken, index=" + i + ", ghost=" + ghostableActor);
        }
        GhostableActor[] ghostableActorArr4 = this.pointsTaken;
        if (ghostableActorArr4 != null) {
            ghostableActorArr4[i] = ghostableActor;
            return mixedVector;
        }
        AppUtilsKt.throwUninitialized("pointsTaken");
        throw null;
    }

    public final void updateDeath() {
        StreetLife streetLife = this.streetLife;
        LandscapeContext landscapeContext = streetLife.getLandscapeContext();
        boolean z = false;
        // The death test is season weather type 1 with a valid landscape context; updateDelay uses
        // the same test.
        boolean isWeatherType = landscapeContext.model.season.isWeatherType(1);
        int i = 1;
        if (isWeatherType && landscapeContext.valid) {
            z = true;
        }
        GhostableActor ghostableActor = this.deathGhost;
        // Nothing to do when the presence of the death actor already matches the test.
        if (z == (ghostableActor != null)) {
            return;
        }
        if (!z) {
            removeDeathGhost();
            return;
        }
        if (ghostableActor != null) {
            Check.fail("death is not null");
            return;
        }
        GroupActor c = streetLife.getActorsSpriteTree().getSprite("DeathSymbol");
        LandscapeView2 youPlatform = streetLife.getView();
        String DEATH_SYMBOL = "death";
        GhostableActor ghostableActor2 = new GhostableActor(youPlatform, c, DEATH_SYMBOL);
        ghostableActor2.setZOrderUpdateEnabled(true);
        ghostableActor2.distanceCache = 805.0f * streetLife.getView().pixelScale;
        // The actor is added and subscribed before a point is taken, so the failure path below
        // undoes both.
        streetLife.getContainer().addChild(ghostableActor2);
        ghostableActor2.eventDispatcher.add(this.deathListener);
        StageProjector overlay = streetLife.getView().requireOverlay();
        float f = streetLife.getView().pixelScale;
        MixedVector takePoint = takePoint(ghostableActor2);
        if (takePoint == null) {
            streetLife.getContainer().removeChild(ghostableActor2);
            ghostableActor2.eventDispatcher.remove(this.deathListener);
            ghostableActor2.dispose();
            Check.fail("Required value was null.");
            return;
        }
        ghostableActor2.setWorldX(takePoint.x * f);
        ghostableActor2.setWorldY(Float.isNaN(takePoint.y) ? 0.0f : takePoint.y * f);
        // Depth uses the view overlay's projection rather than an actor projector.
        ghostableActor2.setWorldZ(overlay.project(takePoint.z * f));
        DefaultRandom random = RandomGenerator.DEFAULT;
        // Direction is 1 or 2 with even odds.
        if (!(random.nextFloat() < 0.5d)) {
            i = 2;
        }
        ghostableActor2.setDirection(i);
        // The fade lasts from 10000 to 25000; a draw of 0.4 gives (6 + 10) * 1000 = 16000.
        ghostableActor2.fadeDuration = ((random.nextFloat() * 15.0f) + 10.0f) * 1000.0f;
        // Large mode doubles the death actor's scale.
        ghostableActor2.setScale(streetLife.getLandscapeContext().model.isLargeMode() ? 2.0f : 1.0f);
        ghostableActor2.start();
        // Stored only after a successful start, so a failed placement leaves deathGhost null.
        this.deathGhost = ghostableActor2;
    }

    public final void updateDelay() {
        // Reset to slowRange first so that the fast range holds only while the test does.
        this.delayRange = slowRange;
        LandscapeContext context = streetLife.getLandscapeContext();
        if (context.model.season.isWeatherType(1)) {
            if (context.valid) {
                this.delayRange = fastRange;
            }
        }
    }
}
