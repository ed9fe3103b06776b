/*
 * Holds one attachment's slot and bone names, eight float settings and an optional actor as a
 * value object. equals and hashCode cover every field, so two instances built from the same
 * arguments compare equal and hash alike. toString lists the same fields and also prints a
 * discardSlot=true entry that has no field behind it. Because slot, bone and actor are not final,
 * changing them after the object sits in a hash-based collection changes its hash.
 */
package unnamed;

public final class Attachment {
    public String slot;
    public String bone;
    public final float mass;
    public final float scale;
    public final float angBias;
    public final float sx;
    public final float sy;
    public final float x;
    public final float y;
    public final float mixDuration;
    public SpineGaitActor actor;

    public Attachment(String slot, String bone, float mass, float scale, float angBias, float sx, float sy, float x, float y, float mixDuration, SpineGaitActor actor) {
        this.slot = slot;
        this.bone = bone;
        this.mass = mass;
        this.scale = scale;
        this.angBias = angBias;
        this.sx = sx;
        this.sy = sy;
        this.x = x;
        this.y = y;
        this.mixDuration = mixDuration;
        this.actor = actor;
    }

    @Override
    public final boolean equals(Object it) {
        if (this != it) {
            if (it instanceof Attachment) {
                Attachment other = (Attachment)it;
                // slot and bone must be non-null or this throws NullPointerException. Floats go
                // through Float.compare, so two NaN values count as equal while 0.0f and -0.0f do
                // not, which matches the floatToIntBits term hashCode uses for mixDuration.
                if (this.slot.equals(other.slot) && this.bone.equals(other.bone) && Float.compare(this.mass, other.mass) == 0 && Float.compare(this.scale, other.scale) == 0 && Float.compare(this.angBias, other.angBias) == 0 && Float.compare(this.sx, other.sx) == 0 && Float.compare(this.sy, other.sy) == 0 && Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0 && Float.compare(this.mixDuration, other.mixDuration) == 0 && Checks.areEqual(this.actor, other.actor)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from slot times 31 and folds in bone, then adds each float in declaration
        // order with multiplier 31; a null slot throws here.
        int result = DebugLog.hashString(this.slot.hashCode() * 31, 31, this.bone);
        result = HashHelpers.addFloat(this.mass, result, 31);
        result = HashHelpers.addFloat(this.scale, result, 31);
        result = HashHelpers.addFloat(this.angBias, result, 31);
        result = HashHelpers.addFloat(this.sx, result, 31);
        result = HashHelpers.addFloat(this.sy, result, 31);
        result = HashHelpers.addFloat(this.x, result, 31);
        result = HashHelpers.addFloat(this.y, result, 31);
        // 1231 is the hash of the constant discardSlot = true
        result = ((Float.floatToIntBits(this.mixDuration) + result) * 31 + 1231) * 31;
        SpineGaitActor actor = this.actor;
        // A null actor adds 0, so it hashes the same as an actor whose hashCode is 0.
        return result + (actor == null ? 0 : actor.hashCode());
    }

    @Override
    public final String toString() {
        String slot = this.slot;
        String bone = this.bone;
        SpineGaitActor actor = this.actor;
        return MathUtils.newBuilderFive("Attachment(slot=", slot, ", bone=", bone, ", mass=").append(this.mass).append(", scale=").append(this.scale)
                .append(", angBias=").append(this.angBias).append(", sx=").append(this.sx).append(", sy=").append(this.sy).append(", x=")
                .append(this.x).append(", y=").append(this.y).append(", mixDuration=").append(this.mixDuration)
                .append(", discardSlot=true, actor=").append(actor).append(")").toString();
    }
}
