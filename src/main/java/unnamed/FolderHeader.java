package unnamed;

/**
 * The header row of the inspector folder: its title is attached only while showTitle is set
 * (the phone layout shows it outside view mode 2). The title is made on first use, in the
 * theme's title style of the folder's stage.
 */
public final class FolderHeader extends ValidatingBox {
    public final InspectorFolder folder;
    public boolean showTitle;
    public TextField title;

    public FolderHeader(InspectorFolder folder) {
        this.folder = folder;
    }

    public final TextField getTitle() {
        TextField title = this.title;
        if (title == null) {
            TextStyle style = this.folder.requireStage().getScaleProvider().getStyleSource().getTitleStyle();
            title = new TextField(AngleMath.getInstance().getFontCache(), style);
            this.title = title;
        }
        return title;
    }
}
