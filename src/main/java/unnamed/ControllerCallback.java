/*
 * Routes one value to one of five static RandomLandscapeController change handlers, picked by the
 * id fixed at construction, and returns that handler's result. invoke casts the argument to the
 * type the chosen handler takes, so the id and the value's runtime type must match, or the cast
 * throws ClassCastException.
 */
package unnamed;

import yo.lib.mp.model.landscape.RandomLandscapeController;

public final class ControllerCallback implements ScopeInitializer {

    public ControllerCallback(RandomLandscapeController controller, int id) {
        this.id = id;
        this.controller = controller;
    }


    public final int id;
    public final RandomLandscapeController controller;

    @Override
    public Object invoke(Object t) {
        Object invoke;
        RandomLandscapeController controller = this.controller;
        switch (id) {
            case 0:
                invoke = RandomLandscapeController.onCurrentIdChanged(controller, (String) t);
                break;
            case 1:
                invoke = RandomLandscapeController.onCounterChanged(controller, (Long) t);
                break;
            case 2:
                invoke = RandomLandscapeController.onCurrentSeenChanged(controller, (Boolean) t);
                break;
            case 3:
                invoke = RandomLandscapeController.onNextIdChanged(controller, (String) t);
                break;
            // Any id outside 0 to 3 lands here and treats the value as a Long download count.
            default:
                invoke = RandomLandscapeController.onTodayLandscapeDownloadCountChanged(controller, (Long) t);
        }
        return invoke;
    }
}
