/*
 * Paints pressed, focused and hovered feedback over drawn content: the content is drawn first,
 * then a translucent black rectangle the size of the canvas goes on top. Attaching launches a
 * coroutine running SuspendBlock in the node's scope.
 */
package unnamed;

public final class HighlightPainter extends ItemKey implements Listenable {
    public final EventChannel channel;
    public boolean pressed;
    public boolean focused;
    public boolean hovered;

    public HighlightPainter(EventChannel eventChannel) {
        this.channel = eventChannel;
    }

    @Override
    public final void setListener(ContentCanvas painter) {
        painter.drawContent();
        ContentCanvas mr = painter;
        // Pressed wins over focus and hover and uses the darker 0.3 alpha; focused or hovered
        // alone gets 0.1, and none of the three draws nothing beyond the content.
        if (this.pressed) {
            CommonHelpers.drawRectAt(painter, LongFormatter.withAlpha(LongFormatter.BLACK, 0.3f), mr.getSize(), 0.0f, null, 122);
            return;
        }
        boolean isFocused = this.focused;
        if (!isFocused && !this.hovered) {
            return;
        }
        CommonHelpers.drawRectAt(painter, LongFormatter.withAlpha(LongFormatter.BLACK, 0.1f), mr.getSize(), 0.0f, null, 122);
    }

    @Override
    public final void onAttach() {
        LangUtils.launch(this.getCoroutineScope(), null, new SuspendBlock(this, null, 3), 3);
    }

    @Override
    public final void reset() {
    }
}
