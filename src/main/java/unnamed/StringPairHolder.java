package unnamed;

public final class StringPairHolder {
    public String extra;
    // A location suggestion's geonames feature code (GeoSuggestionsRequest), null when not sent.
    public String featureCode;
    public final String id;
    public final String json;

    /**
     * The third argument is ignored, so extra starts null.
     */
    public StringPairHolder(String str, String str2, String str3) {
        this.id = str;
        this.json = str2;
    }
}
