/*
 * A dog script for sleeping in the kennel. At start it plays a lie-down animation chosen by pose,
 * unless started2 is set, then queues an idle callback. Each think either hands over to runQueue,
 * when a deadline has passed or the light no longer matches barkPending, or plays a random idle
 * action. Cancelling plays the matching wake-up animation, and disposing clears walkRunReady.
 */
package unnamed;

public final class KennelSleepScript extends DogScript {
    public static final String[] IDLE_FRAMES = {"kennel/sleep/idle_1"};
    public static final String[] SIDE_IDLE_FRAMES;
    public boolean started2;
    public long nextIdleTime;

    static {
      // This builds "kennel/sleep/side/idle_" frames numbered 1 to 3, using index + 1.
      byte count = 3;
      String[] frames = new String[count];
      int index = 0;
      String prefix = "kennel/sleep/side/idle_";
      if (index < count) {
        do {
          byte step = 1;
          int next = index + step;
          String frame = StringConcat.appendInt(next, prefix);
          frames[index] = frame;
          index = next;
        } while (index < count);
      }

      SIDE_IDLE_FRAMES = frames;
    }

    public KennelSleepScript() {
      super("ScriptKennelSleep");
      // -1 means no idle deadline has been set.
      this.nextIdleTime = -1L;
    }

    @Override
    public final void onCancelled() {
      CatPose pose = ((DogPart)this.getActor()).pose;
      String animation;
      if (pose == CatPose.LIE_SIDE) {
        animation = "kennel/sleep/side/end";
      } else {
        animation = "kennel/sleep/end";
      }
      this.submitAction(new CrouchIdleAnimation(animation, 6), null);
    }

    @Override
    public final void onDispose() {
      ((DogPart)this.getActor()).walkRunReady = false;
    }

    @Override
    public final void onStartRequest() {
      // When started2 is set, the start animation is skipped, but the idle callback is still
      // submitted.
      if (!this.started2) {
        CatPose pose = ((DogPart)this.getActor()).pose;
        String start;
        if (pose == CatPose.LIE_SIDE) {
            start = "kennel/sleep/side/start";
        } else {
            start = "kennel/sleep/start";
        }
        this.submitAction(new CrouchIdleAnimation(start, 6), null);
      }

      this.submitCallback(new IdleCallback(this, 9));
    }

    @Override
    public final void onThink() {
      long nextIdleTime = this.nextIdleTime;
      boolean enabled;
      // With a deadline set, the script proceeds once now passes it; the subtraction form also
      // survives clock wrap. For example, deadline 1000 and now 1200 give -200 < 0. Without a
      // deadline, it proceeds only on non-weekdays.
      if (nextIdleTime != -1L) {
        long now = Clock2.getCurrentTime();
        enabled = nextIdleTime - now < 0L;
      } else {
        enabled = !((DogPart)this.getActor()).isWeekDay();
      }

      // A mismatch between the light state and barkPending always forces it to proceed.
      if (((DogPart)this.getActor()).isLightOn() != ((DogPart)this.getActor()).barkPending) {
        enabled = true;
      }

      if (enabled) {
        this.runQueue();
      } else {
        // There is a 10% chance of a TrackEventHandler action. Otherwise a random idle frame is
        // played from the set that matches the pose.
        float value = RandomGenerator.DEFAULT_INSTANCE.nextFloat();
        if (value < 0.1F) {
          this.submitAction(new TrackEventHandler(null, 1), null);
        } else {
          CatPose pose = ((DogPart)this.getActor()).pose;
          String[] options;
          if (pose == CatPose.LIE_SIDE) {
            options = SIDE_IDLE_FRAMES;
          } else {
            options = IDLE_FRAMES;
          }

          SpineAnimationAction action = new SpineAnimationAction((String)ArrayUtil.randomItem(options));
          this.submitAction(action, null);
        }
      }
    }
}
