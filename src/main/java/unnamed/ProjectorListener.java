package unnamed;

/**
 * Show, hide and level callbacks keyed by an int index.
 */
public interface ProjectorListener {
    /**
     * Whether the composition is shown in an inspection tool's preview rather than in the app
     * (Compose's LocalInspectionMode), under the name some composables read.
     */
    androidx.compose.runtime.ProvidableCompositionLocal LOCAL = androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode();

    void onShow(int i);
    void onHide(int i);
    void setLevel(int i, float l);
}
