package unnamed;

/**
 * An audio/video asset that an AvListener is told about. Nothing in the tree builds one or reads
 * a member of it (the only listener, NoOpAvListener, ignores it), so no member is known.
 */
public interface AvAsset {
}
