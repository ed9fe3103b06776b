package unnamed;

/**
 * Makes the organizer's built-in categories that no provider fills: kind 21 the "create landscape"
 * tile, kind 22 the current landscape's tile. Their view holders draw their own content.
 */
public final class SpecialCategoryFactory implements NoArgAction {
    public final int kind;

    public SpecialCategoryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ItemCategory(kind == 21 ? "create_landscape" : "current", null);
    }
}
