package unnamed;

/**
 * Adds each event it receives to its collector's items.
 */
public final class CollectorListener implements EventHandler5 {
    public final ItemCollector collector;
    public final int kind;

    public CollectorListener(ItemCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        this.collector.items.add(event);
    }
}
