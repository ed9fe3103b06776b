/*
 * Lists precipitation radar layers, each pairing a RadarSource2 provider with an integer code. The
 * codes do not follow declaration order, so read the code field rather than relying on ordinal().
 */
package unnamed;

public enum PrecipRadarLayer {
    NWS_RADAR(RadarSource2.NWS_RADAR, 0),
    FORECA_PRECIP_FORECAST(RadarSource2.FORECA, 1),
    FORECA_PRECIP_FORECAST_15MIN(RadarSource2.FORECA, 22),
    FORECA_EU_RADAR(RadarSource2.FORECA, 5),
    FORECA_NA_RADAR(RadarSource2.FORECA, 10),
    FORECA_EASTERN_ASIA_RADAR(RadarSource2.FORECA, 20),
    FORECA_AUSTRALIA_RADAR(RadarSource2.FORECA, 21);

    public final int code;
    public final RadarSource2 source;

    PrecipRadarLayer(RadarSource2 radarSource, int code) {
        this.source = radarSource;
        this.code = code;
    }

}
