/*
 * Draws a polyline or smoothed curve as a flat ribbon of half-float vertices with OpenGL ES.
 * rebuild turns controlPoints into sample points, which are optionally resampled as a uniform
 * cubic B-spline, and writes four vertices per segment into vertexData. doRender calls rebuild on
 * every frame before binding the shader and drawing. Each vertex holds 12 shorts (position, uv,
 * color and tint), matching the four attributes registered in the constructor.
 */
package unnamed;

import android.opengl.GLES20;

public final class SplineRibbonRenderer extends GlRenderNode {

    /**
     * Buffer handed to VertexBuffer.drawArrays together with vertexData; its GL objects are
     * deleted in doDispose.
     */
    public final VertexBuffer mesh;

    /**
     * Interleaved half-float stream of 48 shorts per segment; rebuild reallocates it only when its
     * required length changes.
     */
    public short[] vertexData;

    /**
     * Ribbon centre line; with fewer than two points rebuild does nothing.
     */
    public Vector2[] controlPoints;

    /**
     * One color per control point, multiplied into the vertex colors; an array of any other length
     * is replaced by all-white entries on the next rebuild.
     */
    public Vector4[] segmentColors;

    /**
     * Distance from the centre line to each edge, so the full ribbon is twice this value wide.
     */
    public float ribbonWidth;

    /**
     * Samples per control-point span; 1 or less uses controlPoints as they are.
     */
    public int subdivisions;

    /**
     * Optional uv transform; without it u runs from 0 to 1 across the ribbon and v from 0 to 1
     * along it.
     */
    public Cell cell;

    /**
     * Chooses the textured shader variant in doInit.
     */
    public final boolean textured;

    public SplineRibbonRenderer(StageProjector sp, GroupActor ga, boolean textured) {
        this.textured = textured;
        vertexData = new short[0];
        mesh = new VertexBuffer();
        controlPoints = new Vector2[0];
        segmentColors = new Vector4[0];
        ribbonWidth = 1.0f;
        subdivisions = 1;

        setColor(0x317eba);

        // Half-float attributes: GL_HALF_FLOAT on GLES 3+, GL_HALF_FLOAT_OES otherwise
        mesh.attributes.add(new ObjectPair2(2, Platform.glVersion >= 3 ? 5131 : 36193));
        // Together with the surrounding lines: sizes 2, 2, 4 and 4 are position, uv, color and
        // tint, in the order rebuild writes them.
        mesh.attributes.add(new ObjectPair2(2, Platform.glVersion >= 3 ? 5131 : 36193));
        mesh.attributes.add(new ObjectPair2(4, Platform.glVersion >= 3 ? 5131 : 36193));
        mesh.attributes.add(new ObjectPair2(4, Platform.glVersion >= 3 ? 5131 : 36193));
    }

    @Override
    public final void doDispose() {
        // GL objects exist only after initialization, so the delete is skipped before then.
        if (isGlInitialized()) {
            mesh.delete();
        }
        super.doDispose();
    }

    @Override
    public final void doInit() {
        // The textured variant uses TextureDefines.TEXTURED; otherwise the NOTEX macro is defined.
        shader = getRenderer().shaderManager.load(getRenderer(), "shaders/render_batch.glsl",
                textured ? TextureDefines.TEXTURED : Platform.defineMacro("NOTEX"));
        // The first rebuild sizes and fills vertexData before mesh.reset runs.
        rebuild();
        mesh.reset();
    }

    @Override
    public final void doRender(float[] mvMatrix) {
        if (isGlInitialized()) {
            // Rebuilding every frame picks up changes to points, colors, width, alpha and the
            // color transform without any explicit invalidation.
            rebuild();
            // Stays empty until a rebuild has seen at least two control points.
            if (this.vertexData.length == 0) return;

            ShaderProgram shader = requireShader();
            shader.bind();
            GLES20.glUniformMatrix4fv(shader.getUniformLocation2("uMVMatrix"), 1, false, mvMatrix, 0);
            // Source-alpha blending, so the alpha written into vertex colors fades the ribbon.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // The vertex count is shorts divided by 12; for example, 384 shorts give 32 vertices.
            VertexBuffer.drawArrays(mesh, vertexData, vertexData.length / 12);
        }
    }

