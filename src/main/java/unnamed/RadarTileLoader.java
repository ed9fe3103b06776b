package unnamed;

/**
 * Where the radar tile downloads of one map get their tiles: the server client, and whether the
 * downloaded tiles are recoloured with the radar tile paint (the map applies transparency to its
 * tiles).
 */
public final class RadarTileLoader {
    public final RadarLoader client;
    public final boolean recolor;

    public RadarTileLoader(RadarLoader client, boolean recolor) {
        this.client = client;
        this.recolor = recolor;
    }
}
