/*
 * Callback attached to a MomentWeather, with kind choosing its job. Kind 0 receives a Boolean and
 * registers or unregisters the owner's two listeners. Kind 1 marks the date as changed and updates
 * the owner. Any other kind only updates the owner.
 */
package unnamed;

public final class StateCallback implements ScopeInitializer {
   public final int kind;
   public final MomentWeather owner;

   public StateCallback(MomentWeather owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      MomentWeather owner = this.owner;
      switch (kind) {
         case 0: {
            // registers or unregisters the owner's listeners
            boolean active = (Boolean) arg;
            DayChangeWatcher tracker = owner.dayCache;
            EventHandler5 signalListener = owner.changeHandler;
            StateCallback stateCallback = owner.stageListener;
            LandscapeInfoHolder source = owner.context;
            TimeState provider = source.moment;
            // The watcher is created once, on first use, and the moment's snapshot is stored in
            // gmtMillis at that point. Later calls reuse the watcher, so a removal reaches the
            // same signal the listener was added to.
            if (tracker == null) {
               tracker = new DayChangeWatcher(provider);
               owner.gmtMillis = provider.snapshot();
               owner.dayCache = tracker;
            }
            Signal signal = tracker.dayChangeSignal;
            WeatherModel host = source.location;
            // Adding and removing are symmetric: false removes exactly the two listeners that true
            // added, from the location's change events and the day-change signal.
            if (!active) {
               Signal listeners = host.changeEvents;
               listeners.remove(stateCallback);
               signal.remove(signalListener);
            } else {
               Signal listeners = host.changeEvents;
               listeners.add(stateCallback);
               signal.add(signalListener);
            }
            return unit;
         }
         case 1:
            // The flag is set before update runs, so that update sees the date change.
            owner.dateChanged = true;
            owner.update();
            return unit;
         default:
            owner.update();
            return unit;
      }
   }
}
