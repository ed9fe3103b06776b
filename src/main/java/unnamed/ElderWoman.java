package unnamed;

/**
 * An elderly woman of the street (MenController.pickDestination: elders may go to sit on a movable
 * bench). Only a type for that test: the street factory (TaggedDispatcher/ActorFactory) makes no
 * elderly people yet, so the bench branch waits for one.
 */
public abstract class ElderWoman extends Actor {
    public ElderWoman(Scene scene) {
        super(scene);
    }
}
