/*
 * Listener whose kind selects one of two jobs for a weather provider fragment. Kind 0 detaches the
 * fragment's first listener from its fetch group and drops the group. Any other kind handles a
 * finished weather load. Unless the fragment is stopped, it detaches itself, finds the provider
 * whose description matches the request's units, and refreshes that row.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectProviderListener implements EventListener2 {
    public final int kind;
    public final WeatherProviderFragment owner;

    public SelectProviderListener(WeatherProviderFragment weatherProviderFragment, int n10) {
        this.kind = n10;
        this.owner = weatherProviderFragment;
    }

    @Override
    public final void onEvent(Object object) {
        int n11 = this.kind;
        WeatherProviderFragment fragment = this.owner;
        switch (n11) {
            case 0: {
                // Nothing happens unless both the first listener and the fetch group are set.
                SelectProviderListener firstListener = fragment.firstListener;
                if (firstListener != null) {
                    Task4 fetchGroup = fragment.fetchGroup;
                    if (fetchGroup != null) {
                        fetchGroup.onFinishSignal.removeListener(firstListener);
                        fragment.fetchGroup = null;
                    }
                }
                return;
            }
            default: {
                PendingResponse pendingResponse = (PendingResponse) object;
                // While the fragment is stopped the result is ignored, and this listener
                // stays attached.
                if (!fragment.stopped) {
                    WeatherLoadTask weatherLoadTask = (WeatherLoadTask) pendingResponse.requireTarget();
                    weatherLoadTask.onFinishSignal.removeListener(this);
                    WeatherRequest weatherRequest = weatherLoadTask.request;
                    ArrayList providers = fragment.providers;
                    int n12 = providers.size();
                    int n10 = 0;
                    // index of the provider matching the request, or -1
                    while (true) {
                        if (n10 >= n12) {
                            n10 = -1;
                            break;
                        }
                        Object item = providers.get(n10);
                        String str = weatherRequest.units;
                        // Null units match the "default" description. For example, with
                        // descriptions ["b", "default"] and null units the index is 1; when
                        // nothing matches, refreshItem receives -1.
                        if (str == null ? "default".equals(((TextHolder) item).description) : ((TextHolder) item).description.equals(str)) {
                            break;
                        }
                        n10++;
                    }
                    fragment.refreshItem(n10);
                }
                return;
            }
        }
    }
}
