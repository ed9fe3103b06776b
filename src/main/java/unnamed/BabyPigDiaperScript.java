/*
 * Runs the stork father's flight and, when it carries a baby, dresses it in a composite skin: a
 * white diaper plus a baby skin that is the pig in about 10% of starts and otherwise boy or girl
 * at equal odds. onStartRequest places the actor at a random side, at a random depth and at a
 * fixed height, then queues a looping fly sound and a gone state. While a baby is carried, onTick
 * plays a random baby or pig sound every 0.5 to 2 seconds. currentSkin is the composite skin this
 * script owns: onStartRequest destroys any one it replaces, and onDispose detaches and destroys
 * it.
 */
package unnamed;

import rs.lib.mp.spine.CppSpineCompositeSkin;
import rs.lib.mp.spine.SpineSkeleton;
import rs.lib.mp.spine.SpineSkin;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BabyPigDiaperScript extends StorkActor2 {
   /**
    * Elapsed-millis mark after which onTick plays the next sound; it starts at 0, so the first
    * tick with elapsedMillis above 0 plays at once.
    */
   public long nextSoundTime;
   /**
    * Decided only in onStartRequest and only when hasBaby is true; it picks both the skin and the
    * sound set.
    */
   public boolean isPig;
   public CppSpineCompositeSkin currentSkin;
   /**
    * When false, no skin is built and no sounds play, but the actor still flies.
    */
   public final boolean hasBaby;

   public BabyPigDiaperScript(boolean hasBaby) {
      this.hasBaby = hasBaby;
   }

   @Override
   public final void onDispose() {
      StorkFatherActor actor = (StorkFatherActor)this.getActor();
      if (actor.spine.isDisposed()) {
         Checks.fail("Check failed.");
      } else {
         // Detaches the composite skin from the skeleton before that skin is destroyed below.
         actor.spine.getSkeleton().setSkin("");
         if (Checks.equalsNullSafe(this.currentSkin, null)) {
            return;
         } else {
            CppSpineCompositeSkin skin = this.currentSkin;
            if (skin != null) {
               skin.destroy();
            }

            this.currentSkin = null;
         }
      }
   }

   @Override
   public final void onStartRequest() {
      // One weight for both boy and girl, so each gets half of the non-pig starts.
      Float weight = 0.5F;
      StorkFatherActor actor = (StorkFatherActor)this.getActor();
      actor.setName("father");
      actor.activate();
      SpineSkeleton skeleton = actor.spine.getSkeleton();
      if (this.hasBaby) {
         this.isPig = RandomGenerator.PROVIDER.nextFloat() < 0.1F;
         CppSpineCompositeSkin skin = new CppSpineCompositeSkin("current");
         // Each lookup that finds nothing fails and returns before any skin is applied, so the
         // skeleton keeps its old skin.
         SpineSkin diaperSkin = skeleton.findSkin("diaper/white");
         if (diaperSkin == null) {
            Checks.fail("Required value was null.");
            return;
         }

         skin.addSkin(diaperSkin);
         String babySkinName;
         if (this.isPig) {
            babySkinName = "baby/pig";
         } else {
            ObjectPair2[] choices = new ObjectPair2[]{new ObjectPair2(weight, "baby/boy"), new ObjectPair2(weight, "baby/girl")};
            babySkinName = (String)(new GradientBuilder(choices)).pick();
         }

         SpineSkin babySkin = skeleton.findSkin(babySkinName);
         if (babySkin == null) {
            Checks.fail("Required value was null.");
            return;
         }

         skin.addSkin(babySkin);
         if (((ArenaActor)this.getActor()).spine.isDisposed()) {
            Checks.fail("Check failed.");
            return;
         }

         skeleton.setSkin(skin);
         // A different previous composite is destroyed only after the new one is applied, and
         // ownership then moves to currentSkin.
         if (!Checks.equalsNullSafe(this.currentSkin, skin)) {
            CppSpineCompositeSkin previousSkin = this.currentSkin;
            if (previousSkin != null) {
               previousSkin.destroy();
            }

            this.currentSkin = skin;
         }
      }

      RandomBase random = RandomGenerator.PROVIDER;
      byte direction;
      // The values 1 and 2 are equally likely.
      if (random.nextBoolean()) {
         direction = 1;
      } else {
         direction = 2;
      }

      actor.setDirection(direction);
      VillageArena arena = ((ArenaActor)this.getActor()).landscapeHost;
      // The depth lies within 400 of the depth range's maximum; for example, with a maximum of
      // 1000 and a draw of 0.25 the depth is 900.
      actor.setWorldZ(arena.landscapeTracker.depthRange.max - random.nextFloat() * 400.0F);
      actor.setWorldX(ArenaActor.computeEdgeCoordinateDefault(actor, 0, 3));
      actor.setWorldY(-450.0F);
      this.submitAction(new FlyLoopSound(this, -1), null);
      this.submitAction(new GoneState(), null);
   }

   @Override
   public final void onTick(long tick) {
      // The comparison is strict, so a sound plays only once elapsed time passes the mark.
      if (this.hasBaby && this.elapsedMillis > this.nextSoundTime) {
         RandomBase random = RandomGenerator.PROVIDER;
         // The index runs from 1 to 5, so pig sounds are named pig_1 to pig_5.
         int index = random.nextInt(5) + 1;
         if (this.isPig) {
            StringBuilder name = new StringBuilder("pig_");
            name.append(index);
            SpritePlacer.createVillageSprite(this.getSoundPlayer(), name.toString(), 2.0F, 2);
         } else {
            int babyIndex = RandomPicks.randomIntBetween(1, 10);
            SpritePlacer.showSprite(this.getSoundPlayer(), "core/baby-".concat(NumberText.format(babyIndex)), 0.4F, 2);
         }

         long now = this.elapsedMillis;
         // Schedules the next sound relative to now; for example, now = 3000 and a draw of 1200
         // gives 4200.
         this.nextSoundTime = random.randomLong(500L, 2000L) + now;
      }
   }
}
