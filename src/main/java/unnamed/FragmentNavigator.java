/*
 * Shows fragments in the container given by fragmentContainerId, passing each its arguments in a
 * Bundle. showStartFragment and showExitFragment each build a fragment with the two booleans
 * "arg_save_on_exit" and "arg_finish_on_exit", then hand it to showFragment. showFragment swaps
 * the container content, hides the last fragment the manager holds and records the step on the
 * back stack, so pressing back can undo it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import yo.app.R;

public abstract class FragmentNavigator {
    public static final int fragmentContainerId = R.id.sky_eraser_fragment_container;

    /**
     * Shows the fragment in the fragment container.
     */
    public static void showFragment(androidx.fragment.app.FragmentManager fragmentManager, SkyEraserBaseFragment fragment, Bundle args, boolean asFirst) {
        // Arguments are attached before the transaction is built, so the fragment already has them
        // when the commit adds it.
        fragment.setArguments(args);
        java.util.List<androidx.fragment.app.Fragment> fragments = fragmentManager.getFragments();
        // The last entry of getFragments() counts as the fragment on screen; with an empty list
        // there is nothing to hide.
        androidx.fragment.app.Fragment currentFragment = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(fragmentContainerId, fragment, null);
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Only a first fragment gets the back stack name "first_fragment", which a popBackStack by
        // that name can return to; other entries are unnamed.
        transaction.addToBackStack(asFirst ? "first_fragment" : null);
        transaction.commit();
    }

    public static void showStartFragment(androidx.fragment.app.FragmentManager fragmentManager, boolean asFirst) {
        EditorFragment f = new EditorFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("arg_save_on_exit", false);
        arguments.putBoolean("arg_finish_on_exit", false);
        showFragment(fragmentManager, f, arguments, asFirst);
    }

    public static void showExitFragment(androidx.fragment.app.FragmentManager fragmentManager, boolean finishOnExit) {
        LandscapePropertiesFragment f = new LandscapePropertiesFragment();
        Bundle arguments = new Bundle();
        // The exit step always asks to save, takes its finish flag from the caller and is never
        // pushed as first.
        arguments.putBoolean("arg_save_on_exit", true);
        arguments.putBoolean("arg_finish_on_exit", finishOnExit);
        showFragment(fragmentManager, f, arguments, false);
    }
}
