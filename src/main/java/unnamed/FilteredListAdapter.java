/*
 * Wraps another ReceiverPresenterBase, shares its item provider and delegates getItem to it.
 * size() is lastIndex + 1, recomputed by updateLastIndex, and dataObserver is registered on the
 * source's receiver.
 */
package unnamed;

public final class FilteredListAdapter extends ReceiverPresenterBase {
   public final ReceiverPresenterBase sourceAdapter;
   public int lastIndex;
   public final ObserverBridge dataObserver;

   public FilteredListAdapter(ReceiverPresenterBase source) {
      super();
      ItemProvider provider = source.state;
      this.receiver = new AdapterDataNotifier();
      this.setItemProvider(provider);
      this.sourceAdapter = source;
      this.updateLastIndex();
      this.dataObserver = new ObserverBridge(this, 1);
      this.updateLastIndex();
      source.receiver.registerObserver(this.dataObserver);
   }

   @Override
   public final int size() {
      return this.lastIndex + 1;
   }

   /**
    * Starts at -1 so an empty source gives size 0; a source of 5 items gives lastIndex 4 and size
    * 5.
    */
   public final void updateLastIndex() {
      this.lastIndex = -1;
      ReceiverPresenterBase source = this.sourceAdapter;
      int last = source.size() - 1;
      if (last >= 0) {
         ((ControllerHolder)source.getItem(last)).getClass();
         this.lastIndex = last;
      }

   }

   @Override
   public final Object getItem(int index) {
      return this.sourceAdapter.getItem(index);
   }
}
