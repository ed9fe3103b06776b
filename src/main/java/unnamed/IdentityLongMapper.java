/*
 * A color transform between two color spaces whose convert hands the packed long value back
 * unchanged.
 */
package unnamed;

public final class IdentityLongMapper extends ColorTransform2 {
    public IdentityLongMapper(ColorSpaceKey spaceKey, ColorSpaceKey spaceKey2, int i) {
        super(spaceKey, spaceKey2, i);
    }

    @Override
    public final long convert(long value) {
        return value;
    }
}
