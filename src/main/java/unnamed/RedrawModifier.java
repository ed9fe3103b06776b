package unnamed;

import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/**
 * The modifier that InputStreamSource.addRedrawEffect adds: a draw step of its own in the chain,
 * that draws the content as it is, so the content is drawn again with it.
 */
public final class RedrawModifier implements DrawModifier {
    @Override
    public void draw(ContentDrawScope scope) {
        scope.drawContent();
    }
}
