package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Marker type with no members of its own.
 */
public interface ExtendedModifier extends Modifier {}
