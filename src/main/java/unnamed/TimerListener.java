package unnamed;

/**
 * Event handler bound to a LandscapeView; kind picks the behaviour: 0 advances a timed progress, 1
 * reacts to landscape changes, anything else turns the parallax angle.
 */
public final class TimerListener implements EventHandler5 {

  public final int kind;
  public final LandscapeView owner;
  /** Set instead of owner by ChimeScheduler's two listeners. */
  public final ChimeScheduler chime;

  public TimerListener(LandscapeView owner, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.chime = null;
  }

  /**
   * ChimeScheduler's listeners: kind 0 is on its tickTimer (each tick checks for a new hour, as
   * updateTimerState does at once when it starts the timer), kind 1 on the location's onChange
   * (live or not decides whether the timer runs).
   */
  public TimerListener(ChimeScheduler chime, int kind) {
    this.kind = kind;
    this.owner = null;
    this.chime = chime;
  }

  @Override
  public final void onEvent(Object event) {
    if (this.chime != null) {
      if (this.kind == 0) {
        this.chime.checkHourChime();
      } else {
        this.chime.updateTimerState();
      }
      return;
    }
    LandscapeView ow = this.owner;

    switch (this.kind) {
      case 0:
         ((RsTimer) event).getClass();

         RsTimer timer = ow.landscapeListener;
         if (timer != null) {
            float progress = ow.colorAlpha;
            // Each tick adds delay/600 to progress, so a 60 ms delay reaches 1.0 after ten ticks.
            ow.colorAlpha = progress + (float) timer.delay / 600.0F;
            // Once progress passes 1 it is clamped, the timer stops and unsubscribes this
            // listener, and the display object is released, so later ticks do nothing.
            if (ow.colorAlpha > 1.0F) {
               ow.colorAlpha = 1.0F;
               timer.stop();
               SignalDispatcher tickSignal = timer.tickSignal;
               tickSignal.getClass();
               tickSignal.removeListener(this);
               ow.landscapeListener = null;
               DisplayObject display = ow.landscapeStub;
               if (display != null) {
                  display.dispose();
                  ow.landscapeStub = null;
               }
            }

            ow.updateColorTransform();
         } else {
            // Timer events that arrive after the timer was cleared are treated as an illegal
            // state.
            ThrowHelpers.throwIllegalState("Required value was null.");
         }
        break;
      case 1:
        Event ev = (Event) event;
        ev.getClass();
        Object payload = ev.data;

        payload.getClass();
        // The view picks the changes that touch its land tint.
        ow.onLandscapeUpdate((WeatherChangeFlags) payload);
        break;
      default:
        ((Number) event).longValue();
        // degrees to advance this tick: elapsed seconds * full turn * speed
        float step = ow.getLandscapeContext().stage.ticker.deltaMs / 1000.0F * 360.0F * ow.parallaxSpeed;
        // Modulo keeps the angle in [0, 360); 350 + 20 gives 10.
        ow.angle = (ow.angle + step) % 360.0F;
        ow.setSkyAngle((float) Math.cos(ow.angle * Math.PI / 180.0), (float) Math.sin(ow.angle * Math.PI / 180.0));
        break;

    }
  }
}
