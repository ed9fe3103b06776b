package unnamed;

/**
 * One entry of the content capture manager's current semantics nodes (Compose's
 * SemanticsNodeWithAdjustedBounds): the semantics node it holds, whose unmerged properties
 * ContentTranslationCallback reads to run each node's translation actions.
 */
public final class SemanticsNodeEntry {
    public final SemanticsNodeHolder semanticsNode;

    public SemanticsNodeEntry(SemanticsNodeHolder semanticsNode) {
        this.semanticsNode = semanticsNode;
    }
}
