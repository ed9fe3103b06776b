package unnamed;

/**
 * Event handler bound to a LandscapeView; kind picks the behaviour: 0 advances a timed progress, 1
 * reacts to weather changes, anything else rotates the sun.
 */
public final class TimerListener implements EventHandler5 {

  public final int kind;
  public final LandscapeView owner;

  public TimerListener(LandscapeView owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onEvent(Object event) {
    LandscapeView ow = this.owner;

    switch (this.kind) {
      case 0:
         ((RsTimer) event).getClass();

         RsTimer timer = ow.timer;
         if (timer != null) {
            float progress = ow.progress;
            // Each tick adds delay/600 to progress, so a 60 ms delay reaches 1.0 after ten ticks.
            ow.progress = progress + (float) timer.delay / 600.0F;
            // Once progress passes 1 it is clamped, the timer stops and unsubscribes this
            // listener, and the display object is released, so later ticks do nothing.
            if (ow.progress > 1.0F) {
               ow.progress = 1.0F;
               timer.stop();
               SignalDispatcher tickSignal = timer.tickSignal;
               tickSignal.getClass();
               tickSignal.removeListener(this);
               ow.timer = null;
               DisplayObject display = ow.displayObject;
               if (display != null) {
                  display.dispose();
                  ow.displayObject = null;
               }
            }

            ow.updateProgress();
         } else {
            // Timer events that arrive after the timer was cleared are treated as an illegal
            // state.
            ThrowHelpers.throwIllegalState("Required value was null.");
         }
        break;
      case 1:
        Event ev = (Event) event;
        ev.getClass();
        Object payload = ev.payload;

        payload.getClass();
        // Lighting is refreshed only when the flags report the otherChanged change.
        if (((WeatherChangeFlags) payload).otherChanged) {
          ow.refreshLighting();
        }
        break;
      default:
        ((Number) event).longValue();
        // degrees to advance this tick: elapsed seconds * full turn * speed
        float step = ow.getLandscapeContext().stage.ticker.deltaMs / 1000.0F * 360.0F * ow.rotationSpeed;
        // Modulo keeps the angle in [0, 360); 350 + 20 gives 10.
        ow.angle = (ow.angle + step) % 360.0F;
        ow.setSunDirection((float) Math.cos(ow.angle * Math.PI / 180.0), (float) Math.sin(ow.angle * Math.PI / 180.0));
        break;

    }
  }
}
