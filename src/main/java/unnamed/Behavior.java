/*
 * Base for an interaction between two SpineGaitActor instances that keeps the first actor's
 * landscape as a SeasonalLandscapeScreen; setCounter records a step count and calls the onTick
 * hook on even steps.
 */
package unnamed;

public abstract class Behavior extends ArenaInteraction {
    public int counter;
    public final SeasonalLandscapeScreen landscape;

    public Behavior(SpineGaitActor spineGaitActor, SpineGaitActor spineGaitActor2, DisplayMode displayMode) {
        spineGaitActor.getClass();
        spineGaitActor2.getClass();
        this.firstActor = spineGaitActor;
        this.secondActor = spineGaitActor2;
        this.mode = displayMode;
        ActionCategories landscape = spineGaitActor.getLandscape();
        landscape.getClass();
        // Throws ClassCastException unless the first actor's landscape is a
        // SeasonalLandscapeScreen.
        this.landscape = (SeasonalLandscapeScreen) landscape;
        this.counter = -1;
    }

    public void onTick() {
    }

    public final void setCounter(int counter) {
        this.counter = counter;
        // Values up to 1000, negatives included, are accepted: 4 or -2 call onTick and 3 does not.
        // A value above 1000 is still stored before the exception.
        if (counter <= 1000) {
            if (counter % 2 == 0) {
                onTick();
            }
            return;
        }
        ThrowHelpers.throwIllegalState(StringConcat.appendInt(counter, "counter="));
    }
}
