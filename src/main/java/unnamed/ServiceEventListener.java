package unnamed;

import yo.daydream.YoDreamService;

public final class ServiceEventListener implements SimpleListener {
    @Override 
    public final void onEvent() {
        // The state is read but not used.
        int state = YoDreamService.state;
    }
}
