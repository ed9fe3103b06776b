/*
 * Draws a string as one glyph display object per character inside a child group, breaking lines at
 * maxWidth. Glyph sets come from the shared context cache per style and are created and stored on
 * a miss. setText, setStyle and setMaxWidth only mark the layout dirty; getWidth, getHeight and
 * doFrameUpdate run layoutText when it is dirty. A finished layout sets redrawPending, so the next
 * frame update rebuilds the drop shadows from the visible glyphs. If RTL layout is on, layoutText
 * fills the helper's own lists and container and reorders direction runs.
 */
package unnamed;

import android.text.TextPaint;

import java.util.ArrayList;
import java.util.HashMap;

public class TextField extends GroupActor implements Sizable {
    /**
     * Added to context.stateFlow in doStageAdded and removed in doStageRemoved, so it is
     * registered only while the field is on stage.
     */
    public final ActionRunner4 stageListener;
    public final SelectionHolder context;
    public String text;
    public TextStyle style;
    /**
     * -1 is treated as 0, which leaves lines where layout placed them. 2 shifts each line left by
     * its own width, and any other value centers the line within the widest line.
     */
    public int alignment;
    public final LineRange lineRange;
    /**
     * Glyph-view index where each left-to-right line begins. When alignment is not 0, layoutText
     * appends one closing entry, so line i spans entries i to i+1.
     */
    public final ArrayList lineStarts;
    /**
     * Width of each laid-out line, measured to the right edge of its last glyph view, in the same
     * order as lineStarts.
     */
    public final ArrayList lineWidths;
    /**
     * -1 means no limit; otherwise the left-to-right layout stops once this many lines are
     * recorded.
     */
    public int maxLines;
    public float width;
    public float height;
    /**
     * NaN means no wrapping: lines then end only at newlines or at the end of the text.
     */
    public float maxWidth;
    /**
     * Pool of glyph views reused across layouts. After a left-to-right layout the used views form
     * a visible prefix and every later view is hidden, which doFrameUpdate relies on when it
     * counts the views to shadow.
     */
    public final ArrayList charViews;
    public final GroupActor glyphContainer;
    /**
     * Created the first time a shadow is needed and inserted at child index 0, so shadows sit
     * before glyphContainer in child order.
     */
    public GroupActor shadowLayer;
    public final ArrayList shadowViews;
    /**
     * Offset of each shadow copy from its glyph; null hides all shadow views on the next redraw.
     */
    public ShadowOffset shadow;
    /**
     * Copied into the pivotMode of each newly created glyph view; views that already exist keep
     * their earlier value.
     */
    public int depth;
    /**
     * Starts as four ones followed by four zeros; the RTL layout applies it to every glyph view it
     * builds.
     */
    public float[] colorTransform;
    /**
     * Set by the text, style and maxWidth setters when a value changes, and cleared right after
     * layoutText runs.
     */
    public boolean layoutDirty;
    /**
     * Set by each layout and cleared by doFrameUpdate once the shadow views match the glyph views.
     */
    public boolean redrawPending;
    /**
     * Created only if RTL layout is on when the field is constructed, but layoutText checks the
     * flag again each time it lays out.
     */
    public RtlTextLayout layoutHelper;
    /**
     * Extra gap used only by the left-to-right layout. Measuring adds it before every glyph except
     * a line's first, and positioning adds it after every glyph.
     */
    public float letterSpacing;

    public TextField(SelectionHolder context, TextStyle style) {
        this.context = context;
        this.style = style;
        this.text = "";
        this.alignment = -1;
        lineStarts = new ArrayList();
        lineWidths = new ArrayList();
        shadowViews = new ArrayList();
        lineRange = new LineRange();
        maxLines = -1;
        this.depth = 1;
        this.colorTransform = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        this.maxWidth = Float.NaN;
        stageListener = new ActionRunner4(this, 0);
        isFrameUpdateEnabled = true;
        charViews = new ArrayList();
        glyphContainer = new GroupActor();
        addChild(glyphContainer);
        if (LocaleManager.rtlLayout) {
            this.layoutHelper = new RtlTextLayout(this);
        }
    }

