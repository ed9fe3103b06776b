/*
 * Runs one deferred action on a target, chosen by kind. Kind 0 casts a vote at (x, y) through
 * CommentsViewModel. Any other kind sends a synthetic tap at (x, y) to the renderer's stage,
 * unless the session is destroyed.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchEventLambda implements NoArgAction {
    public final int kind;
    public final Object target;
    public final int x;
    public final int y;

    /**
     * Arguments arrive as x, target, y, kind, so kind comes last and not first.
     */
    public TouchEventLambda(int i, Object obj, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.x = i;
        this.y = i2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.y;
        int i2 = this.x;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CommentsViewModel) obj).vote(i2, i);
                break;
            default:
                SessionHolder sessionHolder = (SessionHolder) obj;
                if (!sessionHolder.destroyed) {
                    Stage stage = ((AndroidPixiRenderer) sessionHolder.getView().view).getStage();
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    float touchX = i2;
                    float touchY = i;
                    // MotionEvent actions 0 and 1 are ACTION_DOWN and ACTION_UP, so the pair forms
                    // a zero-length tap; each event is recycled once it has been dispatched.
                    MotionEvent motionEventObtain = MotionEvent.obtain(jCurrentTimeMillis, jCurrentTimeMillis, 0, touchX, touchY, 0);
                    stage.dispatchTouch(new MotionEventTouch(motionEventObtain));
                    motionEventObtain.recycle();
                    MotionEvent motionEventObtain2 = MotionEvent.obtain(jCurrentTimeMillis, jCurrentTimeMillis, 1, touchX, touchY, 0);
                    stage.dispatchTouch(new MotionEventTouch(motionEventObtain2));
                    motionEventObtain2.recycle();
                    break;
                } else {
                    // For a destroyed session nothing is dispatched; with assertsEnabled it logs
                    // and returns null instead of Unit.
                    if (ClockFlags.assertsEnabled) {
                        DebugLog.i("isDestroyed=true");
                        unit = null;
                    }
                    break;
                }
        }
        return unit;
    }
}
