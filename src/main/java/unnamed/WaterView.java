package unnamed;

/**
 * The water of a WaterPlayer ("water_mc"): a background over the water bounds, whose four corner
 * colours updateIce sets (current and target fog blends, a vertical gradient); the main wave
 * sheet (the subclasses hand it in as their main sheet or front wave, updateIce colours it as
 * ground or snow); the narrow moon-reflection sheet (copyMoonWaves, "moonWaves_mc") that updateIce
 * moves under the sun or moon; and the landscape's reflection clip, the overlay that updateIce
 * lights and fades out with the wind. The sheets run their waves only while the water plays.
 */
public final class WaterView extends GroupActor {
    public final BackgroundImage background;
    /** The main wave sheet, under the names its readers use (updateIce; WaterPart; ScalingPanel). */
    public WaveSheet waveSheet;
    public WaveSheet mainSheet;
    public WaveSheet frontWave;
    public WaveSheet moonWaves;
    /** The reflection clip (WaterPart's "reflection_mc"); null when the landscape has none. */
    public DisplayObject overlay;
    public boolean play;

    public WaterView() {
        this.background = new BackgroundImage();
        this.background.setName("background");
        addChild(this.background);
    }

    /** The water area: the background covers the given rectangle. */
    public final void setBounds(FloatRect rect) {
        BackgroundImage background = this.background;
        background.setX(rect.getX2());
        background.setY(rect.getY2());
        background.setWidth(rect.getWidth2());
        background.setHeight(rect.getHeight2());
    }

    /** Sets the main wave sheet (WaterPart) and adds it above the background. */
    public final void setMainSheet(WaveSheet sheet) {
        this.waveSheet = sheet;
        this.mainSheet = sheet;
        this.frontWave = sheet;
        sheet.animating = this.play;
        addChild(sheet);
    }

    /** ScalingPanel's name for the main wave sheet. */
    public final void setFrontWave(WaveSheet sheet) {
        setMainSheet(sheet);
    }

    /** Adds the moon-reflection sheet (a copyMoonWaves copy) above the main sheet. */
    public final void addSheet(WaveSheet sheet) {
        this.moonWaves = sheet;
        sheet.animating = this.play;
        addChild(sheet);
    }

    /** ScalingPanel's name for adding the moon-reflection sheet. */
    public final void addWave(WaveSheet sheet) {
        addSheet(sheet);
    }

    public final void setReflection(DisplayObject reflection) {
        this.overlay = reflection;
    }

    /** Runs or stops the waves of both sheets (a stopped sheet keeps its last frame). */
    public final void setPlay(boolean play) {
        this.play = play;
        if (this.waveSheet != null) {
            this.waveSheet.animating = play;
        }
        if (this.moonWaves != null) {
            this.moonWaves.animating = play;
        }
    }
}
