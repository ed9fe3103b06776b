/*
 * Launches activity-result requests through an ActivityResultRegistry under a fixed key and
 * contract. Both kind branches of launch do the same steps: look up the request code registered
 * for the key, mark the key as pending, and pass the code, contract and input to the registry's
 * dispatchLaunch. unregister releases the key through the registry.
 */
package unnamed;

import java.util.ArrayList;

import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncher extends LauncherBase {
    public final int kind;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ResultLauncher(ActivityResultRegistry activityResultRegistry, String str, ActivityResultContract activityResultContract, int i) {
        this.kind = i;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    @Override
    public final void launch(Object obj) {
        int i = this.kind;
        ActivityResultContract activityResultContract = this.contract;
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        switch (i) {
            case 0:
                ArrayList arrayList = activityResultRegistry.pendingKeys;
                Object obj2 = activityResultRegistry.keyToCode.get(str);
                // With no code stored for the key, the launcher was never registered or has been
                // unregistered. The failure helper gets the contract and the input to build its
                // message.
                if (obj2 != null) {
                    int intValue = ((Number) obj2).intValue();
                    // The key is recorded as pending before dispatch. If dispatch throws, the key
                    // is removed and the same exception is rethrown, so a failed launch leaves no
                    // pending entry.
                    arrayList.add(str);
                    try {
                        activityResultRegistry.dispatchLaunch(intValue, activityResultContract, obj);
                        return;
                    } catch (Exception e) {
                        arrayList.remove(str);
                        throw e;
                    }
                } else {
                    AssertUtils.fail(activityResultContract, "Attempting to launch an unregistered ActivityResultLauncher with contract ", " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
            default:
                ArrayList arrayList2 = activityResultRegistry.pendingKeys;
                Object obj3 = activityResultRegistry.keyToCode.get(str);
                if (obj3 != null) {
                    int intValue2 = ((Number) obj3).intValue();
                    arrayList2.add(str);
                    try {
                        activityResultRegistry.dispatchLaunch(intValue2, activityResultContract, obj);
                        return;
                    } catch (Exception e2) {
                        arrayList2.remove(str);
                        throw e2;
                    }
                } else {
                    AssertUtils.fail(activityResultContract, "Attempting to launch an unregistered ActivityResultLauncher with contract ", " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
