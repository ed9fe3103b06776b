/*
 * Mutable holder pairing a name and value with their DescriptorOptions.
 */
package unnamed;

public final class Descriptor {
    public String name;
    public String value;
    public DescriptorOptions options;
}
