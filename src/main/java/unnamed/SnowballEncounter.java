/*
 * Scripts a snowball fight between the grandpa Player and the grandma actor as an exchange of
 * turns. The inherited counter alternates the turns: thinkingB acts only on even values and
 * thinkingA only on odd ones, and each increments it. Each step of the current sequence is a pair:
 * grandpa plays the first animation and grandma the second. onTick advances stepIndex once the
 * round, counter/2, exceeds 1, and it swaps or ends sequences. When currentSequence becomes null,
 * both actors leave instead, in ways chosen by preferRun.
 */
package unnamed;

import java.util.Map;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SnowballEncounter extends Behavior {
   /**
    * Animation pairs per variant, keyed 0, 1 and 2. Variant 0 has five steps, variant 1 five and
    * variant 2 four. onTick moves from variant 0 to variant 1 or 2, and the encounter ends after
    * that one.
    */
   public final Map sequences = MapFactory.mapOfPairs(new ObjectPair2(0, new ObjectPair2[] {
           new ObjectPair2("play_snowballs/throw", "play_snowballs/throw"), new ObjectPair2("play_snowballs/defeat", "play_snowballs/miss"), new ObjectPair2("play_snowballs/miss2", "play_snowballs/throw"), new ObjectPair2("play_snowballs/miss", "play_snowballs/throw"), new ObjectPair2("play_snowballs/tease", "play_snowballs/defeat")}), new ObjectPair2(2,
           new ObjectPair2[] {new ObjectPair2("play_snowballs/throw", "play_snowballs/throw"), new ObjectPair2("play_snowballs/tease", "play_snowballs/miss_fatality"), new ObjectPair2("play_snowballs/throw2", "play_snowballs/tease2"), new ObjectPair2("play_snowballs/final2", "play_snowballs/final2")}),
           new ObjectPair2(1, new ObjectPair2[] {new ObjectPair2("play_snowballs/tease2", "play_snowballs/throw"), new ObjectPair2("play_snowballs/miss_fatality", "play_snowballs/sad"), new ObjectPair2("play_snowballs/throw", "play_snowballs/throw"), new ObjectPair2("play_snowballs/miss2", "play_snowballs/throw"), new ObjectPair2("play_snowballs/final", "play_snowballs/final")}));
   public int variantIndex;
   public ObjectPair2[] currentSequence;
   public int stepIndex;
   /**
    * Drawn once per encounter with even odds. It picks variant 1 over 2 after the opening sequence
    * and decides how each actor leaves.
    */
   public final boolean preferRun = RandomGenerator.PROVIDER.nextFloat2() < 0.5F;
   public PlaceType placement;
   public int distance;

   /**
    * Returns a navigation graph node index for the placement's ordinal. For ordinal 1, side 2
    * gives 45 and any other side 25. For ordinal 4, side 2 gives 23 and others 48. Every other
    * placement gives 0. Example: the default distance 2 with an ordinal-1 placement starts grandpa
    * at node 45.
    */
   public final int offsetFor(int side) {
      switch (placement.ordinal()) {
         case 1:
            return side == 2 ? 45 : 25;
         case 4:
            return side == 2 ? 23 : 48;
         default:
            return 0;
      }
   }

   public SnowballEncounter(Player grandpa, GrandmaCharacter grandma) {
      super(grandpa, grandma, DisplayMode.BOTH);
      this.distance = 2;
      this.placement = PlaceType.ABOVE_ROAD;
      this.currentSequence = (ObjectPair2[])this.sequences.get(0);
   }

   @Override
   public final void onBind() {
      // Resets both snowball hit ticker items each time the behavior binds.
      SeasonalLandscapeScreen screen = this.landscape;
      screen.landscapeModel.getTicker().getOrCreateItem("village/snowball_hit").reset();
      screen.landscapeModel.getTicker().getOrCreateItem("village/snowball_hit_hard").reset();
   }

   @Override
   public final void thinkingB(ScriptArenaActor script) {
      // Grandma's side requires an ExitEvent script; any other type fails the requirement.
      if (!(script instanceof ExitEvent)) {
         ThrowHelpers.throwIllegalArgument("Failed requirement.");
      } else {
         // Grandma acts only on even counter values, and the increment hands the turn to
         // thinkingA.
         int parity = this.counter % 2;
         if (parity == 0) {
            setCounter(this.counter + 1);
            // counter/2 is 0 only when the counter just went from 0 to 1, which is grandma's
            // opening turn. She throws and teases, unless the script has flag 1, in which case she
            // only waits 100 ms.
            if (this.counter / 2 == 0) {
               if (!script.hasFlag(1)) {
                  script.addCommand(new CommandBarrier(), null);
                  ScriptArenaActor.runAction(script, "play_snowballs/throw");
                  ScriptArenaActor.runAction(script, "play_snowballs/tease2");
               } else {
                  script.delay(100L);
               }
            } else {
               ObjectPair2[] sequence = this.currentSequence;
               // A null sequence means onTick finished the last variant, so grandma leaves. With
               // preferRun she turns round and runs 800 units past her edge coordinate; otherwise
               // she runs to that coordinate and walks on.
               if (sequence == null) {
                  ScriptArenaActor runner = this.getScriptB();
                  GrandmaCharacter grandma = (GrandmaCharacter)runner.getActor();
                  if (this.preferRun) {
                     grandma.setDirection(DirectionUtils.flipDirection(grandma.getDirection()));
                     runner.addCommand(new ActionTask("run"), null);
                     float edge = ArenaActor.computeEdgeCoordinateDefault(grandma, grandma.getDirection(), 2);
                     float x = DirectionUtils.directionSign(grandma.getDirection()) * 800.0F + edge;
                     float worldZ = runner.getActor().getWorldZ();
                     runner.submitScript(new CommandGo(new Vector2(x, worldZ)), null);
                     runner.addAction(new ArenaActionHandler(runner, 16));
                     runner.addCommand(new DogCommand(), null);
                  } else {
                     runner.addCommand(new ActionTask("run"), null);
                     float edge = ArenaActor.computeEdgeCoordinateDefault(grandma, grandma.getDirection(), 2);
                     float worldZ = grandma.getWorldZ();
                     runner.submitScript(new CommandGo(new Vector2(edge, worldZ)), null);
                     runner.addCommand(new ActionTask("walk"), null);
                     runner.addAction(new ArenaActionHandler(runner, 17));
                     runner.addCommand(new DogCommand(), null);
                  }
               } else {
                  script.addCommand(new CommandBarrier(), null);
                  // After the barrier, grandma plays the second animation of the current step.
                  String animation = (String)sequence[this.stepIndex].second;
                  script.addCommand(new AnimationCommand(this, animation), null);
               }
            }
         }
      }
   }

   @Override
   public final void thinkingA(ScriptArenaActor script) {
      // Grandpa's side requires a ControllerScript.
      if (!(script instanceof ControllerScript)) {
         ThrowHelpers.throwIllegalArgument("Failed requirement.");
      } else {
         int parity = this.counter % 2;
         // Grandpa acts only on odd counter values, after grandma's turn, and the increment passes
         // the turn back.
         if (parity != 0) {
            setCounter(this.counter + 1);
            Player grandpa = (Player)script.getActor();
            if (this.counter / 2 == 0) {
               // The start point takes its x from the graph node that offsetFor picks for
               // distance, and keeps grandpa's z.
               float startX = ((ArenaActor)script.getActor()).landscapeHost.navigation.getGraph().getNode(this.offsetFor(this.distance)).position.data[0];
               float worldZ = grandpa.getWorldZ();
               Vector2 start = new Vector2(startX, worldZ);
               // With flag 1, grandpa is placed at the start at once. Otherwise he turns, walks
               // there with withStop and restartOnStop set, and plays the invite animation.
               if (script.hasFlag(1)) {
                  grandpa.setWorldPositionXZ(start);
               } else {
                  int direction = DirectionUtils.flipDirection(grandpa.getDirection());
                  script.addCommand(new TurnCommand(direction), null);
                  script.addCommand(new CommandBarrier(), null);
                  CommandGo go = new CommandGo(start);
                  go.withStop = true;
                  go.restartOnStop = true;
                  script.submitScript(go, null);
                  script.addCommand(new AnimationCommand(this, "play_snowballs/invite"), null);
                  script.addAction(new SpriteAction(grandpa, 1));
               }

               String idleAnimation = ((HandTrackedArenaActor)((ControllerScript)script).getActor()).idleAnimation();
               // Either way, the turn ends on his idle animation.
               script.addCommand(new DogCommand(idleAnimation, 2), null);
            } else {
               ObjectPair2[] sequence = this.currentSequence;
               if (sequence != null) {
                  script.addCommand(new CommandBarrier(), null);
                  // Grandpa plays the first animation of the current step.
                  String animation = (String)sequence[this.stepIndex].first;
                  script.addCommand(new AnimationCommand(this, animation), null);
               } else {
                  ScriptArenaActor runner = this.getScriptA();
                  Player runnerActor = (Player)runner.getActor();
                  // With preferRun, grandpa runs 200 units ahead, walks and plays
                  // reaction/nevermind. Otherwise he turns and runs 800 units past his edge
                  // coordinate.
                  if (this.preferRun) {
                     runner.addCommand(new ActionTask("run"), null);
                     float x = runnerActor.getWorldX() + DirectionUtils.directionSign(runnerActor.getDirection()) * 200.0F;
                     float z = runnerActor.getWorldZ();
                     Vector2 target = new Vector2(x, z);
                     runner.submitScript(new CommandGo(target), null);
                     runner.addCommand(new ActionTask("walk"), null);
                     ScriptArenaActor.runActionInstant(runner, "reaction/nevermind");
                  } else {
                     runnerActor.setDirection(DirectionUtils.flipDirection(runnerActor.getDirection()));
                     runner.addAction(new SpriteAction(runnerActor, 2));
                     runner.addCommand(new ActionTask("run"), null);
                     float edge = ArenaActor.computeEdgeCoordinateDefault(runnerActor, runnerActor.getDirection(), 2);
                     float x = DirectionUtils.directionSign(runnerActor.getDirection()) * 800.0F + edge;
                     float z = runner.getActor().getWorldZ();
                     runner.submitScript(new CommandGo(new Vector2(x, z)), null);
                     runner.addCommand(new DogCommand(), null);
                  }

                  runner.addAction(new ActionLambda2(this, runner, 6));
               }
            }
         }
      }
   }

   @Override
   public final void onTick() {
      // Steps advance only from round 2 onward, that is, counter 4 or more. Example: in variant 0,
      // stepIndex reaching 5 switches to variant 1 if preferRun is set, else to variant 2, and
      // resets to step 0. Reaching the end of variant 1 or 2 nulls currentSequence, which sends
      // both actors off.
      int round = this.counter / 2;
      byte nextVariant = 1;
      if (round > 1) {
         ++this.stepIndex;
         ObjectPair2[] sequence = this.currentSequence;
         if (sequence != null) {
            int step = this.stepIndex;
            if (step == sequence.length) {
               if (this.variantIndex == 0) {
                  if (!this.preferRun) {
                     nextVariant = 2;
                  }

                  if (nextVariant != this.variantIndex) {
                     this.variantIndex = nextVariant;
                     this.currentSequence = (ObjectPair2[])this.sequences.get(nextVariant);
                  }

                  this.stepIndex = 0;
               } else {
                  sequence = null;
                  this.currentSequence = sequence;
               }
            }
         } else {
            // A tick in round 2 or later after the sequence was nulled fails here.
            ThrowHelpers.throwIllegalState("Required value was null.");
         }
      }
   }
}
