/*
 * Holds the outcome of laying out text across several paragraphs: the input, the paragraph list,
 * the packed size, and first and last baselines computed once. Each query maps a global offset,
 * line index or vertical position to the paragraph that owns it, and asks that paragraph's layout
 * in local terms. The answer is then shifted back by the paragraph's start line, start index or
 * top.
 */
package unnamed;

import java.util.ArrayList;

public final class TextLayoutResult {
    public final LayoutInput layoutInput;
    public final float lastBaseline;
    public final ParagraphLines multiParagraph;
    public final float firstBaseline;
    public final long size;
    public final ArrayList placeholderRects;

    public TextLayoutResult(LayoutInput layoutInput, ParagraphLines multiParagraph, long j) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = j;
        ArrayList arrayList = multiParagraph.lines;
        this.firstBaseline = !arrayList.isEmpty() ? ((ParagraphInfo) arrayList.get(0)).paragraph.layout.getLineBaseline(0) : 0.0f;
        float lastBaseline = 0.0f;
        if (!arrayList.isEmpty()) {
            ParagraphInfo lastInfo = (ParagraphInfo) CollectionUtils.last(arrayList);
            LineLayout lineLayout = lastInfo.paragraph.layout;
            // The paragraph's top is added because its layout is local. Example: a top of 120 and
            // a last-line baseline of 30 give 150.
            lastBaseline = lineLayout.getLineBaseline(lineLayout.lineCount - 1) + lastInfo.top;
        }
        this.lastBaseline = lastBaseline;
        this.placeholderRects = multiParagraph.lineDecorations;
    }

    public final int getLineForOffset(int i) {
        ParagraphLines paragraphLines = this.multiParagraph;
        ArrayList arrayList2 = paragraphLines.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList2.get(i >= ((StyledText) paragraphLines.paragraph.first).text.length() ? arrayList2.size() - 1 : i < 0 ? 0 : AndroidUtils.findParagraphIndex(i, arrayList2));
        int localIndex = paragraphInfo.toLocalIndex(i);
        return paragraphInfo.paragraph.layout.textLayout.getLineForOffset(localIndex) + paragraphInfo.startLineIndex;
    }

    public final int getLineForVerticalPosition(float f) {
        ArrayList arrayList = this.multiParagraph.lines;
        int i = 0;
        // Binary search for the paragraph whose vertical range holds the position
        search: {
            // Positions at or above 0 use the first paragraph, and those at or below the last
            // bottom use the last. Between them, a binary search treats each paragraph as the
            // range from top up to, but not including, bottom.
            if (!(f <= 0.0f)) {
                if (!(f >= ((ParagraphInfo) CollectionUtils.last(arrayList)).bottom)) {
                    int size2 = arrayList.size() - 1;
                    int i3 = 0;
                    while (i3 <= size2) {
                        i = (i3 + size2) >>> 1;
                        ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(i);
                        int i2;
                        if (paragraphInfo.top > f) {
                            i2 = 1;
                        } else {
                            i2 = paragraphInfo.bottom <= f ? -1 : 0;
                        }
                        if (i2 < 0) {
                            i3 = i + 1;
                            continue;
                        }
                        if (i2 <= 0) {
                            break search;
                        }
                        size2 = i - 1;
                    }
                    i = -(i3 + 1);
                } else {
                    i = arrayList.size() - 1;
                }
            }
        }
        ParagraphInfo paragraphInfo2 = (ParagraphInfo) arrayList.get(i);
        int i4 = paragraphInfo2.endIndex;
        int i5 = paragraphInfo2.startLineIndex;
        // An empty paragraph has no lines of its own to query, so its start line is returned.
        if (i4 - paragraphInfo2.startIndex == 0) {
            return i5;
        }
        float localTop = f - paragraphInfo2.top;
        LineLayout lineLayout = paragraphInfo2.paragraph.layout;
        // The position is made local to the paragraph, truncated to an int and moved up by the top
        // padding before asking the layout.
        return lineLayout.textLayout.getLineForVertical((int) localTop - lineLayout.topPadding) + i5;
    }

    public final float getLineBottom(int i) {
        ParagraphLines paragraphLines = this.multiParagraph;
        // The line index is validated before binarySearchParagraph locates the paragraph holding
        // that global line.
        paragraphLines.checkLineIndex(i);
        ArrayList arrayList = paragraphLines.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(AndroidUtils.binarySearchParagraph(i, arrayList));
        return paragraphInfo.paragraph.layout.getLineBottom(i - paragraphInfo.startLineIndex) + paragraphInfo.top;
    }

    public final float getLineLeft(int i) {
        ParagraphLines paragraphLines = this.multiParagraph;
        paragraphLines.checkLineIndex(i);
        ArrayList arrayList = paragraphLines.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(AndroidUtils.binarySearchParagraph(i, arrayList));
        TextLayoutHolder textLayoutHolder = paragraphInfo.paragraph;
        int i2 = i - paragraphInfo.startLineIndex;
        LineLayout lineLayout = textLayoutHolder.layout;
        return lineLayout.textLayout.getLineLeft(i2) + (i2 == lineLayout.lineCount - 1 ? lineLayout.leftPadding : 0.0f);
    }

    public final float getLineRight(int i) {
        ParagraphLines paragraphLines = this.multiParagraph;
        paragraphLines.checkLineIndex(i);
        ArrayList arrayList = paragraphLines.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(AndroidUtils.binarySearchParagraph(i, arrayList));
        TextLayoutHolder textLayoutHolder = paragraphInfo.paragraph;
        int i2 = i - paragraphInfo.startLineIndex;
        LineLayout lineLayout = textLayoutHolder.layout;
        return lineLayout.textLayout.getLineRight(i2) + (i2 == lineLayout.lineCount - 1 ? lineLayout.rightPadding : 0.0f);
    }

    public final int getLineStart(int i) {
        ParagraphLines paragraphLines = this.multiParagraph;
        paragraphLines.checkLineIndex(i);
        ArrayList arrayList = paragraphLines.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(AndroidUtils.binarySearchParagraph(i, arrayList));
        int i2 = i - paragraphInfo.startLineIndex;
        // The local start offset is shifted by the paragraph's startIndex to give a global offset.
        return paragraphInfo.paragraph.layout.textLayout.getLineStart(i2) + paragraphInfo.startIndex;
    }

    public final ResolvedDirection getParagraphDirection(int i) {
        ParagraphLines paragraphLines = this.multiParagraph;
        StyledText styledText = (StyledText) paragraphLines.paragraph.first;
        // Valid offsets run from 0 up to the text length, inclusive.
        if (i < 0 || i > styledText.text.length()) {
            Logger4.illegalArgument(StringBuilders.of(i, "offset(", ") is out of bounds [0, ").append(styledText.text.length()).append(']').toString());
        }
        int length = ((StyledText) paragraphLines.paragraph.first).text.length();
        ArrayList arrayList = paragraphLines.lines;
        // An offset equal to the length belongs to the last paragraph.
        ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(i == length ? arrayList.size() - 1 : AndroidUtils.findParagraphIndex(i, arrayList));
        TextLayoutHolder textLayoutHolder = paragraphInfo.paragraph;
        int localIndex = paragraphInfo.toLocalIndex(i);
        LineLayout lineLayout = textLayoutHolder.layout;
        int lineForOffset = lineLayout.textLayout.getLineForOffset(localIndex);
        // Android's direction value 1 means left-to-right; anything else is treated as
        // right-to-left.
        if (lineLayout.textLayout.getParagraphDirection(lineForOffset) == 1) {
            return ResolvedDirection.Ltr;
        }
        return ResolvedDirection.Rtl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            TextLayoutResult textLayoutResult = obj instanceof TextLayoutResult ? (TextLayoutResult) obj : null;
            if (textLayoutResult != null && Intrinsics.areEqual(this.layoutInput, textLayoutResult.layoutInput)) {
                // layoutInput is compared with equals, but multiParagraph by identity.
                if (this.multiParagraph != textLayoutResult.multiParagraph) {
                    return false;
                }
                if (PackedSize2.sameSize(this.size, textLayoutResult.size) && this.firstBaseline == textLayoutResult.firstBaseline && this.lastBaseline == textLayoutResult.lastBaseline && this.placeholderRects.equals(textLayoutResult.placeholderRects)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.layoutInput.hashCode() * 31;
        int hashCode2 = (this.multiParagraph.hashCode() + hashCode) * 31;
        long j = this.size;
        // The packed size is folded to an int by XOR-ing its high and low halves before both
        // baselines are mixed in.
        int mixed = LangUtil.hashFloat(this.firstBaseline, ((int) (j ^ (j >>> 32)) + hashCode2) * 31, 31);
        int mixed2 = LangUtil.hashFloat(this.lastBaseline, mixed, 31);
        return this.placeholderRects.hashCode() + mixed2;
    }

    public final String toString() {
        return "TextLayoutResult(layoutInput=" + this.layoutInput + ", multiParagraph=" + this.multiParagraph + ", size=" + PackedSize2.formatSize(this.size) + ", firstBaseline=" + this.firstBaseline + ", lastBaseline=" + this.lastBaseline + ", placeholderRects=" + this.placeholderRects + ')';
    }
}
