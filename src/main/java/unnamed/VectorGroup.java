/*
 * Represents a group node in a vector drawing tree. It stores rotation, pivot, scale and
 * translation, keeps them folded into a local matrix, and holds child groups and paths. The copy
 * constructor deep-copies a whole subtree and registers every named group and path in the supplied
 * ArrayMap, so the copies can be found by name. isAvailable stops at the first child that answers
 * true, while supportsColors asks every child and ORs the answers. Each setter rebuilds the local
 * matrix only when the value changes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;

public final class VectorGroup extends CapabilityProbe {
    public final Matrix stackedMatrix;
    /**
     * The copy constructor accepts only VectorGroup, StrokePath and ConfigCopy children.
     */
    public final ArrayList children;
    public String groupName;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public final Matrix localMatrix;

    public VectorGroup() {
        this.stackedMatrix = new Matrix();
        this.children = new ArrayList();
        this.rotation = 0.0f;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.localMatrix = new Matrix();
        this.groupName = null;
    }

    /**
     * Copies the source's transform fields and name, registers this copy under that name, then
     * copies each child in order, so child order is preserved.
     */
    public VectorGroup(VectorGroup vectorGroup, ArrayMap arrayMap) {
        super();
        this.stackedMatrix = new Matrix();
        this.children = new ArrayList();
        this.rotation = 0.0f;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.localMatrix = new Matrix();
        this.groupName = null;
        this.rotation = vectorGroup.rotation;
        this.pivotX = vectorGroup.pivotX;
        this.pivotY = vectorGroup.pivotY;
        this.scaleX = vectorGroup.scaleX;
        this.scaleY = vectorGroup.scaleY;
        this.translateX = vectorGroup.translateX;
        this.translateY = vectorGroup.translateY;
        String name = vectorGroup.groupName;
        this.groupName = name;
        if (name != null) {
            arrayMap.put(name, this);
        }

        // The local matrix is copied directly, not recomputed from the fields just copied.
        this.localMatrix.set(vectorGroup.localMatrix);
        int i;
        for (i = 0; true; ++i) {
            if (i >= vectorGroup.children.size()) {
                break;
            }

            Object child = vectorGroup.children.get(i);
            // Nested groups are copied recursively with the same map, so names from the whole
            // subtree end up in one map.
            if ((child instanceof VectorGroup)) {
                this.children.add(new VectorGroup(((VectorGroup)child), arrayMap));
            } else {
                VectorPath path;
                if ((child instanceof StrokePath)) {
                    StrokePath source = (StrokePath)child;
                    StrokePath copy = new StrokePath(source);
                    path = copy;
                    // The stroke fields are first reset to defaults: butt caps, miter joins, miter
                    // limit 4, full alphas, trim 0 to 1. They are then overwritten from the
                    // source, so each listed field ends up equal to the source's value.
                    copy.strokeWidth = 0.0f;
                    copy.strokeAlpha = 1.0f;
                    copy.fillAlpha = 1.0f;
                    copy.trimPathStart = 0.0f;
                    copy.trimPathEnd = 1.0f;
                    copy.trimPathOffset = 0.0f;
                    copy.strokeLineCap = Paint.Cap.BUTT;
                    copy.strokeLineJoin = Paint.Join.MITER;
                    copy.strokeMiterLimit = 4.0f;
                    copy.strokeColor = source.strokeColor;
                    copy.strokeWidth = source.strokeWidth;
                    copy.strokeAlpha = source.strokeAlpha;
                    copy.fillColor = source.fillColor;
                    path.pathFlags = source.pathFlags;
                    copy.fillAlpha = source.fillAlpha;
                    copy.trimPathStart = source.trimPathStart;
                    copy.trimPathEnd = source.trimPathEnd;
                    copy.trimPathOffset = source.trimPathOffset;
                    copy.strokeLineCap = source.strokeLineCap;
                    copy.strokeLineJoin = source.strokeLineJoin;
                    copy.strokeMiterLimit = source.strokeMiterLimit;
                } else {
                    // Any child that is neither a group nor a stroke or ConfigCopy path aborts the
                    // copy with an illegal-state error.
                    if (!(child instanceof ConfigCopy)) {
                        ThrowHelpers.throwIllegalState("Unknown object in the tree!");
                        throw null;
                    }
                    path = new ConfigCopy(((ConfigCopy)child));
                }

                this.children.add(path);
                // Paths are registered under pathName after being added; unnamed paths are only
                // added.
                String pathName = path.pathName;
                if (pathName != null) {
                    arrayMap.put(pathName, path);
                }
            }
        }
    }

    @Override
    public boolean isAvailable() {
        for (int i = 0; i < this.children.size(); ++i) {
            if (((CapabilityProbe)this.children.get(i)).isAvailable()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean supportsColors(int[] colors) {
        // Uses |= instead of returning early, so every child's supportsColors runs even after one
        // returns true.
        boolean result = false;
        for (int i = 0; i < this.children.size(); ++i) {
            result |= ((CapabilityProbe)this.children.get(i)).supportsColors(colors);
        }

        return result;
    }

    /**
     * Builds the transform in order: move the pivot to the origin, scale, rotate about the origin,
     * then move back by the pivot plus the translation. Example: pivot (10,0), scale 2 and no
     * rotation or translation take point (11,0) to (1,0), then (2,0), then (12,0), while the pivot
     * itself stays at (10,0).
     */
    public final void updateLocalMatrix() {
        this.localMatrix.reset();
        this.localMatrix.postTranslate(-this.pivotX, -this.pivotY);
        this.localMatrix.postScale(this.scaleX, this.scaleY);
        this.localMatrix.postRotate(this.rotation, 0.0f, 0.0f);
        this.localMatrix.postTranslate(this.translateX + this.pivotX, this.translateY + this.pivotY);
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Matrix getLocalMatrix() {
        return this.localMatrix;
    }

    public float getPivotX() {
        return this.pivotX;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getTranslateX() {
        return this.translateX;
    }

    public float getTranslateY() {
        return this.translateY;
    }

    /**
     * Equal values skip the rebuild; NaN never equals itself, so setting NaN always rebuilds the
     * matrix.
     */
    public void setPivotX(float pivotX) {
        if (pivotX != this.pivotX) {
            this.pivotX = pivotX;
            this.updateLocalMatrix();
        }
    }

    public void setPivotY(float pivotY) {
        if (pivotY != this.pivotY) {
            this.pivotY = pivotY;
            this.updateLocalMatrix();
        }
    }

    public void setRotation(float rotation) {
        if (rotation != this.rotation) {
            this.rotation = rotation;
            this.updateLocalMatrix();
        }
    }

    public void setScaleX(float scaleX) {
        if (scaleX != this.scaleX) {
            this.scaleX = scaleX;
            this.updateLocalMatrix();
        }
    }

    public void setScaleY(float scaleY) {
        if (scaleY != this.scaleY) {
            this.scaleY = scaleY;
            this.updateLocalMatrix();
        }
    }

    public void setTranslateX(float translateX) {
        if (translateX != this.translateX) {
            this.translateX = translateX;
            this.updateLocalMatrix();
        }
    }

    public void setTranslateY(float translateY) {
        if (translateY != this.translateY) {
            this.translateY = translateY;
            this.updateLocalMatrix();
        }
    }
}
