/*
 * A three-component float vector that implements Measurer's indexed interface. Indices 0, 1 and 2
 * map to x, y and z, so generic code can read, write, clone and zero it without knowing the
 * concrete type. newVector yields a zeroed instance and copy yields one with the current values.
 * equals and hashCode both use all three components.
 */
package unnamed;

public final class AnimationVector3D extends Measurer {
    public float x;
    public float y;
    public float z;

    public AnimationVector3D(float f10, float f11, float f12) {
        this.x = f10;
        this.y = f11;
        this.z = f12;
    }

    @Override // unnamed.Measurer
    public final float getValue(int i10) {
        // Any index outside 0..2 reads as 0.0f instead of throwing; for example, getValue(3)
        // returns 0.
        if (i10 != 0) {
            if (i10 != 1) {
                return i10 != 2 ? 0.0f : this.z;
            }
            return this.y;
        }
        return this.x;
    }

    @Override // unnamed.Measurer
    public final int getSize() {
        // This count matches the three indices that getValue and setValue accept.
        return 3;
    }

    @Override // unnamed.Measurer
    public final Measurer newVector() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override // unnamed.Measurer
    public final Measurer copy() {
        return new AnimationVector3D(this.x, this.y, this.z);
    }

    @Override // unnamed.Measurer
    public final void reset() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
    }

    @Override // unnamed.Measurer
    public final void setValue(float f10, int i10) {
        if (i10 == 0) {
            this.x = f10;
        } else if (i10 == 1) {
            this.y = f10;
        } else {
            // Out-of-range indices are ignored without error, which matches getValue's handling.
            if (i10 != 2) {
                return;
            }
            this.z = f10;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AnimationVector3D)) {
            return false;
        }
        AnimationVector3D animationVector3D = (AnimationVector3D) obj;
        return animationVector3D.x == this.x && animationVector3D.y == this.y && animationVector3D.z == this.z;
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.x + ", v2 = " + this.y + ", v3 = " + this.z;
    }

    @Override
    public final int hashCode() {
        // x's bit pattern is multiplied by 31 and combined with y through HashHelpers.addFloat,
        // then z's raw bits are added.
        int i = Float.floatToIntBits(this.x) * 31;
        int mixed = HashHelpers.addFloat(this.y, i, 31);
        return Float.floatToIntBits(this.z) + mixed;
    }
}
