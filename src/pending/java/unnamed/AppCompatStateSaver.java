package unnamed;

/**
 * On result, the activity delegate is called around a lookup of the "androidx:appcompat"
 * saved-state key, in that order.
 */
public final class AppCompatStateSaver implements ResultListener {
    public final ActivityBase activity;

    public AppCompatStateSaver(ActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final void onResult(ResultData data) {
        ActivityBase activityBase = this.activity;
        AppCompatDelegate appCompatDelegate = activityBase.getDelegate();
        appCompatDelegate.a();

        String temp_key = "androidx:appcompat";
        activityBase.getSavedStateRegistry().a(temp_key);
        appCompatDelegate.d();
    }
}
