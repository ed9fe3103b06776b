/*
 * Shows a landscape actor through one Spine object and keeps the name and entry of the animation
 * on each of five tracks. Gait, skin, leading leg, activity and diagonal view speed are observable
 * properties, each tied to one slot of gaitProperties. Animation calls go through setAnimation or
 * playAnimation, which start an entry on the Spine state, record it with setTrackEntry and update
 * by zero time so the pose shows at once. Activity writes are batched: lockCount rises around
 * several writes and flushIfIdle emits exitQueue only when it is back to zero. Attaching another
 * actor moves its skeleton into a slot and saves its placement, which detachActor puts back.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.lib.mp.spine.CppSpineCompositeSkin;
import rs.lib.mp.spine.SpineAnimationState;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;
import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.landscape.LandscapeInfo;

public abstract class SpineGaitActor extends LandscapeActor {
   /**
    * Each setter and getter fetches its property by index here, so the order matters: 0
    * leadingLeg, 1 gaitName, 2 gaitWalk, 3 gaitRun, 4 skin, 5 diagonalViewSpeed, 6 activity, 7
    * goingActivity, 8 isActivityFinished.
    */
   public static final PropertyRef[] gaitProperties = {
         new ClassPropertyRef(SpineGaitActor.class, "leadingLeg", "getLeadingLeg()I", 0),
         new ClassPropertyRef(SpineGaitActor.class, "gaitName", "getGaitName()Ljava/lang/String;", 0),
         new ClassPropertyRef(SpineGaitActor.class, "gaitWalk", "getGaitWalk()Lyo/lib/mp/gl/landscape/arena/walk/Gait;", 0),
         new ClassPropertyRef(SpineGaitActor.class, "gaitRun", "getGaitRun()Lyo/lib/mp/gl/landscape/arena/walk/Gait;", 0),
         new ClassPropertyRef(SpineGaitActor.class, "skin", "getSkin()Ljava/lang/String;", 0),
         new ClassPropertyRef(SpineGaitActor.class, "diagonalViewSpeed", "getDiagonalViewSpeed()F", 0),
         new ClassPropertyRef(SpineGaitActor.class, "activity", "getActivity()Ljava/lang/String;", 0),
         new ClassPropertyRef(SpineGaitActor.class, "goingActivity", "getGoingActivity()Ljava/lang/String;", 0),
         new ClassPropertyRef(SpineGaitActor.class, "isActivityFinished", "isActivityFinished()Z", 0)};
   public static final ProfileInstallerCallback gaitPool = new ProfileInstallerCallback(16);
   /** The Kotlin companion object; its functions are this class's static methods. */
   public static final GaitCompanion companion = new GaitCompanion();
   /**
    * When set, its owner (if not null) replaces the named gait in getCurrentGait, and
    * setIdleDirection looks for idle poses under "mushrooms/idle/" instead of "idle/".
    */
   public Scene overrideHolder;
   public boolean settingIdle;
   /**
    * Both flags are filled in by detectAnimationFeatures from the animations the skeleton has;
    * hasDiagonalWalk makes playDefaultAnimation choose an animation by direction angle instead of
    * "default".
    */
   public boolean hasTurnAnimation;
   public boolean hasDiagonalWalk;
   /**
    * Owned by the actor: setCompositeSkin destroys the previous skin when a different one is set,
    * and beforeDispose passes null so the last one is destroyed too.
    */
   public CppSpineCompositeSkin compositeSkin;
   public boolean isTransitioning;
   /**
    * Takes the animation name and progress; a result that is not NaN wins over the built-in rules
    * in getSpeedForAnimation.
    */
   public BinaryFunction speedFunction;
   /**
    * Nesting depth of batched activity writes; flushIfIdle emits exitQueue only at zero, so each
    * caller that raises it must lower it before flushing.
    */
   public int lockCount;
   /**
    * The current script's path title, captured by setScriptPaused when the script is resumed.
    */
   public String savedScriptLabel;
   public boolean scriptSuspended;
   public boolean scriptSuspendedFlag;
   /** Set once the spine has loaded and the one-time setup ran (SwitchTask2 case 20): light, slot tints and the milk bowl ready check wait for it. */
   public boolean lightingEnabled;
   /**
    * Run and cleared by runPendingCallback, which must only be called while pendingCallbackFlag is
    * true.
    */
   public LambdaDispatcher2 pendingCallback;
   public boolean optionFlag;
   public String baseSkin;
   // The animation and skin the actor shows by default (also used to measure its bounds).
   public String defaultAnimation;
   public String defaultSkin;
   public ActorData data;
   /**
    * The actor whose skeleton this one is drawn into; attachActor refuses when either side already
    * has one, and detachActor clears it.
    */
   public SpineGaitActor attachedParent;
   public float baseScale;
   public final SpineObject spineObject;
   /** The same Spine object under the name most arena actors and scripts read. */
   public final SpineObject spine;
   public final Signal idleQueue;
   /**
    * Emitted with this actor by flushIfIdle after activity changes settle.
    */
   public final Signal exitQueue;
   public final ObservableValue leadingLegState;
   // Spine assets: the folder (spineDir.zip under the landscape), the atlas and the skeleton files.
   public String spineDir;
   public String atlasName;
   public String[] skeletonFiles;
   /**
    * Starts at 2; setFlipState flips the display on X only for 1, and attachActor turns it into a
    * sign for the attachment's X scale.
    */
   public int flipDirection;
   public boolean isEnabled;
   /**
    * Keyed by the attached actor's name; the stored Attachment holds the slot that detachActor
    * empties again.
    */
   public final HashMap attachedSkeletons;
   public final ObservableValue gaitNameState;
   /**
    * Gait entries by their key; walk and run are put in by the constructor, setGait replaces an
    * entry and addGait refuses a key that is already there.
    */
   public final LinkedHashMap gaits;
   public final ObservableValue walkGaitState;
   public final ObservableValue runGaitState;
   public float maxSpeed;
   /**
    * Speed scale used by getGaitSpeed when the current gait's scale is NaN.
    */
   public float defaultScale;
   public final int directionCount;
   public final LazyValue lazyValue;
   public final ObservableValue skinState;
   /**
    * Walking animations return walkSpeed times the gait scale; run animations return runSpeed
    * unscaled.
    */
   public float walkSpeed;
   public float runSpeed;
   public float trotSpeed;
   /**
    * Gait height used by getGaitHeight when the current gait's alpha is NaN.
    */
   public float defaultSize;
   /**
    * Offset length for the 90 and 270 angles in getOffsetForAngle.
    */
   public float sideOffset;
   public final ObservableValue diagonalViewSpeedState;
   /**
    * Used for both axes of the diagonal offsets in getOffsetForAngle; it stays NaN, and so do
    * those offsets, until something sets it.
    */
   public float diagonalDistance;
   public Map overrides;
   public AnimationMode animationMode;
   /**
    * Index is the track number, 0 to 4; a null entry with an empty name means nothing is recorded.
    * setTrackEntry, clearTrack and resetSpine keep the two arrays in step.
    */
   public final SpineTrackEntry[] trackEntries;
   public final String[] trackNames;
   public final ObservableValue activityState;
   public final ObservableValue goingActivityState;
   public final ObservableValue activityFinishedState;
   public final ObservableValue2 pendingCallbackFlag;
   /**
    * Computed once on first use; applyLightColor tints only slots listed here.
    */
   public final LazyValue lightSlots;
   /**
    * Attached actor to the position, scale, bounds and parent it had before attachActor, so
    * detachActor can restore them.
    */
   public final LinkedHashMap savedPlacements;

   public SpineGaitActor(LandscapeView2 view, SpineObject spineObject) {
      super(view, spineObject);
      this.spineObject = spineObject;
      this.spine = spineObject;
      this.idleQueue = new Signal(false);
      this.exitQueue = new Signal(false);
      // Leading leg starts at 0 and its change callback does nothing.
      this.leadingLegState = new ObservableValue(12, 0, new UnitCallbackAdapter(0, (ScopeInitializer) v -> UnitValue.INSTANCE));
      this.spineDir = "";
      this.atlasName = "";
      this.skeletonFiles = new String[0];
      this.flipDirection = 2;
      this.isEnabled = true;
      this.attachedSkeletons = new HashMap<>();
      // The cast makes construction fail for any subclass that is not an ArenaActor; the property
      // callbacks below are bound to it.
      ArenaActor arenaActor = (ArenaActor) this;
      this.gaitNameState = new ObservableValue(12, "walk", new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 6)));
      this.gaits = new LinkedHashMap<>();
      this.walkGaitState = new ObservableValue(12, new SettingEntry("walk"), new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 7)));
      // The run gait is given a scale of 1 explicitly; the walk gait keeps SettingEntry's own
      // default, and getGaitSpeed falls back to defaultScale if that is NaN.
      SettingEntry runGait = new SettingEntry("run");
      runGait.scale = 1.0F;
      this.runGaitState = new ObservableValue(12, runGait, new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 8)));
      this.maxSpeed = 100.0F;
      this.defaultScale = 1.0F;
      this.directionCount = 2;
      this.lazyValue = new LazyValue(new ArenaSupplier(arenaActor, 3));
      this.skinState = new ObservableValue(12, null, new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 9)));
      this.walkSpeed = 100.0F;
      this.runSpeed = 200.0F;
      this.trotSpeed = 50.0F;
      this.defaultSize = 35.0F;
      this.sideOffset = 20.0F;
      // NaN marks the diagonal view speed as not set yet.
      this.diagonalViewSpeedState = new ObservableValue(12, Float.NaN, new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 10)));
      this.diagonalDistance = Float.NaN;
      this.overrides = Maps.EMPTY;
      this.animationMode = AnimationMode.BY_DIRECTION;
      this.trackEntries = new SpineTrackEntry[]{null, null, null, null, null};
      this.trackNames = new String[]{"", "", "", "", ""};
      this.activityState = new ObservableValue(12, null, new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 2)));
      this.goingActivityState = new ObservableValue(12, null, new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 3)));
      Boolean notFinished = Boolean.FALSE;
      this.activityFinishedState = new ObservableValue(12, notFinished, new UnitCallbackAdapter(0, new ArenaPropertyCallback(arenaActor, 4)));
      this.pendingCallbackFlag = new ObservableValue2(notFinished);
      this.lightSlots = new LazyValue(new ArenaSupplier(arenaActor, 2));
      this.savedPlacements = new LinkedHashMap<>();
      // Runs after the state objects exist, because getGaitWalk and getGaitRun read walkGaitState
      // and runGaitState.
      this.gaits.put(this.getGaitWalk().key, this.getGaitWalk());
      this.gaits.put(this.getGaitRun().key, this.getGaitRun());
      this.setInteractive(true);
      this.toDisposeOnExit = false;
      this.setHitRect(new ArenaBounds(arenaActor, 1));
      Signal boundsChange = this.getBounds().observers;
      boundsChange.add(new ArenaPropertyCallback(arenaActor, 5));
   }

   /**
    * Shows the first frame of the animation on track 0, stopped there.
    */
   public static void showAnimationFrame(SpineGaitActor actor, String animName) {
      actor.setAnimationFrame(0, 0, animName);
   }

   // Default-argument bridge: bit 1 of the mask selects track 0.
   public static void resetTrack(ArenaActor actor, int track, int mask) {
      if ((mask & 1) != 0) {
         track = 0;
      }
      // The record is cleared first, then the Spine track is emptied with no mix and updated by
      // zero time so the setup pose applies now.
      actor.clearTrack(track);
      SpineObject spineObject = actor.spineObject;
      spineObject.getState().setEmptyAnimation(track, 0.0F);
      spineObject.update(0.0F);
   }

   /**
    * Empties the track on the Spine state with no mix and forgets its record.
    */
   public static void setEmptyTrackNow(SpineGaitActor actor, int track) {
      actor.setEmptyTrack(0.0F, track);
   }

   // Default-argument bridge: set bits in the mask replace the matching arguments with their defaults.
   public static SpineTrackEntry playAnimation(SpineGaitActor actor, int track, String animName, boolean loop,
         boolean queue, float timeScale, float mixDuration, int mask) {
      boolean queued = false;
      // Mask bits: 4 forces no loop, 8 forces not queued, 0x10 forces time scale 1, 0x20 forces no
      // mix. With mask 64 from playAnimationDefault none of them is set, so every argument is used
      // as passed.
      if ((mask & 4) != 0) {
         loop = false;
      }
      if ((mask & 8) == 0) {
         queued = queue;
      }
      float speed = (mask & 0x10) != 0 ? 1.0F : timeScale;
      if ((mask & 0x20) != 0) {
         mixDuration = 0.0F;
      }
      SpineObject spineObject = actor.spineObject;
      SpineTrackEntry entry;
      // Not queued and no mix: the animation replaces the track at once. Otherwise it is added to
      // the track's queue with no delay.
      if (!queued && mixDuration == 0.0F) {
         entry = spineObject.getState().setAnimation(track, animName, loop);
      } else {
         // With a mix duration the track is first emptied with no mix, so the added animation
         // mixes in from the empty track.
         if (mixDuration != 0.0F) {
            spineObject.getState().setEmptyAnimation(track, 0.0F);
         }
         entry = spineObject.getState().addAnimation(track, animName, loop, 0.0F);
      }
      // A disposed entry is returned as it is, with no time scale, mix or record applied.
      if (entry.isDisposed()) {
         MpLoggerKt.severe("track is already disposed, skipped");
         return entry;
      }
      boolean debugEnabled = AnalyticsAsserts.debugLogged;
      entry.setTimeScale(speed * 1.0F);
      entry.setMixDuration(mixDuration);
      // Queued entries are not recorded in trackEntries, so trackNames keeps describing the
      // animation that is playing now, not the one waiting. onTrackEntry receives the new entry.
      if (!queued) {
         actor.setTrackEntry(track, animName, entry);
         actor.onTrackEntry(track, new AnimationRequest(animName, loop, false, false, 0.0F, 0.0F, 0.0F, false, 252), entry);
      }
      // Zero-time update so the new pose is applied before the next frame.
      spineObject.update(0.0F);
      return entry;
   }

   /**
    * Plays the animation once on track 0 with every other argument at its default: not queued,
    * time scale 1 and no mix (the default-argument call with the name alone).
    */
   public final SpineTrackEntry playAnimation(String animName) {
      return playAnimation(this, 0, animName, false, false, 1.0F, 0.0F, 0);
   }

   /**
    * Bit 2 forces no loop. Track 0, not queued, time scale 1 and no mix are then used, with mask
    * 64 so the full overload takes them as given.
    */
   public static SpineTrackEntry playAnimationDefault(SpineGaitActor actor, String animName, boolean loop, int mask) {
      boolean looped = (mask & 2) != 0 ? false : loop;
      return playAnimation(actor, 0, animName, looped, false, 1.0F, 0.0F, 64);
   }

   /**
    * The base class rejects every request, so checkScriptAllows returns false for actors that do
    * not override this.
    */
   public InputResult canHandle(LiteralMatcher request) {
      return InputResult.REJECT;
   }

   /**
    * Puts the track at a still frame of the named animation (setAnimationFrame); an empty name
    * empties the track at once, so the next animation starts from the setup pose.
    */
   public final void selectAnimation(int track, int frame, String animName) {
      if (animName == null || animName.isEmpty()) {
         this.setEmptyTrack(0.0F, track);
         return;
      }
      this.setAnimationFrame(track, frame, animName);
   }

   /**
    * Goes through setAnimation, so the entry is recorded on the track and never looped, then held
    * still with stop.
    */
   public final SpineTrackEntry setAnimationFrame(int track, int frame, String animName) {
      SpineTrackEntry entry = this.setAnimation(track, animName, false, false);
      if (entry.isDisposed()) {
         MpLoggerKt.severe("setAnimationFrame(), track is disposed unexpectedly, actor=" + this.getName() + ", anim=" + animName);
         return entry;
      }
      this.spineObject.update(0.0F);
      // Frame 0 needs no seek, since a new entry starts at its beginning.
      if (frame != 0) {
         entry.setFrame(frame);
      }
      entry.stop();
      return entry;
   }

   /**
    * Hooks for subclasses; the base versions do nothing.
    */
   public void applyLandscapeInfo(LandscapeInfo info) {
   }

   public void onReset() {
   }

   public final void setCompositeSkin(CppSpineCompositeSkin skin) {
      // The same skin, or null twice, changes nothing, so the current skin is not destroyed under
      // the skeleton.
      if (AppUtilsKt.equalsNullSafe(this.compositeSkin, skin)) {
         return;
      }
      SpineObject spineObject = this.spineObject;
      // The skeleton is switched to the new skin before the old one is destroyed; a disposed Spine
      // object is left alone but the old skin is still destroyed.
      if (!spineObject.isDisposed()) {
         spineObject.getSkeleton().setSkin(skin);
      }
      CppSpineCompositeSkin oldSkin = this.compositeSkin;
      if (oldSkin != null) {
         oldSkin.destroy();
      }
      this.compositeSkin = skin;
   }

   /** A script's start enters its actor's pending activity (GrandmaScript), as enterGoingActivity. */
   public final void enter() {
      this.enterGoingActivity();
   }

   /**
    * Must not be called on a disposed actor. A null going activity is only reported; one equal to
    * the current activity does nothing and stays pending.
    */
   public final void enterGoingActivity() {
      if (!this.isDisposed()) {
         if (this.getGoingActivity() != null) {
            if (AppUtilsKt.equalsNullSafe(this.getActivity(), this.getGoingActivity())) {
               return;
            }
            MpLoggerKt.p("enterGoingActivity() value=" + this.getGoingActivity() + " for " + this.getName());
            SpineGaitActor actor = (ArenaActor) this;
            // Both writes happen under the lock so exitQueue fires once, after the activity is set
            // and the going activity cleared. Example: going "eat", current null, gives current
            // "eat", going null, one emit.
            ++this.lockCount;
            actor.setActivity(actor.getGoingActivity());
            actor.setGoingActivity(null);
            --this.lockCount;
            this.flushIfIdle();
            return;
         }
         DebugLog.report(StringConcat.concat2("goingActivity is null on enter for ", this.getName()));
         return;
      }
      Checks.failState("Check failed.");
   }

   /**
    * Stored boxed under property index 5; NaN means not set.
    */
   public final void setDiagonalViewSpeed(float speed) {
      PropertyRef property = gaitProperties[5];
      Float value = speed;
      this.diagonalViewSpeedState.setValue(property, value);
   }

   /**
    * Scales every track of the Spine state, unlike the per-entry time scale in playAnimation.
    */
   public final void setTimeScale(float scale) {
      this.spineObject.getState().setTimeScale(scale);
   }

   /**
    * Base version gives 0 for every animation; subclasses override it.
    */
   public float getAnimationSpeed(String animName) {
      return 0.0F;
   }

   /**
    * Only value 1 flips the display; any other value leaves it unflipped.
    */
   public final void setFlipState(int flipDirection) {
      if (this.flipDirection == flipDirection) {
         return;
      }
      this.flipDirection = flipDirection;
      this.setFlipX(flipDirection == 1);
   }

   /**
    * Takes the Y of the "ground" bone, scales it by getProjectorScale and projects it at the
    * actor's world Z; a projector must be present.
    */
   public final float getGroundY() {
      float groundY = this.spineObject.getBonePosition("ground").values[1];
      StageProjector projector = this.requireProjector();
      return projector.worldToScreenY(this.getProjectorScale() * groundY, this.getWorldZ());
   }

   /**
    * Clears the activity, the pending one and the finished flag (InteractionPartner drops a stale
    * activity this way before binding its own); like enterGoingActivity, the queue is flushed
    * once, after all three are set.
    */
   public final void resetActivity() {
      ++this.lockCount;
      this.setActivity(null);
      this.setGoingActivity(null);
      this.activityFinishedState.setValue(gaitProperties[8], Boolean.FALSE);
      --this.lockCount;
      this.flushIfIdle();
   }

   /**
    * Marks the activity finished only when one is current or pending; there is no lock or flush
    * here.
    */
   public final void updateActivityFinished() {
      if (this.getActivity() == null && this.getGoingActivity() == null) {
         return;
      }
      PropertyRef property = gaitProperties[8];
      Boolean finished = Boolean.TRUE;
      this.activityFinishedState.setValue(property, finished);
   }

   /**
    * Replaces any gait with the same key and makes it current by name.
    */
   public final void setGait(SettingEntry gait) {
      String name = gait.key;
      this.gaits.put(name, gait);
      this.setGaitName(name);
   }

   /**
    * Direction 2 keeps the angle; any other direction mirrors it with AngleMath.flipDirection, as
    * toDirectionalAngle does.
    */
   public final int mirrorForDirection(int angle) {
      if (this.getDirection() == 2) {
         return angle;
      }
      return AngleMath.flipDirection(angle);
   }

   public final void setGaitName(String name) {
      PropertyRef property = gaitProperties[1];
      this.gaitNameState.setValue(property, name);
   }

   public final String getActivity() {
      PropertyRef property = gaitProperties[6];
      return (String) this.activityState.value;
   }

   public final void setGaitRun(SettingEntry gait) {
      PropertyRef property = gaitProperties[3];
      this.runGaitState.setValue(property, gait);
   }

   /**
    * Angle of the track 0 animation. For direction 1, names with "/45" give 135, "/from_45" give
    * 225, and "/0" or an angle of 0 give 180. Adding 360 and taking the remainder keeps the result
    * in 0..359, e.g. -90 becomes 270.
    */
   public final int getDirectionAngle() {
      String animName = this.trackNames[0];
      int angle = this.getAngleForAnimation(animName, 0.0F, 1.0F);
      if (this.getDirection() == 1) {
         if (StringUtil.contains(animName, "/45")) {
            angle = 135;
         } else if (StringUtil.contains(animName, "/from_45")) {
            angle = 225;
         } else if (StringUtil.contains(animName, "/0") || angle == 0) {
            angle = 180;
         }
      }
      angle += 360;
      return angle % 360;
   }

   public final void setGaitWalk(SettingEntry gait) {
      PropertyRef property = gaitProperties[2];
      this.walkGaitState.setValue(property, gait);
   }

   /**
    * Base version gives 0, so getDirectionAngle yields 0, or 180 for direction 1, unless a name
    * rule matches.
    */
   public int getAngleForAnimation(String animName, float progress, float weight) {
      return 0;
   }

   public final void setGoingActivity(String activity) {
      PropertyRef property = gaitProperties[7];
      this.goingActivityState.setValue(property, activity);
   }

   /**
    * Base set holds "walk" then "run"; subclasses add their own gaits.
    */
   public LinkedHashSet getAllGaitNames() {
      return SetsKt.plusElements(Platform.singletonSetOf("walk"), (Iterable) Platform.singletonSetOf("run"));
   }

   public final void setLeadingLeg(int leg) {
      PropertyRef property = gaitProperties[0];
      Integer value = leg;
      this.leadingLegState.setValue(property, value);
   }

   /**
    * Bone position times actor scale, X mirrored by the direction sign, then moved by the world
    * position. Example: bone (10, 5), scale 2, sign -1, world (100, 50) gives (80, 60).
    */
   public final Vector2 getBoneScreenPosition(String boneId) {
      Vector2 position = this.spineObject.getBonePosition(boneId).times(this.getScale());
      position.values[0] *= (float) AngleMath.directionSign(this.getDirection());
      return position.plus(this.getWorldPositionXY());
   }

   public final void setSkin(String skin) {
      PropertyRef property = gaitProperties[4];
      this.skinState.setValue(property, skin);
   }

   /**
    * Track 0 must have a recorded entry; otherwise the actor name, track 0 name and disposed state
    * go to crash-report keys and the state check fails.
    */
   public final SpineTrackEntry requireMainTrack() {
      SpineTrackEntry entry = this.trackEntries[0];
      if (entry != null) {
         return entry;
      }
      CrashlyticsReporter.setCustomKey("actor.name", this.getName());
      CrashlyticsReporter.setCustomKey("animName[0]", this.trackNames[0]);
      CrashlyticsReporter.setCustomKey("isDisposed", this.isDisposed());
      Checks.failState("animTrack[0] is null");
      return null;
   }

   /**
    * Acts only on a change. Resuming captures the current script's path title joined with ", ", or
    * null; pausing keeps the previous label.
    */
   public final void setScriptPaused(boolean paused) {
      if (this.scriptSuspended != paused) {
         this.scriptSuspended = paused;
         if (!paused) {
            Script currentScript = this.getCurrentScript();
            this.savedScriptLabel = currentScript != null ? currentScript.getPathTitle(", ") : null;
         }
      }
   }

   /**
    * Example with walkSpeed 100 and gait scale 1: "walk/45" gives 100, "walk/stop" gives 0, "run"
    * gives runSpeed 200, and "rotation/45" at progress 0.2 gives |0.2 - 0.5| * 2 = 0.6. Turn
    * animations and any other name give 0.
    */
   public float getSpeedForAnimation(String animName, float progress) {
      BinaryFunction function = this.speedFunction;
      if (function != null) {
         float speed = ((Number) function.invoke(animName, progress)).floatValue();
         if (!Float.isNaN(speed)) {
            return speed;
         }
      }
      // End, finish and stop names are built from the current gait name, so they change when the
      // gait changes.
      if (!StringUtil.contains(animName, "/turn") && !CollectionUtils2.toSetOf(new String[]{
            StringConcat.concatStrings(this.getGaitName(), "/end"),
            StringConcat.concatStrings(this.getGaitName(), "/finish"),
            StringConcat.concatStrings(this.getGaitName(), "/stop"),
            "rotation/0"}).contains(animName)) {
         float factor;
         float multiplier;
         // Names that start with "walk", contain "walk/", or equal the default gait name count as
         // walking.
         if (!StringUtil.matchesPrefix(animName, "walk", false) && !StringUtil.contains(animName, "walk/")
               && !animName.equals(this.getDefaultGaitName())) {
            if (StringUtil.matchesPrefix(animName, "run", false)) {
               return this.runSpeed;
            }
            if (!CollectionUtils2.toSetOf(new String[]{"rotation/45", "rotation/from_45"}).contains(animName)) {
               return 0.0F;
            }
            factor = Math.abs(progress - 0.5F);
            multiplier = 2.0F;
         } else {
            multiplier = this.walkSpeed;
            factor = this.getGaitSpeed();
         }
         return factor * multiplier;
      }
      return 0.0F;
   }

   /**
    * An angle of -1 means keep the current direction angle; other angles are normalised, e.g. -90
    * becomes 270, and the direction and name suffix are looked up from it.
    */
   public final void setIdleDirection(int angle) {
      this.settingIdle = true;
      this.setLeadingLeg(0);
      int normalized = angle != -1 ? (angle + 360) % 360 : this.getDirectionAngle();
      Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
      ObjectPair2 info = DirectionUtils.getAnimationInfo(normalized);
      String suffix = (String) info.first;
      String animName;
      if (this.overrideHolder != null) {
         animName = StringConcat.concat2("mushrooms/idle/", suffix);
      } else {
         animName = StringConcat.concat2("idle/", suffix);
      }
      this.setDirection(((Number) info.second).intValue());
      SpineObject spineObject = this.spineObject;
      // Fallback order: the idle pose for the angle, then "idle/default", then "idle/stand". With
      // an override holder the fallback leaves the mushrooms set for "idle/default".
      if (!spineObject.getState().hasAnimation(animName)) {
         animName = "idle/default";
      }
      this.setAnimationFrame(0, 0, !spineObject.getState().hasAnimation(animName) ? "idle/stand" : animName);
   }

   public final String getGaitName() {
      PropertyRef property = gaitProperties[1];
      return (String) this.gaitNameState.value;
   }

   /**
    * Track must be 0 to 4. An existing record is cleared first, then both the name and the entry
    * are overwritten.
    */
   public final void setTrackEntry(int track, String animName, SpineTrackEntry entry) {
      SpineTrackEntry[] entries = this.trackEntries;
      if (entries[track] != null) {
         this.clearTrack(track);
      }
      this.trackNames[track] = animName;
      entries[track] = entry;
   }

   /**
    * The override scene's owner wins when present; otherwise the gait stored under the current
    * gait name.
    */
   public final SettingEntry getCurrentGait() {
      Scene scene = this.overrideHolder;
      if (scene != null) {
         SettingEntry gait = (SettingEntry) scene.owner;
         if (gait != null) {
            return gait;
         }
      }
      LinkedHashMap gaits = this.gaits;
      return (SettingEntry) MapUtils.getValue(this.getGaitName(), gaits);
   }

   /**
    * The direction name comes from the angle when diagonal walks exist, else "default", and is
    * passed through the gait's prefix and override. Example: frame fraction 0.5 on a 30-frame
    * entry starts it at frame 15, stopped there.
    */
   public final void playDefaultAnimation() {
      String direction;
      if (this.hasDiagonalWalk) {
         int angle = this.getDirectionAngle();
         Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
         direction = DirectionUtils.getAnimationName(angle);
      } else {
         direction = "default";
      }
      SpineTrackEntry entry = this.setAnimation(0, this.resolveAnimationName(direction), false, false);
      entry.setFrame(this.getFrameForTrack(entry, this.getLeadingLeg()));
      entry.stop();
   }

   public final SettingEntry getGaitRun() {
      PropertyRef property = gaitProperties[3];
      return (SettingEntry) this.runGaitState.value;
   }

   /**
    * The mix duration comes first, the track second, unlike most methods here.
    */
   public final void setEmptyTrack(float mixDuration, int track) {
      this.spineObject.getState().setEmptyAnimation(track, mixDuration);
      this.clearTrack(track);
   }

   /**
    * Current gait's scale, or defaultScale when that is NaN.
    */
   public final float getGaitSpeed() {
      float speed = this.getCurrentGait().scale;
      if (Float.isNaN(speed)) {
         return this.defaultScale;
      }
      return speed;
   }

   public final SettingEntry getGaitWalk() {
      PropertyRef property = gaitProperties[2];
      return (SettingEntry) this.walkGaitState.value;
   }

   public final int toDirectionalAngle(int angle) {
      if (this.getDirection() == 2) {
         return angle;
      }
      return AngleMath.flipDirection(angle);
   }

   public final String getGoingActivity() {
      PropertyRef property = gaitProperties[7];
      return (String) this.goingActivityState.value;
   }

   public void resetLeadingLeg() {
      this.setLeadingLeg(0);
   }

   public final int getLeadingLeg() {
      PropertyRef property = gaitProperties[0];
      return ((Number) this.leadingLegState.value).intValue();
   }

   /**
    * Does nothing until lightingEnabled is set. Depth is world Z over the overlay's focal length;
    * the light goes into one colour transform that is given to slots both in lightSlots and in the
    * requested array.
    */
   public final void applyLightColor(String[] slots) {
      if (this.lightingEnabled) {
         float distance = this.getWorldZ() / this.landscapeView.requireOverlay().focalLength;
         SpineObject spineObject = this.spineObject;
         float[] colorTransform = spineObject.requestColorTransform();
         LandscapeContext.applyLight(this.getContext(), colorTransform, distance, "light", 8);
         for (String slot : (String[]) this.lightSlots.getValue()) {
            if (ArrayUtil.contains(slots, slot)) {
               spineObject.setSlotColorTransform(slot, colorTransform, false);
            }
         }
      }
   }

   /**
    * Base version treats the current gait as the default one.
    */
   public String getDefaultGaitName() {
      return this.getGaitName();
   }

   /**
    * Only for skeletons with a "pivot" slot: it shows "spot_red" while offState's value is true
    * and an empty attachment otherwise.
    */
   public final void updatePivotAttachment() {
      SpineObject spineObject = this.spineObject;
      if (spineObject.getSkeleton().hasSlot("pivot")) {
         boolean debugEnabled = AnalyticsAsserts.debugLogged;
         spineObject.setAttachment("pivot", !((Boolean) AnalyticsAsserts.offState.value).booleanValue() ? "" : "spot_red");
      }
   }

   public final SpineObject getSpine() {
      return this.spineObject;
   }

   /** assetDir is another name of spineDir (Kotlin actors set it as a property). */
   public final String getAssetDir() {
      return this.spineDir;
   }

   public final void setAssetDir(String dir) {
      this.spineDir = dir;
   }

   /** atlasDir is another name of atlasName. */
   public final String getAtlasDir() {
      return this.atlasName;
   }

   public final void setAtlasDir(String name) {
      this.atlasName = name;
   }

   public final String getSkin() {
      PropertyRef property = gaitProperties[4];
      return (String) this.skinState.value;
   }

   /**
    * Needs the projector, so the actor must be added to a landscape first; the result is the Z
    * scale times the actor scale.
    */
   public final float getProjectorScale() {
      IdentityScale projector = this.getProjector();
      if (projector != null) {
         float scale = this.getScale();
         return this.getZScale() * scale;
      }
      Checks.failState("Projector must be available. Use the method after the actor is added to Landscape");
      return 0.0F;
   }

   /**
    * Returns the sun's elevation from the landscape's astronomy model; isCameraTooLow compares it
    * with -6.
    */
   public final double getLandscapeDepth() {
      return this.getLandscape().getContext().model.astro.getSunMoonState().sun.elevation;
   }

   /**
    * Angles 0 and 180 use (zScale * gaitHeight, 0), 90 and 270 use (0, sideOffset), and 45, 135,
    * 225 and 315 use (diagonalDistance, diagonalDistance). Each is multiplied by the angle's
    * direction vector per component and by the gait speed; an angle such as 30 fails the check.
    * Example: 90 with sideOffset 20 and speed 1.5 gives a length of 30 on Y.
    */
   public final Vector2 getOffsetForAngle(int angle) {
      Vector2 offset;
      horizontal: {
         if (angle != 0) {
            if (angle != 90) {
               if (angle == 180) {
                  break horizontal;
               }
               if (angle != 270) {
                  int diagonalAngle = angle - 45;
                  if (diagonalAngle % 90 == 0 && diagonalAngle / 90 <= 3) {
                     float distance = this.diagonalDistance;
                     offset = new Vector2(distance, distance);
                     Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
                     Vector2 scaled = offset.timesComponents(DirectionUtils.getDirectionVector(angle)).times(this.getGaitSpeed());
                     boolean debugEnabled = AnalyticsAsserts.debugLogged;
                     return scaled.times(1.0F);
                  }
                  Checks.failState("Check failed.");
                  return null;
               }
            }
            float side = this.sideOffset;
            offset = new Vector2(0.0F, side);
            Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
            Vector2 scaled = offset.timesComponents(DirectionUtils.getDirectionVector(angle)).times(this.getGaitSpeed());
            boolean debugEnabled = AnalyticsAsserts.debugLogged;
            return scaled.times(1.0F);
         }
      }
      float height = this.getGaitHeight();
      float forward = this.getZScale() * height;
      offset = new Vector2(forward, 0.0F);
      Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
      Vector2 scaled = offset.timesComponents(DirectionUtils.getDirectionVector(angle)).times(this.getGaitSpeed());
      boolean debugEnabled = AnalyticsAsserts.debugLogged;
      return scaled.times(1.0F);
   }

   public int getDirectionCount() {
      return this.directionCount;
   }

   @Override
   public void beforeDispose() {
      // The cancelling flag is raised only while a running script is cancelled.
      this.setScriptCancellingBeforeDispose(true);
      Script script = this.getScript();
      if (script != null && script.running) {
         Script runningScript = this.getScript();
         if (runningScript != null) {
            runningScript.cancel();
         }
      }
      this.setScriptCancellingBeforeDispose(false);
      // Order: free the composite skin, reset the Spine state and records, drop any remaining
      // entries, then run the parent's disposal.
      this.setCompositeSkin(null);
      this.resetSpine();
      SpineTrackEntry[] entries = this.trackEntries;
      int index = 0;
      for (SpineTrackEntry entry : entries) {
         int next = index + 1;
         if (entry != null) {
            entries[index] = null;
         }
         index = next;
      }
      super.beforeDispose();
   }

   /**
    * Fraction of the entry's frame count, cut toward zero; e.g. 0.5 of 25 frames gives 12.
    */
   public final int getFrameForTrack(SpineTrackEntry entry, int leadingLeg) {
      float frameCount = entry.getFrameCount();
      return (int) (this.getFrameFraction(leadingLeg) * frameCount);
   }

   /**
    * A leading leg of 2 (mirrored first when the direction is not 2) starts mid-cycle at 0.5; any
    * other gives 0.
    */
   public float getFrameFraction(int leadingLeg) {
      if (this.toDirectionalAngle(leadingLeg) == 2) {
         return 0.5F;
      }
      return 0.0F;
   }

   /**
    * The argument is not used; the Spine object follows isPlayState, and non-Spine content is left
    * alone.
    */
   @Override
   public void doPlayStateChange(boolean playing) {
      if (!(this.content instanceof SpineObject)) {
         return;
      }
      this.spineObject.setPlaying(this.isPlayState());
   }

   /**
    * Unit X vector whose sign follows the direction.
    */
   public Vector2 getDirectionVector() {
      return new Vector2(AngleMath.directionSign(this.getDirection()), 0.0F);
   }

   /**
    * Gait height times the direction sign times the gait speed; e.g. height 35, sign -1, speed 1
    * gives -35.
    */
   public final float getDirectionalWidth() {
      float width = this.getGaitHeight() * AngleMath.directionSign(this.getDirection());
      float scaled = this.getGaitSpeed() * width;
      boolean debugEnabled = AnalyticsAsserts.debugLogged;
      return scaled * 1.0F;
   }

   public final boolean hasGoingOrActivity() {
      return this.getActivity() != null || this.getGoingActivity() != null;
   }

   /**
    * Taken by an activity or on the way to one. The arena behaviours refuse new actions while it
    * is true, and CowGrazeTask claims the UFO only when it is false, setting its going activity
    * right after; so busy is exactly hasGoingOrActivity.
    */
   public final boolean isBusy() {
      return this.hasGoingOrActivity();
   }

   /**
    * True when the id is the current or pending activity and the activity is not yet finished.
    */
   public final boolean isActivityMatching(String activityId) {
      return (AppUtilsKt.equalsNullSafe(this.getActivity(), activityId)
            || AppUtilsKt.equalsNullSafe(this.getGoingActivity(), activityId)) && !this.isActivityFinished();
   }

   /** Set once the actor has been activated in its arena (ArenaActor.activate), as isStarted. */
   public boolean active;

   /** Whether the actor's activity is over (isActivityFinished), as a scene asks its activity. */
   public final boolean isFinished() {
      return this.isActivityFinished();
   }

   /** Marks the actor's activity finished (its script is done with it). */
   @Override
   public void setFinished(boolean finished) {
      // Passing false does nothing; in this class only resetActivity clears the finished flag.
      if (finished) {
         this.updateActivityFinished();
      }
   }

   public final boolean isActivityFinished() {
      PropertyRef property = gaitProperties[8];
      return (Boolean) this.activityFinishedState.value;
   }

   /**
    * Looked up by the other actor's name, so two actors sharing a name share one record.
    */
   public final boolean hasAttachedSkeleton(SpineGaitActor actor) {
      return this.attachedSkeletons.get(actor.getName()) != null;
   }

   /**
    * Anything but a SpineGaitActor fails the check. A missing or unready texture gives false; a
    * ready texture on a skeleton that is not loaded records crash-report keys and fails.
    */
   public final boolean canAttachActor(DisplayObject object) {
      if (object instanceof SpineGaitActor) {
         SpineObject spineObject = ((SpineGaitActor) object).spineObject;
         Metrics texture = spineObject.getTexture();
         if (texture != null && texture.isReady()) {
            if (spineObject.isLoaded()) {
               return true;
            }
            CrashlyticsReporter.setCustomKey("attachment actor", object.getName());
            CrashlyticsReporter.setCustomKey("actor", this.getName());
            Checks.failState("Object to attach is not loaded yet");
         }
         return false;
      }
      Checks.failState("Check failed.");
      return false;
   }

   /**
    * True when getLandscapeDepth is below -6.
    */
   public final boolean isCameraTooLow() {
      return this.getLandscapeDepth() < -6.0;
   }

   /**
    * Called by playAnimation for each entry that is not queued; the base version does nothing.
    */
   public void onTrackEntry(int track, AnimationRequest request, SpineTrackEntry entry) {
   }

   /**
    * Turn animations count when any of the three turn names exists; diagonal walks when either
    * diagonal name exists.
    */
   public final void detectAnimationFeatures() {
      SpineObject spineObject = this.spineObject;
      this.hasTurnAnimation = spineObject.getState().hasAnimation("walk/turn") || spineObject.getState().hasAnimation("walk/0_to_45")
            || spineObject.getState().hasAnimation("walk/0_to_45_left");
      this.hasDiagonalWalk = spineObject.getState().hasAnimation("walk/45") || spineObject.getState().hasAnimation("walk/from_45");
   }

   /**
    * A key that is already present fails the state check and leaves the existing gait in place.
    */
   public final void addGait(SettingEntry gait) {
      String name = gait.key;
      LinkedHashMap gaits = this.gaits;
      if (gaits.get(name) == null) {
         gaits.put(name, gait);
         return;
      }
      Checks.failState("SettingEntry is already registered, name=".concat(name));
   }

   public void onCreated() {
   }

   /**
    * May be called only while the flag is true. The flag and the field are cleared before the
    * callback runs, so a callback that sets a new pending callback is not lost.
    */
   public final void runPendingCallback() {
      ObservableValue2 flag = this.pendingCallbackFlag;
      if ((Boolean) flag.value) {
         flag.setValue(Boolean.FALSE);
         LambdaDispatcher2 callback = this.pendingCallback;
         this.pendingCallback = null;
         if (callback != null) {
            callback.invoke();
         }
         return;
      }
      Checks.failState("Check failed.");
   }

   /**
    * Neither this actor nor the other may already be attached. Scale ratio example: other screen
    * scale 2 over this 4 gives 0.5, and the product of both flip signs and both direction signs
    * turns it into 0.5 or -0.5 for the attachment's X scale.
    */
   public final void attachActor(SpineGaitActor actor, String slot, String attachment, float x, float y) {
      SpineGaitActor parent = this.attachedParent;
      if (parent == null && actor.attachedParent == null) {
         if (parent != null && parent.hasAttachedSkeleton(this)) {
            Checks.failArgument("Failed requirement.");
            return;
         }
         float screenScale = actor.getScreenScale() / this.getScreenScale();
         int flipSign = AngleMath.directionSign(this.flipDirection);
         int sign = AngleMath.directionSign(this.getDirection()) * flipSign;
         int actorSign = AngleMath.directionSign(actor.flipDirection) * sign;
         this.attachSkeleton(slot, attachment, 0.0F, AngleMath.directionSign(actor.getDirection()) * actorSign * screenScale,
               0.0F, 0.0F, 0.0F, x, y, 0.0F, actor);
         // This actor now draws the other one itself, so it is hidden from its own drawing.
         this.getDobsDrawnByMyself().add(actor);
         actor.setVisible(false);
         actor.attachedParent = this;
         // Remember the actor's own placement so detachActor can restore it.
         SavedPlacement placement = new SavedPlacement();
         placement.scale = 1.0F;
         FloatRect bounds = placement.bounds = new FloatRect();
         placement.x = actor.getX();
         placement.y = actor.getY();
         placement.scale = actor.getScale();
         placement.parent = actor.parent;
         // Bounds are copied, not shared, so the restore is not affected by the rescaling below.
         bounds.copyFrom(actor.getBounds());
         this.savedPlacements.put(actor, placement);
         actor.setProjected(false);
         // Bounds are divided by the old scale and multiplied by the ratio so they match the new
         // scale; X and Y become the given position and this actor becomes the parent.
         actor.getBounds().copyFrom(actor.getBounds().divide(actor.getScale()).multiply(screenScale));
         actor.setScale(screenScale);
         actor.setX(x);
         actor.setY(y);
         actor.parent = this;
         return;
      }
      Checks.failArgument("Failed requirement.");
   }

   /**
    * Only the record is dropped; the Spine track keeps playing, so callers that want it emptied
    * also call setEmptyAnimation.
    */
   public final void clearTrack(int track) {
      SpineTrackEntry[] entries = this.trackEntries;
      SpineTrackEntry entry = entries[track];
      entries[track] = null;
      this.trackNames[track] = "";
   }

   /**
    * setAnimation with the defaults the other callers pass: track 0, not looped, not queued
    * (MigratoryBirdsPart sets its flock animation so).
    */
   public final SpineTrackEntry setAnimation(String animName) {
      return this.setAnimation(0, animName, false, false);
   }

   /**
    * Records the entry on the track, replacing any record there, and applies the pose with a
    * zero-time update.
    */
   public final SpineTrackEntry setAnimation(int track, String animName, boolean loop, boolean queue) {
      SpineObject spineObject = this.spineObject;
      SpineTrackEntry entry = spineObject.setAnimation(track, animName, false, false);
      this.setTrackEntry(track, animName, entry);
      spineObject.update(0.0F);
      return entry;
   }

   /**
    * The record is stored whether or not the Spine attach happened, so detachActor still finds the
    * slot; a later attach under the same name replaces it.
    */
   public final void attachSkeleton(String slot, String attachment, float rotation, float scaleX, float shearX,
         float shearY, float pivotY, float x, float y, float depth, SpineGaitActor actor) {
      String name = actor.getName();
      if (this.canAttachActor(actor)) {
         this.spineObject.attachActorToSlot(slot, attachment, rotation, scaleX, shearX, shearY, pivotY, x, y, depth, true, actor);
      }
      Attachment entry = new Attachment(slot, attachment, rotation, scaleX, shearX, shearY, pivotY, x, y, depth, actor);
      this.attachedSkeletons.put(name, entry);
   }

   /**
    * If acceptsActivity is true but the id is neither current nor pending, or the activity is
    * finished, the ids and script go to crash-report keys and the state check fails. The base
    * acceptsActivity gives false.
    */
   public final boolean isActivityValid(String activityId) {
      String oldActivity = this.getActivity();
      boolean accepted = this.acceptsActivity(activityId);
      if (accepted && !this.isActivityMatching(activityId)) {
         CrashlyticsReporter.setCustomKey("activityId", activityId);
         CrashlyticsReporter.setCustomKey("this.activity", this.getActivity());
         CrashlyticsReporter.setCustomKey("this.goingActivity", this.getGoingActivity());
         CrashlyticsReporter.setCustomKey("oldActivity", oldActivity);
         Script script = this.getScript();
         CrashlyticsReporter.setCustomKey("script", script != null ? script.id : null);
         Checks.failState("activityId not assigned");
         return false;
      }
      return accepted;
   }

   /**
    * Spine state and the track records are cleared together so the arrays never name animations
    * the state no longer plays.
    */
   public final void resetSpine() {
      SpineObject spineObject = this.spineObject;
      spineObject.getState().clearTracks();
      spineObject.getState().setEmptyAnimations(0.0F);
      spineObject.getSkeleton().setToSetupPose();
      ArrayUtil.fill(this.trackNames, "");
      ArrayUtil.fill(this.trackEntries, null);
      MpLogger.INSTANCE.getRd();
   }

   /**
    * Allowed only when no activity is active or pending and canHandle does not reject. An arena
    * script may still veto the request. When it does not, the script is asked to finish.
    */
   public final boolean checkScriptAllows(String activityId) {
      LiteralMatcher request = new LiteralMatcher(activityId);
      if (!this.hasGoingOrActivity()) {
         InputResult verdict = this.canHandle(request);
         InputResult reject = InputResult.REJECT;
         if (verdict != reject) {
            Script script = this.getScript();
            ScriptArenaActor arenaScript;
            // Only an arena script can veto; other script types are neither asked nor told to
            // finish.
            if (script instanceof ScriptArenaActor) {
               arenaScript = (ScriptArenaActor) script;
            } else {
               arenaScript = null;
            }
            if (arenaScript != null) {
               if (arenaScript.handleEvent(request) == reject) {
                  return false;
               }
               arenaScript.requestFinishWith(null);
            }
            return true;
         }
      }
      return false;
   }

   /**
    * Needs the actor to be attached, an attachment record under its name and a saved placement;
    * each missing one fails the state check. The record is removed before the placement is looked
    * up.
    */
   public final void detachActor(SpineGaitActor actor) {
      if (actor.attachedParent != null) {
         String name = actor.getName();
         Attachment attachment = (Attachment) this.attachedSkeletons.remove(name);
         if (attachment != null) {
            String slot = attachment.slot;
            this.spineObject.removeSkeletonFromSlot(slot);
            this.getDobsDrawnByMyself().remove(actor);
            actor.setProjected(true);
            Object saved = this.savedPlacements.remove(actor);
            if (saved != null) {
               SavedPlacement placement = (SavedPlacement) saved;
               // Undoes attachActor: parent, position, scale and bounds come back from the saved
               // placement, then the actor is shown and unlinked.
               actor.parent = placement.parent;
               actor.setX(placement.x);
               actor.setY(placement.y);
               actor.setScale(placement.scale);
               actor.getBounds().copyFrom(placement.bounds);
               actor.setVisible(true);
               actor.attachedParent = null;
               return;
            }
            Checks.failState("Required value was null.");
            return;
         }
         Checks.failState("Required value was null.");
         return;
      }
      Checks.failState("Required value was null.");
   }

   /**
    * Skips when nothing is current, pending or finished; the action runs under the lock so
    * exitQueue fires once afterwards.
    */
   public final void runActivityUpdate() {
      if (this.getActivity() == null && this.getGoingActivity() == null && !this.isActivityFinished()) {
         return;
      }
      Initializer action = new Initializer((ArenaActor) this, 19);
      ++this.lockCount;
      action.invoke();
      --this.lockCount;
      this.flushIfIdle();
   }

   /**
    * Spine bounds in mode 0 multiplied by the actor scale.
    */
   public final FloatRect getBoundsScaled() {
      return this.spineObject.getBounds(0).multiply(this.getScale());
   }

   /**
    * A gait value replaces the name and a gait label becomes a prefix. Example: label "trot", no
    * value, "45" gives "trot/45"; value "idle", no label, gives "idle".
    */
   public final String resolveAnimationName(String animName) {
      SettingEntry gait = this.getCurrentGait();
      String override = gait.value;
      if (override != null) {
         animName = override;
      }
      String prefix = gait.label;
      if (prefix != null) {
         return TextJoin.joinThree(prefix, "/", animName);
      }
      return animName;
   }

   /**
    * Skin bounds need a skin, so with no skin set, defaultSkin is applied temporarily and the empty
    * skin is restored afterwards. Track 0 is emptied after measuring, so callers lose whatever was
    * playing on track 0.
    */
   public FloatRect getSkinBounds() {
      SpineObject spineObject = this.spineObject;
      String skin = spineObject.getSkeleton().getSkin();
      String boundsSkin;
      boolean skinChanged;
      // Only an empty skin name with a default skin set triggers the temporary skin; the swap is
      // skipped while the skeleton is not loaded.
      if (Checks.equalsNullSafe(skin, "") && (boundsSkin = this.defaultSkin) != null) {
         if (spineObject.isLoaded()) {
            if (spineObject.isDisposed()) {
               Checks.failState("Check failed.");
               return null;
            }
            spineObject.getSkeleton().setSkin(boundsSkin);
         }
         skinChanged = true;
      } else {
         skinChanged = false;
      }
      FloatRect bounds;
      if (this.defaultAnimation != null) {
         SpineAnimationState state = spineObject.getState();
         String animation = this.defaultAnimation;
         if (animation == null) {
            Checks.failState("Required value was null.");
            return null;
         }
         // The default animation is looped and updated by zero time so the bounds reflect its
         // first pose.
         state.setAnimation(0, animation, true);
         spineObject.update(0.0F);
         bounds = spineObject.getBounds(0);
         spineObject.getState().clearTrack(0);
         spineObject.getState().setEmptyAnimations(0.0F);
      } else {
         bounds = spineObject.getBounds(1);
      }
      if (skinChanged && spineObject.isLoaded()) {
         if (spineObject.isDisposed()) {
            Checks.failState("Check failed.");
            return null;
         }
         spineObject.getSkeleton().setSkin(skin);
      }
      return bounds.multiply(this.getScale());
   }

   /**
    * The current gait's alpha, or defaultSize when that is NaN.
    */
   public final float getGaitHeight() {
      SettingEntry gait = this.getCurrentGait();
      if (!Float.isNaN(gait.alpha)) {
         return gait.alpha;
      }
      return this.defaultSize;
   }

   /**
    * Example: resetActivity raises the count to 1, writes three properties, lowers it to 0, then
    * this emits once. Called inside another batch, the count stays above 0 and the outer flush
    * emits.
    */
   public final void flushIfIdle() {
      if (this.lockCount == 0) {
         this.exitQueue.emit(this);
      }
   }

   /**
    * No flush here; callers batch it with lockCount and flushIfIdle.
    */
   public final void setActivity(String activity) {
      PropertyRef property = gaitProperties[6];
      this.activityState.setValue(property, activity);
   }

   /**
    * Base version accepts nothing; subclasses list the activities they take.
    */
   public boolean acceptsActivity(String activityId) {
      return false;
   }

   /**
    * Track 0 is left playing the measured animation, and trackEntries and trackNames are not
    * updated.
    */
   public final FloatRect getAnimationBounds(String animName) {
      SpineObject spineObject = this.spineObject;
      spineObject.getState().setAnimation(0, animName, true);
      spineObject.update(0.0F);
      return spineObject.getBounds(0);
   }
}
