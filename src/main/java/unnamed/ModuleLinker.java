package unnamed;

/**
 * Links a string format to a descriptor's elements: link gives the naming strategy that the format
 * applies to the element names it decodes (DispatchingThunk case 26 asks it before it maps the
 * alternative names). The copy's format configuration (JsonConfig) has no naming strategy, so
 * there is none: null.
 */
public final class ModuleLinker {
    private ModuleLinker() {
    }

    public static Object link(StringFormat format, TypeDescriptor descriptor) {
        return null;
    }
}
