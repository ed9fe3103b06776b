package unnamed;

/**
 * toString adds the level name to the base description.
 */
public abstract class AbstractTargetScriptAnimal extends ArenaTarget {
    /** Set by the pet spawners (CatPetSpawner): whether the target may be placed at random; the dog-walk target turns it off. */
    public boolean useRandomPlacement;
    /** Set by the pet spawners (CatPetSpawner): whether the animal faces right at the target. */
    public boolean isFacingRight;

    @Override
    public String toString() {
        return StringConcat.concat(super.toString(), ", TargetScriptAnimal(level=", levelId.getLabel(), ")");
    }
}
