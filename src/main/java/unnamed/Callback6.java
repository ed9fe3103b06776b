package unnamed;

/**
 * Where a resource (a texture, an XML file) comes from: a path or URL (StringValue) or an
 * Android resource id (ContextHolder).
 */
public abstract class Callback6 {
}
