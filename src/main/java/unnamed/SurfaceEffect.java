/*
 * Four surface effects plus NUM. Each code equals the constant's position, so NUM's 4 is the count
 * of the others.
 */
package unnamed;

public enum SurfaceEffect {
    RIPPLE(0),
    FOAM(1),
    ICE(2),
    NOISE(3),
    NUM(4);
    
    public final int code;
    
    private SurfaceEffect(final int code) {
        this.code = code;
    }
}
