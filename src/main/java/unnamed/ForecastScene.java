/*
 * When added, styles its content as a non-interactive LabeledButton with the landscape medium font
 * and the translated weather forecast title; content of any other type fails the cast.
 */
package unnamed;

public final class ForecastScene extends SkinnedContainer {
    @Override
    public final void doAdded() {
        TextStyle textFormat = requireStage().getUiManager().getLandscape().getMediumFontStyle();
        LabeledButton labeledButton = (LabeledButton) this.content;
        labeledButton.fontStyle = textFormat;
        labeledButton.ensureLabel().setText(LocaleManager.translate("Weather forecast"));
        labeledButton.setInteractive(false);
        labeledButton.refreshLayout();
    }

    public ForecastScene(SizedControl sizedControl) {
        super(sizedControl);
    }
}
