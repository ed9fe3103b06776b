/*
 * Builds ChildContainerView wrappers from a ContainerConfig, and later places a single content
 * child inside each one. createView has to run first. It marks the container initialized and sets
 * its view type, rounded-corner flag, shadow or outline decoration and background paint. bindViews
 * then accepts a child only while contentView is still null. It sizes the container from the
 * child's layout params and adds a rounded outline outside mode 3. Configs without
 * wrapInContainer, and a second bind, are sent to the Checks failure helpers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ContentViewFactory extends CrashReporter {
    public final ContainerConfig params;

    @Override
    public final void bindViews(View content, View child) {
        ChildContainerView containerView = (ChildContainerView)content;
        // Both conditions matter: initialized is set only by createView, and a non-null
        // contentView means a child was already bound, so a second bind fails.
        if(containerView.initialized && containerView.contentView == null) {
            ViewGroup.LayoutParams size = child.getLayoutParams();
            if(size != null) {
                // The child keeps its exact size in a fresh FrameLayout params copy. The original
                // params object goes to the container instead.
                FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(size.width, size.height);
                // For the container, MATCH_PARENT (-1) is kept and any other size becomes
                // WRAP_CONTENT (-2). For example, a child of 200 x -1 gets params of 200 x -1,
                // while the container gets -2 x -1.
                size.width = size.width == -1 ? -1 : -2;
                size.height = size.height == -1 ? -1 : -2;
                containerView.setLayoutParams(size);
                containerView.addView(child, childParams);
            } else {
                containerView.addView(child);
            }

            // Mode 3 already set its outline in createView, so only the other modes take the
            // radius outline here.
            if(containerView.roundedCorners && containerView.viewType != 3) {
                int elevation = containerView.getResources().getDimensionPixelSize(yo.app.R.dimen.lb_rounded_rect_corner_radius);
                WeatherUtils.applyCachedOutline(elevation, containerView);
            }

            containerView.contentView = child;
        } else {
            Checks.fail();
        }
    }

    @Override
    public final View createView(ViewGroup container) {
        Context context = container.getContext();
        ContainerConfig params = this.params;
        // Only wrapping configs are supported; any other config goes to throwIllegalArgument.
        if(params.wrapInContainer) {
            Object sharedState = ChildContainerView.SHARED_STATE;
            int viewType = params.mode;
            // resting (normal) and focused elevations
            float elevation = params.marginEnd;
            float translationZ  = params.marginStart;
            // The rounded corner radius is set only when rounded corners were asked for.
            int cornerRadius = params.hasExtraOffset ? params.extraOffset : 0;
            ChildContainerView view = new ChildContainerView(context);
            view.viewType = 1;
            if (!view.initialized) {
                view.initialized = true;
                // Rounded corners are flagged only for a positive radius, and bindViews reads this
                // flag later.
                view.roundedCorners = cornerRadius > 0;

                view.viewType = viewType;
                // Mode 2 inflates the shadow layout and keeps its normal and focused shadow views
                // as the decoration. Mode 3 uses an outline plus a Z elevation. Any other mode
                // gets no decoration.
                if (viewType != 2) {
                    if (viewType == 3) {

                        if (cornerRadius > 0) {
                            WeatherUtils.applyCachedOutline(cornerRadius, view);
                        } else {
                            view.setOutlineProvider(ContainerOutlineProvider.DEFAULT_OUTLINE);
                        }

                        ContainerOutline outline = new ContainerOutline();
                        outline.view = view;
                        outline.elevation = elevation;
                        outline.translationZ = translationZ;

                        view.setZ(elevation);
                        view.decoration = outline;
                    }
                } else {
                    // Layout mode 1 is ViewGroup's optical-bounds mode.
                    view.setLayoutMode(1);

                    LayoutInflater.from(view.getContext()).inflate(yo.app.R.layout.lb_shadow, view, true);
                    ViewPair views = new ViewPair();
                    views.primaryView = view.findViewById(yo.app.R.id.lb_shadow_normal);
                    views.secondaryView = view.findViewById(yo.app.R.id.lb_shadow_focused);
                    view.decoration = views;
                }

                // ViewGroups skip onDraw by default, so this is needed for the background paint to
                // be drawn. The colour 0 is fully transparent.
                view.setWillNotDraw(false);
                view.backgroundColor = 0;
                view.backgroundPaint = new Paint();
                view.backgroundPaint.setColor(view.backgroundColor);
                view.backgroundPaint.setStyle(Paint.Style.FILL);
                return (View)view;
            } else {
                Checks.fail();
                return (View)null;
            }
        } else {
            Checks.throwIllegalArgument();
            return null;
        }
    }

    public ContentViewFactory(ContainerConfig params) {
        this.params = params;
    }
}
