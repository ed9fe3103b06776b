package unnamed;

/**
 * A plain ground-coloured fill that stands in for the landscape under the sky until the
 * landscape's own picture is ready; it takes the light of the view's landscape.
 */
public final class LandscapeStub extends BackgroundImage implements Disposable {
    public static final int GROUND_COLOR = 0x4d5a3c;
    public final LandscapeView2 view;

    public LandscapeStub(LandscapeView2 view) {
        this.view = view;
        setName("landscapeStub");
        int light = view.getContext2().lightRig.appliedColor;
        setColor(multiply(GROUND_COLOR, light));
    }

    public static int multiply(int color, int light) {
        int r = ((color >> 16) & 255) * ((light >> 16) & 255) / 255;
        int g = ((color >> 8) & 255) * ((light >> 8) & 255) / 255;
        int b = (color & 255) * (light & 255) / 255;
        return (r << 16) | (g << 8) | b;
    }
}
