/*
 * Holds four rulers (start, inner, end, outer), either derived from several RectRulers or created
 * without transforms under a tag name. The array form builds each ruler from the same ruler of
 * every element, so combined rulers can be combined again; toString renders whichever source the
 * kind says is stored.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers {
    // 0: combined from an array of rulers, 1: named by a tag.
    public final int kind;
    public final SizedSource endRuler;
    /**
     * The RectRulers array for kind 0 or the String name for kind 1; toString casts it by kind.
     */
    public final Serializable source;
    public final SizedSource startRuler;
    public final SizedSource innerRuler;
    public final SizedSource outerRuler;

    /**
     * Each of the four loops gathers one ruler from every element in array order; an empty array
     * gives each transform an empty array.
     */
    public RectRulers(RectRulers[] rectRulersArr) {
        this.kind = 0;
        this.source = rectRulersArr;
        SizedSource[] sizedArr = new SizedSource[rectRulersArr.length];
        int length = sizedArr.length;
        for (int i = 0; i < length; i++) {
            sizedArr[i] = ((RectRulers[]) this.source)[i].getStartRuler();
        }
        // Start and end rulers use GradientTransform with selector 0 and 1 (greatest, least), as
        // inner and outer do.
        this.startRuler = new SizedSource(1, new GradientTransform(sizedArr, 0));
        SizedSource[] sizedArr2 = new SizedSource[((RectRulers[]) this.source).length];
        int length2 = sizedArr2.length;
        for (int i2 = 0; i2 < length2; i2++) {
            sizedArr2[i2] = ((RectRulers[]) this.source)[i2].getInnerRuler();
        }
        this.innerRuler = new SizedSource(0, new GradientTransform(sizedArr2, 0));
        SizedSource[] sizedArr3 = new SizedSource[((RectRulers[]) this.source).length];
        int length3 = sizedArr3.length;
        for (int i3 = 0; i3 < length3; i3++) {
            sizedArr3[i3] = ((RectRulers[]) this.source)[i3].getEndRuler();
        }
        this.endRuler = new SizedSource(1, new GradientTransform(sizedArr3, 1));
        SizedSource[] sizedArr4 = new SizedSource[((RectRulers[]) this.source).length];
        int length4 = sizedArr4.length;
        for (int i4 = 0; i4 < length4; i4++) {
            sizedArr4[i4] = ((RectRulers[]) this.source)[i4].getOuterRuler();
        }
        // Start and end are wrapped with first argument 1, inner and outer with 0, the same
        // pattern as the tag-named constructor.
        this.outerRuler = new SizedSource(0, new GradientTransform(sizedArr4, 1));
    }

    public final SizedSource getEndRuler() {
        return this.endRuler;
    }

    public final SizedSource getInnerRuler() {
        return this.innerRuler;
    }

    public final SizedSource getOuterRuler() {
        return this.outerRuler;
    }

    public final SizedSource getStartRuler() {
        return this.startRuler;
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 prints the joined elements without a RectRulers prefix.
                return ArrayUtil.joinToString((RectRulers[]) this.source, null, null, 57);
            default:
                return StringHelpers.concat(')', "RectRulers(", (String) this.source);
        }
    }

    /**
     * Tag-named rulers get no transform, only the same 1/0 pattern as the array form.
     */
    public RectRulers(String str) {
        this.kind = 1;
        this.source = str;
        this.startRuler = new SizedSource(1, null);
        this.innerRuler = new SizedSource(0, null);
        this.endRuler = new SizedSource(1, null);
        this.outerRuler = new SizedSource(0, null);
    }
}
