package unnamed;

/**
 * Where a bottom sheet rests (Compose material's SheetValue): hidden, fully expanded, or partially
 * expanded to its peek height.
 */
public enum SheetState {
    Hidden,
    Expanded,
    PartiallyExpanded
}
