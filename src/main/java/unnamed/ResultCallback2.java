/*
 * Callback taking a motion entry and an actor, returning nothing.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(MotionEntry m, Actor actor);
}
