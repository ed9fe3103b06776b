/*
 * Connects drawable changes to a DownloadFlowHolder. Each change is pushed to the holder as a
 * DrawableChanged state, and size() collects from the holder's flow through collectFirstOrNull
 * with the given continuation.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableBinder implements DrawableListener, SizeProvider {
    public final DownloadFlowHolder target;

    public DrawableBinder(DownloadFlowHolder downloadFlowHolder) {
        this.target = downloadFlowHolder;
    }

    @Override
    public void onDrawableChanged(Drawable drawable) {
        DownloadFlowHolder downloadFlowHolder = this.target;
        // A null drawable yields DrawableChanged with a null handle; createHandle runs only for a
        // non-null drawable.
        downloadFlowHolder.updateState(new DrawableChanged(drawable != null ? downloadFlowHolder.createHandle(drawable) : null));
    }

    @Override
    public Object size(Continuation2 continuation) {
        return JsonUtils.collectFirstOrNull(new FlowCollectorWrapper(this.target.flow, 0), continuation);
    }
}