    public final void rebuild() {
        // No segment can be formed, and vertexData is left as it was.
        if (controlPoints.length < 2) return;

        // A mismatched color array is discarded, not resized, so colors only take effect when
        // their count matches the points.
        if (controlPoints.length != segmentColors.length) {
            Vector4[] newColors = new Vector4[controlPoints.length];
            for (int i = 0; i < newColors.length; i++) {
                newColors[i] = new Vector4(1f, 1f, 1f, 1f);
            }
            segmentColors = newColors;
        }

        Vector2[] points;
        if (subdivisions <= 1) {
            points = controlPoints;
        } else {
            // Example: 3 control points and 4 subdivisions give 2 spans and 2 * 4 + 1 = 9 samples.
            int tCount = controlPoints.length - 1;
            int targetCount = tCount * subdivisions + 1;
            Vector2[] curve = new Vector2[targetCount];
            for (int i = 0; i < targetCount; i++) {
                curve[i] = new Vector2();
            }

            int loops = this.controlPoints.length - 1;
            int index = 0;
            // Uniform cubic B-spline sampled between each pair of control points
            for (int i = 0; i < loops; i++) {
                // Indices are clamped at both ends, so the first span reuses p1 as p0 and the last
                // span reuses p2 as p3.
                Vector2 p0 = this.controlPoints[Math.max(i - 1, 0)];
                Vector2 p1 = this.controlPoints[i];
                Vector2 p2 = this.controlPoints[i + 1];
                Vector2 p3 = this.controlPoints[Math.min(i + 2, this.controlPoints.length - 1)];

                for (int s = 0; s < subdivisions; s++) {
                    float t = (float) s / (float) subdivisions;
                    // Horner form of the uniform cubic B-spline ((a t + b) t + c) t + d, with a =
                    // (p3-p0)/6 + (p1-p2)/2, b = (p0+p2)/2 - p1, c = (p2-p0)/2 and d =
                    // (p0+4p1+p2)/6. At t = 0 the sample is d, a weighted average, so the curve
                    // passes near the control points but not through them.
                    Vector2 point = p3.minus(p0).div(6f).plus(p1.minus(p2).times(0.5f)).times(t).plus(p0.plus(p2).times(0.5f).minus(p1)).times(t).plus(p2.minus(p0).times(0.5f)).times(t).plus(p0.plus(p1.times(4f)).plus(p2).div(6f));
                    curve[index] = point;
                    index++;
                }
            }

            // t never reaches 1 in the loop, so the final sample is set to the last control point,
            // which makes the ribbon end there.
            Vector2 last = this.controlPoints[this.controlPoints.length - 1];
            curve[index] = last;
            points = curve;
        }

        // Four vertices of 12 shorts each give 48 shorts per segment; 9 samples give 8 * 48 = 384.
        int i2 = (points.length - 1) * 48;
        if (vertexData.length != i2) {
            vertexData = new short[i2];
        }

        // The first four entries, with alpha applied, are multiplied by the segment colors into
        // the color attribute. The next four are written unchanged as the tint of every vertex.
        float[] mine = requestColorTransform();

        Vector4 startColor = new Vector4(mine[0], mine[1], mine[2], mine[3] * getAlpha());
        Vector4 endColor = new Vector4(mine[4], mine[5], mine[6], mine[7]);

        // Carries the joint shift computed at the end of one segment into the start of the next.
        float miterOffset = 0f;
        int segmentCount = points.length - 1;
        for (int i3 = 0; i3 < segmentCount; i3++) {
            Vector2 segment = points[i3 + 1].minus(points[i3]);
            // normal is the unit direction of the segment, and perp is that direction turned a
            // quarter turn and scaled by ribbonWidth. For direction (1, 0), perp is (0, -w), so
            // the left edge lies at y + w.
            Vector2 normal = segment.normalizedSafe();
            Vector2 perp = new Vector2(normal.components[1], -normal.components[0]).times(ribbonWidth);
            Vector2 miterCorrection = normal.times(miterOffset);
            // Maps a sample segment back to its control span, and max avoids division by zero when
            // subdivisions is 0 or less. With 4 subdivisions, segments 0 to 3 use colors 0 and 1,
            // and segments 4 to 7 use colors 1 and 2.
            int controlIndex = i3 / Math.max(subdivisions, 1);
            int vertexIndex = i3 * 48;


            int startLeftYIndex = vertexIndex + 1;
            int startLeftUIndex = vertexIndex + 2;
            int startLeftVIndex = vertexIndex + 3;
            // The start edge applies the previous joint's shift: for a positive shift the left
            // vertex moves forward along the segment and the right vertex moves back.
            float[] startLeftPos = points[i3].minus(perp).plus(miterCorrection).components;
            // v is the sample index divided by the segment count, so it runs from 0 to 1
            // regardless of how long each segment is.
            float v1 = (float) i3 / (float) (points.length - 1);
            Vector2 uv1 = cell != null ? cell.transform(new Vector2(0.0f, v1)) : new Vector2(0.0f, v1);
            float[] startLeftUv = uv1.components;
            vertexData[vertexIndex] = Effects.toHalf(startLeftPos[0]);
            vertexData[startLeftYIndex] = Effects.toHalf(startLeftPos[1]);
            vertexData[startLeftUIndex] = Effects.toHalf(startLeftUv[0]);
            vertexData[startLeftVIndex] = Effects.toHalf(startLeftUv[1]);
            vertexIndex += 4;
            int startLeftGIndex = vertexIndex + 1;
            int startLeftBIndex = vertexIndex + 2;
            int startLeftAIndex = vertexIndex + 3;
            Vector4 segmentColor = segmentColors[controlIndex];
            Vector4 transformed = new Vector4(startColor.components[0] * segmentColor.components[0],
                    startColor.components[1] * segmentColor.components[1],
                    startColor.components[2] * segmentColor.components[2],
                    startColor.components[3] * segmentColor.components[3]);
            float[] startLeftColor = transformed.components;
            vertexData[vertexIndex] = Effects.toHalf(startLeftColor[0]);
            vertexData[startLeftGIndex] = Effects.toHalf(startLeftColor[1]);
            vertexData[startLeftBIndex] = Effects.toHalf(startLeftColor[2]);
            vertexData[startLeftAIndex] = Effects.toHalf(startLeftColor[3]);
            vertexIndex += 4;
            int startLeftTintGIndex = vertexIndex + 1;
            int startLeftTintBIndex = vertexIndex + 2;
            int startLeftTintAIndex = vertexIndex + 3;
            float[] startLeftTint = endColor.components;
            vertexData[vertexIndex] = Effects.toHalf(startLeftTint[0]);
            vertexData[startLeftTintGIndex] = Effects.toHalf(startLeftTint[1]);
            vertexData[startLeftTintBIndex] = Effects.toHalf(startLeftTint[2]);
            vertexData[startLeftTintAIndex] = Effects.toHalf(startLeftTint[3]);
            vertexIndex += 4;
            int startRightYIndex = vertexIndex + 1;
            int startRightUIndex = vertexIndex + 2;
            int startRightVIndex = vertexIndex + 3;
            float[] startRightPos = points[i3].plus(perp).minus(miterCorrection).components;
            float v2 = (float) i3 / (float) (points.length - 1);
            Vector2 uv2 = cell != null ? cell.transform(new Vector2(1.0f, v2)) : new Vector2(1.0f, v2);
            float[] startRightUv = uv2.components;
            vertexData[vertexIndex] = Effects.toHalf(startRightPos[0]);
            vertexData[startRightYIndex] = Effects.toHalf(startRightPos[1]);
            vertexData[startRightUIndex] = Effects.toHalf(startRightUv[0]);
            vertexData[startRightVIndex] = Effects.toHalf(startRightUv[1]);
            vertexIndex += 4;
            int startRightGIndex = vertexIndex + 1;
            int startRightBIndex = vertexIndex + 2;
            int startRightAIndex = vertexIndex + 3;
            Vector4 transformed2 = new Vector4(startColor.components[0] * segmentColor.components[0],
                    startColor.components[1] * segmentColor.components[1],
                    startColor.components[2] * segmentColor.components[2],
                    startColor.components[3] * segmentColor.components[3]);
            float[] startRightColor = transformed2.components;
            vertexData[vertexIndex] = Effects.toHalf(startRightColor[0]);
            vertexData[startRightGIndex] = Effects.toHalf(startRightColor[1]);
            vertexData[startRightBIndex] = Effects.toHalf(startRightColor[2]);
            vertexData[startRightAIndex] = Effects.toHalf(startRightColor[3]);
            vertexIndex += 4;
            int startRightTintGIndex = vertexIndex + 1;
            int startRightTintBIndex = vertexIndex + 2;
            int startRightTintAIndex = vertexIndex + 3;
            float[] startRightTint = endColor.components;
            vertexData[vertexIndex] = Effects.toHalf(startRightTint[0]);
            vertexData[startRightTintGIndex] = Effects.toHalf(startRightTint[1]);
            vertexData[startRightTintBIndex] = Effects.toHalf(startRightTint[2]);
            vertexData[startRightTintAIndex] = Effects.toHalf(startRightTint[3]);
            // Shift the end edge along the segment so adjacent quads meet at the joint
            if (i3 < points.length - 2) {
                // The shift is the tangent of the half-angle between this segment and the bisector
                // with the next one, clamped to [-1, 1] and scaled by ribbonWidth. Going straight
                // on gives 0. A turn from (1, 0) to (0, 1) gives bisector (0.707, 0.707), a ratio
                // of 0.707 / 0.707 = 1 and a shift of ribbonWidth.
                Vector2 next = points[i3 + 2].minus(points[i3 + 1]).normalizedSafe();
                Vector2 av = normal.plus(next).normalizedSafe();
                float bisectorNormal = normal.components[0] * av.components[1] - normal.components[1] * av.components[0];
                // The 1e-6 floor keeps the division finite when the bisector is nearly
                // perpendicular to the segment.
                float projectedNext = bisectorNormal / Math.max(normal.components[1] * av.components[1] + normal.components[0] * av.components[0], 1.0E-6f);
                float maxOffset = ribbonWidth;
                miterOffset = Math.max(-1.0f, Math.min(projectedNext, 1.0f)) * maxOffset;
                miterCorrection = normal.times(miterOffset);
            } else {
                // The last segment ends square.
                miterCorrection = new Vector2();
            }

            vertexIndex += 4;
            int endLeftYIndex = vertexIndex + 1;
            int endLeftUIndex = vertexIndex + 2;
            int endLeftVIndex = vertexIndex + 3;
            // The end edge shifts the opposite way to the start edge (left back, right forward),
            // and the next segment's start uses the same shift along its own direction.
            float[] endLeftPos = points[i3 + 1].minus(perp).minus(miterCorrection).components;
            float v3 = (float) (i3 + 1) / (float) (points.length - 1);
            Vector2 uv3 = cell != null ? cell.transform(new Vector2(0.0f, v3)) : new Vector2(0.0f, v3);
            float[] endLeftUv = uv3.components;
            vertexData[vertexIndex] = Effects.toHalf(endLeftPos[0]);
            vertexData[endLeftYIndex] = Effects.toHalf(endLeftPos[1]);
            vertexData[endLeftUIndex] = Effects.toHalf(endLeftUv[0]);
            vertexData[endLeftVIndex] = Effects.toHalf(endLeftUv[1]);
            vertexIndex += 4;
            int endLeftGIndex = vertexIndex + 1;
            int endLeftBIndex = vertexIndex + 2;
            int endLeftAIndex = vertexIndex + 3;
            // End vertices take the next control point's color, so color blends along each span.
            Vector4 nextSegmentColor = segmentColors[controlIndex + 1];
            Vector4 transformed4 = new Vector4(startColor.components[0] * nextSegmentColor.components[0],
                    startColor.components[1] * nextSegmentColor.components[1],
                    startColor.components[2] * nextSegmentColor.components[2],
                    startColor.components[3] * nextSegmentColor.components[3]);
            float[] endLeftColor = transformed4.components;
            vertexData[vertexIndex] = Effects.toHalf(endLeftColor[0]);
            vertexData[endLeftGIndex] = Effects.toHalf(endLeftColor[1]);
            vertexData[endLeftBIndex] = Effects.toHalf(endLeftColor[2]);
            vertexData[endLeftAIndex] = Effects.toHalf(endLeftColor[3]);
            vertexIndex += 4;
            int endLeftTintGIndex = vertexIndex + 1;
            int endLeftTintBIndex = vertexIndex + 2;
            int endLeftTintAIndex = vertexIndex + 3;
            float[] endLeftTint = endColor.components;
            vertexData[vertexIndex] = Effects.toHalf(endLeftTint[0]);
            vertexData[endLeftTintGIndex] = Effects.toHalf(endLeftTint[1]);
            vertexData[endLeftTintBIndex] = Effects.toHalf(endLeftTint[2]);
            vertexData[endLeftTintAIndex] = Effects.toHalf(endLeftTint[3]);
            vertexIndex += 4;
            int endRightYIndex = vertexIndex + 1;
            int endRightUIndex = vertexIndex + 2;
            int endRightVIndex = vertexIndex + 3;
            float[] endRightPos = points[i3 + 1].plus(perp).plus(miterCorrection).components;
            float v4 = (float) (i3 + 1) / (float) (points.length - 1);
            Vector2 uv4 = cell != null ? cell.transform(new Vector2(1.0f, v4)) : new Vector2(1.0f, v4);
            float[] endRightUv = uv4.components;
            vertexData[vertexIndex] = Effects.toHalf(endRightPos[0]);
            vertexData[endRightYIndex] = Effects.toHalf(endRightPos[1]);
            vertexData[endRightUIndex] = Effects.toHalf(endRightUv[0]);
            vertexData[endRightVIndex] = Effects.toHalf(endRightUv[1]);
            vertexIndex += 4;
            int endRightGIndex = vertexIndex + 1;
            int endRightBIndex = vertexIndex + 2;
            int endRightAIndex = vertexIndex + 3;
            Vector4 transformed3 = new Vector4(startColor.components[0] * nextSegmentColor.components[0],
                    startColor.components[1] * nextSegmentColor.components[1],
                    startColor.components[2] * nextSegmentColor.components[2],
                    startColor.components[3] * nextSegmentColor.components[3]);
            float[] endRightColor = transformed3.components;
            vertexData[vertexIndex] = Effects.toHalf(endRightColor[0]);
            vertexData[endRightGIndex] = Effects.toHalf(endRightColor[1]);
            vertexData[endRightBIndex] = Effects.toHalf(endRightColor[2]);
            vertexData[endRightAIndex] = Effects.toHalf(endRightColor[3]);
            // The last tint block fills offsets 44 to 47 of the segment without advancing
            // vertexIndex.
            int endRightTintRIndex = vertexIndex + 4;
            int endRightTintGIndex = vertexIndex + 5;
            int endRightTintBIndex = vertexIndex + 6;
            int endRightTintAIndex = vertexIndex + 7;
            float[] endRightTint = endColor.components;
            vertexData[endRightTintRIndex] = Effects.toHalf(endRightTint[0]);
            vertexData[endRightTintGIndex] = Effects.toHalf(endRightTint[1]);
            vertexData[endRightTintBIndex] = Effects.toHalf(endRightTint[2]);
            vertexData[endRightTintAIndex] = Effects.toHalf(endRightTint[3]);
        }
    }
}
