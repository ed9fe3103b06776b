package unnamed;

/**
 * Where the dog's bone lies: a world x on one arena level. DogPart keeps it in its boneLocation
 * property; IdleScript's burying step (ActionHandler kind 7) puts it 40 units ahead of the dog on
 * the dog's level, digging it up (kind 8) clears it, and the landscape info's "bone" entry
 * ({x, level}) restores it. The same value is named BoneLocation in DogPart.kt's first form.
 */
public final class BoneLocationValue {
    public final float x;
    public final Labeled levelId;

    public BoneLocationValue(float x, Labeled levelId) {
        this.x = x;
        this.levelId = levelId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoneLocationValue)) {
            return false;
        }
        BoneLocationValue that = (BoneLocationValue) other;
        return Float.compare(this.x, that.x) == 0 && java.util.Objects.equals(this.levelId, that.levelId);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.x) * 31 + (this.levelId != null ? this.levelId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BoneLocation(x=" + this.x + ", level=" + this.levelId + ')';
    }
}
