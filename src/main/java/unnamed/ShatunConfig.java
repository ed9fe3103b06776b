package unnamed;

/**
 * What a ShatunScript works on: the group that holds the "shatun" child it spins, and the spin
 * speed (rotation per tick time unit) while the script runs reversed.
 */
public final class ShatunConfig {
    public final GroupActor container;
    public final float rotationSpeed;

    public ShatunConfig(GroupActor container, float rotationSpeed) {
        this.container = container;
        this.rotationSpeed = rotationSpeed;
    }
}
