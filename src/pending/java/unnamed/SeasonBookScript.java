/*
 * Script named seasonBook that enables itself on start only when the context's season id is 4.
 */
package unnamed;

public final class SeasonBookScript extends MainActivity2 {

   public SeasonBookScript() {
      super("seasonBook");
   }

   @Override
   public final void onStart() {
      enabled = getContext().seasonId == 4;
      super.onStart();
   }
}
