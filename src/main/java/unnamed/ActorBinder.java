/*
 * Lets a caller attach an Actor and switch the binder on or off.
 */
package unnamed;

public interface ActorBinder {
    void setEnabled(boolean enabled);

    void bindActor(Actor actor);
}
