/*
 * Wraps a recycler row view with a caller-supplied callback and the YoWindowApplication held by
 * the shared RsSystemContext. That context must be initialized before any holder is built.
 */
package unnamed;

import android.view.View;

import yo.host.YoWindowApplication;

public final class AppViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final YoWindowApplication app;
    public CommentsBackCallback presenter;

    public AppViewHolder(View itemView, CommentsBackCallback presenter) {
        super(itemView);
        this.presenter = presenter;
        RsSystemContext scene = RsSystemContext.instance;

        // With no context, construction cannot finish: if Checks.fail returns, throw null raises a
        // NullPointerException.
        if (scene == null) {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        } else {
            Object context = scene.application;
            this.app = (YoWindowApplication) context;
        }
    }
}
