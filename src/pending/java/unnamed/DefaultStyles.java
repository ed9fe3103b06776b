package unnamed;

public abstract class DefaultStyles {
    public static final StyleSpec DefaultStyle;
    
    static {
        PlatformStyleSpec platformStyle = new PlatformStyleSpec(ParagraphSpec.DEFAULT, 0, 0);
        // Default style built from the base style with a default paragraph platform style; the
        // final int selects which fields are copied.
        DefaultStyle = StyleSpec.copy(StyleSpec.DEFAULT, 0L, null, null, 0L, 0L, platformStyle, 15204351);
    }
}
