package unnamed;

/**
 * Stand-in: the app keeps some remote-config values (the radar server login) encoded; by the
 * project's rules they are not decoded here. decode gives no bytes, which its caller
 * (RadarModel.parseConfigString) reads as "no value": the radar login stays empty.
 */
public final class StringDecoder {

    public static byte[] decode(String value) {
        return null;
    }
}
