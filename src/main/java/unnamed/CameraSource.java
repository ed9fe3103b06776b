package unnamed;

/**
 * The photo is taken with the camera.
 */
public final class CameraSource extends PhotoSource {
    public static final CameraSource INSTANCE = new CameraSource();

    private CameraSource() {
    }

    @Override
    public String toString() {
        return "Camera";
    }
}
