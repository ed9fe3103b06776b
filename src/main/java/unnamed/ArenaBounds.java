/*
 * Presents an arena actor's bounds as a read-only rectangle whose values are computed on every
 * read from the arena's current bounds. In mode 0 each value is multiplied by the arena's z-scale,
 * and x or y is first mirrored around zero when the arena's direction differs from its flip
 * direction (for x) or equals 3 (for y). Any other mode divides the raw value by the arena's
 * scale. All four setters throw, so the rectangle can only be read.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaBounds extends FloatRect {
    /**
     * Selects the conversion: 0 means z-scaled and possibly mirrored, any other value means
     * divided by the arena's scale.
     */
    public final int mode;
    public final ArenaActor arena;

    public ArenaBounds(ArenaActor arena, int mode) {
        super();
        this.mode = mode;
        this.arena = arena;
    }

    @Override
    public final float getHeight2() {
        switch (this.mode) {
            case 0:
                // Height and width are only scaled, never mirrored, because mirroring moves the
                // rectangle's origin but not its size.
                float height = this.arena.getBounds().getHeight2();
                float zScale = this.arena.getZScale();
                return zScale * height;
            default:
                // A scale of 0 gives an infinite or NaN result here rather than an exception, as
                // this is float division.
                return this.arena.getBounds().getHeight2() / this.arena.getScale();
        }
    }

    @Override
    public final float getWidth2() {
        switch (this.mode) {
            case 0:
                float width = this.arena.getBounds().getWidth2();
                float zScale = this.arena.getZScale();
                return zScale * width;
            default:
                return this.arena.getBounds().getWidth2() / this.arena.getScale();
        }
    }

    @Override
    public final float getX2() {
        switch (this.mode) {
            case 0:
                float newX = 0.0f;
                // Mirroring the span [x, x + width] about zero gives [-(x + width), -x], so the
                // new left edge is -(width + x); e.g. x = 10 and width = 30 give -40 before
                // z-scaling.
                if (this.arena.getDirection() != this.arena.flipDirection) {
                    FloatRect bounds = this.arena.getBounds();
                    float x = bounds.getX2();
                    newX = -(bounds.getWidth2() + x);
                } else {
                    newX = this.arena.getBounds().getX2();
                }
                float newX2 = newX * this.arena.getZScale();

                return newX2;
            default:
                return this.arena.getBounds().getX2() / this.arena.getScale();
        }
    }

    @Override
    public final float getY2() {
        switch (this.mode) {
            case 0:
                float newY = 0.0f;
                // Only direction 3 flips the vertical axis; y is mirrored with the same formula as
                // x, using the height.
                if (this.arena.getDirection() == 3) {
                    FloatRect bounds = this.arena.getBounds();
                    float y = bounds.getY2();
                    newY = -(bounds.getHeight2() + y);
                } else {
                    newY = this.arena.getBounds().getY2();
                }
                float newY2 = newY * this.arena.getZScale();

                return newY2;
            default:
                return this.arena.getBounds().getY2() / this.arena.getScale();
        }
    }

    @Override
    public final void setHeight(float value) {
        switch (this.mode) {
            case 0:
                // Both branches throw the same exception, so writes fail whatever the mode.
                throw new IllegalStateException("Read only");
            default:
                throw new IllegalStateException("Read only");
        }
    }

    @Override
    public final void setWidth(float value) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Read only");
            default:
                throw new IllegalStateException("Read only");
        }
    }

    @Override
    public final void setX(float value) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Read only");
            default:
                throw new IllegalStateException("Read only");
        }
    }

    @Override
    public final void setY(float value) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Read only");
            default:
                throw new IllegalStateException("Read only");
        }
    }
}
