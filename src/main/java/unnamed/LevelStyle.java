/*
 * applyLevel resets every scale to its default and then overrides some of them by level. Threshold
 * checks (level 3 and up, 4 and up) run before the exact-level checks, so exact levels win where
 * both apply. For example, level 6 gets height 2.0 from the first threshold, then 1.0; width 1.2,
 * then 1.0; extra 0.5. Level 8 ends with height 2.0, width 1.5, margin 0.4 and extra 1.0.
 * baseScale stays 1.0 for every level.
 */
package unnamed;

public final class LevelStyle {
    public float baseScale;
    public float extraScale;
    public float heightScale;
    public float marginScale;
    public int level;
    public float paddingScale;
    public float widthScale;

    public final void applyLevel(int level) {
        this.level = level;
        this.heightScale = this.baseScale = 1.0F;
        this.extraScale = 1.0F;
        this.widthScale = 1.0F;
        this.paddingScale = 1.2F;
        this.marginScale = 0.2F;
        if (level != 1) {
            if (level == 2) {
                this.heightScale = 1.0F;
                this.marginScale = 0.2F;
            }
        } else {
            this.widthScale = 0.9F;
            this.marginScale = 0.0F;
        }

        if (level >= 3) {
            this.heightScale = 2.0F;
            this.marginScale = 0.2F;
        }

        if (level >= 4) {
            this.widthScale = 1.2F;
        }

        if (level == 5) {
            this.extraScale = 2.0F;
        }

        if (level == 6) {
            this.widthScale = 1.0F;
            this.heightScale = 1.0F;
            this.extraScale = 0.5F;
        }

        if (level == 7) {
            this.widthScale = 0.75F;
            this.extraScale = 1.0F;
        }

        if (level == 8) {
            this.widthScale = 1.5F;
            this.marginScale = 0.4F;
        }

    }
}
