package unnamed;

/**
 * Told when a showcase fade starts and when it ends (PointerMoveListener's listener, held by a
 * SourceHolder3).
 */
public interface SourceRef {
    void onAnimationStart();

    void onAnimationEnd();
}
