package unnamed;

public final class DogSausageScene extends DogScript {
   public final int kind;

   public final ArenaOwner parent2;

   public final DogEatsSausageScript host;

   /**
    * Set to 1 by the constructor for the unnamed inner step (every kind but 1)
    * (StickTask sets runMode alike); nothing in the tree reads it.
    */
   public int mode;

   @Override
   public void onThink() {
      int kind = this.kind;
      switch(kind) {
         case 0:
            // Kind 0 ends itself once the context state no longer has "dog_eats_sausage".
            if (!this.parent2.arena.timers.isActive("dog_eats_sausage")) {
               this.finish();
            }
            break;
         default:
            super.onThink();
      }

   }

   @Override
   public final void onStartRequest() {
      int kind = this.kind;
      DogEatsSausageScript host = this.host;
      switch(kind) {
         case 0:
            // Registers this scene as the host's active one before the actor starts it.
            host.dogScript = this;
            ((DogPart)this.getActor()).playDefaultAnimation();
            break;
         default:
            // Kind 1 queues the level action, then a kind 0 scene chained with continuation 21,
            // and only then starts the children.
            this.add(new ArenaAction2(new ScriptedLevel(host)), null);
            this.add(new DogSausageScene(host, this.parent2, 0), new ActionContinuation(this, 21));
            this.startChildren();
      }

   }

   public DogSausageScene(DogEatsSausageScript host, ArenaOwner parent2, int kind) {
      // Kind 1 is the named "sugar" scene; the other kinds are unnamed.
      super(kind == 1 ? "sugar" : null);
      this.kind = kind;
      this.host = host;
      this.parent2 = parent2;
      // Every kind except 1 runs in mode 1.
      if (kind != 1) {
         this.mode = 1;
      }

   }
}
