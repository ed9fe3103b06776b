/*
 * Forwards onHide and onShow to OwnerHost's static superOnHide and superOnShow for the owner it
 * keeps, and is built on TaggedDispatcher with that owner and the tag 12.
 */
package unnamed;

public class OwnerCallback2 extends TaggedDispatcher {
   public final OwnerHost owner;

   public OwnerCallback2(OwnerHost owner) {
      super(owner, 12);
      this.owner = owner;
   }

   @Override
   public final void onHide(int value) {
      OwnerHost.superOnHide(this.owner, value);
   }

   @Override
   public final void onShow(int value) {
      OwnerHost.superOnShow(this.owner, value);
   }
}
