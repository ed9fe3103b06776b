/*
 * Landscape part that, while the landscape context's halloween flag is true, counts a randomized
 * delay down and starts a ZombieActor each time the delay runs out. onAttachShallow registers for
 * halloween changes and calls updateTickSubscription. That method adds or removes the renderer
 * tick and moment listeners to match the flag and restarts or zeros the countdown. advanceTimer
 * consumes elapsed time and, on expiry, picks the next delay before starting the actor.
 * onDetachHook removes all three listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class HalloweenWatcher extends LandscapePart {
  /**
   * Delay left in milliseconds, as recalculateInterval scales seconds by 1000; zero means idle,
   * and advanceTimer then does nothing.
   */
  public long remainingTicks;
  public final ArrayList listeners = new ArrayList();

  /**
   * Creates a HalloweenWatcher instance.
   */
  public HalloweenWatcher() {
    super(null, 3);
  }

  /**
   * Subtracts the elapsed amount j, e.g. 500 - 16 = 484; any overshoot below zero is clamped to 0.
   * A new delay is picked only if halloween is still on, so the countdown repeats for as long as
   * the flag stays true.
   */
  public final void advanceTimer(long j) {
    long j2 = this.remainingTicks;
    if (j2 == 0) {
      return;
    }
    this.remainingTicks = j2 - j;
    if (this.remainingTicks <= 0) {
      this.remainingTicks = 0L;
      if (((Boolean) getLandscapeContext().halloween.value).booleanValue()) {
        recalculateInterval();
        new ZombieActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel)).start(new GeoLocationAction(this, 3));
      }
    }
  }

  @Override
  public final void onAttachShallow() {
    if (!((Boolean) AnalyticsAsserts.onState.value).booleanValue() && ((Boolean) getLandscapeContext().halloween.value).booleanValue()) {
      recalculateInterval();
    }
    // Registers for halloween changes through a callback that names this object and its
    // onHalloweenChange method.
    SignalDispatcher signalDispatcher = getLandscapeContext().halloween;
    ReceiverCallback2 receiverCallback2 = new ReceiverCallback2(1, this, HalloweenWatcher.class, "onHalloweenChange", "onHalloweenChange(Z)V", 0, 29);
    signalDispatcher.getClass();
    signalDispatcher.add(receiverCallback2);
    // If halloween is already on at attach time, one actor starts immediately instead of waiting a
    // full delay.
    if (((Boolean) getLandscapeContext().halloween.value).booleanValue()) {
      recalculateInterval();
      new ZombieActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel)).start(new GeoLocationAction(this, 3));
    }
    updateTickSubscription();
  }

  @Override
  public final void onDetachHook() {
    // Removal passes new callback objects that name the same receiver and methods as the ones that
    // were added.
    SignalDispatcher signalDispatcher = getLandscapeContext().halloween;
    ReceiverCallback receiverCallback = new ReceiverCallback(1, this, HalloweenWatcher.class, "onHalloweenChange", "onHalloweenChange(Z)V", 0, 0);
    signalDispatcher.getClass();
    signalDispatcher.remove(receiverCallback);
    getStage().renderer.ticker.onTick.unsubscribe(new ReceiverCallback(1, this, HalloweenWatcher.class, "tick", "tick(J)V", 0, 1));
    getLandscapeContext().moment.onChange.unsubscribe(new ReceiverCallback(1, this, HalloweenWatcher.class, "onMomentChange", "onMomentChange(Lrs/core/time/Moment;)V", 0, 2));
  }

  /**
   * Makes the tick and moment subscriptions follow the halloween flag; the has check keeps the
   * tick callback from being added twice or removed when absent.
   */
  public final void updateTickSubscription() {
    boolean booleanValue = ((Boolean) getLandscapeContext().halloween.value).booleanValue();
    Signal signal = getStage().renderer.ticker.onTick;
    ReceiverCallback receiverCallback = new ReceiverCallback(1, this, HalloweenWatcher.class, "tick", "tick(J)V", 0, 3);
    if (signal.has(receiverCallback) != booleanValue) {
      if (booleanValue) {
        signal.add(receiverCallback);
      } else {
        signal.remove(receiverCallback);
      }
    }
    // With halloween off, the moment listener is dropped and the countdown is zeroed, so a later
    // tick cannot start an actor.
    if (!booleanValue) {
      SignalDispatcher signalDispatcher = getLandscapeContext().moment.onChange;
      ReceiverCallback receiverCallback2 = new ReceiverCallback(1, this, HalloweenWatcher.class, "onMomentChange", "onMomentChange(Lrs/core/time/Moment;)V", 0, 5);
      signalDispatcher.getClass();
      signalDispatcher.remove(receiverCallback2);
      this.remainingTicks = 0L;
      return;
    }
    SignalDispatcher signalDispatcher2 = getLandscapeContext().moment.onChange;
    ReceiverCallback receiverCallback3 = new ReceiverCallback(1, this, HalloweenWatcher.class, "onMomentChange", "onMomentChange(Lrs/core/time/Moment;)V", 0, 4);
    signalDispatcher2.getClass();
    signalDispatcher2.add(receiverCallback3);
    recalculateInterval();
  }

  /**
   * Delay in seconds is 2.5 divided by the speed that CloudSprite.speedByDensity interpolates for
   * the sky's cloud coverage, scaled by (1 + r) / 2 for a random r. For example, speed 0.5 gives 5
   * s, and r = 0.5 gives a factor of 0.75, so the delay is 3750 ms.
   */
  public final void recalculateInterval() {
    float cloudDensity = getLandscape().getContext().model.weather.sky.cloudCoverage;
    float cloudSpawnIntervalSec = 2.5f / (Float) CloudSprite.speedByDensity.interpolate(cloudDensity);
    float nextFloat2 = (1.0f + RandomGenerator.PROVIDER.nextFloat2()) / 2.0f;
    float clouds = cloudSpawnIntervalSec * 1000.0f * nextFloat2;
    boolean debug = AnalyticsAsserts.debugLogged;
    // Dividing by 1.0f leaves the value unchanged; the long cast drops any fractional
    // milliseconds.
    this.remainingTicks = (long) (clouds / 1.0f);
  }
}