    @Override
    public final void doFrameUpdate() {
        int i = 0;
        // Runs a pending layout first, so the shadow pass below reads current glyph positions.
        if (this.layoutDirty) {
            layoutText();
            this.layoutDirty = false;
        }
        if (this.redrawPending) {
            ShadowOffset flingModel2 = this.shadow;
            ArrayList arrayList = this.shadowViews;
            // Without a shadow offset, every existing shadow view is hidden but stays pooled for
            // later use.
            if (flingModel2 == null) {
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((ScalableDisplayObject) arrayList.get(i2)).setVisible(false);
                }
            } else {
                ArrayList arrayList2 = this.charViews;
                int size2 = arrayList2.size();
                int i3 = 0;
                // Counts the leading visible glyph views. Layout keeps the used views as a visible
                // prefix, so the first hidden view marks the end; with 5 views of which 3 are
                // visible, i3 is 3.
                while (i3 < size2) {
                    if (!((ScalableDisplayObject) arrayList2.get(i3)).isVisible()) {
                        break;
                    }
                    i3++;
                }
                // size3 is the shadow pool size before this pass. Indexes at or past it get a new
                // view built with the glyph's cell, so only reused views need setCell.
                int size3 = arrayList.size();
                while (i < i3) {
                    ScalableDisplayObject scalableDisplayObject2 = (ScalableDisplayObject) arrayList2.get(i);
                    Cell f = scalableDisplayObject2.getCell();
                    boolean z = i >= size3;
                    if (z) {
                        ScalableDisplayObject scalableDisplayObject3 = new ScalableDisplayObject(f, false);
                        arrayList.add(scalableDisplayObject3);
                        GroupActor groupActor = this.shadowLayer;
                        if (groupActor == null) {
                            groupActor = new GroupActor();
                            addChildAt(groupActor, 0);
                            this.shadowLayer = groupActor;
                        }
                        groupActor.addChild(scalableDisplayObject3);
                    }
                    ScalableDisplayObject scalableDisplayObject4 = (ScalableDisplayObject) arrayList.get(i);
                    if (!z) {
                        scalableDisplayObject4.setCell(f);
                    }
                    // Each shadow copies its glyph's position plus the offset, and its scale, then
                    // takes a fixed color and 0.8 alpha.
                    scalableDisplayObject4.setX(scalableDisplayObject2.getX() + flingModel2.x);
                    scalableDisplayObject4.setY(scalableDisplayObject2.getY() + flingModel2.y);
                    scalableDisplayObject4.setScaleX(scalableDisplayObject2.getScaleX());
                    scalableDisplayObject4.setScaleY(scalableDisplayObject2.getScaleY());
                    scalableDisplayObject4.setColor(8947848);
                    scalableDisplayObject4.setAlpha(0.8f);
                    scalableDisplayObject4.setVisible(true);
                    i++;
                }
                // Shadows left over from a longer earlier text are hidden: with 5 shadow views and
                // 3 visible glyphs, views 3 and 4 go invisible.
                if (size3 > i3) {
                    while (i3 < size3) {
                        ((ScalableDisplayObject) arrayList.get(i3)).setVisible(false);
                        i3++;
                    }
                }
            }
            this.redrawPending = false;
        }
    }

    @Override
    public final void doStageAdded() {
        this.context.stateFlow.add(this.stageListener);
    }

    @Override
    public final void doStageRemoved() {
        // Mirrors doStageAdded, so the listener is not left in stateFlow after the field leaves
        // the stage.
        this.context.stateFlow.remove(this.stageListener);
    }

    @Override
    public final float getHeight() {
        // Reading the size forces a pending layout, and that layout replaces any value stored with
        // setHeight or setWidth since the last one.
        if (this.layoutDirty) {
            layoutText();
            this.layoutDirty = false;
        }
        return this.height;
    }

    @Override
    public final float getWidth() {
        if (this.layoutDirty) {
            layoutText();
            this.layoutDirty = false;
        }
        return this.width;
    }

    public final void layoutText() {
        // The left-to-right path runs only while RTL layout is off; otherwise the helper path near
        // the end is used.
        if (!LocaleManager.rtlLayout) {
            int length = this.text.length();
            // Only the line lists are cleared. charViews keeps its views, and size records how
            // many exist, so glyphs past that count get new views.
            this.lineStarts.clear();
            this.lineWidths.clear();
            ArrayList arrayList = this.charViews;
            int size = arrayList.size();
            TextStyle textStyle = this.style;
            SelectionHolder context = this.context;
            // Glyph sets are cached per style in the context shared through SelectionHolder; a
            // miss builds one and stores it, and later lookups in this method reuse it.
            HashMap hashMap = context.cache;
            StyleGlyphs glyphs = (StyleGlyphs) hashMap.get(textStyle);
            if (glyphs == null) {
                glyphs = new StyleGlyphs(context, textStyle);
                hashMap.put(textStyle, glyphs);
            }
            LanternController paintHolder = glyphs.paintHolder;
            // Line height is descent minus ascent. Font metrics give ascent as a negative value,
            // so an ascent of -30 and a descent of 8 give 38.
            float lineHeight = ((TextPaint) paintHolder.paint).getFontMetricsInt().descent
                    - ((TextPaint) paintHolder.paint).getFontMetricsInt().ascent;
            float posY = 0.0f;
            float maxLineWidth = 0.0f;
            int lineStart = 0;
            int glyphIndex = 0;
            do {
                TextStyle textStyle2 = this.style;
                HashMap hashMap2 = context.cache;
                StyleGlyphs lineGlyphs = (StyleGlyphs) hashMap2.get(textStyle2);
                if (lineGlyphs == null) {
                    lineGlyphs = new StyleGlyphs(context, textStyle2);
                    hashMap2.put(textStyle2, lineGlyphs);
                }
                // Skips leading spaces and newlines, leaving lineStart on the first other
                // character or at length. When only whitespace remains, the check below ends the
                // line loop.
                for (int k = lineStart; k < length; k++) {
                    char charAt = this.text.charAt(k);
                    lineStart = k + 1;
                    if (charAt != ' ' && charAt != '\n') {
                        lineStart = k;
                        break;
                    }
                }
                if (lineStart >= length) {
                    break;
                }
                float maxWidth = this.maxWidth;
                int k = lineStart;
                float lineAdvance = 0.0f;
                LineRange range = this.lineRange;
                measure:
                while (true) {
                    // Reaching the end of the text closes the line at length without another wrap
                    // check.
                    if (k >= length) {
                        range.start = lineStart;
                        range.end = length;
                        break;
                    }
                    char charAt = this.text.charAt(k);
                    if (charAt == '\n' && lineStart <= k) {
                        // Line ends at the newline; trailing whitespace before it is trimmed
                        int m = k;
                        // For "ab \ncd" the newline is at 3; m walks back over the newline and the
                        // space to 'b' at 1, so the range is 0 to 2.
                        while (true) {
                            charAt = this.text.charAt(m);
                            if (charAt != '\r' && charAt != ' ' && charAt != '\n') {
                                range.start = lineStart;
                                m++;
                                range.end = m;
                                break measure;
                            }
                            if (m == lineStart) {
                                // If only carriage returns and spaces lie between lineStart and
                                // the newline, the back scan stops at lineStart and measuring
                                // continues from this index.
                                break;
                            }
                            m--;
                        }
                    }
                    // Each step adds the glyph's advance, plus letterSpacing for every glyph after
                    // the line's first.
                    lineAdvance += lineGlyphs.getGlyph(charAt).advance + (k > lineStart ? this.letterSpacing : 0.0f);
                    if (!Float.isNaN(maxWidth) && lineAdvance > maxWidth) {
                        boolean quirksEnabled = DeviceQuirks.enabled;
                        // An overflowing ideograph, or a character the device quirks allow a break
                        // at, ends the line just before itself. If it is the line's first
                        // character it is kept anyway, so every line takes at least one character
                        // and the loop always advances.
                        if (CjkPatterns.ideographs.matches(String.valueOf(charAt)) || DeviceQuirks.canBreakAt(charAt)) {
                            range.start = lineStart;
                            range.end = k;
                            if (lineStart == k) {
                                k++;
                                range.end = k;
                            }
                            break;
                        }
                        // Look back for a word break character
                        int m = k - 1;
                        // The look-back stops at lineStart + 1, so a break never falls at the very
                        // start of a line.
                        int minIndex = lineStart + 1;
                        if (minIndex <= m) {
                            while (true) {
                                char charAt2 = this.text.charAt(m);
                                if (' ' != charAt2 && '-' != charAt2 && '/' != charAt2 && '.' != charAt2) {
                                    if (m != minIndex) {
                                        m--;
                                        continue;
                                    }
                                    break;
                                }
                                range.start = lineStart;
                                // A space is left out of the line, while a hyphen, slash or period
                                // stays at its end. If no break is found, measuring goes on and
                                // the check repeats at later characters. With 10-unit glyphs,
                                // maxWidth 50 and "hello world", the overflow at the space finds
                                // nothing, but at 'w' the space at 5 is found and the line is 0 to
                                // 5.
                                range.end = charAt2 == ' ' ? m : m + 1;
                                break measure;
                            }
                        }
                    }
                    k++;
                }
                // Records the index of this line's first glyph view; glyphIndex counts views
                // across all lines.
                this.lineStarts.add(Integer.valueOf(glyphIndex));
                int charIndex = range.start;
                int rangeEnd = range.end;
                float lineWidth = 0.0f;
                float penX = 0.0f;
                // Spaces inside the range get glyph views too. Only wrapping and newline trimming
                // keep them off the edges of a line.
                for (; charIndex < rangeEnd; charIndex++) {
                    char charAt4 = this.text.charAt(charIndex);
                    TextStyle textStyle3 = this.style;
                    HashMap hashMap3 = context.cache;
                    StyleGlyphs glyphs3 = (StyleGlyphs) hashMap3.get(textStyle3);
                    if (glyphs3 == null) {
                        glyphs3 = new StyleGlyphs(context, textStyle3);
                        hashMap3.put(textStyle3, glyphs3);
                    }
                    Glyph glyph = glyphs3.getGlyph(charAt4);
                    // Views past the pool's starting size are created with the glyph's cell.
                    // Pooled views are given the new cell, and a glyph without one throws.
                    boolean isNew = glyphIndex >= size;
                    if (isNew) {
                        ScalableDisplayObject newView = new ScalableDisplayObject(glyph.cell, true);
                        newView.pivotMode = this.depth;
                        arrayList.add(newView);
                        this.glyphContainer.addChild(newView);
                    }
                    ScalableDisplayObject view = (ScalableDisplayObject) arrayList.get(glyphIndex);
                    if (!isNew) {
                        Cell cell = glyph.cell;
                        if (cell == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return;
                        }
                        view.setCell(cell);
                    }
                    // x is the pen position plus the glyph's offset. y puts the baseline at posY
                    // minus ascent, so with ascent -30 the first baseline is at 30.
                    view.setX(glyph.offsetX + penX);
                    TextStyle textStyle4 = this.style;
                    HashMap hashMap4 = context.cache;
                    StyleGlyphs glyphs4 = (StyleGlyphs) hashMap4.get(textStyle4);
                    if (glyphs4 == null) {
                        glyphs4 = new StyleGlyphs(context, textStyle4);
                        hashMap4.put(textStyle4, glyphs4);
                    }
                    view.setY(-(float) ((TextPaint) glyphs4.paintHolder.paint).getFontMetricsInt().ascent + posY + glyph.offsetY);
                    view.setVisible(true);
                    // The pen moves by advance plus letterSpacing, but lineWidth follows the right
                    // edge of the last view, so trailing spacing is not counted.
                    penX += glyph.advance + this.letterSpacing;
                    float x = view.getX();
                    lineWidth = view.getWidth() + x;
                    glyphIndex++;
                }
                posY += lineHeight;
                // A failure while storing the width is logged with posY and the text, and layout
                // carries on.
                try {
                    this.lineWidths.add(Float.valueOf(lineWidth));
                } catch (Exception e) {
                    CrashlyticsReporter reporter = Registry.sharedInstance;
                    CrashKeys.setFloat("posY", posY);
                    DebugLog.logError("textToMeasure", this.text, "TextField.OutOfMemoryError");
                }
                // A layout that passes 1000 lines is logged and stops after that line.
                if (this.lineWidths.size() > 1000) {
                    CrashlyticsReporter reporter = Registry.sharedInstance;
                    CrashKeys.setFloat("posY", posY);
                    DebugLog.logError("textToMeasure", this.text, "LineWidths.size() is too long");
                    break;
                }
                maxLineWidth = Math.max(lineWidth, maxLineWidth);
                // The next line starts at the break. One space there is skipped here, and any
                // further spaces or newlines are skipped at the top of the loop.
                lineStart = range.end;
                if (lineStart < this.text.length() && this.text.charAt(lineStart) == ' ') {
                    lineStart++;
                }
            } while (maxLines == -1 || this.lineStarts.size() < maxLines);
            // Views not used by this layout are hidden, which keeps the visible-prefix rule that
            // the shadow pass depends on.
            if (size > glyphIndex) {
                for (int k = glyphIndex; k < size; k++) {
                    ((ScalableDisplayObject) arrayList.get(k)).setVisible(false);
                }
            }
            int lineIndex = 0;
            // Makes the next frame update rebuild the shadows from the new glyph positions.
            this.redrawPending = true;
            int i9 = this.alignment;
            if (i9 == -1) {
                i9 = 0;
            }
            if (i9 != 0) {
                // The closing entry lets each line read its end from the next line's start, and it
                // stays in lineStarts until the next layout clears the list.
                this.lineStarts.add(Integer.valueOf(glyphIndex));
                int size2 = this.lineStarts.size() - 1;
                while (true) {
                    int current = lineIndex;
                    if (current >= size2) {
                        break;
                    }
                    int intValue = ((Number) this.lineStarts.get(current)).intValue();
                    lineIndex = current + 1;
                    int intValue2 = ((Number) this.lineStarts.get(lineIndex)).intValue();
                    float floatValue = ((Number) this.lineWidths.get(current)).floatValue();
                    // Alignment 2 moves the line left by its width, so it ends at x = 0. Otherwise
                    // the shift is half the gap to the widest line: widths 200 and 120 give 40.
                    float f8 = i9 == 2 ? -floatValue : (maxLineWidth / 2.0f) - (floatValue / 2.0f);
                    for (; intValue < intValue2; intValue++) {
                        ScalableDisplayObject scalableDisplayObject7 = (ScalableDisplayObject) arrayList.get(intValue);
                        scalableDisplayObject7.setX(scalableDisplayObject7.getX() + f8);
                    }
                }
            }
            if (this.width == maxLineWidth && this.height == posY) {
                return;
            }
            // width becomes the widest line, and height the number of lines times lineHeight.
            this.width = maxLineWidth;
            this.height = posY;
            return;
        }
        // If RTL layout is on but no helper was created, nothing is laid out.
        RtlTextLayout layout = this.layoutHelper;
        if (layout != null) {
            GroupActor container = layout.container;
            ArrayList lineWidths = layout.lineWidths;
            ArrayList lineStarts = layout.lineStarts;
            LineRange range = layout.range;
            ArrayList glyphViews = layout.glyphViews;
            ArrayList runs = layout.runs;
            TextField owner = layout.owner;
            // The helper reads its own reference to the owner's text and writes the resulting size
            // back to the owner.
            layout.text = owner.text;
            SelectionHolder ownerContext = owner.context;
            TextStyle ownerStyle = owner.style;
            HashMap hashMap5 = ownerContext.cache;
            StyleGlyphs glyphs = (StyleGlyphs) hashMap5.get(ownerStyle);
            if (glyphs == null) {
                glyphs = new StyleGlyphs(ownerContext, ownerStyle);
                hashMap5.put(ownerStyle, glyphs);
            }
            LanternController paintHolder = glyphs.paintHolder;
            ShapedGlyphs shaped = glyphs.shapedGlyphs;
            // The style's glyph set must carry shaped glyphs; without them the method throws.
            if (shaped != null) {
                String text = layout.text;
                if (text == null) {
                    Checks.throwUninitialized("text");
                    throw null;
                }
                int length = text.length();
                // The helper lists and container are emptied here, so size starts at 0 and every
                // glyph view is built anew on each layout.
                lineStarts.clear();
                lineWidths.clear();
                glyphViews.clear();
                container.removeChildren();
                int size = glyphViews.size();
                float lineHeight = ((TextPaint) paintHolder.paint).getFontMetricsInt().descent
                        - ((TextPaint) paintHolder.paint).getFontMetricsInt().ascent;
                float maxLineWidth = 0.0f;
                float posY = 0.0f;
                int lineStart = 0;
                int glyphIndex = 0;
                while (true) {
                    for (int k = lineStart; k < length; k++) {
                        String text2 = layout.text;
                        if (text2 == null) {
                            Checks.throwUninitialized("text");
                            throw null;
                        }
                        char charAt = text2.charAt(k);
                        lineStart = k + 1;
                        if (charAt != ' ' && charAt != '\n') {
                            lineStart = k;
                            break;
                        }
                    }
                    // When only whitespace remains, the owner's size and redrawPending are set and
                    // a closing entry is added to the helper's lineStarts. This path has no line
                    // limit; it ends only when the text is used up.
                    if (lineStart >= length) {
                        owner.setWidth(maxLineWidth);
                        owner.setHeight(posY);
                        owner.redrawPending = true;
                        lineStarts.add(Integer.valueOf(glyphIndex));
                        return;
                    }
                    float maxWidth = owner.maxWidth;
                    int k = lineStart;
                    float lineAdvance = 0.0f;
                    measure:
                    while (true) {
                        scan:
                        {
                            if (k < length) {
                                String text3 = layout.text;
                                if (text3 == null) {
                                    Checks.throwUninitialized("text");
                                    throw null;
                                }
                                char charAt = text3.charAt(k);
                                if ('\n' == charAt && lineStart <= k) {
                                    int m = k;
                                    while (true) {
                                        String text4 = layout.text;
                                        if (text4 == null) {
                                            Checks.throwUninitialized("text");
                                            throw null;
                                        }
                                        charAt = text4.charAt(m);
                                        if (charAt != '\r' && charAt != ' ' && charAt != '\n') {
                                            range.start = lineStart;
                                            m++;
                                            range.end = m;
                                            break measure;
                                        }
                                        if (m != lineStart) {
                                            m--;
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                Glyph glyph;
                                if (RtlTextLayout.needsShaping(charAt)) {
                                    // Letters that need shaping are measured as one shaped group
                                    int m = k + 1;
                                    while (true) {
                                        if (m >= length) {
                                            glyph = null;
                                            break;
                                        }
                                        String text4 = layout.text;
                                        if (text4 == null) {
                                            Checks.throwUninitialized("text");
                                            throw null;
                                        }
                                        char next = text4.charAt(m);
                                        if (RtlTextLayout.needsShaping(next) && Character.isLetter((int) next)) {
                                            m++;
                                            continue;
                                        }
                                        String text5 = layout.text;
                                        if (text5 == null) {
                                            Checks.throwUninitialized("text");
                                            throw null;
                                        }
                                        glyph = shaped.getGlyph(text5.substring(k, m));
                                        break;
                                    }
                                    if (m == length) {
                                        break scan;
                                    }
                                    m--;
                                    k = m;
                                } else {
                                    glyph = glyphs.getGlyph(charAt);
                                }
                                if (glyph == null) {
                                    k++;
                                } else {
                                    // Unlike the left-to-right path, no letterSpacing is added.
                                    lineAdvance += glyph.advance;
                                    if (!Float.isNaN(maxWidth) && lineAdvance > maxWidth) {
                                        // Only a space counts as a break here, and it is left out
                                        // of the line. If no space is found, the line keeps
                                        // growing past maxWidth.
                                        int m = k - 1;
                                        int minIndex = lineStart + 1;
                                        if (minIndex <= m) {
                                            while (true) {
                                                String text6 = layout.text;
                                                if (text6 == null) {
                                                    Checks.throwUninitialized("text");
                                                    throw null;
                                                }
                                                if (' ' == text6.charAt(m)) {
                                                    range.start = lineStart;
                                                    range.end = m;
                                                    break measure;
                                                }
                                                if (m != minIndex) {
                                                    m--;
                                                    continue;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    k++;
                                }
                                continue;
                            }
                        }
                        range.start = lineStart;
                        range.end = length;
                        break;
                    }
                    lineStarts.add(Integer.valueOf(glyphIndex));
                    runs.clear();
                    String lineText = layout.text;
                    if (lineText == null) {
                        Checks.throwUninitialized("text");
                        throw null;
                    }
                    float lineWidth;
                    if (lineText.substring(range.start, range.end) != "") {
                        int charIndex = range.start;
                        float runAdvance = 0.0f;
                        int prevDir = -1;
                        int prevPrevDir = -1;
                        int prevCount = 0;
                        int count = 0;
                        int prevPrevCount = 0;
                        int dir = 0;
                        int last;
                        for (; charIndex < range.end; charIndex = last + 1) {
                            String text8 = layout.text;
                            if (text8 == null) {
                                Checks.throwUninitialized("text");
                                throw null;
                            }
                            char charAt9 = text8.charAt(charIndex);
                            // 0 = right-to-left, 1 = left-to-right, 2 = numeric
                            int charDir;
                            // Besides the right-to-left directionality classes, apostrophe and
                            // hyphen are put in class 0. Every other character, spaces included,
                            // is 1 unless the numeric check makes it 2.
                            if (Character.getDirectionality((int) charAt9) != 1
                                    && Character.getDirectionality((int) charAt9) != 2
                                    && Character.getDirectionality((int) charAt9) != 16
                                    && Character.getDirectionality((int) charAt9) != 17 && charAt9 != '\''
                                    && charAt9 != '-') {
                                charDir = 1;
                            } else {
                                charDir = 0;
                            }
                            if (CharClasses.isNumeric(charAt9)) {
                                charDir = 2;
                            }
                            // Until a glyph with advance has been placed, the run takes the
                            // current character's direction, so the first run starts with the
                            // line's first direction.
                            if (runAdvance == 0.0f) {
                                dir = charDir;
                            }
                            if (dir != charDir) {
                                // A left-to-right run closing right after a numeric run that
                                // followed a left-to-right run absorbs both. For "ab12cd" the
                                // entries for "ab" and "12" are removed and one left-to-right run
                                // of 6 is added. Resetting prevDir to -1 keeps the merged run from
                                // merging again at once.
                                if (dir == 1 && prevDir == 2 && prevPrevDir == 1) {
                                    int size4 = runs.size();
                                    runs.remove(size4 - 1);
                                    runs.remove(size4 - 2);
                                    count = prevPrevCount + prevCount + count;
                                    prevDir = -1;
                                    prevCount = -1;
                                }
                                // A run is packed as its length in the low 16 bits and its direction above
                                runs.add(Integer.valueOf(count | dir << 16));
                                prevPrevCount = prevCount;
                                prevCount = count;
                                prevPrevDir = prevDir;
                                prevDir = dir;
                                dir = charDir;
                                count = 0;
                            }
                            count++;
                            Glyph glyph;
                            // A shaped letter group becomes one glyph view and counts once in its
                            // run. last is left on the group's final character, so the loop
                            // continues after the group.
                            if (RtlTextLayout.needsShaping(charAt9) && Character.isLetter((int) charAt9)) {
                                for (last = charIndex + 1; last < length; last++) {
                                    String text9 = layout.text;
                                    if (text9 == null) {
                                        Checks.throwUninitialized("text");
                                        throw null;
                                    }
                                    if (!RtlTextLayout.needsShaping(text9.charAt(last))) {
                                        break;
                                    }
                                }
                                String text10 = layout.text;
                                if (text10 == null) {
                                    Checks.throwUninitialized("text");
                                    throw null;
                                }
                                glyph = shaped.getGlyph(text10.substring(charIndex, last));
                                last--;
                            } else {
                                glyph = glyphs.getGlyph(charAt9);
                                last = charIndex;
                            }
                            // Because the lists were emptied, glyphIndex equals size here, so a
                            // new view is made, named after its character, and added to the
                            // helper's container.
                            boolean isNew = glyphIndex >= size;
                            if (isNew) {
                                ScalableDisplayObject newView = new ScalableDisplayObject(glyph.cell, true);
                                newView.setName("" + charAt9);
                                newView.pivotMode = owner.depth;
                                glyphViews.add(newView);
                                container.addChild(newView);
                                size++;
                            }
                            ScalableDisplayObject view = (ScalableDisplayObject) glyphViews.get(glyphIndex);
                            if (!isNew) {
                                Cell cell = glyph.cell;
                                if (cell == null) {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return;
                                }
                                view.setCell(cell);
                            }
                            view.setX(glyph.offsetX);
                            // The advance is kept in scaleX until the runs are reordered below
                            view.setScaleX(glyph.advance);
                            // y follows the same baseline rule as the left-to-right path; x holds
                            // only the glyph offset until the runs are placed.
                            view.setY(-(float) ((TextPaint) paintHolder.paint).getFontMetricsInt().ascent + posY + glyph.offsetY);
                            view.setColorTransform(owner.colorTransform);
                            view.setVisible(true);
                            runAdvance += glyph.advance;
                            glyphIndex++;
                        }
                        if (count > 0) {
                            if (dir == 1 && prevDir == 2 && prevPrevDir == 1) {
                                int size5 = runs.size();
                                runs.remove(size5 - 1);
                                runs.remove(size5 - 2);
                                count = prevPrevCount + prevCount + count;
                            }
                            // The final run is closed with the same merge rule. A numeric run of 5
                            // packs to 5 | 2 << 16 = 131077, and a length of 65536 or more would
                            // spill into the direction bits.
                            runs.add(Integer.valueOf(count | dir << 16));
                        }
                        // With runs [right-to-left 3, left-to-right 2] over views 0 to 4, the last
                        // run is placed first as views 3, 4, then the first run reversed as 2, 1,
                        // 0. From the left, the line reads 3 4 2 1 0.
                        int viewIndex = glyphIndex - 1;
                        int runTotal = runs.size();
                        lineWidth = 0.0f;
                        // Runs are placed from last to first, so the line reads right to left.
                        // Inside left-to-right and numeric runs, glyphs keep their text order;
                        // right-to-left runs are reversed. viewIndex walks back from the line's last glyph.
                        for (int r = 0; r < runTotal; r++) {
                            int intValue3 = ((Number) runs.get(runTotal - r - 1)).intValue();
                            int runDir = intValue3 >> 16;
                            int runLength = intValue3 & 0xffff;
                            for (int j = 0; j < runLength; j++) {
                                ScalableDisplayObject placed = (ScalableDisplayObject) glyphViews.get(viewIndex - (runDir != 0 ? runLength - j - 1 : j));
                                float x2 = placed.getX();
                                float scaleX = placed.getScaleX();
                                placed.setScaleX(1.0f);
                                // Each view lands at the running width plus its offset. The width
                                // then grows by the advance held in scaleX, and scaleX is reset to
                                // 1.
                                placed.setX(lineWidth + x2);
                                lineWidth += scaleX;
                            }
                            viewIndex -= runLength;
                        }
                    } else {
                        lineWidth = 0.0f;
                    }
                    posY += lineHeight;
                    // The absolute line width is stored, and the widest line becomes the owner's
                    // width at the end.
                    float abs = Math.abs(lineWidth);
                    lineWidths.add(Float.valueOf(abs));
                    if (!(abs < maxLineWidth)) {
                        maxLineWidth = abs;
                    }
                    // The next line starts one past the range end, skipping the space or newline
                    // at the break.
                    lineStart = range.end + 1;
                }
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
    }

    @Override
    public final void setHeight(float f) {
        // Stores the value without marking layout dirty, so the next layout replaces it.
        if (this.height == f) {
            return;
        }
        this.height = f;
    }

    public final void setMaxWidth(float f) {
        // A width that FloatMath.areEqual does not match marks the layout dirty; setting NaN turns
        // wrapping off.
        if (FloatMath.areEqual(this.maxWidth, f)) {
            return;
        }
        this.maxWidth = f;
        this.layoutDirty = true;
    }

    @Override
    public final void setSize(float f, float f2) {
        // Goes through setWidth and setHeight, so like them it does not start a layout.
        setWidth(f);
        setHeight(f2);
    }

    public final void setStyle(TextStyle namedCount) {
        // A changed style marks the layout dirty, and the next layout fetches that style's glyph
        // set from the context cache.
        if (Checks.areEqual(this.style, namedCount)) {
            return;
        }
        this.style = namedCount;
        this.layoutDirty = true;
    }

    public final void setText(String str) {
        // Only a changed text marks the layout dirty; the new text is laid out on the next size
        // read or frame update.
        if (Checks.areEqual(this.text, str)) {
            return;
        }
        this.text = str;
        this.layoutDirty = true;
    }

    @Override
    public final void setWidth(float f) {
        if (this.width == f) {
            return;
        }
        this.width = f;
    }

    /**
     * Clears the text before a new one is set (ProviderInvoker: the location name field, when the
     * location changes; a location without info then shows nothing rather than the old name).
     */
    public final void reset() {
        // Because this goes through setText, resetting a field that is already empty leaves the
        // layout untouched.
        setText("");
    }
}
