package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

/**
 * Base for a person on the street scene. It can sit in a road placement, toggle a bike bell after
 * repeated taps, grow while the bell is on, and float hearts.
 */
public abstract class Actor extends AbstractLandscapeActor {
    public float tapTimer;
    public static int nextId = 0;
    public boolean paused;
    public RoadSegmentPlacement attachment;
    public boolean hidden;
    public float fallbackY;
    public boolean isSelectable;
    public boolean canRingBell;
    public boolean isAnimated;
    public int maxLevel;
    public boolean isTouched;
    public boolean isScaling;
    public boolean bellActive;
    public float scaleProgress;
    public final float scaleStep;
    public int tapCounter;
    public boolean weatherEnabled;
    public Actor parentMan;
    public int lastIndex;
    public HeartsAnimator ripples;
    // Spawned for a seat (cafe visitors), and free to walk the streets (MenController)
    public boolean sitting;
    public boolean roaming = true;
    // Set by the spawner scenes that steer a person themselves (RoadsideSpawner: the woman with the
    // carriage, the dog walker): controlled by its script, and kept from stopping, turning round and
    // colliding on the way.
    public boolean controlled;
    public boolean canStop = true;
    public boolean canTurnAround = true;
    public boolean collides = true;
    // The street-person kind TaggedDispatcher.createCharacterForStage records (4 = school child with
    // a backpack, 6 = seated visitor); MenController reads it.
    public int kind;
    // A person that only walks along one street to its other end, starting on the sidewalk
    // (MenController.pickStart/pickFinish); plain flag, nothing sets it yet.
    public boolean profileProjection;
    public boolean visibleOnScreen;
    // Cleared by ActorWanderAction while he is on a bench seat and set again when that script ends;
    // plain flag, nobody else reads it.
    public boolean idle;
    // The cafe chair a visitor is walking to (ManCafeEntranceScript mode 3); plain field.
    public Chair chair;
    // Going through a house door (DoorScript: busy while it runs, inHouse while he walks in or waits
    // to come out); plain state, nobody reads it yet.
    public boolean busy;
    public boolean inHouse;
    // Set when he starts walking (PedestrianCrossingTask) and cleared before a door script at a
    // given height (SlideAnimation2); plain state, nobody reads it yet.
    public boolean moving;
    // The way he faces when seated (the intro's Harley rider: forward); plain field, nobody reads it yet.
    public SeatFacing facing;
    // The look variant that TaggedDispatcher's character picks draw (8 to 16 for children, 16 to 18
    // for girls, 16 to 20 for boys); plain field, nobody reads it yet.
    public int variant;
    // The face the stage-5 gentleman wears (TaggedDispatcher.createCharacterForStage); plain field.
    public Expression expression;

    public Actor(Scene scene) {
        super(scene);
        // NaN means no fallback Y has been set. tapTimer -1 means no tap window is open.
        this.fallbackY = Float.NaN;
        this.isSelectable = true;
        this.canRingBell = true;
        this.isAnimated = true;
        this.maxLevel = 1;
        this.tapTimer = -1f;
        this.weatherEnabled = true;
        this.scaleStep = 0.001f;

        // nextId is shared by every Actor, so names run man-0, man-1, and so on across all scenes.
        setName("man-" + nextId);
        nextId++;
        this.toDisposeOnExit = true;
        this.setCreateDragScript(new MultiActionFunction(this, 5));

    }

    public boolean canShowWeather() {
        return false;
    }

    public void onPrepare() {
    }

    /**
     * Walks the parentMan chain looking for actor. Past 20 links it logs and returns false, so a
     * cyclic chain cannot recurse without end.
     */
    public final boolean isPrecededBy(Actor actor, int i) {
        if (i > 20) {
            MpLoggerKt.severe("findInPreviousMen(), stack overflow");
            return false;
        }
        Actor actor2 = this.parentMan;
        if (actor2 == null) {
            return false;
        }
        if (actor2 == actor) {
            return true;
        }
        return actor2.isPrecededBy(actor, i + 1);
    }

