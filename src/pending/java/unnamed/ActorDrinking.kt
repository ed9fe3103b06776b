package unnamed

/**
 * Called on the other occupants of a chair group when one sitter starts a round of drinks
 * (DrinkingSitBehavior): a sitter whose script is its sitting behaviour starts drinking too.
 */
fun Actor.joinDrinking() {
    (script as? DrinkingSitBehavior)?.startDrinkUp()
}
