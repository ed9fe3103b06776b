/*
 * Builds a scene of doors in one of two modes. The no-argument constructor sets mode 0 and puts
 * TrainEventHandler objects in door2 and door3, and initialization then adds one door plus two hit
 * gates wired to those handlers. The (name, width) constructor sets mode 1, where onUpdateHook
 * fills door, door3 and door2 with DoorActor instances on separate layers. door2 and door3 are
 * typed Object because they hold handlers in mode 0 and doors in mode 1. Every getter null-checks
 * its field and throws UninitializedPropertyAccessException naming the property while it is unset.
 */
package unnamed;

public final class DoorScene extends AbstractTimedNode {
   /**
    * Set by onUpdateHook in both modes, and read through getDoor in mode 0 and getDoor1 in mode 1.
    */
   public DoorActor door;
   public Object door2;
   public Object door3;
   public final int mode;

   /**
    * getDoor and getDoor1 read the same field and differ only in the property name reported when
    * it is null.
    */
   public DoorActor getDoor() {
      DoorActor door = this.door;
      if (door == null) {
         Intrinsics.throwUninitializedPropertyAccessException("door");
         throw null;
      }
      return door;
   }

   public DoorActor getDoor1() {
      DoorActor door = this.door;
      if (door == null) {
         Intrinsics.throwUninitializedPropertyAccessException("door1");
         throw null;
      }
      return door;
   }

   /**
    * Only valid in mode 1: in mode 0 this field holds a TrainEventHandler, and the cast throws
    * ClassCastException.
    */
   public DoorActor getDoor2() {
      DoorActor door = (DoorActor)this.door2;
      if (door == null) {
         Intrinsics.throwUninitializedPropertyAccessException("door2");
         throw null;
      }
      return door;
   }

   /**
    * In mode 0 door3 holds a TrainEventHandler, so this cast throws ClassCastException there; only
    * mode 1 sets it to a DoorActor.
    */
   public DoorActor getDoor3() {
      DoorActor door = (DoorActor)this.door3;
      if (door == null) {
         Intrinsics.throwUninitializedPropertyAccessException("door3");
         throw null;
      }
      return door;
   }

   @Override
   public void onInitialize() {
      // Mode 0 runs onUpdateHook first so the door exists, then adds the two gates. Any other mode
      // leaves initialization to the base class.
      switch (this.mode) {
         case 0:
            this.onUpdateHook();
            Gate gate = new Gate("cock", this.getDistance());
            gate.setVisible(true);
            // Both gates share one square hit rectangle scaled by the view: with scale 2, size is
            // 200 and half is -100, giving FloatRect(-100, -100, 200, 200).
            float size = 100.0F * this.getView().scale;
            float half;
            gate.hitRect = new FloatRect(half = -size / 2.0F, half, size, size);
            // The first gate signals the handler built with index 0 and the second the one with
            // index 1. These casts hold only while door2 and door3 keep the handlers set by the
            // no-argument constructor.
            TrainEventHandler firstHandler = (TrainEventHandler)this.door2;
            gate.signal.add(firstHandler);
            this.addChild(gate);
            Gate scissors = new Gate("scissors", this.getDistance());
            scissors.setVisible(true);
            scissors.hitRect = new FloatRect(half, half, size, size);
            TrainEventHandler secondHandler = (TrainEventHandler)this.door3;
            scissors.signal.add(secondHandler);
            this.addChild(scissors);
            return;
         default:
            super.onInitialize();
            return;
      }
   }

   @Override
   public final void onUpdateHook() {
      // Creates layers through updater.createSimpleBubble in a fixed order and attaches doors to
      // them. Positions are design coordinates multiplied by the view scale, so scale 1.5 puts
      // door1 at (679.5, 1734).
      int mode = this.mode;
      SpeechBubbleBuilder updater = this.updater;
      switch (mode) {
         case 0: {
            updater.createSimpleBubble("w1");
            updater.createSimpleBubble("w2");
            CafeRoom layer = updater.createSimpleBubble("w3");
            // In mode 0 the door goes on the w3 layer, which is created after w1 and w2.
            this.door = new DoorActor(layer, "door");
            this.getDoor().openSound = "door_open-03";
            this.getDoor().closeSound = "door_close-03";
            this.getDoor().position = new Vector2(this.getView().scale * 383.0F, this.getView().scale * 1154.0F);
            this.getDoor().alignment = 8;
            this.getDoor().openMotion.setSpeed(90.0F);
            this.getDoor().openMotion.setCount(1);
            layer.add(this.getDoor());
            return;
         }
         default: {
            // Mode 1 stores door1 in the shared door field, then builds door3 on w3 and door2 on
            // w4.
            CafeRoom layer = updater.createSimpleBubble("w1");
            this.door = new DoorActor(layer, "door1");
            this.getDoor1().openSound = "door_open-01";
            this.getDoor1().closeSound = "door_close-01";
            this.getDoor1().position = new Vector2(this.getView().scale * 453.0F, this.getView().scale * 1156.0F);
            this.getDoor1().alignment = 8;
            this.getDoor1().openMotion.setSpeed(120.0F);
            this.getDoor1().openMotion.setCount(1);
            layer.add(this.getDoor1());
            updater.createSimpleBubble("w2");
            CafeRoom thirdLayer = updater.createSimpleBubble("w3");
            this.door3 = new DoorActor(thirdLayer, "door3");
            this.getDoor3().openSound = "door_open-01";
            this.getDoor3().closeSound = "door_close-01";
            this.getDoor3().position = new Vector2(this.getView().scale * 753.0F, this.getView().scale * 1156.0F);
            this.getDoor3().alignment = 8;
            this.getDoor3().openMotion.setSpeed(120.0F);
            this.getDoor3().openMotion.setCount(2);
            thirdLayer.add(this.getDoor3());
            CafeRoom fourthLayer = updater.createSimpleBubble("w4");
            // door2 is built last, on layer w4, with alignment 20; the other doors have
            // alignment 8.
            this.door2 = new DoorActor(fourthLayer, "door2");
            this.getDoor2().openSound = "door_open-02";
            this.getDoor2().closeSound = "door_close-02";
            this.getDoor2().position = new Vector2(this.getView().scale * 660.0F, this.getView().scale * 1156.0F);
            this.getDoor2().alignment = 20;
            // door2 is the only door whose closeMotion speed is set as well as its openMotion
            // speed.
            this.getDoor2().closeMotion.setSpeed(100.0F);
            this.getDoor2().openMotion.setSpeed(100.0F);
            this.getDoor2().openMotion.setCount(2);
            fourthLayer.add(this.getDoor2());
            return;
         }
      }
   }

   /**
    * Mode 1 leaves door2 and door3 null until onUpdateHook runs, so getDoor2 and getDoor3 throw
    * before then.
    */
   public DoorScene(String name, float width) {
      super(name, width);
      this.mode = 1;
   }

   /**
    * Mode 0 with a fixed name and width; onInitialize later attaches the handlers with index 0 and
    * 1 to the two gates.
    */
   public DoorScene() {
      super("house3", 170.0F);
      this.mode = 0;
      this.door2 = new TrainEventHandler(this, 0);
      this.door3 = new TrainEventHandler(this, 1);
   }
}
