package unnamed;

/**
 * Watches a state property of a HighlightableItem (kind = the property's index in PROPERTIES):
 * a new pressed, dense or selected state (0-2) colours the item again; a new scheme id (3-6) also
 * counts the item's scheme ids, so the item follows scheme changes while it has any.
 */
public final class HighlightInitializer implements ScopeInitializer {
    public final HighlightableItem owner;
    public final int kind;

    public HighlightInitializer(HighlightableItem owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind >= 3) {
            this.owner.adjustHighlightCount((String) value);
        }
        this.owner.scheduleValidation();
        return UnitValue.INSTANCE;
    }
}
