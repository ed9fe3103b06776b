package unnamed;

/**
 * One widget kind offered for adding (WidgetPreviews): its preview image, translated title,
 * provider class, configuration activity and the layout its preview is drawn with.
 */
public final class WidgetOption {
    public final int previewImageId;
    public final String title;
    public final Class providerClass;
    public final Class configurationActivityClass;
    public final int layoutId;

    public WidgetOption(int previewImageId, String title, Class providerClass, Class configurationActivityClass, int layoutId) {
        this.previewImageId = previewImageId;
        this.title = title;
        this.providerClass = providerClass;
        this.configurationActivityClass = configurationActivityClass;
        this.layoutId = layoutId;
    }
}
