/*
 * Runs one of four CowScene callbacks, chosen by $id. Ids 0 and 2 lower or raise the bucket only
 * when given exactly "on" or "off". Id 1 stamps startTime and plays the "filling" animation. Any
 * other id shows the bucket's "empty" frame. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class BucketStateHandler implements ScopeInitializer {
   public final int $id;
   public final CowScene owner;

   public BucketStateHandler(CowScene owner, int id) {
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.$id;
      Unit unit = Unit.INSTANCE;
      CowScene owner = this.owner;
      switch (id) {
         case 0: {
            // A non-String value fails this cast, and a null value reaches equals and throws
            // NullPointerException.
            String state = (String) value;
            if (state.equals("on")) {
               owner.setBucketDown(true);
            }
            return unit;
         }
         case 1: {
            owner.startTime = System.currentTimeMillis();
            AppleTreeActor bucket = owner.bucketFrame;
            if (bucket == null) {
               AppUtilsKt.throwUninitialized("bucket");
               throw null;
            }

            SpineTrackEntry entry = SpineGaitActor.playAnimation(bucket, 0, "filling", false, false, 0.0F, 0.0F, 120);
            entry.setAnimationStart(0.0F);
            // Stretches the track so it ends when timeoutMillis runs out: a 2 s track with a 4000
            // ms timeout gives 2 * 1000 / 4000 = 0.5, half speed.
            entry.setTimeScale(entry.getTrackDuration() * 1000.0F / owner.timeoutMillis);
            return unit;
         }
         case 2: {
            String state = (String) value;
            if (state.equals("off")) {
               owner.setBucketDown(false);
            }
            return unit;
         }
         default: {
            SpineGaitActor bucket = owner.bucketFrame;
            if (bucket == null) {
               AppUtilsKt.throwUninitialized("bucket");
               throw null;
            }
            bucket.setAnimationFrame(0, 0, "empty");
            return unit;
         }
      }
   }
}
