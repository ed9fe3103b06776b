package unnamed;

/**
 * Walks a street creature (RoadsideSpawner: the woman with the carriage, the walker and his dog)
 * along its street and off it: in exitDirection (1 left, 2 right; -1 keeps its direction) until it
 * is half its width past that end of the street; then it exits (disposed, as toDisposeOnExit says).
 * The pace: the creature's speed (units per ms) when set, else its velocity vx, which is
 * what the carriage beside the woman rolls at.
 */
public final class CarriageScript extends AbstractPanel {
    public final AbstractLandscapeActor walker;
    public final Area segment;
    public int exitDirection = -1;

    public CarriageScript(AbstractLandscapeActor walker, Area segment) {
        super(walker);
        this.contentView = walker;
        this.walker = walker;
        this.segment = segment;
    }

    @Override
    public void onStartRequest() {
        if (this.exitDirection != -1) {
            this.walker.setDirection(this.exitDirection);
        }
    }

    @Override
    public void onTick(long dt) {
        AbstractLandscapeActor walker = this.walker;
        if (walker.isDisposed()) {
            return;
        }
        float pace = walker.speed > 0.0f ? walker.speed : Math.abs(walker.vx);
        float sign = walker.getDirectionSign();
        float x = walker.getWorldX() + pace * (float) dt * sign;
        walker.setWorldX(x);
        float half = walker.getWidth() / 2.0f;
        if ((sign > 0.0f && x > this.segment.endX + half) || (sign < 0.0f && x < this.segment.startX - half)) {
            finish();
        }
    }

    @Override
    public void onFinishing() {
        if (!this.cancelled && !this.walker.isDisposed()) {
            this.walker.exited();
        }
    }
}
