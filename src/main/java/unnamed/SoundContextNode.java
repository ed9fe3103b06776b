/*
 * Pairs a LiteralMatcher, passed on to ControllerHolder, with a fixed ItemListAdapter2 stored as
 * soundContext.
 */
package unnamed;

public final class SoundContextNode extends ControllerHolder {
    public final ItemListAdapter2 soundContext;

    public SoundContextNode(LiteralMatcher node, ItemListAdapter2 soundContext) {
        super(node);
        this.soundContext = soundContext;
    }
}
