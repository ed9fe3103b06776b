package unnamed;

/**
 * One link of the chain of typefaces a paragraph resolved (Compose's
 * TypefaceDirtyTrackerLinkedList): the resolve result, the link before it, and the typeface the
 * result held when the link was made.
 */
public final class TypefaceNode {
    public final Object resolveResult;
    public final TypefaceNode next;
    public final Object typeface;

    public TypefaceNode(Object resolveResult, TypefaceNode next) {
        this.resolveResult = resolveResult;
        this.next = next;
        this.typeface = ((ValueSource) resolveResult).getValue();
    }
}
