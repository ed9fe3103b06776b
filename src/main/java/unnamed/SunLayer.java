package unnamed;

/**
 * The night layer of the sky: it holds the shooting stars (a tap on the sky starts one) and shows
 * only while the sun is down.
 */
public final class SunLayer extends ActivatableSprite {
    public final DisposableTaskHolder taskHolder;

    public SunLayer(ClassicSky sky) {
        super(sky);
        setName("sunLayer");
        this.taskHolder = new DisposableTaskHolder(sky);
        addChild(this.taskHolder);
    }

    @Override
    public final void onActiveChanged(boolean active) {
        this.taskHolder.setActive(active);
        if (active) {
            scheduleValidation();
        }
    }

    @Override
    public final void validateLayout() {
        setVisible(!this.owner.settings.isDaytime());
    }
}
