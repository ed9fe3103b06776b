/*
 * Mutable record of one actor's approach state. It holds a fixed actor name and distance, plus a
 * cached actor reference, an approach counter and an inside flag. Equality and hashing cover all
 * five fields. The counter, the flag and the cached actor can change and still take part in equals
 * and hashCode, so an instance changed while used as a hash key or set member can no longer be
 * found there.
 */
package unnamed;

public final class ApproachData {
    public final String actorName;
    public SpineGaitActor cachedActor;
    public final float dist;
    public int approachCount;
    public boolean isInside;

    public ApproachData(String name, float distance) {
        actorName = name;
        cachedActor = null;
        dist = distance;
        approachCount = 0;
        isInside = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproachData)) {
            return false;
        }
        ApproachData that = (ApproachData) other;
        // Distances are compared with Float.compare, so NaN equals NaN and 0.0F differs from
        // -0.0F.
        if (!actorName.equals(that.actorName)
                || !AppUtilsKt.equalsNullSafe(cachedActor, that.cachedActor)
                || Float.compare(dist, that.dist) != 0
                || approachCount != that.approachCount
                || isInside != that.isInside) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = actorName.hashCode() * 31;
        SpineGaitActor actor = cachedActor;
        hash = (hash + (actor == null ? 0 : actor.hashCode())) * 31;
        // The flag hashes to 1231 or 1237, the same values Boolean.hashCode uses.
        return (LangUtil.hashFloat(dist, hash, 31) + approachCount) * 31 + (isInside ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApproachData(actorName=");
        sb.append(actorName);
        sb.append(", cachedActor=");
        sb.append(cachedActor);
        sb.append(", dist=");
        sb.append(dist);
        sb.append(", approachCount=");
        sb.append(approachCount);
        sb.append(", isInside=");
        return MathUtils.appendBooleanAndString(sb, isInside, ")");
    }
}
