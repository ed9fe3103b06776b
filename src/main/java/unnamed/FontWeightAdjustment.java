/*
 * Int wrapper holding a font weight adjustment, compared and hashed by that int alone, whose text
 * form uses the label AndroidFontResolveInterceptor.
 */
package unnamed;

public final class FontWeightAdjustment {
    public final int fontWeightAdjustment;

    public FontWeightAdjustment(int i) {
        this.fontWeightAdjustment = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightAdjustment)) {
            return false;
        }
        // Equality uses the int only, and hashCode returns the same int, so equal objects always
        // hash equally.
        return this.fontWeightAdjustment == ((FontWeightAdjustment) obj).fontWeightAdjustment;
    }

    public int hashCode() {
        return this.fontWeightAdjustment;
    }

    public String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
