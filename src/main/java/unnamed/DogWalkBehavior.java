/*
 * Drives a dog actor's walk script in the landscape. Each think checks, in a fixed order, the
 * dog's mouth state (bone or sausage), a halloween or winter chance, a waiting gift, who is on the
 * bench, a chance UFO abduction, and finally a stored walk target, and runs the task or tasks of
 * the first check that applies. pendingTarget carries a walk destination across thinks. It is
 * computed when empty, passed through resolver to get the next target, and cleared whenever
 * another choice takes over. Stick and sausage actions are accepted only while the dog is not
 * busy. The "beware_road" timer event is listened to from onStartRequest until onFinishQueued.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DogWalkBehavior extends DogScript implements ResultCallback3 {
    /**
     * Maps pendingTarget to the target actually walked to in onThink. A null result makes onThink
     * walk to the pending target itself and forget it.
     */
    public final MultiRoleHolder resolver = new MultiRoleHolder(this, 21);
    /**
     * Walk destination kept between thinks. It is filled in onThink when null and set to null by
     * isBusy, the halloween reset, a valid selected target and a direct walk.
     */
    public ArenaTarget pendingTarget;

    /** Sets the target the walk goes to next (pendingTarget); null drops it. */
    public final void setNextAction(ArenaTarget target) {
        this.pendingTarget = target;
    }
    /**
     * Places a dog carrying a bone may walk to. isBusy removes the current location and takes the
     * last one left: at TREE the list becomes [ABOVE_ROAD, BACKYARD] and BACKYARD is chosen; at
     * BACKYARD it is TREE.
     */
    public static final List SAFE_LOCATIONS = CollectionUtils2.listOf(PlaceType.ABOVE_ROAD, PlaceType.TREE, PlaceType.BACKYARD);

    public DogWalkBehavior() {
        super();
        // Marks this script as not interruptible for the base script machinery.
        this.interruptible = false;
    }

    @Override
    public final void onResult(LabelSpec event) {
        String name = event.name;
        if (this.debugMode) {
            MpLoggerKt.p("===" + this.getActor().getName() + ".onEvent(" + name + ")");
        } else {
            logDebugIdentity();
        }
        if (name.equals("beware_road")) {
        }
    }

    @Override
    public final InputResult handleAction(String name) {
        // The dog actor's own busy state decides the rejection, not this script's isBusy.
        if (((DogPart) this.getActor()).isBusy()) {
            return InputResult.REJECT;
        }
        if (name.equals("play_dog_stick") || name.equals("dog_eats_sausage") || name.equals("dog_eats_sausage")) {
            // The running task is interrupted before the activity is recorded and the pursuit task
            // is started, so the two walks never overlap.
            interruptCurrent();
            ((DogPart) this.getActor()).setGoingActivity(name);
            // Grandpa's current task is cast to a SegmentListener. A task that does not
            // implement it throws ClassCastException.
            Behavior pursuitBehavior = this.getLandscape().getGrandpa().currentTask;
            DogEatingAnimal segmentListener = (DogEatingAnimal) pursuitBehavior;
            SegmentCursor segmentWalker = new SegmentCursor(segmentListener, 0);
            // The pursuit starts from segment 0 of the listener and is started with no completion
            // callback.
            startTask(new ScriptRunTask(new GoTargetAnimalTask(segmentWalker), null), null);
            return InputResult.ACCEPT;
        } else {
            // Any other action is left for other handlers.
            return InputResult.PASS;
        }
    }

    @Override
    public final boolean isBusy() {
        ((AnimalActor) ((ArenaActor) this.getActor())).setVisible(false);
        this.pendingTarget = null;

        PlaceType ls;
        if (((DogPart) this.getActor()).mouthState == ShapeKind.BONE) {
            // A copy is taken because SAFE_LOCATIONS itself must stay unchanged for later calls.
            List items = CollectionUtils.toMutableList((Collection) SAFE_LOCATIONS);
            ls = (PlaceType) ((DogPart) this.getActor()).getLocation();
            items.remove(ls);
            LandscapeActor2.walkToFacing(this, (PlaceType) items.get(CollectionUtils2.lastIndex(items)));
        } else if (((DogPart) this.getActor()).mouthState == ShapeKind.SAUSAGE) {
            // With a sausage, the candidates are the tracker's level list minus the current
            // location, and the last remaining level is chosen.
            List items = ArrayUtil2.toMutableList((PlaceType[]) this.getLandscape().landscapeTracker.levelSource.getValue());
            items.remove(((DogPart) this.getActor()).getLocation());
            LandscapeActor2.walkToFacing(this, (PlaceType) items.get(CollectionUtils2.lastIndex(items)));
        } else {
            // On weekdays or with the light on this branch is always taken; otherwise it has a 10%
            // chance. The dog faces the bench, and ActionInvoker6 with code 2 is queued after the
            // walk.
            if (((DogPart) this.getActor()).isWeekDay() || ((DogPart) this.getActor()).isLightOn() || RandomGenerator.PROVIDER.nextFloat2() < 0.1f) {
                LandscapeActor2.walkToFacing(this, PlaceType.BENCH);
                ActionInvoker6 task = new ActionInvoker6(this, 2);
                this.submitCallback(task);
                return true;
            } else if (RandomGenerator.PROVIDER.nextFloat2() < 0.1f) {
                BoneLocationValue pref = ((DogPart) this.getActor()).getBoneLocation();
                if (pref != null) {
                    this.walkTo(pref.levelId, ((AnimalActor) ((ArenaActor) this.getActor())).getDirection(), new ActionRunner(this, pref));
                } else {
                    this.walkTo(PlaceType.ABOVE_ROAD, ((AnimalActor) ((ArenaActor) this.getActor())).getDirection(), new ActionRunner(this, 1));
                }

                return true;
            } else if (RandomGenerator.PROVIDER.nextFloat2() < 0.01f) {
                this.walkTo(PlaceType.TREE, 2, new ActionRunner(this, 2));
                return true;
            }
        }

        // Reached after the bone and sausage branches and whenever no chance above hit. It picks a
        // random park level as the destination.
        ls = (PlaceType) ArrayUtil2.randomOf(ParkLevels.allTypes);

        final int directionDetermined = ((AnimalActor) ((ArenaActor) this.getActor())).getDirection();

        // 10% of these walks reverse the current direction before walking.
        boolean flip = RandomGenerator.PROVIDER.nextFloat2() < 0.1F;

        int direction = directionDetermined;
        if (flip) {
            direction = DirectionUtils.flipDirection(((AnimalActor) ((ArenaActor) this.getActor())).getDirection());
        }

        this.walkTo(ls, direction, new SwitchSupplier2(this, 23));

        return true;
    }

    @Override
    public final InputResult handleEvent(LiteralMatcher event) {
        return InputResult.PASS;
    }

    public final void startUfoAbduction() {
        // Order matters: a task waits for the UFO to load, then the "dogUfoAbduction" weather
        // layer runs, then callback code 3 is queued.
        VillageArena landscapeFacade = this.getLandscape();

        startTask(new WaitingTask(landscapeFacade.getUfo().createLoadTask(null)), null);
        runTask(new WeatherLayerTask("dogUfoAbduction", 1), null);
        submitCallback(new ActionInvoker6(this, 3));
    }

    public final void enterScene() {
        // Places the dog on stage with a random direction (1 or 2) and a random park level. The
        // world X is recomputed last, so it uses the final direction and level.
        if (!((AnimalActor) ((ArenaActor) this.getActor())).isOnStage()) {
            attachActor();
        }
        ((AnimalActor) ((ArenaActor) this.getActor())).setVisible(true);
        ((AnimalActor) ((ArenaActor) this.getActor())).setDirection((RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2));
        ((AnimalActor) ((ArenaActor) this.getActor())).setLevelId((PlaceType) ArrayUtil2.randomOf(ParkLevels.allTypes));
        // If music is playing or either grandparent is on the bench, the random level is replaced
        // by BENCH.
        if (this.getLandscape().timers.has("music_play") || this.getLandscape().timers.has("grandpa_bench") || this.getLandscape().timers.has("grandma_bench")) {
            ((AnimalActor) ((ArenaActor) this.getActor())).setLevelId(PlaceType.BENCH);
        }
        ((AnimalActor) ((ArenaActor) this.getActor())).updateWorldXForDirection();
    }

    @Override
    public final void onStartRequest() {
        // Paired with the removal in onFinishQueued, so events arrive only while the script is
        // active.
        this.getLandscape().timers.addListener("beware_road", this);
    }

    @Override
    public final void onFinishQueued() {
        // The base class finishes first, and the listener is removed afterwards.
        super.onFinishQueued();
        this.getLandscape().timers.removeListener("beware_road", this);
    }

    @Override
    public final void onThink() {
        // A dog not on stage is placed first, so the position reads below use a fresh level and
        // direction.
        if (!((ArenaActor) this.getActor()).isOnStage()) {
            this.enterScene();
        }

        float x;
        boolean condition;
        Object selected;

        if (((DogPart) this.getActor()).mouthState == ShapeKind.BONE) {
            x = ArenaActor.computeScreenPoint((DogPart) this.getActor()).x;
            float directionSign = AngleMath.directionSign(((DogPart) this.getActor()).getDirection());
            float distance = ((DogPart) this.getActor()).getWorldX() - x;
            // If the dog is already past the computed screen point in the direction it faces, it
            // flies through the scene (task 4) and nothing else runs.
            if (distance * directionSign > 0.0f) {
                runTask(new FlyThroughScene(4), null);
                return;
            }

            FloatPair leap = ((DogPart) this.getActor()).computeScreenBounds(Float.NaN);
            float low = leap.x;
            float high = leap.y;
            x = ((DogPart) this.getActor()).getWorldX();
            // The point 40 units ahead of the dog, in the direction from getDirection2, clips the
            // screen range. The random target then never lies behind that point.
            final float offset = DirectionUtils.directionSign(getDirection2()) * 40.0f;
            x += offset;
            condition = getDirection2() == 2;
            // For direction 2 the lower bound is raised to x; otherwise the upper bound is lowered
            // to x. Example: for bounds [0, 800] with x = 140 in direction 2, the range becomes
            // [140, 800].
            if (condition) {
                if (x - low > 0.0f) {
                    low = x;
                }
            } else if (high - x > 0.0f) {
                high = x;
            }

            x = RandomPicks.randomIn(new FloatRange(low, high));
            Labeled loc = ((DogPart) this.getActor()).getLocation();
            ArenaTarget targetLand = new ArenaTarget(x, loc);
            // The walk is queued before idle variant 0, so the dog idles on arrival.
            runTask(new GoTargetAnimalTask(targetLand), null);
            runTask(new IdleScript(0), null);
            return;
        }

        if (((DogPart) this.getActor()).mouthState == ShapeKind.SAUSAGE) {
            x = ((DogPart) this.getActor()).getWorldX();
            float directionSign = AngleMath.directionSign(((DogPart) this.getActor()).getDirection());
            // Moves 100 to 200 units ahead in the facing direction. For example, a draw of 0.5
            // gives 150 units, then the dog idles with variant 2.
            float offset = (RandomGenerator.PROVIDER.nextFloat2() * 100.0f + 100.0f) * directionSign;
            x += offset;
            Labeled loc = ((DogPart) this.getActor()).getLocation();
            ArenaTarget targetLand = new ArenaTarget(x, loc);
            runTask(new GoTargetAnimalTask(targetLand), null);
            runTask(new IdleScript(2), null);
            return;
        }

        condition = (Boolean) this.getLandscape().getContext().halloween.value;
        // During halloween there is a 20% chance to clear the walk, reset, and mark the controller
        // finished.
        if (condition && RandomGenerator.PROVIDER.nextFloat2() < 0.2f) {
            this.setNextAction(null);
            runTask(new ResetScript(), null);
            this.getController().setFinished(true);
            return;
        }

        condition = AppUtilsKt.areEqual(this.getSeasonId(), "winter");
        if (condition && ((DogPart) this.getActor()).getLocation() != PlaceType.BENCH) {
            DogPart dog = (DogPart) this.getActor();
            float edgeX = dog.getEdgeWorldCoordinate(Float.NaN, dog.getDirection());
            float directionSign = dog.getDirectionSign();
            edgeX -= dog.getDirectionSign() * 50.0f;
            float dogX = dog.getWorldX();
            final float landscapeWidth = dog.getDirectionSign() * 5408.7f;
            // The check passes when the screen edge, pulled back 50 units, lies ahead of the dog's
            // X plus 5408.7 times its scale in the facing direction. The snow script then has a
            // 10% chance.
            float positionRelative = edgeX - (dog.getScale() * landscapeWidth + dogX);
            if (positionRelative * directionSign > 0.0f && RandomGenerator.PROVIDER.nextFloat2() < 0.1f) {
                runTask(new DogUnderSnowScript(), null);
                return;
            }
        }

        String par1 = this.getActor().getName();
        // A gift waiting for this actor, found by the actor's name, takes priority over the bench
        // logic.
        GiftLandscapeActor ai = this.getLandscape().widgets.findWaitingChild(par1);
        if (ai != null) {
            DogPart simulatedCatPart = ((DogPart) this.getActor());
            FollowTarget targetLand = new FollowTarget(ai);
            // The follow target stays active only while the gift's index is 1. The same index also
            // shifts the target by 786 units, scaled by the dog and signed against the gift's
            // direction: at scale 0.5 that is 393 units.
            targetLand.isActive = () -> ai.getIndex() == 1;

            if (ai.getIndex() == 1) {
                float edgeOffset = ai.getDirectionSign() * -786.0f;
                edgeOffset *= simulatedCatPart.getScale();
                targetLand.setTargetX(targetLand.targetX + edgeOffset);
            }
            targetLand.callback = new SwitchFactory(ai, 2);
            selected = targetLand;
        } else if (this.getLocation() == PlaceType.BENCH) {
            // While music plays on the bench, a cat-pet spawner becomes the target.
            if (this.getLandscape().timers.has("music_play")) {
                selected = new CatPetSpawner(this);
            } else {
                List options = new ArrayList();
                // stops at the first grandparent on the bench who has not been visited lately
                for (Iterator iterator = PetOwner.entries.iterator(); iterator.hasNext(); ) {
                    PetOwner petOwner = (PetOwner) iterator.next();
                    ArenaEventBus manager = this.getLandscape().timers;
                    String benchEvent;
                    // Owner ordinal 0 maps to the grandpa bench event and ordinal 1 to the grandma
                    // one. Any other ordinal throws through throwNoWhenBranch.
                    switch (petOwner.ordinal()) {
                        case 0:
                            benchEvent = "grandpa_bench";
                            break;
                        case 1:
                            benchEvent = "grandma_bench";
                            break;
                        default:
                            ThrowHelpers.throwNoWhenBranch();
                            return;
                    }

                    if (manager.has(benchEvent)) {
                        // The wait threshold is redrawn for each owner, between 10 and 100 times
                        // 1000 in the clock's units, and is measured from the dog's timeMark.
                        if (Clock2.getCurrentTime() - ((DogPart) this.getActor()).timeMark > RandomGenerator.PROVIDER.nextIntRange(10, 100) * 1000L) {
                            options.add(new BenchMenuItem(petOwner, this));
                        }
                    }

                    if (!options.isEmpty()) {
                        break;
                    }
                }

                if (options.isEmpty()) {
                    selected = null;
                } else {
                    // options holds at most one item here, because the loop breaks as soon as one
                    // is added.
                    Object[] benchArray = options.toArray(new BenchMenuItem[0]);
                    Object firstMatch = ArrayUtil.firstOrNull(Arrays.copyOf(benchArray, benchArray.length));
                    if (firstMatch == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    selected = (ArenaTarget) firstMatch;
                }
            }
        } else {
            selected = null;
        }

        // A target that fails isValid falls through to the UFO check and pendingTarget. A valid
        // one replaces pendingTarget and is walked to as a blocking task.
        if (selected != null && ((ArenaTarget) selected).isValid()) {
            this.pendingTarget = null;
            GoTargetAnimalTask targetLand = new GoTargetAnimalTask((ArenaTarget) selected);
            targetLand.isBlocking = true;
            runTask(targetLand, null);
            return;
        }

        // The chance scales with the UFO's light level: a level of 0.5 gives 1% per think. The dog
        // must also be in view, and the UFO must not be busy.
        if (RandomGenerator.PROVIDER.nextFloat2() < this.getLandscape().getUfo().getLightLevel() * 0.02f && this.getLandscape().isInView((DogPart) this.getActor()) && !this.getLandscape().getUfo().isBusy()) {
            this.getLandscape().getUfo().setGoingActivity("dogUfoAbduction");
            startUfoAbduction();
            return;
        }

        ArenaTarget pendingTarget = this.pendingTarget;
        if (pendingTarget == null) {
            boolean leavesBench = false;
            // On the bench while facing direction 1, half the time the dog aims at scripted level
            // 3. That target is kept only when it lies at least 40 units left of the dog.
            if (((DogPart) this.getActor()).getLocation() == PlaceType.BENCH && getDirection2() == 1 && RandomGenerator.PROVIDER.nextFloat2() < 0.5f) {
                pendingTarget = new ScriptedLevel(3, (byte) 0);
                leavesBench = pendingTarget.targetX + 40.0f <= ((DogPart) this.getActor()).getWorldX();
            }

            if (!leavesBench) {
                // At the special location the dog goes straight to scripted level 14, without the
                // walk range test.
                boolean condition1 = AppUtilsKt.areEqual(this.getLocation(), Constants.SPECIAL_LOCATION);

                if (!condition1) {
                    condition1 = AppUtilsKt.areEqual(this.getLocation(), Constants.SPECIAL_LOCATION);
                }

                // already past the walk range edge in the current direction
                if (!condition1) {
                    // The dog is past the edge when (X minus edge) times the direction sign is
                    // positive. Example: with sign +1, max 500 and X 520, the result is 20 and the
                    // dog is past.
                    float counter = ((AnimalActor) ((ArenaActor) this.getActor())).getWorldX();
                    Position event1 = ((AnimalActor) ((ArenaActor) this.getActor())).getCoordinateTransform();
                    final float scopedValue;
                    if (getDirection2() == 2) {
                        FloatRange expression = event1.walkRange;
                        if (expression == null) {
                            AppUtilsKt.throwUninitialized("walkRange");
                            throw null;
                        }
                        scopedValue = expression.max;
                    } else {
                        FloatRange expression = event1.walkRange;
                        if (expression == null) {
                            AppUtilsKt.throwUninitialized("walkRange");
                            throw null;
                        }
                        scopedValue = expression.min;
                    }

                    float sign = DirectionUtils.directionSign(getDirection2());
                    float testValue = counter - scopedValue;
                    counter = testValue * sign;
                    condition1 = counter > 0.0f;
                }

                // A dog past the edge goes to scripted level 14; otherwise it walks to that walk
                // range edge on its current level.
                if (condition1) {
                    pendingTarget = new ScriptedLevel(14, (byte) 0);
                } else {
                    Position walkArea = ((AnimalActor) ((ArenaActor) this.getActor())).getCoordinateTransform();
                    final float edge;
                    if (getDirection2() == 2) {
                        FloatRange expression = walkArea.walkRange;
                        if (expression == null) {
                            AppUtilsKt.throwUninitialized("walkRange");
                            throw null;
                        }
                        edge = expression.max;
                    } else {
                        FloatRange expression = walkArea.walkRange;
                        if (expression == null) {
                            AppUtilsKt.throwUninitialized("walkRange");
                            throw null;
                        }
                        edge = expression.min;
                    }
                    PlaceType loc = ((AnimalActor) ((ArenaActor) this.getActor())).getCoordinateTransform().id;
                    pendingTarget = new ScriptedLevel(edge, loc);
                }
            }

            // Stored so later thinks reuse the target instead of recomputing it.
            this.pendingTarget = pendingTarget;
        }

        // A null step means the dog walks to the pending target directly and drops it.
        ArenaTarget targetLand = this.resolver.nextStep(pendingTarget);
        if (targetLand == null) {
            this.pendingTarget = null;
            runTask(new GoTargetAnimalTask(pendingTarget), null);
            return;
        }

        // pendingTarget is kept while the step is walked, and ActionInvoker6 with code 0 runs
        // after it.
        runTask(new GoTargetAnimalTask(targetLand), new ActionInvoker6(this, 0));
    }
}
