package unnamed;

/**
 * A fragment-hosting activity of the landscape app (the TV settings and landscape screens); it
 * builds its own content in doCreate once the task is ready.
 */
public abstract class BaseLandscapeActivity extends FragmentHostActivity {

    public BaseLandscapeActivity(Platform task, int fragmentId) {
        super(task, fragmentId);
    }
}
