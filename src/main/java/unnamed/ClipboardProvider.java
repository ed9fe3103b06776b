package unnamed;

/**
 * The clipboard access of the tree's Compose platform copy (Compose's ClipboardManager interface,
 * which ClipboardHolder implements over the Android clipboard); its callers name no member.
 */
public interface ClipboardProvider {
}
