package unnamed;

import yo.app.AppWindow;

/**
 * Hands the sky cutout editor its inputs once its fragment is attached (NativeSkyCutoutPage
 * subscribes it to the fragment's attach signal): the landscape id, the photo, the current mask
 * and the result callback go to the fragment's view model through beforeOpenView, which must run
 * before the view opens.
 */
public final class FragmentAttachAction implements ScopeInitializer {

    /** The editor's result: the navigation action and the new mask (null when there is none). */
    public interface ResultCallback {
        Object onResult(NavigationResult action, ByteHolder mask);
    }

    public final BaseFragment fragment;
    public final String landscapeId;
    public final ByteHolder photo;
    public final ByteHolder mask;
    public final ResultCallback callback;
    public final AppWindow window;
    public final int kind;

    public FragmentAttachAction(BaseFragment fragment, String landscapeId, ByteHolder photo, ByteHolder mask,
            ResultCallback callback, AppWindow window, int kind) {
        this.fragment = fragment;
        this.landscapeId = landscapeId;
        this.photo = photo;
        this.mask = mask;
        this.callback = callback;
        this.window = window;
        this.kind = kind;
    }

    /**
     * The event is the attached fragment (BaseFragment.onAttach dispatches itself).
     */
    @Override
    public final Object invoke(Object event) {
        SkyCutoutFragment cutoutFragment = (SkyCutoutFragment) this.fragment;
        ResultCallback resultCallback = this.callback;
        BinaryFunction viewCallback = (action, newMask) -> resultCallback.onResult((NavigationResult) action, (ByteHolder) newMask);
        cutoutFragment.getViewModel().beforeOpenView(this.landscapeId, this.photo, this.mask, viewCallback);
        return UnitValue.INSTANCE;
    }
}
