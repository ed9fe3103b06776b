package unnamed;

import java.util.Set;

/**
 * Shader define sets for the batch shader: the textured variant takes no define (NOTEX makes
 * the untextured one).
 */
public final class TextureDefines {
    public static final Set TEXTURED = Platform.defines();
}
