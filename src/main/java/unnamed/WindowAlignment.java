package unnamed;

/**
 * A grid layout's window alignment along its two axes; each axis is a WindowAxis (or a
 * HostWindowAxis for LayoutManagerHost).
 */
public class WindowAlignment {
    public Object mainAxis;
    public Object secondAxis;
}
