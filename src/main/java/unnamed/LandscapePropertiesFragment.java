package unnamed;

/**
 * The sky eraser's last step: the landscape preview (EditorPreviewFragment in its preview mode),
 * which FragmentNavigator.showExitFragment opens with the save and finish flags in its arguments.
 */
public final class LandscapePropertiesFragment extends EditorPreviewFragment {
}
