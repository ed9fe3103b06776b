package unnamed;

public abstract class ColorSpaceKey {
    public final String name;
    public final long modelId;
    public final int colorSpaceId;

    public ColorSpaceKey(String name, long modelId, int colorSpaceId) {
        this.name = name;
        this.modelId = modelId;
        this.colorSpaceId = colorSpaceId;
        // The checks run after the fields are assigned, so a throw leaves no usable instance.
        if (name.length() == 0) {
            ThrowHelpers.throwIllegalArgument("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }
        // The id must fit the 6-bit field of a packed color. -1 marks a space that has no table
        // slot and is never cached.
        if (colorSpaceId < -1 || colorSpaceId > 63) {
            ThrowHelpers.throwIllegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    public boolean isWideGamut() {
        return false;
    }

    public abstract float getComponentMin(int component);
    public abstract float getComponentMax(int component);
    public abstract long packRgb(float r, float g, float b);
    public abstract float getLuminance(float r, float g, float b);
    public abstract long packColor(float r, float g, float b, float a, ColorSpaceKey targetSpace);

    @Override
    public final String toString() {
        return new StringBuilder(this.name).append(" (id=").append(this.colorSpaceId).append(", model=").append((Object) CommenterJsonMapper.modelName(this.modelId)).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ColorSpaceKey colorSpaceKey = (ColorSpaceKey) other;
        return this.colorSpaceId == colorSpaceKey.colorSpaceId && this.name.equals(colorSpaceKey.name) && CommenterJsonMapper.equalsPacked(this.modelId, colorSpaceKey.modelId);
    }

    @Override
    public int hashCode() {
        int nameHash = this.name.hashCode();
        int id = this.colorSpaceId;
        long model = this.modelId;
        // Folds the 64-bit model into 32 bits, then combines it with the name hash and the id
        // using multiplier 31.
        return (((nameHash * 31) + ((int) ((model >>> 32) ^ model))) * 31) + id;
    }
}
