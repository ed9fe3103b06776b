/*
 * Lazily builds Android EdgeEffect objects for a scrolling surface, each tinted with one color and
 * sized from a packed width and height. The four getters create their effect through createEffect
 * on the first call and return the cached one after that. isActive and isStretched report an
 * effect's state and treat null as idle.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffects {
    /**
     * startEdge, endEdge, topEdge and bottomEdge stay null until their getter first creates them.
     */
    public EdgeEffect startEdge;
    public EdgeEffect endEdge;
    public EdgeEffect topEdge;
    public EdgeEffect bottomEdge;
    public EdgeEffect leftEdge;
    public EdgeEffect rightEdge;
    public EdgeEffect leftEdgeAlt;
    public EdgeEffect rightEdgeAlt;
    public final Context context;
    public final int color;
    /**
     * Read only when an effect is created, so changing it later does not resize effects already
     * cached.
     */
    public long size;

    public EdgeEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    public static boolean isActive(EdgeEffect edgeEffect) {
        return edgeEffect != null ? !edgeEffect.isFinished() : false;
    }

    public static boolean isStretched(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        } else {
            // Below API 31 the distance is taken as 0, so the result is always false there.
            float distance = Build.VERSION.SDK_INT >= 31 ? androidx.core.widget.EdgeEffectCompat.getDistance(edgeEffect) : 0.0F;
            return distance != 0.0F;
        }
    }

    public final EdgeEffect createEffect(Orientation orientation) {
        EdgeEffect effect;
        // On API 31 and up the androidx.core factory is used; older releases go through the
        // Compose foundation helper.
        if (Build.VERSION.SDK_INT >= 31) {
            effect = androidx.core.widget.EdgeEffectCompat.create(this.context, null);
        } else {
            effect = androidx.compose.foundation.EdgeEffectCompat.INSTANCE.create(this.context);
        }
        effect.setColor(this.color);
        // A packed size of 0 means setSize is never called on the new effect.
        if (!PackedSize2.sameSize(this.size, 0L)) {
            // size packs width in the high 32 bits and height in the low 32 bits
            long packedSize = this.size;
            // Orientation decides which half is passed first. For width 1080 and height 200,
            // Vertical calls setSize(1080, 200) and Horizontal calls setSize(200, 1080).
            if (orientation == Orientation.Vertical) {
                effect.setSize((int) (this.size >> 32), (int) (packedSize & 4294967295L));
            } else {
                effect.setSize((int) (this.size & 4294967295L), (int) (this.size >> 32));
            }
        }

        return effect;
    }

    /**
     * End and start edges are built Vertical; top and bottom are built Horizontal.
     */
    public final EdgeEffect getEndEdge() {
        EdgeEffect current = this.endEdge;
        EdgeEffect result;
        if (this.endEdge == null) {
            EdgeEffect created = this.createEffect(Orientation.Vertical);
            this.endEdge = created;
            result = created;
        } else {
            result = current;
        }

        return result;
    }

    public final EdgeEffect getTopEdge() {
        EdgeEffect current = this.topEdge;
        EdgeEffect result;
        if (this.topEdge == null) {
            EdgeEffect created = this.createEffect(Orientation.Horizontal);
            this.topEdge = created;
            result = created;
        } else {
            result = current;
        }

        return result;
    }

    public final EdgeEffect getBottomEdge() {
        EdgeEffect current = this.bottomEdge;
        EdgeEffect result;
        if (this.bottomEdge == null) {
            EdgeEffect created = this.createEffect(Orientation.Horizontal);
            this.bottomEdge = created;
            result = created;
        } else {
            result = current;
        }

        return result;
    }

    public final EdgeEffect getStartEdge() {
        EdgeEffect current = this.startEdge;
        EdgeEffect result;
        if (this.startEdge == null) {
            EdgeEffect created = this.createEffect(Orientation.Vertical);
            this.startEdge = created;
            result = created;
        } else {
            result = current;
        }

        return result;
    }
}
