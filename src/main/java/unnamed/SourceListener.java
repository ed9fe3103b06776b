package unnamed;

/**
 * A transition listener whose callbacks do nothing; the reversed-direction start and end forward to
 * the plain ones. Subclasses override what they need.
 */
public abstract class SourceListener implements Sink {
    @Override
    public void onTransitionStart(Source transition) {
    }

    @Override
    public void onTransitionEnd(Source transition) {
    }

    @Override
    public void onTransitionStart(Source transition, boolean isReversed) {
        onTransitionStart(transition);
    }

    @Override
    public void onTransitionEnd(Source transition, boolean isReversed) {
        onTransitionEnd(transition);
    }

    @Override
    public void onTransitionCancel(Source transition) {
    }

    @Override
    public void onTransitionPause(Source transition) {
    }

    @Override
    public void onTransitionResume(Source transition) {
    }
}
