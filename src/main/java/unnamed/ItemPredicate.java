package unnamed;

/**
 * A predicate over list items, as CollectionHelpers.removeAll takes it. Its only builders are
 * VillageArena's two kinds, 17 (the running timer specs) and 18 (the queued ones), which pick the
 * LabelSpec timers named "rain" once rain has stopped - the same "name equals" test
 * ArenaEventBus.remove(name) runs over both lists after cancelling them.
 */
public final class ItemPredicate implements ScopeInitializer {
    public final int kind;

    public ItemPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return Boolean.valueOf("rain".equals(((LabelSpec) item).name));
    }
}
