package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places a child of a given size in a space (Compose's Alignment): sizes and the resulting offset
 * are pairs of ints packed in a long (x high, y low).
 */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
