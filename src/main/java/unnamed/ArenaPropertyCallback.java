/*
 * Reacts to one property change of an ArenaActor, chosen by the type fixed at construction: invoke
 * receives the property's new value and brings the actor in line with it. Type 0 refreshes
 * lighting, 1 moves the actor to a level's depth, 2 to 4 end in flushIfIdle, 5 redoes hit rect
 * handling, 6 to 8 pick or replace gaits, and 9 sets the skeleton's skin. Any other type treats
 * the value as a Float speed.
 */
package unnamed;

import java.util.Map;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineObject;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaPropertyCallback implements ScopeInitializer {
   public final int type;
   public final ArenaActor arena;

   public ArenaPropertyCallback(ArenaActor arena, int type) {
      this.type = type;
      this.arena = arena;
   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      UnitValue ret = UnitValue.INSTANCE;
      ArenaActor arena = this.arena;
      switch(type) {
      case 0:
         // Before the actor has started, a change of this property is ignored.
         if(arena.isStarted) {
            arena.applyLightTransform();
         }
         return ret;
      case 1: {
         Labeled levelId = (Labeled)value;
         if(Checks.equalsNullSafe(arena.getName(), "cat") && AnalyticsAsserts.initialized) {
            MpLoggerKt.severe("levelId change for cat value=" + levelId);
         }

         // A level id equal to DEFAULT_SHAPE keeps the current z and lighting, but flipFlag still
         // emits the new id.
         if(!levelId.equals(Constants2.DEFAULT_SHAPE)) {
            arena.setWorldZ(arena.landscapeHost.landscapeTracker.requireLevel(levelId).z);
            arena.applyLightTransform();
         }

         arena.flipFlag.emit(levelId);
         return ret;
      }
      case 2: {
         String activity = (String)value;
         // lockCount is raised only around setGoingActivity and restored afterwards, so the count
         // stays balanced unless setGoingActivity throws.
         if(Checks.equalsNullSafe(arena.getActivity(), activity)) {
            ++arena.lockCount;
            arena.setGoingActivity(null);
            --arena.lockCount;
         }

         MpLoggerKt.print("activity=" + activity + " for " + arena.getName());
         arena.flushIfIdle();
         return ret;
      }
      case 3:
         arena.flushIfIdle();
         return ret;
      case 4:
         arena.flushIfIdle();
         return ret;
      case 5:
         arena.doAfterHitRectChange();
         return ret;
      case 6: {
         String gaitName = (String)value;
         // Names other than "walk" and "run" leave the current gait unchanged.
         if(gaitName.equals("walk")) {
            arena.setGait(arena.getGaitWalk());
         } else if(gaitName.equals("run")) {
            arena.setGait(arena.getGaitRun());
         }
         return ret;
      }
      case 7: {
         // The value is stored uncast, so any object becomes the new "walk" entry, replacing an
         // earlier one.
         Map gaitMap = arena.gaits;
         gaitMap.remove("walk");
         gaitMap.put("walk", value);
         return ret;
      }
      case 8: {
         Map gaitMap = arena.gaits;
         gaitMap.remove("run");
         gaitMap.put("run", value);
         return ret;
      }
      case 9: {
         String skin = (String)value;
         SpineObject spineObject = arena.spineObject;
         // The skin is applied only to a loaded, undisposed skeleton, and a null skin becomes an
         // empty name.
         if(spineObject.isLoaded() && !spineObject.isDisposed()) {
            if(spineObject.isDisposed()) {
               ErrorUtils.fail("Check failed.");
               return null;
            }

            spineObject.getSkeleton().setSkin(skin == null ? "" : skin);
            spineObject.getSkeleton().setToSetupPose();
         }

         return ret;
      }
      default:
         // Splits the speed evenly over both axes.
         arena.diagonalDistance = (float)Math.sqrt((float)Math.pow(((Float)value).floatValue(), 2.0) / 2.0F);
         return ret;
      }
   }
}