    /**
     * With baseSize 13, sizeMultiplier is 1. A lerpRandom result of 21 gives 21 / 1000 / 0.35 =
     * 0.06, so pivotX = 0.06 × baseSize.
     */
    public void updateScale() {
        float baseValue = 0.35f;
        float baseSize = this.baseSize;
        this.sizeMultiplier = 13.0f / baseSize;
        this.velocityScale = 30.0f / baseSize;
        // Applies the current baseSize, so it must run after baseSize changes.
        float lerpRandom = (RandomPicks.lerpRandom(20.0f, 27.0f, Float.NaN) / 1000.0f) / baseValue;
        this.pivotX = lerpRandom * this.baseSize;
        setPivotX(this.pivotX);
        ((PersonAvatar) getBody()).applyState();
        setSizeAndHitRect(DeviceQuirks.getUiScale() * 20.0f, DeviceQuirks.getUiScale() * 20.0f * this.scaleValue);
    }

    /**
     * Assigning the same placement does nothing. If an old placement exists and the actor is
     * disposed, it returns before storing the new placement.
     */
    public final void setAttachment(RoadSegmentPlacement roadSegmentPlacement) {
        RoadSegmentPlacement roadSegmentPlacement2 = this.attachment;
        if (roadSegmentPlacement2 == roadSegmentPlacement) {
            return;
        }
        if (roadSegmentPlacement2 != null) {
            if (isDisposed()) {
                return;
            }
            RoadSegmentPlacement roadSegmentPlacement3 = this.attachment;
            if (roadSegmentPlacement3 != null) {
                Area area = roadSegmentPlacement3.location;
                if (area != null) {
                    area.removeActor(this);
                }
            }
        }
        if (roadSegmentPlacement != null) {
            // Obstacles handle attachment themselves. They skip the positioning below and the
            // StreetLife containment check.
            if (roadSegmentPlacement instanceof Obstacle) {
                ((Obstacle) roadSegmentPlacement).onAttach(this);
            } else {
                if (roadSegmentPlacement.location != null) {
                    if (!isDisposed()) {
                        // In a placement, a NaN z or x and a direction of 0 all mean "keep the
                        // current value".
                        if (!Float.isNaN(roadSegmentPlacement.z)) {
                            setWorldZ(roadSegmentPlacement.z);
                        }
                        float f2 = roadSegmentPlacement.x;
                        // Interpolation reads getWorldZ(), so setWorldZ above must run first.
                        if (Float.isNaN(f2)) {
                            Area location = roadSegmentPlacement.location;
                            if (location instanceof EdgeShape) {
                                f2 = ((EdgeShape) location).interpolateEdge(getWorldZ(), roadSegmentPlacement.direction);
                            }
                        }
                        if (!Float.isNaN(f2)) {
                            setScreenX(f2);
                        }
                        int i = roadSegmentPlacement.direction;
                        if (i != 0) {
                            setDirection(i);
                        }
                        Area area2 = roadSegmentPlacement.location;
                        if (area2 != null) {
                            area2.members.add(this);
                            // The event object belongs to the area and is reused. The actor is
                            // cleared after dispatch so the shared event does not keep this actor.
                            DisplayEvent actorEvent = area2.event;
                            actorEvent.actor = this;
                            area2.onChange.dispatch(actorEvent);
                            actorEvent.actor = null;
                        }
                        Area area3 = roadSegmentPlacement.location;
                        if (area3 instanceof DampedValue) {
                            getBody().selectArmature("Profile");
                            // Anchor 1 puts X half the width before startX, and anchor 2 half the
                            // width past endX. Any other anchor keeps the X already set.
                            int anchor = roadSegmentPlacement.anchor;
                            if (anchor == 1) {
                                setScreenX(((DampedValue) area3).startX - (getWidth() / 2.0f));
                            } else if (anchor == 2) {
                                float endX = ((DampedValue) area3).endX;
                                setScreenX((getWidth() / 2.0f) + endX);
                            }
                        } else if (area3 instanceof EdgeShape) {
                            // Direction 4 faces front; every other direction, including 0, gets
                            // the back pose.
                            getBody().selectArmature(roadSegmentPlacement.direction == 4 ? "Front" : "Back");
                        }
                    }
                } else {
                    if (!Float.isNaN(roadSegmentPlacement.z)) {
                        setWorldZ(roadSegmentPlacement.z);
                    }
                    if (!Float.isNaN(roadSegmentPlacement.x)) {
                        setScreenX(roadSegmentPlacement.x);
                    }
                    if (!Float.isNaN(Float.NaN)) {
                        setScreenY(Float.NaN);
                    }
                    int i2 = roadSegmentPlacement.direction;
                    if (i2 != 0) {
                        setDirection(i2);
                    }
                }
                Scene scene = this.args;

                // Adds the actor only if StreetLife does not already contain it, so attaching
                // twice does not add it twice.
                if (!((StreetLife) scene.source).checkActorContainment(this)) {
                    ((StreetLife) scene.source).addActor(this);
                }
            }
        }
        // Stored last, after the old area has been left and the new one joined.
        this.attachment = roadSegmentPlacement;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    public final void setInHouse(boolean inHouse) {
        this.inHouse = inHouse;
    }

    public final void setMoving(boolean moving) {
        this.moving = moving;
    }

    public final void setTouched(boolean z) {
        if (this.isTouched == z) {
            return;
        }
        this.isTouched = z;
        // The actor grows only while the bell is on and it is not being touched.
        this.isScaling = this.bellActive && !z;
    }

    public final void setWeatherEnabled(boolean z) {
        if (this.weatherEnabled == z) {
            return;
        }
        this.weatherEnabled = z;
        updateVisibility();
    }

    /**
     * Visible when it rains, hails or canShowWeather() is true, and weather is enabled. Being
     * ready makes it visible regardless. The body is told only when the value flips.
     */
    public final void updateVisibility() {
        Precipitation precipitation = getWeather().sky.precipitation;
        boolean z = (precipitation.isRain() || precipitation.isHail() || canShowWeather()) && this.weatherEnabled || this.ready;
        if (this.visibleOnScreen == z) {
            return;
        }
        this.visibleOnScreen = z;
        ((PersonAvatar) getBody()).updateVisibility();
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        updateVisibility();
    }

    @Override
    public void doDispose() {
        RoadSegmentPlacement roadSegmentPlacement = this.attachment;
        if (roadSegmentPlacement != null) {
            Area area = roadSegmentPlacement.location;
            if (area != null) {
                area.removeActor(this);
            }
            this.attachment = null;
        }
        super.doDispose();
    }

    @Override
    public final void doRemoved() {
        Area area;
        RoadSegmentPlacement roadSegmentPlacement = this.attachment;
        if (roadSegmentPlacement != null && (area = roadSegmentPlacement.location) != null) {
            area.removeActor(this);
        }
        super.doRemoved();
    }

    @Override
    public void doTap(TouchEvent touchEvent) {
        touchEvent.consumed = true;
        int i = ++this.tapCounter;
        this.tapTimer = 10000.0f;
        if (this.canRingBell) {
            if (i >= 3 && !this.isTouched) {
                this.tapCounter = 0;
            } else if (!this.bellActive) {
                playSound();
                return;
            }
            if (!this.bellActive) {
                SoundEffect2 soundEffect = landscapeView.getContext2().soundPlayer;
                if (soundEffect == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // Stereo pan comes from the actor's X relative to the landscape X.
                float scaleThenShift = MathUtils.scaleThenShift(getScreenX(), landscapeView.scaledWidth, 2.0f, 1.0f);
                float volume = 1.0f;
                Scene scene = this.args;
                if (!Float.isNaN(((StreetLife) scene.source).horizonY)) {
                    float horizonY = ((StreetLife) scene.source).horizonY;
                    float worldZ = getWorldZ();
                    // Volume is (horizonY / worldZ)². For example, horizonY 100 and worldZ 200
                    // give 0.25, so actors farther than the horizon sound quieter.
                    volume = 1.0f * (horizonY * horizonY / (getWorldZ() * worldZ));
                }

                soundEffect.play("core/bike_bell_2", volume, scaleThenShift, 0);
            }
            boolean wasActive = this.bellActive;
            this.bellActive = !wasActive;
            // Growth starts only when the bell turns on and the actor is not touched. Turning the
            // bell off makes tick shrink it back.
            this.isScaling = !(wasActive || this.isTouched);
            if (wasActive) {
                playSound();
            }
            return;
        }
        playSound();
    }

    @Override
    public final WeatherInfo2 getWeather() {
        WeatherInfo2 weatherContext = super.getWeather();
        if (weatherContext != null) {
            return weatherContext;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final void onInit() {
        spawn();
    }

    /**
     * Gets a new street person ready to walk: rolls its size and look (updateScale; the body's
     * applyState dresses it for the weather) and sets its rain visibility. MenController sets
     * sitting/roaming before this.
     */
    public final void spawn() {
        updateScale();
        updateVisibility();
    }

    /**
     * Puts a spawned person at its start placement; a chair (MenController.spawnCafeVisitor) is
     * taken by it.
     */
    public final void setTarget(RoadSegmentPlacement target) {
        if (target == null) {
            return;
        }
        if (target instanceof Chair) {
            Chair chair = (Chair) target;
            chair.occupant = this;
            chair.setBusy(true);
        }
        setAttachment(target);
    }

    @Override
    public final Vector2 getOffset() {
        float f = this.baseSize;
        // For baseSize 1, the offset is (-4, -174).
        return new Vector2(-4.0f * f, f * (-174.0f));
    }

    @Override
    public final void onReset() {
        updateVisibility();
    }

    @Override
    public void tick(long j) {
        if (isDisposed()) {
            return;
        }
        LandscapeView2 landscapeView = this.landscapeView;
        // A disposed landscape skips the rest of the tick. With asserts on, the names involved are
        // logged.
        if (landscapeView.disposed) {
            if (AnalyticsAsserts.assertsEnabled) {
                ActionCategories landscape = landscapeView.getLandscape();
                String name = getName();
                String str = "Man.tick(), Landscape is disposed, myLandscape=" + landscape + ", man.name=" + name;
                GroupActor parent = this.parent;
                String str2 = str + ", parent=" + parent;
                DisplayObject displayObject2 = this.parent;
                DebugLog.error(displayObject2 != null ? StringUtils.join(str2, ", parent.name=", displayObject2.getName()) : str2);
            }
            return;
        }
        getBody().update(j);
        if (this.isScaling) {
            float f = this.scaleProgress;
            if (f != 1.0f) {
                // scaleStep 0.001 takes scaleProgress from 0 to 1 over 1000 units of j. Scale runs
                // from baseScale up to 2 × baseScale, so a progress of 0.5 gives 1.5 × baseScale.
                float f2 = (this.scaleStep * ((float) j)) + f;
                this.scaleProgress = f2;
                if (f2 > 1.0f) {
                    this.scaleProgress = 1.0f;
                    f2 = 1.0f;
                }
                setScale((f2 * 1.0f + 1.0f) * this.scaleValue);
            }
        } else {
            float f3 = this.scaleProgress;
            if (f3 != 0.0f) {
                float f4 = f3 - (this.scaleStep * ((float) j));
                this.scaleProgress = f4;
                if (f4 < 0.0f) {
                    this.scaleProgress = 0.0f;
                    f4 = 0.0f;
                }
                setScale((f4 * 1.0f + 1.0f) * this.scaleValue);
            }
        }
        float f5 = this.tapTimer;
        int i = 0;
        // When the tap window expires, the tap count resets, so the bell needs three taps with
        // gaps shorter than 10000.
        if (f5 != -1.0f) {
            float f6 = f5 - ((float) j);
            this.tapTimer = f6;
            if (f6 < 0.0f) {
                this.tapTimer = -1.0f;
                this.tapCounter = 0;
            }
        }
        HeartsAnimator heartsAnimator = this.ripples;
        if (heartsAnimator != null) {
            Actor owner = heartsAnimator.host;
            ArrayList hearts = heartsAnimator.hearts;
            if (heartsAnimator.active) {
                float landscapeVectorScale = owner.getLandscapeVectorScale();
                int size = hearts.size();
                for (; i < size; i++) {
                    DisplayObject heart = (DisplayObject) hearts.get(i);
                    float y = heart.getY();
                    float riseSpeed = heartsAnimator.scale;
                    float elapsed = j;
                    heart.setY(y - riseSpeed * elapsed);
                    float scaleX = heart.getScaleX();
                    float newScale = heartsAnimator.speed * elapsed + scaleX;
                    heart.setScaleX(newScale);
                    heart.setScaleY(newScale);
                    // hearts fade out over the last 20 units below baseY - 40
                    float fadeStartY = heartsAnimator.baseY - 40.0f * landscapeVectorScale;
                    float alpha;
                    if (heart.getY() < fadeStartY) {
                        float fadeRange = 20.0f * landscapeVectorScale;
                        alpha = (fadeRange - (fadeStartY - heart.getY())) / fadeRange;
                    } else {
                        alpha = 1.0f;
                    }
                    // Removing inside the loop, then stepping i and size back, keeps the next
                    // heart from being skipped.
                    if (alpha < 0.0f) {
                        hearts.remove(i);
                        i--;
                        size--;
                        owner.getContainer().removeChild(heart);
                        alpha = 0.0f;
                    }
                    heart.setAlpha(alpha);
                }
                float spawnTimer = heartsAnimator.lastValue;
                // -1 disables spawning. Otherwise a heart spawns when the timer runs out, then
                // every 1500 units.
                if (spawnTimer != -1.0f && (heartsAnimator.lastValue = spawnTimer - j) < 0.0f) {
                    heartsAnimator.spawnHeart();
                    heartsAnimator.lastValue = 1500.0f;
                }
            }
        }
        super.tick(j);
    }

    @Override
    public final void onEvent(Event sy) {
        if (isDisposed()) {
            return;
        }
        Object obj = sy.data;
        // Every event reaching this actor is expected to carry WeatherChangeFlags as its data.
        WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) obj;
        if (weatherChangeFlags.allChanged || weatherChangeFlags.weatherChanged) {
            updateVisibility();
        }
        super.onEvent(sy);
    }

    /** This person's number: the nextId his name "man-<id>" was given, by which a dog follows him. */
    public final int id = nextId;
    // The bell sounds his bike rings (BikeController fills them when the bike is mounted).
    public String[] bellSounds;
    // The placement a walker goes to when his queued placement has no target z (QueueStepListener).
    public RoadSegmentPlacement fallbackPlacement;
    // On a platform walk (PlatformWalkState): the z where his stretch starts, the z he may walk to
    // before the walker ahead, and whether he is on a selected road segment.
    public float zStart;
    public float zLimit;
    public boolean onSegment;

    /** The body as the person avatar it is (every Actor's body is a PersonAvatar). */
    public final PersonAvatar getPersonAvatar() {
        return (PersonAvatar) getBody();
    }

    public final void setZLimit(float zLimit) {
        this.zLimit = zLimit;
    }

    /**
     * Called after the platform walk has set this walker's parentMan and zLimit; both are plain
     * fields that the walk reads on its next tick, so nothing else is kept to update.
     */
    public final void refreshLinks() {
    }

    public final void setOnSegment(boolean onSegment) {
        this.onSegment = onSegment;
    }
}
