/*
 * Names the three kinds of food an actor can be given.
 */
package unnamed;

public enum FoodKind {
    FEED,
    SAUSAGE,
    SAUSAGE_PACK;

    FoodKind() {
    }
}
