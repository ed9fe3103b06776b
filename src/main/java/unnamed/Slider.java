/*
 * Horizontal slider control with four parts: a filled value line left of a round thumb, a faded
 * line to its right, and an optional text label. The shapes are created and added in doStageAdded
 * and removed in doStageRemoved, where the motion listener is also attached and detached.
 * layoutParts positions them from the value's fraction between min and max. setValue clamps the
 * value and, only while staged, relays out, refreshes the label and dispatches valueChanged.
 * onActivate places the label under the line and sets the control's height from the parts.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public class Slider extends SizedControl {
    public BoundedShape valueLine;
    public BoundedShape outsideLine;
    public NodeShape thumb;
    public TextStyle fontStyle;
    public TextField label;
    public float min;
    public Vector2 dragHandler;
    public float unusedSpan;
    public WeatherUtils valueFormat;
    public String labelText;
    public float labelOffset;
    public float bottomPadding;
    public float leftPadding;
    public float rightPadding;
    public float value;
    public final Signal valueChanged = new Signal(false);
    public final Signal pressed = new Signal(false);
    public final Signal released = new Signal(false);
    public final Vector2 hoverHandler = new Vector2();
    /**
     * With min left at 0 and max at 1, value runs from 0 to 1.
     */
    public float max = 1f;
    public int steps = 1;
    public boolean showValueLabel = true;
    public final ActionDispatcher3 motionListener;

    public Slider() {
        // Default size is 200 by 20 before any layout.
        this.setSize(200f, 20f);
        this.setInteractive(true);
        this.setColor(15658734);
        this.motionListener = new ActionDispatcher3(this, 5);
    }

    public final void layoutParts() {
        // Vertical baseline of both lines: 8 density-scaled units plus labelOffset. Example: dpi 2
        // and offset 0 give 16.
        float top = 8f * this.requireStage().getUiManager().getDpiScale() + this.labelOffset;
        float value = this.value;
        float min = this.min;
        // Share of the track the value covers. Example: min 0, max 1, value 0.25 gives 0.25.
        float fraction = (value - min) / (this.max - min);
        NodeShape thumb = this.thumb;
        // Every part read throws through throwUninitialized if doStageAdded has not created it, so
        // layoutParts needs the slider to be staged.
        if (thumb == null) {
            AppUtilsKt.throwUninitialized("thumb");
            throw null;
        }
        float leftPadding = this.leftPadding;
        // The track is contentWidth minus both paddings. Example: width 200, paddings 10, fraction
        // 0.25 puts the thumb at 180 × 0.25 + 10 = 55.
        thumb.setX((contentWidth - (this.rightPadding + leftPadding)) * fraction + leftPadding);
        NodeShape thumb1 = this.thumb;
        if (thumb1 == null) {
            AppUtilsKt.throwUninitialized("thumb");
            throw null;
        }
        BoundedShape line = this.valueLine;
        if (line == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        // Centers the thumb vertically on the line.
        thumb1.setY(line.getHeight() / 2f + top);
        BoundedShape line1 = this.valueLine;
        if (line1 == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        line1.setX(this.leftPadding);
        BoundedShape line2 = this.valueLine;
        if (line2 == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        line2.setY(top);
        BoundedShape line3 = this.valueLine;
        if (line3 == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        // The filled line spans from leftPadding to the thumb. In the example it is 45 wide, from
        // 10 to 55.
        line3.setWidth((contentWidth - (this.leftPadding + this.rightPadding)) * fraction);
        float leftPadding1 = this.leftPadding;
        float split = (contentWidth - (this.rightPadding + leftPadding1)) * fraction + leftPadding1;
        BoundedShape outside = this.outsideLine;
        if (outside == null) {
            AppUtilsKt.throwUninitialized("outsideLine");
            throw null;
        }
        outside.setX(split);
        BoundedShape outside1 = this.outsideLine;
        if (outside1 == null) {
            AppUtilsKt.throwUninitialized("outsideLine");
            throw null;
        }
        float leftPadding2 = this.leftPadding;
        // The faded line runs from the thumb to contentWidth − rightPadding. In the example it
        // starts at 55 and is 200 − 20 + 10 − 55 = 135 wide, ending at 190.
        outside1.setWidth(contentWidth - (this.rightPadding + leftPadding2) + leftPadding2 - split);
        BoundedShape outside2 = this.outsideLine;
        if (outside2 == null) {
            AppUtilsKt.throwUninitialized("outsideLine");
            throw null;
        }
        outside2.setY(top);
    }

    public final void setValue(float value) {
        if (this.value == value) {
            return;
        }
        // NaN is logged and rejected, so the stored value stays as it was.
        if (Float.isNaN(value)) {
            MpLoggerKt.severe("RsSlider.setValue(), value is Float.NaN");
            return;
        }
        this.value = value;
        float min = this.min;
        // The value is stored first and then clamped. Example: with range 0 to 1, 1.5 ends up as 1
        // and −2 as 0.
        if (value < min) {
            this.value = min;
        }
        float max = this.max;
        if (value > max) {
            this.value = max;
        }
        // Off stage, only the number is kept. doStageAdded lays out from it later, and
        // valueChanged is not dispatched.
        if (this.getStage() == null) {
            return;
        }
        this.layoutParts();
        this.updateLabel();
        this.valueChanged.dispatch(this);
    }

    public final void updateLabel() {
        WeatherUtils format = this.valueFormat;
        // The value text is produced only when a valueFormat is set.
        String formatted = format != null ? format.format(this.value) : null;
        String text = this.labelText;
        if (text == null) {
            text = "";
        }
        // The label is labelText, or empty when that is null, followed by the formatted value when
        // showValueLabel is true.
        if (this.showValueLabel) {
            text = CommonHelpers.concat2(text, formatted);
        }
        // Off stage, or with no fontStyle, the text is built but not shown. A missing style is
        // also logged.
        if (this.getStage() == null) {
            return;
        }
        TextStyle style = this.fontStyle;
        if (style == null) {
            MpLoggerKt.severe("fontStyle missing, label text skipped, text=".concat(text));
            return;
        }
        TextField textField = this.label;
        // The label TextField is created on the first staged call with a style, then reused.
        if (textField == null) {
            HashMap fontCache = FontRegistry.cache;
            SelectionHolder fontManager = AngleMath.getInstance().getFontManager();
            textField = new TextField(fontManager, style);
            this.addChild(textField);
            this.label = textField;
        }
        textField.setText(text);
        this.invalidate();
    }

    @Override 
    public void doStageAdded() {
        super.doStageAdded();
        float scale = this.requireStage().getUiManager().getDpiScale();
        BoundedShape line = this.valueLine = new BoundedShape();
        // Both lines are 2 density-scaled units thick. Their 4-unit width is replaced by
        // layoutParts.
        float lineHeight = 2f * scale;
        line.setSize(4f, lineHeight);
        BoundedShape line1 = this.valueLine;
        if (line1 == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        this.addChild(line1);
        (this.outsideLine = new BoundedShape()).setSize(4f, lineHeight);
        BoundedShape outside = this.outsideLine;
        if (outside == null) {
            AppUtilsKt.throwUninitialized("outsideLine");
            throw null;
        }
        // The part right of the thumb is drawn at 40% opacity.
        outside.setAlpha(0.4f);
        BoundedShape outside1 = this.outsideLine;
        if (outside1 == null) {
            AppUtilsKt.throwUninitialized("outsideLine");
            throw null;
        }
        this.addChild(outside1);
        (this.thumb = new NodeShape()).setAlpha(super.isEnabled() ? 1f : 0.5f);
        NodeShape thumb1 = this.thumb;
        if (thumb1 == null) {
            AppUtilsKt.throwUninitialized("thumb");
            throw null;
        }
        thumb1.setRadius(6f * scale);
        NodeShape thumb2 = this.thumb;
        if (thumb2 == null) {
            AppUtilsKt.throwUninitialized("thumb");
            throw null;
        }
        this.addChild(thumb2);
        // The label is refreshed before layoutParts positions the shapes. Each staging creates new
        // shape objects.
        this.updateLabel();
        this.layoutParts();
        this.getOnMotion().addListener(this.motionListener);
    }

    @Override 
    public void doStageRemoved() {
        BoundedShape line = this.valueLine;
        if (line == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        // Each part is removed only if it still has a parent.
        if (line.parent != null) {
            this.removeChild(line);
        }
        BoundedShape outside = this.outsideLine;
        if (outside == null) {
            AppUtilsKt.throwUninitialized("outsideLine");
            throw null;
        }
        if (outside.parent != null) {
            this.removeChild(outside);
        }
        NodeShape thumb = this.thumb;
        if (thumb == null) {
            AppUtilsKt.throwUninitialized("thumb");
            throw null;
        }
        if (thumb.parent != null) {
            this.removeChild(thumb);
        }
        // The listener is detached before the base removal, matching its attachment in
        // doStageAdded.
        this.getOnMotion().removeListener(this.motionListener);
        super.doStageRemoved();
    }

    @Override 
    public final void onActivate() {
        float scale = this.requireStage().getUiManager().getDpiScale();
        this.layoutParts();
        TextField textField = this.label;
        if (textField != null) {
            textField.setX(this.leftPadding);
            BoundedShape line = this.valueLine;
            if (line == null) {
                AppUtilsKt.throwUninitialized("valueLine");
                throw null;
            }
            float lineY = line.getY();
            BoundedShape line1 = this.valueLine;
            if (line1 == null) {
                AppUtilsKt.throwUninitialized("valueLine");
                throw null;
            }
            // The label sits 8 scaled units below the line's bottom, at leftPadding.
            textField.setY(8f * scale + (line1.getHeight() + lineY));
        }
        BoundedShape line = this.valueLine;
        if (line == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        float lineY = line.getY();
        BoundedShape line1 = this.valueLine;
        if (line1 == null) {
            AppUtilsKt.throwUninitialized("valueLine");
            throw null;
        }
        float lineBottom = line1.getHeight() + lineY;
        TextField labelField = this.label;
        // Height is the line bottom plus the label height, or 16 scaled units when there is no
        // label yet, plus bottomPadding. Example: dpi 1, labelOffset 0 and no label give 8 + 2 +
        // 16 + bottomPadding.
        this.setHeight(lineBottom + (labelField != null ? labelField.getHeight() : scale * 16f) + this.bottomPadding);
    }

    @Override 
    public final void setEnabled(boolean value) {
        if (super.isEnabled() == value) {
            return;
        }
        super.setEnabled(value);
        NodeShape thumb = this.thumb;
        // Before the slider is first staged the thumb is not made yet; doStageAdded applies the
        // alpha when it is created.
        if (thumb == null) {
            return;
        }
        thumb.setAlpha(super.isEnabled() ? 1f : 0.5f);
        this.invalidate();
    }
}
