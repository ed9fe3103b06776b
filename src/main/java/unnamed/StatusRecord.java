/*
 * Stores a renderer, key, timestamp, owner and level. createHolder copies them into a new
 * TrackHolder, with the owner as its texture.
 */
package unnamed;

public final class StatusRecord extends FrameSource {
    public final Renderer2 source;
    public final String key;
    public final long timestamp;
    public final Metrics owner;
    public final int level;

    public StatusRecord(Metrics owner, Renderer2 source, String key, long l, int n) {
        // The getClass calls throw NullPointerException at once if source or key is null; owner is
        // not checked.
        source.getClass();
        key.getClass();
        this.owner = owner;
        this.source = source;
        this.key = key;
        this.timestamp = l;
        this.level = n;
    }

    @Override
    public final TextureHolder createHolder() {
        String str = this.key;
        long l = this.timestamp;
        Renderer2 renderer2 = this.source;

        TextureHolder trackHolder = new TrackHolder(renderer2, str, l);
        // The holder gets owner and level after construction, since the TrackHolder constructor
        // takes only renderer, key and timestamp.
        trackHolder.texture = this.owner;
        trackHolder.level = this.level;
        return trackHolder;
    }
}
