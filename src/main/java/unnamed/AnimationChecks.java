package unnamed;

public final class AnimationChecks {
    /**
     * An animation is finished once the play time reaches its duration.
     */
    public static boolean isFinished(TimedAnimation animation, long playTimeNanos) {
        return playTimeNanos >= animation.getDurationNanos();
    }
}
