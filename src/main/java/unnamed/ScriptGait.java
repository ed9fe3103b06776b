package unnamed;

/**
 * The move a horse's wander behaviour (WalkScript2) picked last: walking or grazing.
 */
public enum ScriptGait {
    WALK, GRAZE
}
