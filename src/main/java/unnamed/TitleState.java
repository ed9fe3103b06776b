package unnamed;

/**
 * The title line of the location properties screen as LocationPropertiesViewModel sends it on
 * titleSignal: the text ("Current Location: <full name>") and whether it is shown.
 */
public final class TitleState {
    public String text;
    public boolean visible;
}
