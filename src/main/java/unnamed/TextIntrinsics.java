package unnamed;

/**
 * The intrinsic measures of laid-out text (one paragraph, or several: MultiPanelController kind
 * 10).
 */
public interface TextIntrinsics {
    boolean hasStaleResolvedFonts();

    float maxIntrinsicWidth();
}
