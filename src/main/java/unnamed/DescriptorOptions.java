package unnamed;

/**
 * The options slot of a Descriptor. No file in the tree sets or reads any member of it: a
 * descriptor is made with its options left null, so the type holds nothing.
 */
public final class DescriptorOptions {
}
