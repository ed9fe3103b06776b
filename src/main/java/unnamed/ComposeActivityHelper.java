/*
 * Installs composable content into a PreviewActivity. If the view at index 0 of the activity's
 * content frame is already a ComposeHostView, it gets the new content and nothing else changes.
 * Otherwise a new ComposeHostView is built and given the content. The decor view is then tagged
 * with the activity for each owner slot that has no value, and the new view becomes the content
 * view at wrap-content size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.tooling.PreviewActivity;

public abstract class ComposeActivityHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the new host view is sized to its content in
     * both directions.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(PreviewActivity activity, ComposableLambdaImpl2 content) {
        ComposeHostView composeHostView;
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View v = viewGroup.getChildAt(0);
        if (v instanceof ComposeHostView) {

            composeHostView = (ComposeHostView) v;

        } else {
            composeHostView = null;
        }
        // The reuse path returns early. It skips owner tagging and setContentView, because the
        // existing host is already attached.
        if (composeHostView != null) {
            composeHostView.setParentCompositionContext(null);
            composeHostView.setContent(content);
            return;
        }
        ComposeHostView view = new ComposeHostView(activity);
        view.setParentCompositionContext(null);
        view.setContent(content);

        // This runs before setContentView attaches the new view, so the tags are on the decor view
        // from the start.
        setOwners(activity.getWindow().getDecorView(),activity);

        activity.setContentView(view, WRAP_CONTENT_PARAMS);
    }

    // Tags the decor view with the activity wherever no owner is set yet.
    private static void setOwners(View view, PreviewActivity previewActivity) {
        if (AngleMath.findTaggedHolder(view) == null) {
            view.setTag(2131363114, previewActivity);
        }
        if (ViewUtils2.findOwnerTag(view) == null) {
            view.setTag(2131363117, previewActivity);
        }

        if (androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view) == null) {
            view.setTag(2131363116, previewActivity);
        }
    }
}
