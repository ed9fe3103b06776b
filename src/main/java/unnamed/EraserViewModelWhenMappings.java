package unnamed;

/**
 * The switch table of EraserViewModel.onForwardClick: case 1 is the sky editor, whose forward step
 * opens the sky editor screen; every other screen maps to 0 (no next screen).
 */
public final class EraserViewModelWhenMappings {
    public static final int[] $SwitchMap$unnamed$LandscapeScreen2;

    static {
        int[] map = new int[LandscapeScreen2.values().length];
        map[LandscapeScreen2.SKY_EDITOR.ordinal()] = 1;
        $SwitchMap$unnamed$LandscapeScreen2 = map;
    }

    private EraserViewModelWhenMappings() {
    }
}
