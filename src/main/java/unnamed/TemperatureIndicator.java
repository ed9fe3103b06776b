/*
 * Heads-up widget that shows the current temperature text with an optional expand triangle, sized
 * and styled by device type, orientation and UI scale. doInit builds the label and triangle,
 * doStageAdded subscribes four listeners and lays out, and doStageRemoved unsubscribes the same
 * four. updateLayout sets size, margins, style, text and colors, and onActivate centers the
 * children and sizes the skin. Methods that reach text or expandMark throw through
 * Checks.throwUninitialized if called before doInit has set them.
 */
package unnamed;

import java.util.HashMap;

public final class TemperatureIndicator extends SkinnedContainer {
    public final LandscapeInfoHolder model;
    public final HudScreenBase config;
    /**
     * Whether the expand triangle is shown; change it only through setExpanded so the mark, skin
     * and colorState stay in step.
     */
    public boolean expanded;
    /**
     * Emits null each time the expanded state changes.
     */
    public final Signal colorState;
    /**
     * The listeners are told apart by the integer passed with this widget; all four are added in
     * doStageAdded and removed in doStageRemoved.
     */
    public final ControllerEventListener textListener = new ControllerEventListener(this, 0);
    public final ControllerEventListener stageListener = new ControllerEventListener(this, 3);
    public final ControllerEventListener displayListener = new ControllerEventListener(this, 1);
    public final ControllerEventListener sizeListener = new ControllerEventListener(this, 2);
    public LabelActor text;
    public ScalableDisplayObject expandMark;
    public final String title;
    public static final int INITIAL_STATE = 0;

    public final LabelActor getText() {
        LabelActor label = this.text;
        if (label == null) {
            Checks.throwUninitialized("txt");
            throw null;
        }

        return label;
    }

    /**
     * A phone in landscape uses the phone style; a phone in portrait and every non-phone layout
     * use the tablet style.
     */
    public final TextStyle getTextStyle() {
        ScaleProvider provider = this.requireStage().getScaleProvider();
        boolean usePhoneStyle;
        if (this.config.getScreenLayout() == DeviceType.PHONE) {
            usePhoneStyle = !this.requireStage().portrait;
        } else {
            usePhoneStyle = false;
        }

        return usePhoneStyle ? provider.getStyles().getPhoneViewModel() : provider.getStyles().getTabletViewModel();
    }

    public final void setExpanded(final boolean value) {
        if (this.expanded != value) {
            this.expanded = value;
            // Before initialization the mark does not exist yet, so only the flag is stored, and
            // updateLayout applies it later.
            if (this.initialized) {
                DisplayObject mark = this.expandMark;
                if (mark == null) {
                    Checks.throwUninitialized("expandMark");
                    throw null;
                }

                mark.setVisible(value);
            }

            this.invalidateSkin();
            this.colorState.emit(null);
        }

    }

    public final void updateLayout() {
        // Size is a 140 by 54 base times the UI scale times a device factor: 0.8 for phone
        // landscape, 1.0 for phone portrait and 1.4 otherwise. With scale 2 on a phone in
        // landscape this gives 224 by 86.4, and the margins add 80 to reach 304 by 166.4.
        float scale = this.requireStage().getScaleProvider().getScale();
        float baseWidth = 140.0F * scale;
        float baseHeight = 54.0F * scale;
        float factor;
        if (this.config.getScreenLayout() == DeviceType.PHONE) {
            if (!this.requireStage().portrait) {
                factor = 0.8F;
            } else {
                factor = 1.0F;
            }
        } else {
            factor = 1.4F;
        }

        float contentWidth = baseWidth * factor;
        float contentHeight = baseHeight * factor;
        this.setSize(contentWidth, contentHeight);
        float padding = 40.0F * scale;
        this.marginHeight = contentHeight + padding;
        this.marginWidth = contentWidth + padding;
        this.getText().setStyle(this.getTextStyle());
        // The displayed text is rebuilt from the model's current value on every layout pass.
        String temperatureText = WeatherUtils.getTemperatureText(this.model.current);
        this.getText().setText(temperatureText);
        this.applyColors();
        DisplayObject mark = this.expandMark;
        if (mark == null) {
            Checks.throwUninitialized("expandMark");
            throw null;
        }

        mark.setVisible(this.expanded);
        this.invalidate();
    }

