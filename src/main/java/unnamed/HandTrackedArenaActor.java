/*
 * Drives a Spine-animated village character by layering hand and head tracks over its body
 * animation. Track 0 holds the body animation, and its name drives three things: the body angle
 * (parseAngle, getAngleForAnimation), the hand track placed on track 1 (getHandTrack,
 * handTrackSuffix), and the head tracks on 3 and 4 (startHeadTrack, playHeadTurn, updateHeadLook),
 * which act only while the current script is a running ScriptArenaActor. A carried item is
 * described by carryInfo and carryDirection and bound to skeleton slots by attachCarried; a
 * direction change detaches it and re-attaches it through the pending attachments. Cloth skin,
 * extra skin, skeleton and hat visibility are observable values whose setters pass a KT entry.
 * applySkins composes the visible skin, and stage add and remove register and unregister the
 * weather and culture listeners.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.lib.mp.spine.CppSpineCompositeSkin;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineSkeleton;
import rs.lib.mp.spine.SpineSkin;
import rs.lib.mp.spine.SpineTrackEntry;

public abstract class HandTrackedArenaActor
        extends yo.lib.mp.gl.landscape.arena.ArenaActor {

    /**
     * Property references passed to each ObservableValue.setValue call: index 0 goes with the
     * cloth skin, 1 with the extra skin, 2 with the skeleton and 3 with hat visibility, so the
     * setters below depend on this order.
     */
    public static final KProperty[] KT = {
            new MutablePropertyRef(HandTrackedArenaActor.class, "clothSkin", "getClothSkin()Ljava/lang/String;", 0),
            new MutablePropertyRef(HandTrackedArenaActor.class, "extraSkin", "getExtraSkin()Ljava/lang/String;", 0),
            new MutablePropertyRef(HandTrackedArenaActor.class, "skeleton", "getSkeleton()Ljava/lang/String;", 0),
            new MutablePropertyRef(HandTrackedArenaActor.class, "isHatVisible", "isHatVisible()Z", 0)};
    /**
     * Side of the carried item, 0 when nothing is carried; any nonzero value makes isCarry true,
     * and handTrackSuffix reads 1 to 4 as left, right, up and down.
     */
    public int carryDirection;
    /**
     * The pair interaction this character is taking part in: WanderScript (milking, cat play, dog
     * stick play...) and the arena's debug-command lambdas store it when they start one. Nothing
     * in the tree reads it yet.
     */
    public Behavior currentTask;
    /**
     * Set by setCarry and cleared by dropCarried only when the dropped name matches;
     * attachCarried, handTrackSuffix, getHandTrack and onDirectionChanged all read its type and
     * name.
     */
    public CarryInfo carryInfo;
    /** Held in place: GrandpaFishingScene sets it while grandpa sits fishing and clears it when he leaves; nothing in the tree reads it yet. */
    public boolean isLocked;
    /**
     * Slot used for carry type 4 in attachCarried, which fails a check when it is null;
     * detachCarried also empties this slot when it is set.
     */
    public String customSlotName;
    /**
     * Bone used for carry type 4 in attachCarried; a null value fails the check there, after the
     * slot has already been chosen.
     */
    public String customBoneName;
    /**
     * Skin worn in rain in place of any skin listed in bodySkinNames; applySkins fails a check if
     * the swap is needed while this is null.
     */
    public String replacementSkin;
    public int variant;
    public ExtraObject extraObject;
    /**
     * The home-out/home-in track pair a running script puts in place of the default door tracks
     * (coffee break, mushrooms); null while none is set. The door steps (DoorTrackHandler,
     * TaskBehavior kind 2) read it.
     */
    public CommentRequestBody homeTracks;
    /**
     * Countdown consumed by updateHeadLook, which subtracts the elapsed amount and restarts the
     * head track once it reaches zero or below; setHeadMode resets it to Integer.MAX_VALUE.
     */
    public int headTrackId;
    /**
     * When set, updateHeadLook blends the track 4 head pose toward this body's screen position
     * each update.
     */
    public PhysicsBodyActor lookTarget;
    /** The walk trace drawn behind the actor while "show_actor_trace" is on (VillageArena.setTrace). */
    public SplineRibbonRenderer trace;
    public Zone zone;
    /**
     * Fired with the step index at the start of every playStepSound call, before the sound is
     * chosen.
     */
    public final Signal indexPicker = new Signal(false);
    /**
     * Fixed at 1; updateFacing starts from it and uses it as the facing whenever track 0 has no
     * entry.
     */
    private final int defaultTrack;
    /**
     * Fixed at true in the constructor and only exposed through isRotationEnabled.
     */
    private final boolean canRotate;
    /**
     * Lazily built random source; playHeadTurn draws from it to pick one of three head tracks.
     */
    private final LazyValue random$delegate;
    private final ObservableValue skinProperty;
    private final ObservableValue extraSkinProperty;
    /**
     * Skins that the rain swap in applySkins may replace with replacementSkin.
     */
    public String[] bodySkinNames;
    /**
     * Used as slot names by applySlotAlpha, which shows or hides each of them with the hat flag.
     */
    public String[] extraSkinNames;
    /** Cleared for the grandma when her door walk ends (ActorAction.start2); nothing in the tree reads it yet. */
    public boolean aiCallback;
    private final ObservableValue skeletonProperty;
    public Map extraData;
    private final ObservableValue hatVisibleProperty;
    /**
     * Mix time, in seconds as Spine uses, of the empty animation queued on head track 3 before a
     * new head animation starts.
     */
    private final float headMixDuration;
    /**
     * Chooses what onTrackEntry does when a static body track changes the hand prefix: its ordinal
     * 1 restarts the head track, 2 plays a head turn, and 0 or 3 leave the head alone.
     */
    public PlayOrderMode flipMode;

    public HandTrackedArenaActor(VillageArena ctx) {
        super(ctx);
        defaultTrack = 1;
        canRotate = true;
        // The random source is only built on first use, seeded with the current time plus this
        // object's hash code, so two actors made in the same millisecond get different seeds
        // unless their hash codes match.
        NoArgAction provider = () -> FlowBuilder.newXorShiftRandom(System.currentTimeMillis() + hashCode());
        random$delegate = new LazyValue(provider);
        // Each of the four observable properties below gets its own change callback, told apart by
        // the number passed with this actor.
        ActionCallback2 onClothSkin = new ActionCallback2(this, 1);
        UnitCallbackAdapter clothObserver = new UnitCallbackAdapter(0, onClothSkin);
        skinProperty = new ObservableValue(12, null, clothObserver);
        ActionCallback2 onExtraSkin = new ActionCallback2(this, 2);
        UnitCallbackAdapter extraObserver = new UnitCallbackAdapter(0, onExtraSkin);
        extraSkinProperty = new ObservableValue(12, null, extraObserver);
        bodySkinNames = new String[0];
        extraSkinNames = new String[0];
        ActionCallback2 onSkeleton = new ActionCallback2(this, 3);
        UnitCallbackAdapter skeletonObserver = new UnitCallbackAdapter(0, onSkeleton);
        skeletonProperty = new ObservableValue(12, null, skeletonObserver);
        extraData = EmptyMap.INSTANCE;
        Boolean initialHatVisible = Boolean.FALSE;
        ActorCallback onHatVisible = new ActorCallback(this, 4);
        UnitCallbackAdapter hatObserver = new UnitCallbackAdapter(0, onHatVisible);
        hatVisibleProperty = new ObservableValue(12, initialHatVisible, hatObserver);
        headMixDuration = 0.3F;
        flipMode = PlayOrderMode.RANDOM;
        // walkSpeed feeds the walk start and end speed curves in getSpeedForAnimation and
        // getEndSpeed, so it must be set to a real number before those tracks play; here it starts
        // as NaN.
        speed = 50.0F;
        walkSpeed = Float.NaN;
        runSpeed = Float.NaN;
        animationMode = AnimationMode.BY_ANIMATION;
        // Hat visibility starts as false inside the property and is then set to true through the
        // same path the hat observer watches.
        hatVisibleProperty.setValue(KT[3], Boolean.TRUE);
        // Kotlin subclasses cannot inherit a Java override of the Kotlin direction setter, so the
        // carried item follows a direction change through the direction signal.
        onDirectionChange.addListener(this::onDirectionChanged);
    }

    /**
     * Fills the carry defaults before calling setCarry: scale 1 and angle 0; mask bit 0x80
     * replaces the anchor with a zero vector, and pivot is 0.5 unless bit 0x100 is set, in which
     * case it is 0. For example, mask 0x180 gives anchor (0, 0) and pivot 0.
     */
    public static void setCarryDefault(HandTrackedArenaActor actor, int direction, int type, String name,
            PhysicsBodyActor item, Vector2 offset, Vector2 anchor, int mask) {
        actor.setCarry(direction, type, name, item, 1.0F, offset, (mask & 0x80) != 0 ? new Vector2(0.0F) : anchor,
                (mask & 0x100) == 0 ? 0.5F : 0.0F, 0.0F);
    }

    /**
     * Binds the script to the actor right away but runs it from the runAction callback, whose
     * argument is ignored.
     */
    public static void attachScript(HandTrackedArenaActor actor, ScriptArenaActor script) {
        script.setActor(actor);
        actor.runAction(loaded -> {
            actor.runScript(script, null);
            return UnitValue.INSTANCE;
        });
    }

    // Signed body angle in degrees encoded in a track name with the given suffix, 0 if none matches
    public static int parseAngle(String animation, String suffix, float time, float duration) {
        // The leading slash anchors each pattern to the whole last path segment, so "/45" does not
        // match a name ending in "/0_to_45"; a plain "/45" or "/diagonal_walk_45" returns 45,
        // which happens at the last line.
        if (!TextMatch.endsWith(animation, "/45".concat(suffix), false)
                && !TextMatch.endsWith(animation, "/diagonal_walk_45".concat(suffix), false)) {
            if (TextMatch.endsWith(animation, "/90".concat(suffix), false)) {
                return 90;
            }
            // A plain "/from_45" or "/diagonal_walk_from_45" gives -45, returned below the inner
            // block.
            if (!TextMatch.endsWith(animation, "/from_45".concat(suffix), false)
                    && !TextMatch.endsWith(animation, "/diagonal_walk_from_45".concat(suffix), false)) {
                if (TextMatch.endsWith(animation, "/from_90".concat(suffix), false)) {
                    return -90;
                }
                // Transition tracks scale the angle by time/duration and truncate toward zero; for
                // example "/0_to_45" at time 0.5 of a 1.0 duration gives (int) 22.5 = 22.
                if (TextMatch.endsWith(animation, "/0_to_45".concat(suffix), false)) {
                    return (int) (time / duration * 45.0F);
                }
                if (TextMatch.endsWith(animation, "/0_to_from_45".concat(suffix), false)) {
                    return -(int) (time / duration * 45.0F);
                }
                if (TextMatch.endsWith(animation, "/45_to_0".concat(suffix), false)) {
                    return (int) ((1.0F - time / duration) * 45.0F);
                }
                if (TextMatch.endsWith(animation, "/from_45_to_0".concat(suffix), false)) {
                    return -(int) ((1.0F - time / duration) * 45.0F);
                }
                if (TextMatch.endsWith(animation, "/0_to_90".concat(suffix), false)) {
                    return (int) (time / duration * 90.0F);
                }
                if (TextMatch.endsWith(animation, "/0_to_from_90".concat(suffix), false)) {
                    return -(int) (time / duration * 90.0F);
                }
                if (TextMatch.endsWith(animation, "/90_to_0".concat(suffix), false)) {
                    return (int) ((1.0F - time / duration) * 90.0F);
                }
                if (TextMatch.endsWith(animation, "/from_90_to_0".concat(suffix), false)) {
                    return -(int) ((1.0F - time / duration) * 90.0F);
                }
                if (TextMatch.endsWith(animation, "/45_to_90".concat(suffix), false)) {
                    return (int) (time / duration * 45.0F) + 45;
                }
                if (TextMatch.endsWith(animation, "/from_45_to_from_90".concat(suffix), false)) {
                    return -45 - (int) (time / duration * 45.0F);
                }
                // Both "/90_to_45" and "/90_to_flip_45" skip the inner block and reach the shared
                // return that counts down from 90; at half time that gives 90 - 22 = 68.
                if (!TextMatch.endsWith(animation, "/90_to_45".concat(suffix), false)) {
                    if (TextMatch.endsWith(animation, "/from_90_to_from_45".concat(suffix), false)) {
                        return (int) (time / duration * 45.0F) - 90;
                    }
                    // Flip transitions peak at mid-track: at time/duration 0.5 the result is 90,
                    // and at 0 or 1 it is 90 - 45 = 45.
                    if (TextMatch.endsWith(animation, "/45_to_flip_45".concat(suffix), false)) {
                        return (int) (90.0F - Math.abs(time / duration - 0.5F) * 2.0F * 45.0F);
                    }
                    if (TextMatch.endsWith(animation, "/from_45_to_flip_from_45".concat(suffix), false)) {
                        return -(int) (90.0F - Math.abs(time / duration - 0.5F) * 2.0F * 45.0F);
                    }
                    if (!TextMatch.endsWith(animation, "/90_to_flip_45".concat(suffix), false)) {
                        if (TextMatch.endsWith(animation, "/from_90_to_flip_from_45".concat(suffix), false)) {
                            return (int) (time / duration * 45.0F) - 90;
                        }
                        // No pattern matched; callers such as getAngleForAnimation treat 0 as a
                        // miss and try the next suffix.
                        return 0;
                    }
                }
                return 90 - (int) (time / duration * 45.0F);
            }
            return -45;
        }
        return 45;
    }

    /**
     * Maps a body animation to the folder of its hand tracks: the rotation and home_in names have
     * fixed folders, any "walk/x" becomes "tracks/hand/x/" (for example "walk/from_45" gives
     * "tracks/hand/from_45/"), and anything else returns null.
     */
    public static String getHandTrackPrefix(String name) {
        switch (name) {
            case "home_in/direct":
                return "tracks/hand/home_in_direct/";
            case "home_in/scene":
                return "tracks/hand/home_in_scene/";
            case "rotation/0":
                return "tracks/hand/rotation/";
            case "rotation/from_45":
                return "tracks/hand/rotation_from_45/";
            case "rotation/45":
                return "tracks/hand/rotation_45/";
            default:
                break;
        }
        if (TextMatch.startsWith(name, "walk/", false)) {
            return StringJoin.concat3("tracks/hand/", TextUtils.removePrefix(name, "walk/"), "/");
        }
        return null;
    }

    /**
     * Maps a body animation to its head track folder. The home_in names and "walk/0" break out to
     * the "tracks/head2/0/" folder, the listed walks get their own folders (with "walk/90_to_90"
     * using the 45 folder and "walk/45_to_90" the 90 folder, as written), and any other name gives
     * null.
     */
    public static String getHeadTrackPrefix(String name) {
        switch (name) {
            case "walk/90_to_90":
                return "tracks/head2/45/";
            case "walk/45_to_90":
                return "tracks/head2/90/";
            case "walk/0_to_45":
                return "tracks/head2/45/";
            case "home_in/direct":
                break;
            case "home_in/scene":
                break;
            case "walk/0":
                break;
            case "walk/from_45":
                return "tracks/head2/from_45/";
            case "walk/from_90":
                return "tracks/head2/from_90/";
            case "walk/45":
                return "tracks/head2/45/";
            case "walk/90":
                return "tracks/head2/90/";
            default:
                return null;
        }
        return "tracks/head2/0/";
    }

    /**
     * setActor is called on the given script, but when it has a source a new SourceScript built
     * from that source, with the same label, is run in its place.
     */
    public static void startScript(HandTrackedArenaActor actor, ScriptArenaActor script) {
        script.setActor(actor);
        ScriptSource source = script.getSource();
        if (source != null) {
            ScriptArenaActor wrapped = new SourceScript(source);
            wrapped.label = script.label;
            script = wrapped;
        }
        actor.runScript(script, null);
    }

    /**
     * Mask bit 2 drops the target, so updateHeadLook's call with mask 6 always clears lookTarget.
     * Resetting headTrackId to Integer.MAX_VALUE keeps the countdown from firing again soon.
     */
    public static void setHeadMode(HandTrackedArenaActor actor, PlayOrderMode mode, PhysicsBodyActor target, int mask) {
        PhysicsBodyActor lookTarget = (mask & 2) != 0 ? null : target;
        actor.flipMode = mode;
        actor.lookTarget = lookTarget;
        actor.headTrackId = Integer.MAX_VALUE;
    }

    /**
     * Records the carry in carryInfo (with a copied offset) and keeps the scale, a copied anchor
     * and the pivot, because onDirectionChanged needs them to re-attach the item later; the
     * skeleton binding itself happens in attachCarried.
     */
    public final void setCarry(int direction, int type, String name, PhysicsBodyActor item, float scale, Vector2 offset,
            Vector2 anchor, float pivot, float angle) {
        carryDirection = direction;
        Vector2 offsetCopy = new Vector2(offset);
        CarryInfo info = new CarryInfo();
        info.name = name;
        info.type = type;
        info.offset = offsetCopy;
        info.angle = angle;
        carryInfo = info;
        carryScale = scale;
        carryAnchor = new Vector2(anchor);
        carryPivot = pivot;
        // The attachment starts with a mix of 0, and the caller's own offset and anchor objects
        // are passed on here.
        attachCarried(direction, type, name, item, 0.0F, scale, offset, anchor, pivot, angle);
    }

    // Step of the given length along a direction, measured on screen and mapped back to world space
    public final Vector2 getStepOffset(float distance, int direction) {
        StageProjector projector = getLandscape().getViewportInfo();
        Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
        Vector2 unit = DirectionUtils.getDirectionVector(direction);
        Vector2 screenPosition = projector.project(getWorldPositionXZ());
        // Projects world steps of the given length along x and along z, to learn how long each one
        // is in screen pixels at the actor's position.
        float projectedX = projector.project(getWorldPositionXZ().plus(new Vector2(distance, 0.0F))).v[0];
        float[] screen = screenPosition.v;
        float dx = projectedX - screen[0];
        float dy = projector.project(getWorldPositionXZ().plus(new Vector2(0.0F, distance))).v[1] - screen[1];
        // Diagonal moves take their screen length from the z step and all others from the x step,
        // while the vertical screen component always uses the z step; for example, if a step spans
        // 20 px along x and 8 px along z, a horizontal move scales the unit's x by 20 and its y by
        // 8.
        float length = DirectionUtils.getMoveAxis(direction) == LineDirection.DIAGONAL ? dy : dx;
        float x0 = screen[0];
        float x = Math.abs(length) * unit.v[0] + x0;
        float y0 = screen[1];
        float y = Math.abs(dy) * unit.v[1] + y0;
        // The shifted screen point is mapped back to world space and made relative to the actor,
        // giving a world x/z delta.
        return projector.unproject(new Vector2(x, y)).minus(getWorldPositionXZ());
    }

    /**
     * Binds a carried item to a skeleton slot and bone. Types 3 and 4 use the center or custom
     * slot; any other type uses object_l or object_r by side. With an item given, the item is
     * attached at once; with none, a pending attachment is recorded under the name and later bound
     * to the parent's child of that name.
     */
    public final void attachCarried(int direction, int type, String name, PhysicsBodyActor item, float mix, float scale,
            Vector2 offset, Vector2 anchor, float pivot, float angle) {
        // The side is mirrored whenever the actor does not face direction 1, so the left and right
        // slots follow the body's facing.
        if (super.getDirection() != 1) {
            direction = Directions.flip(direction);
        }
        String boneName = "center_obj";
        String slotName;
        if (type != 3) {
            if (type != 4) {
                if (direction == 1) {
                    slotName = "object_l";
                } else {
                    slotName = "object_r";
                }
            } else {
                slotName = customSlotName;
            }
        } else {
            slotName = "center_obj";
        }
        if (slotName != null) {
            if (type != 3) {
                if (type != 4) {
                    if (direction == 1) {
                        boneName = "object_l";
                    } else {
                        boneName = "object_r";
                    }
                } else {
                    boneName = customBoneName;
                }
            }
            if (boneName != null) {
                // Types 3 and 4 keep the given angle and every other type adds 90 degrees; the
                // offset is then rotated by this angle in degrees, so type 1 with offset (10, 0)
                // and angle 0 ends up near (0, 10).
                float rotation = angle + (type != 1 && (type == 3 || type == 4) ? 0.0F : 90.0F);
                float[] rotated = offset.copy().v;
                double radians = 0.017453292F * rotation;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float x = rotated[0];
                float y = rotated[1];
                rotated[0] = x * cos - y * sin;
                rotated[1] = y * cos + x * sin;
                MpLogger.INSTANCE.getRd();
                // An item passed in must be a SpineGaitActor, which is attached straight to the
                // slot; any other kind fails the check and nothing is attached.
                if (item != null) {
                    if (item instanceof SpineGaitActor) {
                        float[] anchorValues = anchor.v;
                        attachSkeleton(slotName, boneName, mix, scale, rotation, anchorValues[0], anchorValues[1],
                                rotated[0], rotated[1], pivot, (SpineGaitActor) item);
                        return;
                    }
                    Checks.fail("Check failed.");
                    return;
                }
                float[] anchorValues = anchor.v;
                float anchorX = anchorValues[0];
                float anchorY = anchorValues[1];
                float offsetX = rotated[0];
                float offsetY = rotated[1];
                Attachment attachment = new Attachment(slotName, boneName, mix, scale, rotation, anchorX,
                        anchorY, offsetX, offsetY, pivot, null);
                // attachedSkeletons is keyed by item name; an entry whose actor is still null
                // waits until a child with that name appears on the parent.
                HashMap attachments = this.attachedSkeletons;
                attachments.put(name, attachment);
                // Attach every pending item whose display object is already on the parent
                for (Map.Entry entry : (Set<Map.Entry>) attachments.entrySet()) {
                    if (((Attachment) entry.getValue()).actor != null) {
                        continue;
                    }
                    GroupActor parent = this.parent;
                    DisplayObject child = parent.getChildByNameOrNull((String) entry.getKey());
                    // Children that are missing or that canAttachActor rejects stay pending for a
                    // later call.
                    if (child == null || !canAttachActor(child)) {
                        continue;
                    }
                    // A matching child that is not a SpineGaitActor fails the check and ends the
                    // scan, leaving later entries pending.
                    if (!(child instanceof SpineGaitActor)) {
                        Checks.fail("Check failed.");
                        break;
                    }
                    Attachment pending = (Attachment) entry.getValue();
                    pending.actor = (SpineGaitActor) child;
                    PhysicsBodyActor childActor = (PhysicsBodyActor) child;
                    spineObject.attachActorToSlot(pending.slot, pending.bone, pending.mass, pending.scale,
                            pending.angBias, pending.sx, pending.sy, pending.x, pending.y, pending.mixDuration,
                            true, childActor);
                }
                return;
            }
            Checks.fail("Required value was null.");
            return;
        }
        Checks.fail("Required value was null.");
    }

    @Override
    public final int getAngleForAnimation(String animation, float t, float duration) {
        int angle = parseAngle(animation, "", t, duration);
        if (angle == 0) {
            angle = parseAngle(animation, "_left", t, duration);
        }
        if (angle == 0) {
            angle = parseAngle(animation, "_right", t, duration);
        }
        if (angle == 0) {
            angle = parseAngle(animation, "_start", t, duration);
        }
        return angle == 0 ? parseAngle(animation, "_end", t, duration) : angle;
    }

    /**
     * Every carry slot is emptied whichever item is named, and only the named entry leaves
     * attachedSkeletons; carryInfo is kept, which dropCarried handles.
     */
    public final void detachCarried(String name) {
        String slot = customSlotName;
        SpineObject spine = spineObject;
        if (slot != null) {
            spine.removeSkeletonFromSlot(slot);
        }
        spine.removeSkeletonFromSlot("object_l");
        spine.removeSkeletonFromSlot("object_r");
        spine.removeSkeletonFromSlot("center_obj");
        attachedSkeletons.remove(name);
    }

    /**
     * Needs a current script, and fails a check otherwise. With a turn animation available, it
     * plays the flip animation for track 0 in the requested direction, or else in the reversed
     * one, and passes onDone to playFlip. If neither exists, or there is no turn animation, it
     * flips the direction at once and calls onDone directly.
     */
    public final void flipTo(String animation, boolean reverse, NoArgAction onDone) {
        Script currentScript = getCurrentScript();
        if (currentScript != null) {
            boolean canFlip = hasTurnAnimation;
            String[] names = trackNames;
            if (canFlip) {
                ScriptArenaActor script;
                // When the current script is not an ScriptArenaActor, its parent is assumed to be
                // one. The cast fails otherwise.
                if (currentScript instanceof ScriptArenaActor) {
                    script = (ScriptArenaActor) currentScript;
                } else {
                    Script parentScript = currentScript.parent;
                    script = (ScriptArenaActor) parentScript;
                }
                String flipAnimation = script.getFlipAnimation(names[0], reverse);
                SpineObject spine = spineObject;
                if (flipAnimation != null && spine.getState().hasAnimation(flipAnimation)) {
                    script.playFlip(flipAnimation, animation, reverse, new ActionAdapter(1, onDone));
                    return;
                }
                String current = names[0];
                boolean reversed = !reverse;
                String reversedAnimation = script.getFlipAnimation(current, reversed);
                if (reversedAnimation != null && spine.getState().hasAnimation(reversedAnimation)) {
                    script.playFlip(reversedAnimation, animation, reversed, new ActionAdapter(2, onDone));
                    return;
                }
                // Inside this branch, a track 0 name ending in "90" flips without the warning; the
                // branch without a turn animation always warns.
                if (!TextMatch.endsWith(names[0], "90", false)) {
                    MpLoggerKt.severe(new StringBuilder(StringConcat.concat5("=== ", getName(), ": no way to flip from \"", names[0], "\" to \""))
                            .append(animation).append("\". Animation can look weird").toString());
                }
                setDirection(Directions.flip(super.getDirection()));
                onDone.invoke();
                return;
            }
            MpLoggerKt.severe(new StringBuilder(StringConcat.concat5("=== ", getName(), ": no way to flip from \"", names[0], "\" to \""))
                    .append(animation).append("\". Animation can look weird").toString());
            setDirection(Directions.flip(super.getDirection()));
            onDone.invoke();
            return;
        }
        Checks.fail("Required value was null.");
    }

    @Override
    public final float getSpeedForAnimation(String animation, float t) {
        switch (animation) {
            case "walk/start":
                {
                    float clamped = MathUtils.clamp(t, 0.0F, 1.0F);
                    float delay = getWalkStartDelay();
                    float progress = Math.min(Math.max((clamped - delay) / (1.0F - delay), 0.0F), 1.0F);
                    return Helpers.interpolate(walkSpeed, 0.0F, (float) Math.pow(progress, 0.5), 0.0F);
                }
            case "walk/end":
                return getEndSpeed(t);
            case "walk/end_right":
                return getEndSpeed(t);
            case "walk/end_left":
                return getEndSpeed(t);
            default:
                break;
        }
        // The explicit cases are needed because "walk/end" contains no "_end"; any other walk
        // track ending in "_end" uses the same end curve.
        if (TextUtils.contains(animation, "walk/") && TextMatch.endsWith(animation, "_end", false)) {
            return getEndSpeed(t);
        }
        return super.getSpeedForAnimation(animation, t);
    }

    /**
     * Hook run at the end of doStageAdded, after the skins have been applied.
     */
    protected void onReady() {
    }

    /**
     * Returns "default" when nothing is carried and "hand_carry" for type 3. Types 1 and 2 give
     * hand_carry or hand_lowered plus the carry side, which is mirrored when the actor does not
     * face direction 1 (for example, type 1, side 2, facing 1 gives "hand_carry_right"). Any other
     * type, or carrying with carryInfo null, fails a check and returns null.
     */
    public final String handTrackSuffix() {
        if (!isCarry()) {
            return "default";
        }
        CarryInfo info = carryInfo;
        if (info != null) {
            int type = info.type;
            String prefix = "hand_carry";
            if (type == 3) {
                return "hand_carry";
            }
            if (type != 1) {
                if (type != 2) {
                    Checks.fail(StringJoin.concatInt(type, "carry type=", " is unexpected"));
                    return null;
                }
                prefix = "hand_lowered";
            }
            int direction = super.getDirection();
            int side = carryDirection;
            if (direction != 1) {
                side = Directions.flip(side);
            }
            // Sides 1 to 4 become left, right, up and down; any other value gives "undefined".
            String sideName = (side != 1 ? side != 2 ? side != 3 ? side != 4 ? "UNDEFINED" : "DOWN" : "UP" : "RIGHT" : "LEFT")
                    .toLowerCase(Locale.ROOT);
            return new StringBuilder(prefix).append("_").append(sideName).toString();
        }
        Checks.fail("Required value was null.");
        return null;
    }

    public final VillageArena requireArena() {
        VillageArena arena = this.landscapeHost;
        return arena;
    }

    /**
     * Builds two suffixes from the carry type and facing: one for ordinary hand tracks and one for
     * rotation tracks, which for type 1 names the turn, such as "hand_carry_left_to_right". For
     * example, type 1 facing 1 with "walk/45" gives "tracks/hand/45/hand_carry_left". A name that
     * matches nothing gives "".
     */
    public String getHandTrack(String animation) {
        CarryInfo info = carryInfo;
        Integer type;
        if (info != null) {
            type = info.type;
        } else {
            type = null;
        }
        boolean carrying = isCarry();
        String rotationSuffix = "hand_lowered_right";
        String suffix;
        // When not carrying, the ordinary suffix is "default", but the rotation suffix below is
        // still chosen from the type, which is null here, so rotations use a hand_lowered track.
        if (!carrying) {
            suffix = "default";
        } else if (type == null || type.intValue() != 1) {
            if (type == null || type.intValue() != 3) {
                if (super.getDirection() == 1) {
                    suffix = "hand_lowered_left";
                } else {
                    suffix = "hand_lowered_right";
                }
            } else if (super.getDirection() == 1) {
                suffix = "hand_carry";
            } else {
                suffix = "";
            }
        } else if (super.getDirection() == 1) {
            suffix = "hand_carry_left";
        } else {
            suffix = "hand_carry_right";
        }
        if (type == null || type.intValue() != 1) {
            if (type == null || type.intValue() != 3) {
                if (super.getDirection() == 1) {
                    rotationSuffix = "hand_lowered_left";
                }
            } else if (super.getDirection() == 1) {
                rotationSuffix = "hand_carry";
            } else {
                rotationSuffix = "";
            }
        } else if (super.getDirection() == 1) {
            rotationSuffix = "hand_carry_left_to_right";
        } else {
            rotationSuffix = "hand_carry_right_to_left";
        }
        if (suffix.length() != 0 || rotationSuffix.length() != 0) {
            // Exact names are matched before getHandTrackPrefix, so the home tracks, the first
            // three JOY_ANIMATIONS entries and the rotations get their own folders or suffixes.
            if (animation.equals("bench/bench_sit")) {
                return "tracks/hand/0/".concat(suffix);
            }
            if (animation.equals("home_in/default")) {
                return "tracks/hand/home_in/".concat(suffix);
            }
            if (animation.equals("home_out/default")) {
                return "tracks/hand/home_out/".concat(suffix);
            }
            if (animation.equals("home_in/scene")) {
                return "tracks/hand/home_in_scene/".concat(suffix);
            }
            if (animation.equals("home_in/direct") || animation.equals("home_in")) {
                return "tracks/hand/home_in_direct/".concat(suffix);
            }
            String[] standing = Player.Companion.getJOY_ANIMATIONS();
            if (animation.equals(standing[0]) || animation.equals(standing[1]) || animation.equals(standing[2])) {
                return "tracks/hand/0/".concat(suffix);
            }
            // This home_out path always uses the right-hand carry track, whatever the computed
            // suffix.
            if (animation.equals(InputStreamSource.homeOutPaths[1])) {
                return "tracks/hand/home_out/hand_carry_right";
            }
            if (animation.equals("rotation/0")) {
                return "tracks/hand/rotation/".concat(rotationSuffix);
            }
            if (animation.equals("rotation/45")) {
                return "tracks/hand/rotation_45/".concat(rotationSuffix);
            }
            if (animation.equals("rotation/from_45")) {
                return "tracks/hand/rotation_from_45/".concat(rotationSuffix);
            }
            String prefix = getHandTrackPrefix(animation);
            if (prefix != null) {
                return prefix.concat(suffix);
            }
        }
        return "";
    }

    /**
     * Sets the facing from track 0: no entry gives defaultTrack, and a disposed entry leaves the
     * facing as it is. On walk and transition tracks the facing is 2 only while the normalized
     * time is in [0.3, 0.6) and 1 otherwise (0.45 gives 2), and transitions ending in "_right"
     * mirror that.
     */
    public final void updateFacing() {
        String animation = trackNames[0];
        SpineTrackEntry entry = trackEntries[0];
        int facing = this.defaultTrack;
        if (entry == null) {
            setFacing(facingFor(facing));
            return;
        }
        if (entry.isDisposed()) {
            return;
        }
        float trackTimeNormalized = entry.getTrackTimeNormalized();
        boolean isTransition = TextUtils.contains(animation, "_to_");
        String side = TextUtils.substringAfterLast(animation, "_");
        boolean isWalkTrack = ArrayUtils.contains(new String[]{resolveAnimationName("default"), resolveAnimationName("0"), resolveAnimationName("45"),
                resolveAnimationName("90"), resolveAnimationName("from_45"), resolveAnimationName("from_90")}, animation);
        boolean isStart = TextMatch.endsWith(animation, "start", false);
        int fallback = 1;
        if (!isWalkTrack && !isTransition) {
            if (isStart) {
                facing = 1;
            }
        } else {
            double time = trackTimeNormalized;
            if (time < 0.3 || !(time < 0.6)) {
                facing = 1;
            } else {
                facing = 2;
            }
            if (isTransition && side.equals("right")) {
                facing = Directions.flip(facing);
            }
        }
        // "home_out/default" always uses facing 1, whatever the checks above chose.
        if (animation.equals("home_out/default")) {
            facing = 1;
        }
        // A facing of 0 falls back to 1 before facingFor maps it by the body direction.
        setFacing(facingFor(facing != 0 ? facing : fallback));
    }

    /**
     * Keeps the facing when the body direction is 2 and takes its opposite for any other
     * direction.
     */
    private int facingFor(int facing) {
        return super.getDirection() != 2 ? Directions.opposite(facing) : facing;
    }

    /**
     * Maps the direction angle to a track folder name: 45 and 135 give "45", 90 gives "90", 225
     * and 315 give "from_45", 270 gives "from_90", and 0 or any other value gives "0".
     */
    public final String getAngleName() {
        int angle = getDirectionAngle();
        if (angle != 0) {
            if (angle != 45) {
                if (angle == 90) {
                    return "90";
                }
                if (angle != 135) {
                    if (angle != 225) {
                        if (angle == 270) {
                            return "from_90";
                        }
                        if (angle != 315) {
                            return "0";
                        }
                    }
                    return "from_45";
                }
            }
            return "45";
        }
        return "0";
    }

    @Override
    public final void onSpineReady() {
        super.onSpineReady();
        applySlotAlpha();
        String[] sounds;
        if (Intrinsics.areEqual(getContext().model.season.getSeasonId(), "winter")) {
            String[] grass = VillageArena.grassStepSounds;
            sounds = VillageArena.snowStepSounds;
        } else {
            String[] grass = VillageArena.grassStepSounds;
            sounds = VillageArena.grassStepSounds;
        }
        int length = sounds.length;
        for (int i = 0; i < length; i++) {
            String sound = sounds[i];
            requireArena().getTicker().getOrCreateItem(sound);
        }
        onSpineLoaded();
    }

    // Hook for the character's own spine setup (events, gaits), run at the end of onSpineReady.
    public void onSpineLoaded() {
    }

    public final void setSkeleton(String skeleton) {
        skeletonProperty.setValue(KT[2], skeleton);
    }

    /**
     * Chooses the idle pose from track 0's angle at its current time: 60 and up gives idle/90, 20
     * to 59 gives idle/45, -60 to -21 gives idle/from_45, below -60 gives idle/from_90, and
     * everything else, including no entry, gives idle/0. For example, "walk/0_to_90" at half time
     * gives 45, so idle/45.
     */
    public final String idleAnimation() {
        int angle = 0;
        SpineTrackEntry entry = getTrackEntry(0);
        if (entry != null) {
            String animationName = entry.getAnimationName();
            if (animationName != null) {
                angle = getAngleForAnimation(animationName, entry.getTrackTime(), entry.getTrackDuration());
            }
            if (angle >= 60) {
                return "idle/90";
            }
            if (angle >= 20) {
                return "idle/45";
            }
            if (angle < -20) {
                if (angle >= -60) {
                    return "idle/from_45";
                }
                return "idle/from_90";
            }
        }
        return "idle/0";
    }

    /**
     * Progress is the clamped time divided by getWalkEndDuration, clamped to [0, 1]; for example,
     * an end duration of 0.5 and t 0.25 give 0.5.
     */
    public final float getEndSpeed(float t) {
        float progress = Math.min(Math.max((MathUtils.clamp(t, 0.0F, 1.0F) - 0.0F) / (getWalkEndDuration() - 0.0F), 0.0F), 1.0F);
        float speed = walkSpeed;
        return Helpers.interpolate(0.0F, speed, progress, speed);
    }

    public final int getDefaultTrack() {
        return defaultTrack;
    }

    /**
     * Either field alone counts as carrying, so a nonzero side without carryInfo still reports
     * true.
     */
    public final boolean isCarry() {
        return carryInfo != null || carryDirection != 0;
    }

    @Override
    public final void doExited() {
        // resetState here also clears the cloth skin, so the next applySkins falls back to the
        // default skin.
        resetState();
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // Both listeners are registered as function references naming this actor and the method.
        getLandscape().getContext().model.weather.updater.add(new FunctionRef0(0, this, HandTrackedArenaActor.class,
                "onWeatherChange", "onWeatherChange()V", 0, 1));
        getLandscape().getContext().locationListener.modeListeners
                .add(new FunctionRef1(1, this, HandTrackedArenaActor.class, "onCultureChange",
                "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 6));
        applySkins();
        onReady();
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        // Removal builds new references to the same receiver and method, so it can find the
        // listeners added in doStageAdded only through the references' equality.
        getLandscape().getContext().model.weather.updater.remove(new FunctionRef0(0, this, HandTrackedArenaActor.class,
                "onWeatherChange", "onWeatherChange()V", 0, 2));
        getLandscape().getContext().locationListener.modeListeners
                .remove(new FunctionRef1(1, this, HandTrackedArenaActor.class, "onCultureChange",
                "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 7));
    }

    @Override
    public final void doTap(TouchEvent event) {
        // Taps are ignored until the arena is ready. Only Player and GrandmaCharacter pass their
        // name, every other actor passes null, and a missing skyState callback means nothing
        // happens.
        if (requireArena().ready) {
            String name = !(this instanceof Player) && !(this instanceof GrandmaCharacter) ? null : getName();
            ScreenActionHandler callback = getLandscape().getContext().skyState;
            if (callback != null) {
                callback.invoke(name);
            }
        }
    }

    @Override
    public final Vector2 getDirectionVector() {
        // Moves 100 screen pixels from (getX, getY) along the direction's unit vector, maps that
        // point back to world space and normalizes its offset from the world position, giving a
        // world x/z direction.
        StageProjector projector = getLandscape().getViewportInfo();
        int angle = getDirectionAngle();
        Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
        Vector2 unit = DirectionUtils.getDirectionVector(angle);
        return projector.unproject(new Vector2(getX(), getY()).plus(unit.times(100.0F))).minus(getWorldPositionXZ())
                .normalizedSafe();
    }

    public final boolean isRotationEnabled() {
        return canRotate;
    }

    /**
     * Every slot in extraSkinNames gets alpha 1 when the hat is visible and 0 when it is hidden.
     */
    public final void applySlotAlpha() {
        for (String slot : extraSkinNames) {
            ObservableValue hatVisible = hatVisibleProperty;
            float alpha = ((Boolean) hatVisible.value).booleanValue() ? 1.0F : 0.0F;
            spineObject.setSlotAlpha(slot, alpha);
        }
    }

    /**
     * The slots are always cleared, but the carry state is reset only when the dropped name is the
     * item in carryInfo.
     */
    public final void dropCarried(String name) {
        detachCarried(name);
        CarryInfo info = carryInfo;
        if (Intrinsics.areEqual(info != null ? info.name : null, name)) {
            carryInfo = null;
            carryDirection = 0;
        }
    }

    public final void startHeadTrack(boolean restart) {
        Script currentScript = getCurrentScript();
        ScriptArenaActor script;
        if (currentScript instanceof ScriptArenaActor) {
            script = (ScriptArenaActor) currentScript;
        } else {
            script = null;
        }
        // Head tracks run only while an ScriptArenaActor is active. Otherwise the call does
        // nothing.
        if (script != null && script.isRunning()) {
            Scene mushroom = overrideHolder;
            String[] names = trackNames;
            String prefix;
            if (mushroom != null) {
                // While overrideHolder is set, the head folder comes from the mushroom set by
                // angle name; otherwise from track 0's head prefix, with the 0 folder as the
                // fallback for unknown names.
                prefix = StringJoin.concat3("mushrooms/tracks/head/", getAngleName(), "/");
            } else {
                prefix = getHeadTrackPrefix(names[0]);
            }
            if (prefix == null) {
                prefix = "tracks/head2/0/";
            }
            Collection collection = (Collection) ListFactory.listOf(new String[]{"head_left", "head_right"});
            DefaultRandom defaultRandom = RandomGenerator.DEFAULT;
            // Picks head_left or head_right at random inside that folder.
            String animation = Helpers.concat2(prefix, (String) CollectionUtils.random(collection));
            if (script.getSpineObject().getState().hasAnimation(animation)) {
                String current = names[3];
                String currentName = TextUtils.substringAfterLastChar('/', current, current);
                // An empty animation is queued on track 3 first, so the previous head pose mixes
                // out over headMixDuration before the new one starts.
                script.getSpineObject().getState().addEmptyAnimation(3, headMixDuration, script.getMixDuration(currentName));
                SpineTrackEntry entry = script.getLazySpineController()
                        .playAnimation(3, new AnimationRequest(animation, false, !restart, false, script.getMixDuration("head"), Float.NaN, 0.0F, false, 64));
                if (entry == null) {
                    return;
                }
                Signal onComplete = entry.getOnComplete();
                ActorCallback callback = new ActorCallback(this, 5);
                onComplete.add(callback);
            } else {
                // A missing head animation is logged only outside the 0 folder and only when the
                // actor's own spine also lacks it; track 3 is cleared either way.
                if (!prefix.equals("tracks/head2/0/") && !spineObject.getState().hasAnimation(animation)) {
                    MpLoggerKt.severe("=== " + getName() + ": Head animation not found: " + animation);
                }
                script.getLazySpineController().clearTrack(0.08F, 3);
            }
            script.getLazySpineController().clearTrack(0.08F, 4);
            return;
        }
    }

    public final void playHeadTurn() {
        Script currentScript = getCurrentScript();
        ScriptArenaActor script;
        if (currentScript instanceof ScriptArenaActor) {
            script = (ScriptArenaActor) currentScript;
        } else {
            script = null;
        }
        if (script == null || !script.isRunning()) {
            return;
        }
        // trackPaths[1] is the pose every turn returns through, and the random pick of 0, 1 or 2
        // selects trackPaths[0], [2] or [3] as the next head track.
        String[] headTracks = InputStreamSource.trackPaths;
        String target = headTracks[1];
        int choice = ((RandomGenerator) random$delegate.getValue()).nextIntBounded(3);
        String next;
        if (choice != 0) {
            if (choice != 1) {
                next = headTracks[3];
            } else {
                next = headTracks[2];
            }
        } else {
            next = headTracks[0];
        }
        String current = trackNames[3];
        // Brings track 3 back to trackPaths[1] before the new turn. From [0] it goes there
        // directly, from [2] it replays [2] and then goes there, and from [3] it passes back
        // through [2]. Any other current name queues no return step.
        if (Intrinsics.areEqual(current, headTracks[0])) {
            SpineAnimationController tracks = script.getLazySpineController();
            AnimationRequest request;
            request = new AnimationRequest(target, false, true, false, script.getMixDuration(current), Float.NaN, 0.0F, false, 64);
            tracks.playAnimation(3, request);
        } else if (Intrinsics.areEqual(current, headTracks[2])) {
            script.getLazySpineController().playAnimation(3, new AnimationRequest(current, false, true, true, script.getMixDuration(current), Float.NaN, 0.0F, false, 64));
            script.getLazySpineController().playAnimation(3, new AnimationRequest(target, false, true, false, 0.0F, Float.NaN, 0.0F, false, 64));
        } else if (Intrinsics.areEqual(current, headTracks[3])) {
            script.getLazySpineController().playAnimation(3, new AnimationRequest(current, false, true, true, script.getMixDuration(current), Float.NaN, 0.0F, false, 64));
            script.getLazySpineController().playAnimation(3, new AnimationRequest(headTracks[2], false, true, true, 0.0F, Float.NaN, 0.0F, false, 64));
            script.getLazySpineController().playAnimation(3, new AnimationRequest(target, false, true, false, 0.0F, Float.NaN, 0.0F, false, 64));
        }
        SpineTrackEntry entry;
        if (Intrinsics.areEqual(next, headTracks[0])) {
            entry = script.getLazySpineController().playAnimation(3, new AnimationRequest(next, false, true, false, script.getMixDuration(target), Float.NaN, 0.0F, false, 64));
        } else if (Intrinsics.areEqual(next, headTracks[2])) {
            entry = script.getLazySpineController().playAnimation(3, new AnimationRequest(next, false, true, false, script.getMixDuration(target), Float.NaN, 0.0F, false, 64));
        } else if (Intrinsics.areEqual(next, headTracks[3])) {
            // Reaching trackPaths[3] always goes through trackPaths[2] first, mirroring the return
            // path above.
            script.getLazySpineController().playAnimation(3, new AnimationRequest(headTracks[2], false, true, false, script.getMixDuration(target), Float.NaN, 0.0F, false, 64));
            entry = script.getLazySpineController().playAnimation(3, new AnimationRequest(next, false, true, false, 0.0F, Float.NaN, 0.0F, false, 64));
        } else {
            entry = null;
        }
        // Only a queued turn registers the completion callback and clears the look track 4;
        // otherwise an error is logged.
        if (entry != null) {
            Signal onComplete = entry.getOnComplete();
            ActorCallback callback = new ActorCallback(this, 0);
            onComplete.add(callback);
            script.getLazySpineController().clearTrack(0.08F, 4);
            return;
        }
        DebugLog.logError(Helpers.concat2("track is null, name2=", next));
    }

    /**
     * Each call spends the elapsed amount from headTrackId. At zero or below, it resets to random
     * mode with no target (which also restarts the countdown) and starts a new head track, so that
     * call skips the look blending.
     */
    public final void updateHeadLook(int elapsed) {
        Script currentScript = getCurrentScript();
        ScriptArenaActor script;
        if (currentScript instanceof ScriptArenaActor) {
            script = (ScriptArenaActor) currentScript;
        } else {
            script = null;
        }
        if (script != null) {
            int remaining = headTrackId -= elapsed;
            int fallbackIndex = 1;
            if (remaining <= 0) {
                setHeadMode(this, PlayOrderMode.RANDOM, null, 6);
                startHeadTrack(true);
            }
            PhysicsBodyActor target = lookTarget;
            if (target != null) {
                String[] names = trackNames;
                String prefix = getHeadTrackPrefix(names[0]);
                String headPrefix = prefix == null ? "tracks/head2/0/" : prefix;
                int trackAngle = ((HandTrackedArenaActor) (yo.lib.mp.gl.landscape.arena.ArenaActor) script.getActor())
                        .getAngleForAnimation(names[0], 0.0F, 1.0F);
                // A body angle of 0 uses 30 as the base, so a straight-facing body measures head
                // turns from 30 degrees.
                int baseAngle = Math.abs(trackAngle) < 1e-06F ? 30 : trackAngle;
                // The look starts 50 world units above the offset position, and the screen
                // direction to the target is mirrored in x by the facing sign.
                Vector2 eye = script.worldToScreen(script.getOffsetPosition().plus(new Vector2(0.0F, 50.0F)));
                float[] toTarget = script.worldToScreen(new Vector2(target.getWorldX(), target.getWorldZ())).minus(eye).normalizedSafe().v;
                float x = toTarget[0] *= Directions.sign(super.getDirection());
                // Weight in [-1, 1] of the head turn relative to the body angle
                float weight = Math.min(Math.max(((float) Math.atan2(toTarget[1], x) * 57.29578F - baseAngle) / 45.0F, -1.0F), 1.0F);
                int index = weight > 0.0F ? 0 : fallbackIndex;
                String animation = Helpers.concat2(headPrefix, (new String[]{"head_left", "head_right"})[index]);
                // Track 4 is replaced only when the pose name changes, and the alpha follows the
                // weight on every call.
                if (!Intrinsics.areEqual(names[4], animation)) {
                    script.getLazySpineController().playAnimation(4, new AnimationRequest(animation, false, false, false, 0.0F, Float.NaN, 0.0F, false, 64));
                }
                SpineTrackEntry entry = trackEntries[4];
                if (entry != null) {
                    entry.setAlpha(Math.abs(weight));
                }
            }
        }
    }

    /**
     * The direction is flipped first, even when track 0 has no entry, so getLeadingLeg and the
     * frame lookup use the new side. The hand track is then rebuilt from the last segment of track
     * 0's name; for example, "walk/90" while not carrying gives "tracks/hand/90/default", and its
     * frame is matched to the body.
     */
    public final void seamlessFlipWhen90() {
        setDirection(Directions.flip(super.getDirection()));
        SpineTrackEntry entry = getTrackEntry(0);
        if (entry != null) {
            if (entry.isDisposed()) {
                MpLoggerKt.severe("seamlessFlipWhen90(), moveTrack disposed, skipped");
                return;
            }
            entry.setFrame(getFrameForTrack(entry, getLeadingLeg()));
            String animationName = entry.getAnimationName();
            if (animationName != null) {
                String angleName = TextUtils.substringAfterLast(animationName, "/");
                clearTrack(1);
                SpineTrackEntry handsTrack = this.setAnimation(1,
                        StringConcat.concat4("tracks/hand/", angleName, "/", handTrackSuffix()), false, false);
                if (handsTrack.isDisposed()) {
                    MpLoggerKt.severe("handsTrack is already disposed");
                    return;
                }
                handsTrack.setFrame(getFrameForTrack(handsTrack, getLeadingLeg()));
                return;
            }
            Checks.fail("Required value was null.");
            return;
        }
        Checks.fail("Required value was null.");
    }

    /**
     * Plays the hand track that goes with the body's animation (track 0) on the hand track
     * (track 1) from its start; with no hand track for that animation, track 1 stays clear.
     */
    public final void startHandTrack() {
        String handTrack = getHandTrack(trackNames[0]);
        clearTrack(1);
        if (handTrack.length() != 0) {
            setAnimation(1, handTrack, false, false);
        }
    }

    /** The hand track again, after the carried item or the facing changed. */
    public final void refreshHandTrack() {
        startHandTrack();
    }

    public final void setClothSkin(String skin) {
        KProperty property = KT[0];
        skinProperty.setValue(property, skin);
    }

    public final void setExtraSkin(String skin) {
        KProperty property = KT[1];
        extraSkinProperty.setValue(property, skin);
    }

    @Override
    public final void onTrackEntry(int track, AnimationRequest request, SpineTrackEntry entry) {
        String requested = request.name;
        Script currentScript = getCurrentScript();
        ScriptArenaActor script;
        if (currentScript instanceof ScriptArenaActor) {
            script = (ScriptArenaActor) currentScript;
        } else {
            script = null;
        }
        if (script != null) {
            String[] names = trackNames;
            String previous = names[track];
            SpineTrackEntry moveEntry = trackEntries[0];
            if (track == 0) {
                if (moveEntry != null && script.isStaticTrack(requested)) {
                    String previousPrefix = getHandTrackPrefix(previous);
                    String nextPrefix = getHandTrackPrefix(requested);
                    // The head is refreshed when track 3 holds no name, or when the hand prefixes
                    // of the stored and requested names both exist and differ.
                    if (names[3].length() == 0 || previousPrefix != null && nextPrefix != null && !nextPrefix.equals(previousPrefix)) {
                        int ordinal = flipMode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                startHeadTrack(true);
                                return;
                            }
                            if (ordinal == 2) {
                                playHeadTurn();
                                return;
                            }
                            if (ordinal != 3) {
                                Checks.unreachable();
                                return;
                            }
                        }
                    }
                } else {
                    script.getLazySpineController().clearTrack(0.08F, 3);
                    script.getLazySpineController().clearTrack(0.08F, 4);
                }
            }
        }
    }

    public final void playStepSound(int index) {
        indexPicker.dispatch(index);
        String[] sounds;
        if (Intrinsics.areEqual(getContext().model.season.getSeasonId(), "winter")) {
            sounds = VillageArena.snowStepSounds;
        } else {
            sounds = VillageArena.grassStepSounds;
        }
        // A random entry is taken from a copy of the season's step sounds, snow in winter; an
        // empty list yields null and fails the check.
        Object picked = ArrayUtil.random(Arrays.copyOf(sounds, sounds.length));
        if (picked != null) {
            String sound = (String) picked;
            SpritePlacer.playFile(this.eventHandler, sound, 0.0F, 6);
            return;
        }
        Checks.fail("Required value was null.");
    }

    public final void applySkins() {
        // Does nothing until the spine object is loaded, and nothing once the actor is disposed.
        if (spineObject.isLoaded() && !isDisposed() && !isDisposed()) {
            SpineSkeleton skeleton = spineObject.getSkeleton();
            // The composite skin is cleared before rebuilding, so any failed check below leaves
            // the actor with no composite skin.
            setCompositeSkin(null);
            CppSpineCompositeSkin skin = new CppSpineCompositeSkin("current");
            ObservableValue clothSkin = skinProperty;
            String skinName = (String) clothSkin.value;
            if (skinName == null) {
                skinName = getDefaultSkin();
            }
            // In rain, a skin listed in bodySkinNames is swapped for replacementSkin before the
            // lookup.
            if (getContext().model.weather.sky.precipitation.isRain() && replacementSkin != null
                    && ArrayUtils.contains(bodySkinNames, skinName)) {
                skinName = replacementSkin;
                if (skinName == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
            }
            SpineSkin baseSkin = skeleton.findSkin(skinName);
            if (baseSkin != null) {
                skin.addSkin(baseSkin);
                ObservableValue extraSkin = extraSkinProperty;
                String extraSkinName = (String) extraSkin.value;
                // The extra skin is optional, but a name that the skeleton cannot find fails the
                // check and leaves the skin unset.
                if (extraSkinName != null) {
                    SpineSkin extra = skeleton.findSkin(extraSkinName);
                    if (extra == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    skin.addSkin(extra);
                }
                setCompositeSkin(skin);
                return;
            }
            Checks.fail("Required value was null.");
        }
    }

    public final void resetAnimation() {
        applySkins();
        // Re-applies the skins, then sets track 0 to the idle pose that matches the current body
        // angle.
        setAnimation(0, idleAnimation(), false, false);
    }

    /**
     * Direction the carried item was last attached for; onDirectionChanged re-attaches only when
     * the body direction differs from it.
     */
    private int carriedForDirection = 2;
    /**
     * Kept from the last setCarry so that a re-attachment after a direction change uses the same
     * scale, anchor and pivot.
     */
    private float carryScale = 1.0F;
    private Vector2 carryAnchor = new Vector2(0.0F);
    private float carryPivot;

    /**
     * On a real direction change, it detaches the item's slots and removes its pending entry, then
     * rebuilds the attachment for the new side from carryInfo and the stored values.
     */
    private void onDirectionChanged() {
        int direction = super.getDirection();
        if (carriedForDirection != direction) {
            carriedForDirection = direction;
            CarryInfo info = carryInfo;
            if (info != null) {
                detachCarried(info.name);
            }
            CarryInfo current = carryInfo;
            if (current != null) {
                int side = carryDirection;
                int type = current.type;
                String name = current.name;
                Vector2 offset = current.offset;
                float angle = current.angle;
                // The reattachment keeps the stored scale, anchor and pivot and passes no actor, so
                // the item is bound later through the pending attachments.
                attachCarried(side, type, name, null, 0.0F, carryScale, offset, carryAnchor, carryPivot, angle);
            }
        }
    }

    @Override
    public final void resetState() {
        // Besides the base reset, the cloth skin goes back to null, which means the default skin.
        super.resetState();
        setClothSkin(null);
    }

    public abstract HomeInCommand createCarryScript();

    public abstract String getDefaultSkin();

    public abstract ObjectPair2 getOpenHomeAnimation(int mood);

    /**
     * Fraction of the normalized walk/start time before speed starts to rise; getSpeedForAnimation
     * divides by 1 minus this value, so it must stay below 1.
     */
    public abstract float getWalkStartDelay();

    /**
     * Normalized time span over which getEndSpeed's progress goes from 0 to 1; it is used as a
     * divisor, so it must be above 0.
     */
    public abstract float getWalkEndDuration();

    /**
     * The step of the given length toward the given angle (snapped to the nearest of the eight
     * directions, DirectionUtils.getDirectionVector), as a world x/z delta.
     */
    public final Vector2 computeTargetPoint(float distance, int angle) {
        // Unlike getStepOffset, the length is in world units with no screen projection.
        return DirectionUtils.getDirectionVector(angle).normalizedSafe().times(distance);
    }

    // Set by scenes that let the actor flip to the other side while carrying (DiggingScene).
    public boolean flipEnabled;

    /** Places a carried item with the defaults the mask selects; see setCarryDefault. */
    public static void placeCarried$default(HandTrackedArenaActor actor, int direction, int type, String name,
            PhysicsBodyActor item, Vector2 offset, Vector2 anchor, int mask) {
        setCarryDefault(actor, direction, type, name, item, offset, anchor, mask);
    }

    /** Attaches an item to the hand with the defaults the mask selects; see setCarryDefault. */
    public static void attachItem(HandTrackedArenaActor actor, int direction, int type, String name,
            PhysicsBodyActor item, Vector2 offset, Vector2 anchor, int mask) {
        setCarryDefault(actor, direction, type, name, item, offset, anchor, mask);
    }

    /** Clears the carry slots of the named item; see detachCarried. */
    public final void removeSlots(String name) {
        // carryInfo and carryDirection are left as they are; dropCarried also clears them when the
        // name matches.
        detachCarried(name);
    }

    /** Turns the actor to the given angle directly (the idle pose for that direction). */
    public final void setAngle(int angle) {
        setIdleDirection(angle);
    }

    /** The hand pose name that hand tracks end in ("default", "hand_carry_right", ...). */
    public final String getHandSkin() {
        // Null when carrying with an unexpected type or without carryInfo, after the failed check
        // in handTrackSuffix.
        return handTrackSuffix();
    }
}
