package unnamed;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

/**
 * The landscape organizer's default permission callbacks. Kind 0 (request code 123): the storage
 * request of the organizer's view model; kind 1 (request code 124): the storage request of its
 * landscape editor. Each hands the grant results to the result handler of its request.
 */
public final class RequestCallback extends IntArrayVisitor {
    public final LandscapeOrganizerFragment fragment;
    public final int kind;

    public RequestCallback(LandscapeOrganizerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void apply(int[] grantResults) {
        LandscapeOrganizerViewModel viewModel = this.fragment.viewModel;
        if (this.kind == 0) {
            new PermissionResultHandler(viewModel, 3).apply(grantResults);
        } else {
            new PermissionResultHandler(viewModel.editLandscapeController, 2).apply(grantResults);
        }
    }
}
