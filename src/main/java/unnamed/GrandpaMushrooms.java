/*
 * Drives grandpa's mushroom routine in the landscape. On start it replaces the actor's walk with
 * mushroom animation data and home tracks, then either places him behind the back zone or queues
 * entry tasks. Each onThink either plans a step or, when the previous call set pendingThink (a 50%
 * chance), acts on the spot: a pause, a look around, or plucking or kicking a mushroom. A planned
 * step is clipped against the screen-edge line from getDirectionSegment and the three walls in
 * findImpact. The nearer stop becomes an Impact, and a hard one turns the actor around instead of
 * walking. onFinishQueued clears the overrides set on start.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaMushrooms extends ControllerScript {
    /**
     * Filled in the static block from entries 1 to 15 of the 16 generated names; onThink draws
     * from it uniformly.
     */
    public static final String[] MUSHROOM_NAMES;
    public static final String DEFAULT_MUSHROOM;
    public static final String[] SPECIAL_MUSHROOMS;
    /**
     * Set with a 50% chance after a step is planned. The next onThink then performs an on-the-spot
     * action instead of walking, and clears the flag.
     */
    public boolean pendingThink;
    public final long maxIdleTime = 180000L;
    public final float maxRangeX = 190.0f;
    public final float maxRangeZ = 135.0f;
    /**
     * Wall line at x = 100, running from the home zone z to the back zone z. It is built on first
     * use, so getArena() is read at that point rather than in the constructor.
     */
    public final LazyValue wallSegment;

    public GrandpaMushrooms() {
        super("grandpa_mushrooms");
        this.wallSegment = new LazyValue(() -> new Segment2D(new Vector2(100.0f, getArena().zones.home.z), new Vector2(100.0f, getArena().zones.back.z)));
    }

    @Override
    public final float getBaseSpeed() {
        return 0.5f;
    }

    @Override
    public final boolean isStaticTrack(String name) {
        // Walk tracks count as static unless the name contains home_, and idle tracks always
        // count. For example, mushrooms/walk is static, but a name such as mushrooms/walk_home_x
        // is not.
        return (StringUtil.startsWith(name, "mushrooms/walk", false) && !StringSearch.contains(name, "home_")) || StringUtil.startsWith(name, "mushrooms/idle", false);
    }

    @Override
    public final boolean isIdle() {
        // Idle only in summer or autumn, and only while the conditions are not blocking.
        return !getConditions().isBlocking() && (Objects.equals(this.getSeasonId(), "summer") || Objects.equals(this.getSeasonId(), "autumn"));
    }

    @Override
    public final void onStartRequest() {
        MpLoggerKt.p("GrandpaMushrooms.doStart()");
        Player grandpa = (Player) getActor();
        // The override context: its owner describes the mushroom walk (frames, scale, per-face leg
        // offsets), its target is a 180-degree rotation track and its source is a false constant.
        // Assigning it to overrideHolder replaces the normal walk until onFinishQueued clears it.
        Scene creatureContext = new Scene(7, false);
        NamedIndexSet namedIndexSet = new NamedIndexSet("mushrooms");
        namedIndexSet.value = "mushrooms/walk";
        namedIndexSet.scale = 0.55f;
        namedIndexSet.frameCount = 7;
        namedIndexSet.frameStep = 5;
        // startTime and endTime get ranges whose min equals max: 8 and 6.1 times the projector
        // scale. At scale 2 these become 16 and 12.2, so they follow the actor's on-screen scale.
        Float width = ((ArenaActor) getActor()).getProjectorScale() * 8.0f;
        namedIndexSet.startTime = new FloatRange(width, width);
        Float height = ((ArenaActor) getActor()).getProjectorScale() * 6.1f;
        namedIndexSet.endTime = new FloatRange(height, height);
        // Leg offsets for diagonal lines, with both legs equal, scaled like the ranges above:
        // front (0.55, 4.95) and back (11.13, 3.5). Lookup below uses the same layout with smaller
        // values.
        Vector2 frontOffset = new Vector2(0.55f, 4.95f).times(((Player) getActor()).getProjectorScale());
        ObjectPair frontWeight = new ObjectPair(Face.FRONT, new LegPair(frontOffset, frontOffset));
        Vector2 backOffset = new Vector2(11.13f, 3.5f).times(((Player) getActor()).getProjectorScale());
        Map fm = MapFactory.mapOf(frontWeight, new ObjectPair(Face.BACK, new LegPair(backOffset, backOffset)));
        Map dm = Collections.singletonMap(LineDirection.DIAGONAL, fm);
        namedIndexSet.cache = dm;
        Vector2 frontLookupOffset = new Vector2(3.57f, 3.0f).times(((Player) getActor()).getProjectorScale());
        ObjectPair frontLookupWeight = new ObjectPair(Face.FRONT, new LegPair(frontLookupOffset, frontLookupOffset));
        Vector2 backLookupOffset = new Vector2(2.17f, 1.28f).times(((Player) getActor()).getProjectorScale());
        Map backDm = Collections.singletonMap(LineDirection.DIAGONAL,
                MapFactory.mapOf(frontLookupWeight, new ObjectPair(Face.BACK, new LegPair(backLookupOffset, backLookupOffset))));
        namedIndexSet.lookup = backDm;
        creatureContext.owner = namedIndexSet;
        creatureContext.target = "mushrooms/rotation/180";
        ConstantBoolean cb = new ConstantBoolean();
        cb.value = false;
        creatureContext.source = cb;
        grandpa.overrideHolder = creatureContext;
        ((Player) getActor()).homeTracks = new CommentRequestBody("mushrooms/home_out", "mushrooms/home_in", false);
        ((Player) getActor()).setGaitName("walk");
        ((Player) getActor()).setDirection(2);
        // With flag 1 he starts already out: home state 1, placed 200 units beyond the back zone
        // z. Otherwise four tasks are appended and run in order, ending with a turn to angle 0.
        if (this.hasFlag(1)) {
            setHomeState(1);
            this.setWorldPosition2(new Vector2(0.0f, getArena().zones.back.z - 200.0f));
        } else {
            appendTask(new TaskBehavior(4), null);
            appendTask(new SayCommand(this), null);
            appendTask(new DoorTrackHandler(), null);
            appendTask(new TurnCommand(0), null);
        }

    }

    @Override
    public final void onFinishQueued() {
        // Undoes onStartRequest: both overrides are nulled so the actor goes back to its own
        // tracks.
        super.onFinishQueued();
        MpLoggerKt.p("GrandpaMushrooms.doFinish()");
        ((Player) getActor()).overrideHolder = null;
        ((Player) getActor()).homeTracks = null;
    }

    /**
     * The landscape that grandpa walks in (getLandscapeCamera): its viewport projector maps the
     * walk area to the screen, its parent is the landscape nest, and its stage runs the deferred
     * checks.
     */
    public final ActionCategories getHost() {
        return getLandscapeCamera();
    }

    /**
     * dst is an absolute XZ point, not a delta; onThink passes the current position plus the step
     * delta.
     */
    public final void addStepGo(Vector2 dst) {
        MpLoggerKt.p("addStepGo(), dst=" + dst);
        CommandGo cmd = new CommandGo(dst);
        cmd.withStop = true;
        cmd.restartOnStop = true;
        startTask(cmd, null);
    }

    /**
     * Tests a step delta against three walls: x = 100 (wallSegment), the back-zone z line and the
     * front-zone z line. The path is lengthened by 50 at its end so that walls just past the
     * target still count. An intersection at u <= 0, at or behind the start, returns a hard impact
     * at once. Otherwise the nearest stop wins, pulled back from the wall, and it is hard when
     * less than 50 remains to walk. Returns null when no wall is crossed.
     */
    public final HardImpact findImpact(Vector2 delta) {
        Vector2 start = ((Player) getActor()).getWorldPositionXZ();
        Vector2 end = ((Player) getActor()).getWorldPositionXZ().plus(delta);
        Segment2D segment2D = new Segment2D(start.copy(), end.copy());
        segment2D.extendPointB(50.0f);
        Segment2D wallSeg = (Segment2D) this.wallSegment.getValue();
        Segment2D topWallSeg = new Segment2D(new Vector2(0.0f, getArena().zones.back.z), new Vector2(100.0f, getArena().zones.back.z));
        Segment2D bottomWallSeg = new Segment2D(new Vector2(100.0f, getArena().zones.front.z), new Vector2(0.0f, getArena().zones.front.z));
        Segment2D[] quad = new Segment2D[3];
        quad[0] = wallSeg;
        quad[1] = topWallSeg;
        quad[2] = bottomWallSeg;
        Vector2 nearestDelta = null;

        float minU = 0.0f;
        for (int i = 0; i < 3; i++) {
            Segment2D seg = quad[i];
            Vector2 tip = segment2D.pointB;
            float dx = seg.pointB.components[0] - seg.pointA.components[0];
            float dy = seg.pointB.components[1] - seg.pointA.components[1];
            // only walls whose inner side the extended path ends on
            if (!((tip.components[1] - seg.pointA.components[1]) * dx > (tip.components[0] - seg.pointA.components[0]) * dy)) continue;
            // u is the fraction along the lengthened path. Null or values above 1 mean this wall
            // is not reached within it.
            Float u = segment2D.intersect(seg);
            if (u != null && !(u > 1.0f)) {
                if (u <= 0.0f) {
                    HardImpact hardImpact = new HardImpact(this, u, delta.times(u));
                    hardImpact.isHard = true;
                    return hardImpact;
                }
                // A copy of the lengthened path is cut at u, and its end is then pulled back by
                // the same 50 it was lengthened by, so the stop sits short of the wall.
                Segment2D segmentToImpact = new Segment2D(segment2D.pointA.copy(), segment2D.pointB.copy());
                float[] tipCoords = segmentToImpact.pointB.components;
                float[] baseCoords = segmentToImpact.pointA.components;
                float tipX = tipCoords[0];
                float baseX = baseCoords[0];
                float tipZ = tipCoords[1];
                float baseZ = baseCoords[1];
                tipCoords[0] = (tipX - baseX) * u + baseX;
                tipCoords[1] = (tipZ - baseZ) * u + baseZ;
                segmentToImpact.extendPointB(-50.0f);
                // Only the shortest stop delta among the walls is kept, and minU follows it.
                if (nearestDelta != null) {
                    float[] newCoords = new Vector2(segmentToImpact.deltaX(), segmentToImpact.deltaY()).components;
                    float newLen = (float) Math.sqrt(newCoords[1] * newCoords[1] + newCoords[0] * newCoords[0]);
                    float[] nearestCoords = nearestDelta.components;
                    float nearestLen = (float) Math.sqrt(nearestCoords[1] * nearestCoords[1] + nearestCoords[0] * nearestCoords[0]);
                    if (!(newLen < nearestLen)) continue;
                }
                nearestDelta = new Vector2(segmentToImpact.deltaX(), segmentToImpact.deltaY());
                minU = u;
            }
        }
        if (nearestDelta != null) {
            HardImpact hardImpact = new HardImpact(this, minU, nearestDelta);
            float[] nearestCoords = nearestDelta.components;
            // Under 50 left to walk is treated as no useful step, so onThink turns the actor
            // instead.
            hardImpact.isHard = (float) Math.sqrt(nearestCoords[1] * nearestCoords[1] + nearestCoords[0] * nearestCoords[0]) < 50.0f;
            return hardImpact;
        }
        return null;
    }

    /**
     * Builds the screen-edge line for one side between z = originY and originY + 500. It starts at
     * x = ±300 at the near z and projects that screen point back at the far z, so the line follows
     * the viewport perspective. If the actor's edge coordinate minus behindAmount lies at or
     * beyond ±300 on that side, the actor-edge line is used instead. For direction 2 the ends are
     * swapped, so the same side test in onThink works for both sides.
     */
    public final Segment2D getDirectionSegment(float behindAmount, int direction) {
        StageProjector map = getHost().getViewportInfo();
        float minZ = map.originY;
        float maxZ = 500.0f + minZ;
        float startX = DirectionUtils.directionSign(direction) * 300.0f;
        float endX = map.unprojectX(map.project(startX, minZ), maxZ);
        float edgeStartX = ((ArenaActor) getActor()).getEdgeWorldCoordinate(minZ, direction) - DirectionUtils.directionSign(direction) * behindAmount;
        float edgeEndX = ((ArenaActor) getActor()).getEdgeWorldCoordinate(maxZ, direction) - DirectionUtils.directionSign(direction) * behindAmount;
        if (!((edgeStartX - startX) * DirectionUtils.directionSign(direction) < 0.0f)) {
            endX = edgeEndX;
            startX = edgeStartX;
        }
        Vector2 start = new Vector2(startX, minZ);
        Vector2 end = new Vector2(endX, maxZ);
        Segment2D segment = new Segment2D(start, end);
        if (direction == 2) {
            segment.pointA = end;
            segment.pointB = start;
        }
        return segment;
    }

    /**
     * Acts only when x is above 500 or z is past the limit zone z. With getRd() set, the landscape
     * presenter is paused. Otherwise the position goes into the crash keys, the actor is reset to
     * x = 0 at the home zone z, and the error is logged.
     */
    public static void recoverIfOutOfBounds(GrandpaMushrooms grandpa) {
        float[] pos = ((Player) grandpa.getActor()).getWorldPositionXZ().components;
        if (!(pos[0] > 500.0f) && !(pos[1] > grandpa.getArena().zones.limit.z)) return;
        if (MpLogger.INSTANCE.getRd()) {
            ((LandscapePresenter) grandpa.getHost().parent).setPlay(false);
        } else {
            CrashlyticsReporter.setCustomKeyFloat("x", pos[0]);
            CrashlyticsReporter.setCustomKeyFloat("z", pos[1]);
            IllegalStateException error = new IllegalStateException("DEFERRED 500 ms. Grandpa gone way too far");
            if (AnalyticsAsserts.assertsEnabled) {
                DisplayObject stage = grandpa.getHost().getStage();
                if (stage != null) {
                    ThreadBoundObject threadController = stage.getThreadController();
                    if (threadController != null) {
                        // The error is thrown by the posted action 500 ms later, not here, so the
                        // reset and logging below still run.
                        threadController.postDelayed(() -> {
                            throw error;
                        }, 500L);
                    }
                }
            }

            Player thisPlayer = (Player) grandpa.getActor();
            thisPlayer.setWorldX(0.0f);
            thisPlayer.setWorldZ(grandpa.getArena().zones.home.z);
            CrashReporter.logException(error);
        }
    }

    @Override
    public final void onThink() {
        RandomBase random = RandomSource2.PROVIDER;
        // Action turn. 20% of these first either pause for 1 to 3 seconds (80% of them) or turn
        // and look around; 80% of those calls stop there. The mushroom part below therefore runs
        // in 80% + 20%·20% = 84% of action turns.
        if (this.pendingThink) {
            this.pendingThink = false;
            if (random.nextFloat() < 0.2f) {
                if (random.nextFloat() < 0.8f) {
                    long delay = (long) (ArrayUtil.lerpRandom(1.0F, 3.0F, Float.NaN) * 1000.0F);
                    delay(delay);
                } else {
                    Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
                    int direction = ((HandTrackedArenaActor) getActor()).getDirectionAngle();
                    // (angle + 450) % 360 is angle + 90 wrapped into 0..359, and / 180 * 180 snaps
                    // it down to 0 or 180. For example, facing 135 gives 585 % 360 = 225, which
                    // snaps to 180.
                    direction = (direction + 450) % 360;
                    direction = direction / 180 * 180;

                    startTask(new RotateHumanCommand(direction), null);
                    ScriptArenaActor.runAction(this, "mushrooms/look_for");
                }
                if (random.nextFloat() < 0.8f) return;
            }

            Holder foundMushroom = new Holder();
            // 70% pluck, 30% kick. For a pluck, 5% pick DEFAULT_MUSHROOM; the rest draw uniformly
            // from the 15 names.
            boolean pluck = random.nextFloat() < 0.7f;
            String track;
            if (pluck) {
                String mushroom;
                if (random.nextFloat() < 0.05f) {
                    mushroom = DEFAULT_MUSHROOM;
                } else {
                    String[] mushrooms = MUSHROOM_NAMES;
                    int index = random.nextInt(mushrooms.length);
                    mushroom = mushrooms[index];
                }

                foundMushroom.value = mushroom;
                // Special mushrooms are plucked or thrown away, weighted 0.4 to 0.1. The default
                // mushroom gets the fun pluck 80% of the time; other plucks are a surprise 40% of
                // the time, else a plain pluck.
                if (ArrayUtil2.contains(SPECIAL_MUSHROOMS, mushroom)) {
                    Object pickTrack = new GradientBuilder(new ObjectPair[]{
                            new ObjectPair(0.4F, "mushrooms/pluck"),
                            new ObjectPair(0.1F, "mushrooms/throw_away")})
                            .pick();
                    if (pickTrack == null) {
                        StateErrors.fail("Required value was null.");
                        return;
                    }
                    track = (String) pickTrack;
                } else {
                    if (Objects.equals(foundMushroom.value, DEFAULT_MUSHROOM) && random.nextFloat() < 0.8f) {
                        track = "mushrooms/pluck_fun";
                    } else if (random.nextFloat() < 0.4f) {
                        track = "mushrooms/pluck_surprise";
                    } else {
                        track = "mushrooms/pluck";
                    }
                }
            } else {
                // A kick first picks one of two kick tracks, then chooses at equal weight between
                // that kick and it_seemed.
                Object kickTrack = ArrayUtil.randomElementOfVarargs(new String[]{"mushrooms/kick_muhomor", "mushrooms/kick_poganka"});
                if (kickTrack == null) {
                    StateErrors.fail("Required value was null.");
                    return;
                }

                Float weight = 0.5F;
                Object chosenTrack = new GradientBuilder(new ObjectPair[]{
                        new ObjectPair(weight, (String) kickTrack),
                        new ObjectPair(weight, "mushrooms/it_seemed")})
                        .pick();
                if (chosenTrack == null) {
                    StateErrors.fail("Required value was null.");
                    return;
                }
                track = (String) chosenTrack;
            }

            Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
            int direction = ((HandTrackedArenaActor) getActor()).getDirectionAngle();
            direction = (direction + 450) % 360;
            direction = direction / 180 * 180;

            // Turns to the snapped angle before the track runs. For a pluck, the Holder with the
            // chosen name goes to the action queued before the track, and a second action is
            // queued after it.
            startTask(new RotateHumanCommand(direction), null);
            if (pluck) {
                if (foundMushroom.value != null) {
                    addAction(new DispatchingLambda(18, this, foundMushroom));
                    ScriptArenaActor.runAction(this, track);
                    addAction(new ActionHandler(this, 26));
                } else {
                    StateErrors.fail("Required value was null.");
                }
            } else {
                ScriptArenaActor.runAction(this, track);
            }
        } else {
            // Walk turn: decides pendingThink for the next call, recovers from going out of
            // bounds, then chooses a direction and plans one step.
            pendingThink = random.nextFloat() < 0.5f;
            recoverIfOutOfBounds(this);
            int direction = ((HandTrackedArenaActor) getActor()).getDirectionAngle();

            boolean flipDirection;
            // Facing direction 2 at x > 0, a 100-long ray toward +x is tested against the x = 100
            // wall. mapRange turns u·100 over 0..250 into a chance between 1 and 0.01 of turning
            // back, so a wall met earlier on the ray makes turning back more likely.
            if (((Player) getActor()).getDirection() == 2 && ((HandTrackedArenaActor) getActor()).getWorldX() > 0.0f) {
                Float u = (new Segment2D(new Vector2(((HandTrackedArenaActor) getActor()).getWorldX(),
                        ((HandTrackedArenaActor) getActor()).getWorldZ()), new Vector2(((HandTrackedArenaActor) getActor()).getWorldX() + 100.0F, ((HandTrackedArenaActor) getActor()).getWorldZ())))
                        .intersect((Segment2D) this.wallSegment.getValue());
                if (u != null) {
                    float chance = AnalyticsHolder.mapRange(u * 100.0F, 0.0F, 250.0F, 1.0F, 0.01F);
                    flipDirection = random.nextFloat() < chance;
                } else {
                    flipDirection = false;
                }
            } else {
                flipDirection = false;
            }

            // Without a flip, half the time a non-diagonal direction is turned 45 degrees either
            // way; a non-diagonal direction here must be horizontal. Otherwise the direction is
            // snapped the same way as in the action turn.
            boolean deflect = random.nextFloat() < 0.5f;
            if (flipDirection) {
                direction += 180;
                direction %= 360;
            } else if (deflect) {
                Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
                if (DirectionUtils.getMoveAxis(direction) != LineDirection.DIAGONAL) {
                    if (!DirectionUtils.isHorizontal(direction)) {
                        StateErrors.fail("Check failed.");
                        return;
                    }
                    direction += random.nextBoolean() ? 45 : -45;
                }
            } else {
                Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
                direction += 450;
                direction %= 360;
                direction = direction / 180 * 180;
            }

            HandTrackedArenaActor actor = (HandTrackedArenaActor) getActor();
            Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
            // Horizontal directions get a longer step than the others (scaleOffset with 300 and
            // 100 against 25 and 50). computeTargetPoint turns that length and the angle into an
            // XZ delta.
            Vector2 delta = actor.computeTargetPoint(DirectionUtils.isHorizontal(direction) ? Diagnostics.scaleOffset(random, 300.0f, 100.0f) : Diagnostics.scaleOffset(random, 25.0f, 50.0f), direction);
            Vector2 pos = ((HandTrackedArenaActor) getActor()).getWorldPositionXZ();
            ArenaActor arenaActor = (ArenaActor) getActor();
            String line = "doThinking(), delta=" + delta + ", pos=" + pos + ", currentAngle=" + (arenaActor instanceof HandTrackedArenaActor ? ((HandTrackedArenaActor) arenaActor).getAngleName() : null) + ", nextAngle=" + direction;
            MpLoggerKt.p(line);
            // Side 1 for a step toward −x, otherwise 2, choosing which edge line (pulled in by
            // 300) to test against.
            int side = delta.components[0] < 0.0F ? 1 : 2;
            Segment2D segment = this.getDirectionSegment(300.0F, side);
            Vector2 target = ((Player) getActor()).getWorldPositionXZ().plus(delta);
            Segment2D pathSegment = new Segment2D(((Player) getActor()).getWorldPositionXZ(), target);
            Impact impact = null;
            float edgeDx = segment.pointB.components[0] - segment.pointA.components[0];
            float edgeDz = segment.pointB.components[1] - segment.pointA.components[1];

            // the path ends on the far side of the edge line
            if ((target.components[1] - segment.pointA.components[1]) * edgeDx > (target.components[0] - segment.pointA.components[0]) * edgeDz) {
                Float pathU = pathSegment.intersect(segment);
                // A crossing inside the step (0 < u <= 1) gives a soft stop at that fraction of
                // delta. u <= 0 means he already stands past the edge, so a 100-long ray along his
                // facing axis is tested against the edge with no pull-in, and the resulting stop
                // is marked hard.
                if (pathU != null && !(pathU > 1.0f)) {
                    if (pathU > 0.0f && pathU <= 1.0f) {
                        impact = new SoftImpact(this, side, pathU, delta.times(pathU));
                    } else {
                        Vector2 axisDelta = new Vector2(DirectionUtils.directionSign(((Player) getActor()).getDirection()) * 100.0F, 0.0F);
                        Segment2D axisSegment = new Segment2D(((Player) getActor()).getWorldPositionXZ(), ((Player) getActor()).getWorldPositionXZ().plus(axisDelta));
                        Float axisU = axisSegment.intersect(this.getDirectionSegment(0.0F, side));
                        if (axisU == null) {
                            StateErrors.fail("Required value was null.");
                            return;
                        }

                        SoftImpact softImpact = new SoftImpact(this, side, axisU, axisDelta.times(axisU));
                        softImpact.isHard = true;
                        impact = softImpact;
                    }
                }
            }

            // Merging the stops: a wall stop at u <= 0 beats a soft one. When both lie ahead, the
            // shorter point wins, and a tie goes to the wall. If only the wall stop lies ahead,
            // the soft one is kept. With just one stop, that one is used.
            HardImpact hardImpact = this.findImpact(delta);
            if (impact != null || hardImpact != null) {
                if (impact != null) {
                    if (hardImpact != null) {
                        if (hardImpact.distance > 0.0f) {
                            if (impact.distance > 0.0f) {
                                float[] softCoords = impact.point.components;
                                float softPointDistance = (float) Math.sqrt(softCoords[1] * softCoords[1] + softCoords[0] * softCoords[0]);
                                float[] hardCoords = hardImpact.point.components;
                                float hardDistance = (float) Math.sqrt(hardCoords[1] * hardCoords[1] + hardCoords[0] * hardCoords[0]);
                                impact = !(softPointDistance < hardDistance) ? hardImpact : impact;
                            }
                        } else {
                            impact = hardImpact;
                        }
                    }
                } else {
                    impact = hardImpact;
                }
            }
            if (impact != null) {
                boolean impactHard = impact.isHard;
                String impactLine = "impact=" + impact + ", isHard=" + impactHard;
                MpLoggerKt.p(impactLine);
                // The step is cut to the stop's delta. A delta longer than 500 is only logged as
                // severe; its length is not changed.
                delta = impact.point;
                if (impact.distance > 0.0f) {
                    float[] deltaCoords = delta.components;
                    if ((float) Math.sqrt(deltaCoords[1] * deltaCoords[1] + deltaCoords[0] * deltaCoords[0]) > 500.0f) {
                        MpLoggerKt.severe("impact delta length is too long");
                    }
                }
                // Hard stop: turn around through execute and take no step on this call.
                if (impact.isHard) {
                    impact.execute();
                    return;
                }
            }
            MpLoggerKt.p("before stepgo");
            // Otherwise walk to the current position plus the delta, which may have been cut.
            this.addStepGo(((Player) getActor()).getWorldPositionXZ().plus(delta));
            MpLoggerKt.p("after stepgo");
        }
    }

    /**
     * Where a planned step is stopped: at distance (the fraction of the step, u) the step delta
     * becomes point. A hard impact leaves no step worth walking; onThink then runs execute
     * instead of the step.
     */
    public abstract static class Impact {
        public final GrandpaMushrooms script;
        public final float distance;
        public final Vector2 point;
        public boolean isHard;

        public Impact(GrandpaMushrooms script, float distance, Vector2 point) {
            this.script = script;
            this.distance = distance;
            this.point = point;
        }

        /**
         * Blocked on the way: the actor turns back, as onThink turns back near the x = 100 wall
         * (the facing angle plus 180).
         */
        public void execute() {
            int direction = ((HandTrackedArenaActor) this.script.getActor()).getDirectionAngle();
            direction = (direction + 180) % 360;
            this.script.startTask(new RotateHumanCommand(direction), null);
        }
    }

    /** A stop at one of the walls (x = 100, back z, front z), found by findImpact. */
    public static final class HardImpact extends Impact {
        public HardImpact(GrandpaMushrooms script, float distance, Vector2 point) {
            super(script, distance, point);
        }

        @Override
        public String toString() {
            return "HardImpact(distance=" + this.distance + ", point=" + this.point + ")";
        }
    }

    /** A stop at the screen edge on side (1 left, 2 right), from getDirectionSegment. */
    public static final class SoftImpact extends Impact {
        public final int side;

        public SoftImpact(GrandpaMushrooms script, int side, float distance, Vector2 point) {
            super(script, distance, point);
            this.side = side;
        }

        @Override
        public String toString() {
            return "SoftImpact(side=" + this.side + ", distance=" + this.distance + ", point=" + this.point + ")";
        }
    }

    static {
        // copyOfRange(names, 1, 16) keeps entries 1 to 15, so entry 0 never joins the uniform
        // pick. DEFAULT_MUSHROOM is set on its own, and the special set is checked with contains
        // when choosing a pluck track.
        String[] names = new String[16];
        for (int i = 0; i < 16; i++) {
            names[i] = TextUtil.indexed(i, "mushroom_");
        }
        MUSHROOM_NAMES = (String[]) ArrayUtil2.copyOfRange(names, 1, 16);
        DEFAULT_MUSHROOM = "mushroom_0";
        SPECIAL_MUSHROOMS = new String[]{"mushroom_1", "mushroom_2", "mushroom_4", "mushroom_6", "mushroom_7", "mushroom_8", "mushroom_12", "mushroom_13", "mushroom_14"};
    }
}
