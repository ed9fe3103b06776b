/*
 * Supplies graphics layer handles for a host view and picks a render target by platform level. SDK
 * 29 and above get an Api29RenderTarget; below that, a legacy target is used while the static
 * fallback flag allows it, and a ViewLayer inside a hidden child container otherwise. Creating and
 * disposing handles share one lock. Component callbacks are registered at construction if the view
 * is already attached, and an attach-state listener is added for later changes.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.os.Build;

public final class ViewCompositionHelper implements GraphicsLayerProvider {
    /**
     * Static and shared by every instance: once building a legacy target fails, all helpers use
     * ViewLayer from then on.
     */
    public static boolean fallbackEnabled = true;
    public EmptyDrawView container;
    public final AppComponentCallbacks callbacks;
    public final Object lock;
    public boolean registered;
    public final HostView view;

    public ViewCompositionHelper(HostView to) {
        this.view = to;
        this.lock = new Object();
        this.callbacks = new AppComponentCallbacks();

        // if already attached, immediately register callbacks (if not already registered)
        if (to.isAttachedToWindow()) {
            Context context = to.getContext();
            // The registered flag prevents the same callbacks from being registered twice.
            if (!this.registered) {
                context.getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.registered = true;
            }
        }

        // listen for attach/detach from window
        to.addOnAttachStateChangeListener(new AttachStateListener(this, 0));
    }

    @Override
    public final void dispose(GraphicsLayerHandle handle) {
        Object obj = this.lock;
        synchronized (obj) {
            // The released flag is checked and set under the lock, so release runs at most once
            // per handle through this method.
            if (!handle.released) {
                handle.released = true;
                handle.release();
            }
        }
    }

    @Override
    public final GraphicsLayerHandle createHandle() {
        GraphicsLayerHandle handle;
        Object lock = this.lock;
        synchronized (lock) {
            HostView hostView;
            RenderTarget target;
            boolean isSdk29;
            hostView = this.view;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                hostView.getUniqueDrawingId();
            }

            if (sdk >= 29) {
                isSdk29 = true;
            } else {
                isSdk29 = false;
            }

            if (isSdk29) {
                target = new Api29RenderTarget();
            } else if (fallbackEnabled) {
                try {
                    target = new LegacyRenderTarget(this.view, new LayerCanvasHolder(), new DrawParamsHolder());
                } catch (Throwable e) {
                    fallbackEnabled = false;
                    target = new ViewLayer(getOrCreateContainer(this.view));
                }
            } else {
                target = new ViewLayer(getOrCreateContainer(this.view));
            }

            handle = new GraphicsLayerHandle(target);
        }

        return handle;
    }

    /**
     * Creates the container once and caches it. It clips neither children nor padding, is tagged
     * as hidden, and is appended as the host's last child through index -1.
     */
    public final NoLayoutViewGroup getOrCreateContainer(HostView host) {
        EmptyDrawView container = this.container;
        if (container == null) {
            EmptyDrawView newContainer = new EmptyDrawView(host.getContext());
            newContainer.setClipChildren(false);
            newContainer.setClipToPadding(false);
            newContainer.setTag(R.id.hidden_view_tag, true);
            host.addView(newContainer, -1);
            this.container = newContainer;
            container = newContainer;
        }

        return container;
    }
}
