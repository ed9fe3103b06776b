package unnamed;

/**
 * What an arena character carries (HandTrackedArenaActor.setCarry): the carried item's name, the
 * carry type (1 carried, 2 lowered, 3 centred), its offset from the hand and its angle. Kept so the
 * item can be reattached when the character turns.
 */
public final class CarryInfo {
    public String name;
    public int type;
    public Vector2 offset;
    public float angle;
}
