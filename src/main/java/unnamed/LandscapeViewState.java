package unnamed;

/**
 * The load state of a landscape view: isLoaded is set while the view is attached with its land in
 * place (the wallpaper reads the landscape's horizon only then).
 */
public final class LandscapeViewState {
    public boolean isLoaded;
}
