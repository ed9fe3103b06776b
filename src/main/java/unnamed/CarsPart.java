package unnamed;

/**
 * A landscape part that sends cars along its road (EventDispatcher2 kind 0 makes each car on its
 * timer): its config gives the scale and the right-hand start x, configure sets up a builder for
 * the next car and recycle returns what the part no longer shows. Nothing in the tree builds one.
 */
public abstract class CarsPart extends LandscapePart {
    public CarsPart(String path) {
        super(path);
    }

    /** The road's settings: the scale of its cars and the x where cars driving left start. */
    public abstract Config getConfig();

    /** Sets the builder up for the part's next car. */
    public abstract void configure(CarBuilder builder);

    /** Takes back the cars that have left the road. */
    public abstract void recycle();

    public static final class Config {
        public float scale = 1.0f;
        public float startX;
    }
}
