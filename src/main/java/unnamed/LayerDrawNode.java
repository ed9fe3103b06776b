/*
 * Keeps a drawing layer's transform and size in step with a LayerState and its RenderTarget, and
 * tells the owning view when the layer needs redrawing. invalidate marks the node attached, which
 * queues it in the owner's dirty list, or in a postponed list while the owner is drawing, and
 * invalidates the view. updateLayer later pushes the pending pivot and size into the state,
 * records through the render target and detaches the node again. getMatrix rebuilds a 4x4
 * transform on demand, and getInverseMatrix caches its inverse. Packed longs hold two 32-bit
 * halves, with x or width in the high half.
 */
package unnamed;

import android.os.Build;
import android.view.ViewParent;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayerDrawNode implements DrawLayer {
    public final OwnerView view;
    public Debug transform;
    public NoArgAction density;
    public UnitConverter graphicsContext;
    public boolean hasPendingUpdate;
    public final CanvasScope dirtyRegion;
    public final TaskLambda invalidateCallback;
    public BinaryFunction measureScope;
    public boolean matrixDirty;
    /**
     * One array, rewritten in place by getMatrix, so callers always receive this same instance.
     */
    public final float[] matrix;
    /**
     * Created on first use. A NaN in element 0 records that the last inversion failed.
     */
    public float[] inverseMatrix;
    public boolean inverseDirty;
    public long pivot;
    public LayerState state;
    public final GraphicsLayerProvider layerConfig;
    public boolean isAttached;
    /**
     * Packed size: width in the high 32 bits and height in the low 32 bits, as updateLayer unpacks
     * it.
     */
    public long size;
    /**
     * True while the matrix is the identity. getInverseMatrix then hands back the matrix itself
     * instead of inverting it.
     */
    public boolean inverseValid;
    public LayoutDirection layoutDirection;
    public boolean isReleased;
    public int revision;

    public LayerDrawNode(LayerState state, GraphicsLayerProvider layerConfig, OwnerView view, BinaryFunction measureScope, NoArgAction density) {
        super();
        this.state = state;
        this.layerConfig = layerConfig;
        this.view = view;
        this.measureScope = measureScope;
        this.density = density;
        this.size = 9223372034707292159L;
        // Starts as the identity, which matches inverseValid being true below.
        this.matrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
        this.graphicsContext = new DensityImpl(1.0f, 1.0f);
        this.layoutDirection = LayoutDirection.Ltr;
        this.dirtyRegion = new CanvasScope();
        this.pivot = TransformOrigin.CENTER;
        this.inverseValid = true;
        this.invalidateCallback = new TaskLambda(this, 13);
    }

    /**
     * Returns the cached inverse unless inverseDirty is set. In that case it clears the flag, asks
     * getMatrix for the current transform and either returns it unchanged (identity) or inverts it
     * into the cached array. Null means the matrix cannot be inverted.
     */
    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if(inverse == null) {
            inverse = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
            this.inverseMatrix = inverse;
        }

        if(!this.inverseDirty) {
            // A NaN left by a failed inversion keeps returning null without trying again until
            // inverseDirty is set.
            if(Float.isNaN(inverse[0])) {
                return null;
            }
        }

        else {
            this.inverseDirty = false;
            float[] current = this.getMatrix();
            // The identity is its own inverse, so the forward array is returned and the cached
            // inverse array is left as it was.
            if(this.inverseValid) {
                return current;
            }

            // Marking element 0 as NaN makes later calls return null cheaply until the matrix
            // changes.
            if(!JsonUtils.invertMatrix(current, inverse)) {
                inverse[0] = Float.NaN;
                return null;
            }

            return inverse;
        }

        return inverse;
    }

    /**
     * Rebuilds the array only when matrixDirty is set. Otherwise the previous result is returned
     * as it stands.
     */
    public final float[] getMatrix() {
        float[] matrix = this.matrix;
        if(this.matrixDirty) {
            LayerState state = this.state;
            long pivotOffset = state.pivotOffset;
            RenderTarget impl = state.impl;
            // an unspecified pivot falls back to the centre of the layer
            if((0x7FFFFFFF7FFFFFFFL & pivotOffset) == 9205357640488583168L) {
                pivotOffset = SerialDescriptors.center(AnalyticsHolder.toSize(this.size));
            }

            // The pivot offset packs two float bit patterns: x in the high 32 bits and y in the
            // low 32 bits.
            float pivotX = Float.intBitsToFloat(((int)(pivotOffset >> 0x20)));
            float pivotY = Float.intBitsToFloat(((int)(pivotOffset & 0xFFFFFFFFL)));
            float translationX = impl.getTranslationX();
            float translationY = impl.getTranslationY();
            float rotationX = impl.getRotationX();
            float rotationY = impl.getRotationY();
            float rotationZ = impl.getRotationZ();
            float scaleX = impl.getScaleX();
            float scaleY = impl.getScaleY();
            // rotations are given in degrees; the result is a 4x4 matrix with the translation in elements 12 to 14
            double radiansX = rotationX * 0.017453292519943295;
            float sinX = ((float)Math.sin(radiansX));
            float cosX = ((float)Math.cos(radiansX));
            float negSinX = -sinX;
            // The translation is rotated about the X axis here and about the Y axis at rotatedX
            // and depth, so rotations also move the layer's offset.
            float rotatedY = translationY * cosX - 0f * sinX;
            float rotatedZ = 0f * cosX + translationY * sinX;
            double radiansY = rotationY * 0.017453292519943295;
            float sinY = ((float)Math.sin(radiansY));
            float cosY = ((float)Math.cos(radiansY));
            float negSinY = -sinY;
            float sinXsinY = sinX * sinY;
            float sinXcosY = sinX * cosY;
            float cosXsinY = cosX * sinY;
            float cosXcosY = cosX * cosY;
            float rotatedX = rotatedZ * sinY + translationX * cosY;
            float depth = rotatedZ * cosY + -translationX * sinY;
            double radiansZ = rotationZ * 0.017453292519943295;
            float sinZ = ((float)Math.sin(radiansZ));
            float cosZ = ((float)Math.cos(radiansZ));
            float negSinZ = -sinZ;
            // The upper 3x3 block is the combined X, Y and Z rotation. Rows 0 and 1 are multiplied
            // by scaleX and scaleY, and row 2 stays unscaled.
            float m00 = (sinXsinY * sinZ + cosY * cosZ) * scaleX;
            float m01 = sinZ * cosX * scaleX;
            float m02 = (sinZ * sinXcosY + cosZ * negSinY) * scaleX;
            float m10 = (cosZ * sinXsinY + negSinZ * cosY) * scaleY;
            float m11 = cosX * cosZ * scaleY;
            float m12 = (cosZ * sinXcosY + negSinZ * negSinY) * scaleY;
            float m20 = cosXsinY * 1f;
            float m21 = negSinX * 1f;
            float m22 = cosXcosY * 1f;
            if(matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0f;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0f;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0f;
                float negPivotX = -pivotX;
                // Folding the pivot into the translation keeps the pivot point fixed. With no
                // rotation, scale 2, pivot (50,50) and zero translation, element 12 is 2*(-50) + 0
                // + 0 + 50 = -50, so x = 50 maps to 2*50 - 50 = 50.
                matrix[12] = m00 * negPivotX - pivotY * m10 + rotatedX + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + rotatedY + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + depth;
                matrix[15] = 1f;
            }

            this.matrixDirty = false;
            // Recomputed on every rebuild so that getInverseMatrix can skip inversion for the
            // identity.
            this.inverseValid = Debug.isIdentity(matrix);
        }

        return matrix;
    }

    /**
     * Only the first call after a record does anything. Later calls are ignored until updateLayer
     * detaches the node, and a released node never invalidates.
     */
    public final void invalidate() {
        if(!this.isAttached && !this.isReleased) {
            this.view.invalidate();
            this.setAttached(true);
        }
    }

    /**
     * Moves the layer to the packed top-left position (x high, y low) and then asks the view
     * hierarchy to redraw it.
     */
    public final void setLayerSize(long topLeft) {
        if(OwnerView.shouldReportLayerChange()) {
            OwnerView owner = this.view;
            owner.reportLayerChange(-4f);
        }

        LayerState layerState = this.state;
        // Calls the render target only when the packed position really changed, passing along the
        // layer's current size.
        if(!PackedIntPair.equalPacked(layerState.topLeft, topLeft)) {
            layerState.topLeft = topLeft;
            long layerSize = layerState.size;
            layerState.impl.setPosition(((int)(topLeft >> 0x20)), ((int)(topLeft & 0xFFFFFFFFL)), layerSize);
        }

        // ViewParent.onDescendantInvalidated exists from API 26. Older platforms fall back to
        // invalidating the whole view.
        if(Build.VERSION.SDK_INT >= 26) {
            OwnerView owner = this.view;
            ViewParent parent = owner.getParent();
            if(parent != null) {
                parent.onDescendantInvalidated(owner, owner);
            }
        }

        else {
            this.view.invalidate();
        }
    }

    /**
     * Stores a new packed size and invalidates. An unchanged size returns at once. The new size
     * reaches the LayerState only in updateLayer.
     */
    public final void setPosition(long newSize) {
        if(PackedSize2.sameSize(newSize, this.size)) {
            return;
        }

        if(OwnerView.shouldReportLayerChange()) {
            OwnerView owner = this.view;
            owner.reportLayerChange(-4f);
        }

        this.size = newSize;
        this.invalidate();
    }

    /**
     * Keeps the owner's dirty-layer lists in step with isAttached. Repeated calls with the same
     * value change nothing.
     */
    public final void setAttached(boolean attached) {
        if(attached != this.isAttached) {
            this.isAttached = attached;
            OwnerView owner = this.view;
            java.util.List dirtyLayers = owner.dirtyLayers;
            // While the owner is drawing, a newly attached node goes to postponedDirtyLayers,
            // created on first need, and dirtyLayers is left untouched.
            if(owner.isDrawing) {
                if(attached) {
                    java.util.List postponed = owner.postponedDirtyLayers;
                    if(postponed == null) {
                        postponed = new java.util.ArrayList();
                        owner.postponedDirtyLayers = postponed;
                    }

                    postponed.add(this);
                }
            }
            else if(attached) {
                dirtyLayers.add(this);
            }
            else {
                // Detaching outside drawing removes the node from both the dirty list and any
                // postponed list.
                dirtyLayers.remove(this);
                java.util.List postponed = owner.postponedDirtyLayers;
                if(postponed != null) {
                    postponed.remove(this);
                }
            }
        }
    }

    /**
     * Applies pending changes only to an attached node. It recomputes the pivot, resizes and
     * repositions the render target if needed, copies density and direction into the state,
     * records, and then detaches so that the next invalidate queues the node again.
     */
    public final void updateLayer() {
        OwnerView.shouldReportLayerChange();
        if(!this.isAttached) {
            return;
        }

        long origin = this.pivot;
        // A non-centre pivot is a fraction of the size, recomputed only when the size changes.
        // Pivot (0.5, 0.25) with size 200x100 gives an offset of (100, 25).
        if(origin != TransformOrigin.CENTER && !PackedSize2.sameSize(this.state.size, this.size)) {
            LayerState layer = this.state;
            float pivotX = Float.intBitsToFloat(((int)(origin >> 0x20))) * ((float)(((int)(this.size >> 0x20))));
            float pivotY = Float.intBitsToFloat(((int)(origin & 0xFFFFFFFFL))) * ((float)(((int)(this.size & 0xFFFFFFFFL))));
            long packedX = ((long)Float.floatToRawIntBits(pivotX));
            // Packs the two float bit patterns with x in the high half, matching how getMatrix
            // unpacks pivotOffset.
            long pivotOffset = ((((long)Float.floatToRawIntBits(pivotY))) & 0xFFFFFFFFL | packedX << 0x20);
            if(!OffsetMath.isSame(layer.pivotOffset, pivotOffset)) {
                layer.pivotOffset = pivotOffset;
                layer.impl.setPivotOffset(pivotOffset);
            }
        }

        LayerState layerState = this.state;
        UnitConverter converter = this.graphicsContext;
        LayoutDirection direction = this.layoutDirection;
        long newSize = this.size;
        long oldSize = layerState.size;
        RenderTarget impl = layerState.impl;
        if(!PackedSize2.sameSize(oldSize, newSize)) {
            layerState.size = newSize;
            long topLeft = layerState.topLeft;
            impl.setPosition(((int)(topLeft >> 0x20)), ((int)(topLeft & 0xFFFFFFFFL)), newSize);
            // When outlineOffset holds this particular packed value, the outline is flagged dirty
            // and rebuilt for the new size.
            if(layerState.outlineOffset == 9205357640488583168L) {
                layerState.outlineDirty = true;
                layerState.updateOutline();
            }
        }

        layerState.unitConverter = converter;
        layerState.layoutDirection = direction;
        layerState.drawCallback = this.invalidateCallback;
        // Recording uses the converter, direction and draw callback just stored in the state.
        // Detaching afterwards lets a later invalidate queue the node again.
        impl.record(converter, direction, layerState, layerState.recordBlock);
        this.setAttached(false);
    }
}
