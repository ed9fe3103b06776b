/*
 * Places a sized layout centered inside a container of fixed width and height when invoked with
 * the LayoutAlignment scope to place into.
 */
package unnamed;

public final class CenterOffsetDrawer extends FunctionBase2 implements ScopeInitializer {
    public final int containerHeight;
    public final int containerWidth;
    public final SizedLayout contentBounds;

    public CenterOffsetDrawer(int i, SizedLayout sizedLayout, int i2) {
        super(1);
        this.containerWidth = i;
        this.contentBounds = sizedLayout;
        this.containerHeight = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        int width;
        LayoutAlignment scope = (LayoutAlignment) obj;
        SizedLayout sizedLayout = this.contentBounds;
        width = sizedLayout.width;
        // Each offset is half the free space, rounded. A 40-wide item in a 100-wide container
        // lands at x 30, and content wider than its container gets a negative offset.
        LayoutAlignment.placeAt(scope, sizedLayout, CollectionUtils2.roundToInt((float) (this.containerWidth - width) / 2.0f), CollectionUtils2.roundToInt((float) (this.containerHeight - sizedLayout.height) / 2.0f));
        return UnitValue.INSTANCE;
    }
}
