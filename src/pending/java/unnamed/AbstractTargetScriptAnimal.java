package unnamed;

/**
 * toString adds the level name to the base description.
 */
public abstract class AbstractTargetScriptAnimal extends ArenaTarget {

    @Override
    public String toString() {
        return StringConcat.concat(super.toString(), ", TargetScriptAnimal(level=", levelId.getLabel(), ")");
    }
}
