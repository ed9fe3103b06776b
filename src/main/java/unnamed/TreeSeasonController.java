/*
 * Owns the apple tree scenery. It has a tree actor and two overlay actors, one for wind effects
 * and one for objects, and all three share the tree atlas. onInitialize must run first, because
 * the getters throw until it has. createPreloadTask loads all three actors. onAttachShallow adds
 * and positions them and subscribes to sky changes, onDetachHook reverses that, and onDispose
 * frees their skeletons. updateStormSeason turns wind speed into a 0..1 strength. That strength
 * bends the tree's track 1 and selects a season's storm animation for the wind overlay.
 */
package unnamed;

import java.util.Objects;

import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class TreeSeasonController extends LandscapePart {
   /**
    * Property descriptors passed to the delegates: index 0 is swingsOwner and index 1 is
    * areSwingsVisible, matching the static initializer below.
    */
   public static final KProperty[] PROPERTIES;
   public AppleTreeActor tree;
   public ArenaActor treeWind;
   public ArenaActor treeObjects;
   /**
    * Name of the wind animation last started, or null after the wind track was reset.
    * updateStormSeason uses it to avoid restarting the same animation.
    */
   public String currentSeasonState;
   public final LazyImpl swingsOwner$delegate;
   public final LazyImpl areSwingsVisible$delegate;

   public TreeSeasonController() {
      super(null, 3);
      SwingAnimationHandler handler1 = new SwingAnimationHandler(this, 0);
      // Both delegates get a handler bound to this controller; swingsOwner starts as null and
      // areSwingsVisible as true.
      this.swingsOwner$delegate = new LazyImpl(12, null, new UnitCallbackAdapter(0, handler1));
      Boolean initValue = Boolean.TRUE;
      SwingAnimationHandler handler2 = new SwingAnimationHandler(this, 1);
      this.areSwingsVisible$delegate = new LazyImpl(12, initValue, new UnitCallbackAdapter(0, handler2));
   }

   /**
    * This getter and the two below throw the uninitialized-property exception until onInitialize
    * assigns the field.
    */
   public final AppleTreeActor getTree() {
      AppleTreeActor tree = this.tree;
      if (tree == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tree");
         throw null;
      }
      return tree;
   }

   public final ArenaActor getTreeWind() {
      ArenaActor treeWind = this.treeWind;
      if (treeWind == null) {
         Intrinsics.throwUninitializedPropertyAccessException("treeWind");
         throw null;
      }
      return treeWind;
   }

   public final ArenaActor getTreeObjects() {
      ArenaActor treeObjects = this.treeObjects;
      if (treeObjects == null) {
         Intrinsics.throwUninitializedPropertyAccessException("treeObjects");
         throw null;
      }
      return treeObjects;
   }

   @Override
   public final void onInitialize() {
      VillageArena arena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
      AppleTreeActor tree = new AppleTreeActor(Objects.requireNonNull(arena), 0);
      tree.setName("tree");
      tree.defaultAnimation = "idle";
      tree.baseSkin = "grandpa";
      tree.spineDir = "grandpa";
      tree.skeletonFiles = new String[]{"tree.skel"};
      tree.atlasName = "tree";
      // The tree ignores input and idles by default; updateStormSeason drives its track 1 for the
      // wind sway.
      tree.setInteractive(false);
      tree.setScale(0.78124994F);
      this.tree = tree;
      VillageArena windArena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
      ArenaActor treeWind = new ArenaActor(Objects.requireNonNull(windArena));
      treeWind.setName("tree_wind");
      treeWind.baseSkin = "grandpa";
      treeWind.spineDir = "grandpa";
      treeWind.skeletonFiles = new String[]{"tree_wind.skel"};
      treeWind.atlasName = "tree";
      treeWind.defaultAnimation = "storm_leaf";
      treeWind.setScale(0.78124994F);
      // Each overlay takes its skin bounds, and its spine object switches animations with zero
      // mix, plays at once and skips culling.
      treeWind.getBounds().assignFrom(treeWind.getSkinBounds());
      SpineObject so = treeWind.spineObject;
      so.setDefaultMix(0.0F);
      so.setPlaying(true);
      so.setUseCulling(false);
      this.treeWind = treeWind;
      VillageArena objectsArena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
      ArenaActor treeObjects = new ArenaActor(Objects.requireNonNull(objectsArena));
      treeObjects.setName("tree_objects");
      treeObjects.baseSkin = "grandpa";
      treeObjects.spineDir = "grandpa";
      treeObjects.skeletonFiles = new String[]{"tree_objects.skel"};
      treeObjects.atlasName = "tree";
      treeObjects.setScale(0.78124994F);
      treeObjects.getBounds().assignFrom(treeObjects.getSkinBounds());
      so = treeObjects.spineObject;
      so.setDefaultMix(0.0F);
      so.setPlaying(true);
      so.setUseCulling(false);
      this.treeObjects = treeObjects;
   }

   public final ArenaActor getSwingsOwner() {
      KProperty pd = PROPERTIES[0];
      LazyImpl delegate = this.swingsOwner$delegate;
      // Reads the delegate's stored value directly, while the setter goes through setValue with
      // the descriptor.
      return (ArenaActor)delegate.value;
   }

   public final void setSwingsOwner(ArenaActor owner) {
      KProperty pd = PROPERTIES[0];
      LazyImpl delegate = this.swingsOwner$delegate;
      delegate.setValue(pd, owner);
   }

   @Override
   public final void onAttachShallow() {
      // The three actors are added in this order and removed the same way by onDetachHook.
      this.getContainer().addChild(this.getTree());
      this.getContainer().addChild(this.getTreeWind());
      this.getContainer().addChild(this.getTreeObjects());
      VillageArena arena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
      // the tree stands at place point 8
      Vector2 treePosition = arena.navigation.getGraph().getNode(8).position;
      this.getTree().setWorldPositionXZ(treePosition);
      ArenaActor wind = this.getTreeWind();
      wind.setVisible(true);
      float[] xz = treePosition.values;
      // The wind overlay sits 59 units behind the tree along its facing: tree x 300 with sign +1
      // gives 241. Both overlays sit 1 unit lower in z than the tree.
      float windX = xz[0] - wind.getDirectionSign() * 59.0F;
      float windZ = xz[1] - 1.0F;
      wind.setWorldPosition(new Vector3(windX, 0.0F, windZ));
      ArenaActor objects = this.getTreeObjects();
      objects.setVisible(true);
      float objectsX = xz[0];
      float objectsZ = xz[1] - 1.0F;
      objects.setWorldPosition(new Vector3(objectsX, 0.0F, objectsZ));
      this.getTree().applySeason(this.getSeasonId());
      // Swings are hidden in winter and shown in every other season.
      boolean swingsVisible = !Intrinsics.areEqual(this.getSeasonId(), "winter");
      KProperty pd = PROPERTIES[1];
      Boolean visible = swingsVisible;
      this.areSwingsVisible$delegate.setValue(pd, visible);
      Signal onChange = this.getLandscape().getView().getSkyRenderState().onChange;
      // Sky changes are routed to onSkyChange; onDetachHook removes a listener built with the same
      // receiver and method name.
      ReceiverDispatchFunction listener = new ReceiverDispatchFunction(1, this, TreeSeasonController.class, "onSkyChange", "onSkyChange(Lrs/core/event/DeltaEvent;)V", 0, 27);
      onChange.add(listener);
      // Runs once on attach so the tree matches the current wind before any sky change arrives.
      this.updateStormSeason();
   }

   @Override
   public final Task4 createPreloadTask() {
      CompositeTask task = new CompositeTask();
      task.addOrNot(this.getTree().createLoadTask(null));
      // Only the wind overlay's load task is given a converter.
      task.addOrNot(this.getTreeWind().createLoadTask(new ValueConverter(10)));
      task.addOrNot(this.getTreeObjects().createLoadTask(null));
      return task;
   }

   @Override
   public final void onDetachHook() {
      this.getContainer().removeChild(this.getTree());
      this.getContainer().removeChild(this.getTreeWind());
      this.getContainer().removeChild(this.getTreeObjects());
      // Track 0 of the objects overlay is reset when the scenery is detached.
      SpineGaitActor.resetTrack(this.getTreeObjects(), 0, 3);
      Signal onChange = this.getLandscape().getView().getSkyRenderState().onChange;
      ReceiverDispatchFunction listener = new ReceiverDispatchFunction(1, this, TreeSeasonController.class, "onSkyChange", "onSkyChange(Lrs/core/event/DeltaEvent;)V", 0, 28);
      onChange.remove(listener);
   }

   @Override
   public final void onDispose() {
      // Frees the spine objects only; taking the actors out of the container is done in
      // onDetachHook.
      this.getTree().spineObject.dispose();
      this.getTreeWind().spineObject.dispose();
      this.getTreeObjects().spineObject.dispose();
   }

   public final void updateStormSeason() {
      this.getTree().spineObject.getState();
      // With no track 1 entry on the tree, nothing is updated, and the wind overlay keeps its last
      // animation.
      SpineTrackEntry entry = this.getTree().getTrackEntry(1);
      if (entry != null) {
         ArenaActor owner = this.getSwingsOwner();
         float strength;
         // wind strength clamped to 0..1, none while the swings have an owner
         if (owner == null) {
            strength = Math.abs(this.getLandscape().getContext().getWindSpeed());
            // Strength grows with the square of the wind speed: speed 10 gives 100*0.6125/137.8125
            // ≈ 0.444, and it reaches 1 at speed 15.
            strength = strength * strength * 0.6125F / 137.8125F;
            strength = Math.min(Math.max(strength, 0.0F), 1.0F);
         } else {
            strength = 0.0F;
         }

         float direction = Math.signum(this.getLandscape().getContext().getWindSpeed());
         // The sway leans against the wind: speed -10 gives direction -1 and an alpha of +0.444. A
         // speed of zero counts as direction 2.
         entry.setAlpha(-direction * strength);
         this.getTreeWind().setDirection(direction > 0.0F ? 1 : 2);
         this.getTreeWind().getTrackEntry(0);
         String animationName = null;
         String season = this.getLandscape().getContext().model.season.getSeasonId();
         // hashCode picks a branch and equals confirms it. A season other than autumn, spring or
         // winter leaves animationName null.
         switch (season.hashCode()) {
         case -1406316010:
            if (season.equals("autumn")) {
               // Strength bands: below 0.2 is calm, below 0.333 is level 1, below 0.666 is level
               // 2, and anything higher is level 3. At speed 10, autumn picks autumn_storm_leaf2.
               if (strength < 0.2F) {
                  animationName = "calm_autumn";
               } else if (strength < 0.333F) {
                  animationName = "autumn_storm_leaf";
               } else if (strength < 0.666F) {
                  animationName = "autumn_storm_leaf2";
               } else {
                  animationName = "autumn_storm_leaf3";
               }
            }
            break;
         case -895679987:
            if (season.equals("spring")) {
               if (strength < 0.2F) {
                  animationName = "calm_spring";
               } else if (strength < 0.333F) {
                  animationName = "spring_storm_flower";
               } else if (strength < 0.666F) {
                  animationName = "spring_storm_flower2";
               } else {
                  animationName = "spring_storm_flower3";
               }
            }
            break;
         case -787736891:
            if (season.equals("winter")) {
               if (strength < 0.2F) {
                  // no calm animation in winter
               } else if (strength < 0.333F) {
                  animationName = "winter_storm_snow";
               } else if (strength < 0.666F) {
                  animationName = "winter_storm_snow2";
               } else {
                  animationName = "winter_storm_snow3";
               }
            }
         }

         // Without an animation, the wind track is reset and the state is forgotten, so the next
         // storm starts anew.
         if (animationName == null) {
            SpineGaitActor.resetTrack(this.getTreeWind(), 0, 3);
            this.currentSeasonState = null;
         } else if (!Intrinsics.areEqual(this.currentSeasonState, animationName)) {
            this.currentSeasonState = animationName;
            SpineTrackEntry windEntry = SpineGaitActor.playAnimationDefault(this.getTreeWind(), animationName, true, 28);
            // Calm plays at normal speed. Storm strengths from 0.2 to 1 map onto time scales from
            // 0.35 to 1.55: 0.444 becomes 0.305, then 0.716.
            if (strength < 0.2F) {
               strength = 1.0F;
            } else {
               strength = Math.min(Math.max((strength - 0.2F) / 0.8F, 0.0F), 1.0F);
               strength = strength * 1.2F + 0.35F;
            }

            windEntry.setTimeScale(strength);
         }
      }
   }

   static {
      // Descriptors for the two delegated properties, in the order the accessors index them.
      PROPERTIES = new KProperty[]{new PropertyRef(TreeSeasonController.class, "swingsOwner", "getSwingsOwner()Lyo/lib/mp/gl/landscape/arena/ArenaActor;", 0), new PropertyRef(TreeSeasonController.class, "areSwingsVisible", "getAreSwingsVisible()Z", 0)};
   }
}
