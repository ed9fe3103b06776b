package unnamed;

public final class ColorComponents {
    public final long alpha;
    public final long blue;
    public final long green;
    public final long red;

    // 16L marks a value that is not given and is taken from this instance
    public final ColorComponents copy(long j, long j2, long j3, long j4) {
        if (!(j != 16L)) {
            j = this.red;
        }
        if (!(j2 != 16L)) {
            j2 = this.green;
        }
        if (!(j3 != 16L)) {
            j3 = this.blue;
        }
        if (!(j4 != 16L)) {
            j4 = this.alpha;
        }
        return new ColorComponents(j, j2, j3, j4);
    }

    public ColorComponents(long j, long j2, long j3, long j4) {
        this.red = j;
        this.green = j2;
        this.blue = j3;
        this.alpha = j4;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorComponents)) {
            return false;
        }
        ColorComponents colorComponents = (ColorComponents) obj;
        int state = LongFormatter.INIT_MARKER;
        // Components are compared through ColorOps.equalsColor, not plain ==, and hashCode hashes
        // the same four fields so equal values hash alike.
        return ColorOps.equalsColor(this.red, colorComponents.red) && ColorOps.equalsColor(this.green, colorComponents.green) && ColorOps.equalsColor(this.blue, colorComponents.blue) && ColorOps.equalsColor(this.alpha, colorComponents.alpha);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int state = LongFormatter.INIT_MARKER;
        return (((((HashUtils.hashLong(this.red) * 31) + HashUtils.hashLong(this.green)) * 31) + HashUtils.hashLong(this.blue)) * 31) + HashUtils.hashLong(this.alpha);
    }
}
