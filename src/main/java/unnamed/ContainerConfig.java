package unnamed;

import android.view.View;

/**
 * How the cards of a TV grid row are wrapped and shadowed (the leanback ShadowOverlayHelper copy),
 * under GridRowPresenter's field names: mode is the shadow type (1 none, 2 static: two shadow
 * views cross-faded, 3 dynamic: elevation), hasExtraOffset asks for rounded corners of radius
 * extraOffset, expanded asks for a shadow, marginStart/marginEnd are the focused and resting
 * elevations of a dynamic shadow (GridRowPresenter reads lb_material_shadow_focused_z then
 * lb_material_shadow_normal_z into them, as ShadowOverlayHelper's setupDynamicShadowZ), and wrapInContainer says the card goes into a ChildContainerView
 * (ContentViewFactory builds it; it refuses a config that needs no wrapper).
 */
public final class ContainerConfig {
    public static final int SHADOW_NONE = 1;
    public static final int SHADOW_STATIC = 2;
    public static final int SHADOW_DYNAMIC = 3;

    public int mode = SHADOW_NONE;
    public boolean hasExtraOffset;
    public boolean expanded;
    public int extraOffset;
    public float marginStart;
    public float marginEnd;
    public boolean wrapInContainer;

    /**
     * Prepares a card view that is not wrapped (ShadowOverlayHelper.onViewCreated): rounded
     * corners clip it when asked for; a dynamic shadow gives it its resting elevation and keeps
     * the shadow (a ContainerOutline) in its container_cfg tag for applyFocusLevel.
     */
    public final void onViewCreated(View view) {
        if (this.wrapInContainer) {
            return;
        }
        int radius = this.hasExtraOffset ? this.extraOffset : 0;
        if (!this.expanded) {
            if (this.hasExtraOffset) {
                WeatherUtils.applyCachedOutline(radius, view);
            }
        } else if (this.mode == SHADOW_DYNAMIC) {
            if (radius > 0) {
                WeatherUtils.applyCachedOutline(radius, view);
            } else {
                view.setOutlineProvider(ContainerOutlineProvider.DEFAULT_OUTLINE);
            }
            ContainerOutline outline = new ContainerOutline();
            outline.view = view;
            outline.elevation = this.marginEnd;
            outline.translationZ = this.marginStart;
            view.setZ(this.marginEnd);
            view.setTag(yo.app.R.id.container_cfg, outline);
        }
    }

    /**
     * Sets a shadow to a focus level from 0 (resting) to 1 (focused), clamped; impl is the
     * ContainerOutline (dynamic) or the ViewPair of normal and focused shadow views (static) kept
     * for an unwrapped card, and nothing is done without one (ShadowOverlayHelper
     * .setShadowFocusLevel).
     */
    public static void applyFocusLevel(float level, Object impl, int shadowType) {
        if (impl == null) {
            return;
        }
        if (level < 0f) {
            level = 0f;
        } else if (level > 1f) {
            level = 1f;
        }
        switch (shadowType) {
            case SHADOW_DYNAMIC: {
                ContainerOutline outline = (ContainerOutline) impl;
                outline.view.setZ(outline.elevation + level * (outline.translationZ - outline.elevation));
                return;
            }
            case SHADOW_STATIC: {
                ViewPair shadows = (ViewPair) impl;
                View normal = shadows.primaryView;
                View focused = shadows.secondaryView;
                if (normal != null) {
                    normal.setAlpha(1.0f - level);
                }
                if (focused != null) {
                    focused.setAlpha(level);
                }
                return;
            }
            default:
        }
    }
}
