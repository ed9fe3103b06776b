/*
 * Base for sprites owned by a ClassicSky. While active, a sprite keeps one ActionDispatcher3
 * subscribed to the owner's settings change signal, and it unsubscribes that task on deactivation.
 * The separate active2 flag makes repeated setActive calls with an unchanged value return early,
 * so the task is added at most once per activation.
 */
package unnamed;

public abstract class ActivatableSprite extends ValidatingBox {
    public boolean active2;
    public final ClassicSky owner;
    public final ActionDispatcher3 activationTask;

    public ActivatableSprite(ClassicSky owner) {
        // getClass() dereferences owner, so a null owner fails here with a NullPointerException
        // before any field is set.
        owner.getClass();
        this.owner = owner;
        // Created once with index 16; the same instance is both added and removed, so removal
        // matches the earlier add.
        this.activationTask = new ActionDispatcher3(this, 16);
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public void setActive(boolean z) {
        if (this.active2 == z) {
            return;
        }
        super.setActive(z);
        this.active2 = z;
        ActionDispatcher3 actionDispatcher3 = this.activationTask;
        ClassicSky classicSky = this.owner;
        if (z) {
            classicSky.settings.onChange.add(actionDispatcher3);
        } else {
            classicSky.settings.onChange.remove(actionDispatcher3);
        }
    }

    public void onRender(Event e) {
    }

    /**
     * Reads the landscape context through the owner's settings each time, so it reflects the
     * current settings object.
     */
    public final LandscapeContext getStage3() {
        return this.owner.settings.context;
    }
}
