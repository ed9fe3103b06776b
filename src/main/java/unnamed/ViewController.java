package unnamed;

/**
 * A stage's text styles as the wallpaper's clock label asks for them (the stage's skin,
 * SkinSource): the default label style.
 */
public interface ViewController {
    TextStyle getDefaultStyle();
}