    public final void applyColors() {
        ScaleProvider provider = this.requireStage().getScaleProvider();
        // Color and alpha come from named values of the scale provider. A disabled world halves
        // alpha, so 0.8 becomes 0.4, and the label and triangle always get the same pair.
        int color = provider.getColor("color");
        float alpha = provider.getFloat("alpha");
        if (!this.isWorldEnabled()) {
            alpha *= 0.5F;
        }

        this.getText().setMultColor(color);
        this.getText().setAlpha(alpha);
        DisplayObject mark = this.expandMark;
        if (mark == null) {
            Checks.throwUninitialized("expandMark");
            throw null;
        }

        mark.setColor(color);
        DisplayObject sameMark = this.expandMark;
        if (sameMark == null) {
            Checks.throwUninitialized("expandMark");
            throw null;
        }

        sameMark.setAlpha(alpha);
    }

    @Override
    public final DisplayObject currentSkin() {
        return this.baseSkin;
    }

    /**
     * Creates the label with the default font and current style, then the triangle from the UI
     * atlas, hidden until expanded and enlarged 1.5 times where DeviceQuirks.scaleUp is set.
     */
    @Override
    public final void doInit() {
        TextStyle style = this.getTextStyle();
        HashMap cache = Stage.instancesByThread;
        SelectionHolder font = FontRegistry.getInstance().getDefaultFont();
        final LabelActor label = new LabelActor(font, style);
        this.addChild(label);
        this.text = label;
        int resourceBase = ResourceIds.base;
        ScalableDisplayObject expandMarkClip = this.requireStage().getUiAtlas().createImage("left-expand-triangle");
        expandMarkClip.setColor(16777215);
        expandMarkClip.setVisible(false);
        if (DeviceQuirks.scaleUp) {
            expandMarkClip.setScale(1.5F);
        }

        this.addChild(expandMarkClip);
        this.expandMark = expandMarkClip;
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        this.requireStage().getScaleProvider().changeSignal.addListener(this.sizeListener);
        this.model.changes.addListener(this.textListener);
        TemperatureFormatter.instance.addListener(this.stageListener);
        this.requireStage().onResize.addListener(this.displayListener);
        // Layout runs after subscribing, so the widget starts in step with the current scale,
        // stage size and model.
        this.updateLayout();
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        this.requireStage().getScaleProvider().changeSignal.removeListener(this.sizeListener);
        this.model.changes.removeListener(this.textListener);
        TemperatureFormatter.instance.removeListener(this.stageListener);
        this.requireStage().onResize.removeListener(this.displayListener);
    }

    @Override
    public final void onActivate() {
        if (this.skinDirty) {
            this.applySkin();
        }

        // Centers the label on whole pixels: with width 200 and a 50-wide label, x is floor(100 -
        // 25) = 75.
        this.getText().setX((float) Math.floor(this.width / 2.0F - this.getText().getWidth() / 2.0F));
        this.getText().setY((float) Math.floor(this.height / 2.0F - this.getText().getHeight() / 2.0F));
        float scale = this.requireStage().getScaleProvider().getScale();
        DisplayObject mark = this.expandMark;
        if (mark == null) {
            Checks.throwUninitialized("expandMark");
            throw null;
        }

        // The triangle sits 4 scaled pixels from the left edge and is centered vertically.
        mark.setX((float) Math.floor(scale * 4.0F));
        ScalableDisplayObject markSprite = this.expandMark;
        if (markSprite == null) {
            Checks.throwUninitialized("expandMark");
            throw null;
        }

        markSprite.setY((float) Math.floor(this.height / 2.0F - markSprite.getHeight() / 2.0F));
        if (this.skinDirty) {
            this.applySkin();
        }

        DisplayObject el = this.currentSkin;
        float w = this.width;
        float h = this.height;
        // A sizable skin is stretched to the widget's full size before colors are reapplied.
        if (el != null && el instanceof Sizable) {
            ((Sizable) el).setSize(w, h);
        }

        this.applyColors();
    }

    @Override
    public final String getStyleName() {
        return this.title;
    }

    /**
     * Starts collapsed, passes null to the container constructor, and uses the same string as both
     * name and style name.
     */
    public TemperatureIndicator(final HudScreenBase config, final LandscapeInfoHolder model) {
        super(null);
        this.config = config;
        this.model = model;
        this.colorState = new Signal(false);
        this.setName("TemperatureIndicator");
        this.title = "TemperatureIndicator";
    }
}
