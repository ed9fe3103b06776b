package unnamed;

import android.os.Bundle;

/**
 * An activity that hosts one root fragment in fragmentId; doCreate builds its content once the
 * task is ready, before the root fragment is added.
 */
public abstract class FragmentHostActivity extends BaseActivity {

    public FragmentHostActivity(Platform task, int fragmentId) {
        super(task, fragmentId);
    }

    public abstract void doCreate(Bundle savedInstanceState);

    @Override
    public final void onActivityReady(Bundle bundle) {
        this.doCreate(bundle);
    }
}
