/*
 * Two outcomes an animation can end with: stopping at a bound or finishing.
 */
package unnamed;

public enum AnimationResult {
    BoundReached,
    Finished
}
