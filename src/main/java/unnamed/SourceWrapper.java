/*
 * Marker2 implementation that only holds the NoOpMarker passed to its constructor.
 */
package unnamed;

public final class SourceWrapper implements Marker2 {
	
	public final NoOpMarker source;

	public SourceWrapper(NoOpMarker source) {
		this.source = source;
	}
}
