/*
 * Wraps a DoorScript as a sub-script of this script. Starting marks the SlideAnimation2 door busy
 * and runs the inner script with a finish callback named onDoorScriptFinish. Disposing a cancelled
 * wrapper cancels the inner script while it is still running.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class DoorScript2 extends Script {
   public final SlideAnimation2 door;
   public final DoorScript doorScript;

   public DoorScript2(SlideAnimation2 door, Actor parent) {
      super();
      this.door = door;
      this.doorScript = new DoorScript(parent, door);
   }

   @Override
   public final void onDispose() {
      if (this.cancelled && this.doorScript.running) {
         this.doorScript.cancel();
      }
   }

   @Override
   public final void onStartRequest() {
      // A busy door is only logged, and only when the actor's direction is 3; the start goes ahead
      // either way.
      if (this.door.busy && this.doorScript.actor.getDirection() == 3) {
         MpLoggerKt.severe("DoorScript.doStart(), the door is busy");
      }

      this.door.setBusy(true);
      this.runSubScript(this.doorScript, new ReceiverDispatchFunction(1, this, DoorScript2.class, "onDoorScriptFinish", "onDoorScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 13));
   }
}
