/*
 * Runnable that acts on one fragment by kind: 0 starts its postponed enter transition, and any
 * other kind calls the fragment's callStartTransitionListener with false through LibraryLambdas.
 */
package unnamed;

public final class FragmentTransitionRunnable implements Runnable {

    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentTransitionRunnable(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                fragment.startPostponedEnterTransition();
                break;
            default:
                LibraryLambdas.call(androidx.fragment.app.Fragment.class, "callStartTransitionListener", fragment, false);
                break;
        }
    }
}
