package unnamed;

/**
 * Function that casts its argument to PendingResponse, offers Unit to the target channel and
 * returns Unit. Modes 0 to 2 first call getClass on the response, which throws
 * NullPointerException for a null argument; other modes skip that check. offer does not suspend,
 * and its result is ignored.
 */
public final class UnitCallback implements kotlin.jvm.functions.Function1 {
   public final int mode;
   public final kotlinx.coroutines.channels.SendChannel target;

   public UnitCallback(kotlinx.coroutines.channels.SendChannel target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      int mode = this.mode;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      PendingResponse response = (PendingResponse)argument;
      switch(mode) {
      case 0:
      case 1:
      case 2:
         response.getClass();
         this.target.offer(unit);
         return unit;
      default:
         this.target.offer(unit);
         return unit;
      }
   }
}
