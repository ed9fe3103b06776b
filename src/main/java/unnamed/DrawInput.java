package unnamed;

/**
 * The draw scope of a layout node's draw pass (Compose's LayoutNodeDrawScope): it draws through the
 * canvas scope that it holds.
 */
public final class DrawInput {
    public final PaintScope scope;

    public DrawInput(PaintScope scope) {
        this.scope = scope;
    }

    public final long getSize() {
        return this.scope.getSize();
    }
}
