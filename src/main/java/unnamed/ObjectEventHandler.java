package unnamed;

/**
 * Receives an event object and only casts it; nothing else happens.
 */
public final class ObjectEventHandler implements EventHandler5 {
   @Override
   public final void onEvent(Object o) {
      // only the cast to EventWrapper is performed
      EventWrapper event = (EventWrapper) o;
   }
}
