package unnamed;

/**
 * An easing curve: maps the linear progress of an animation (0..1) to its eased progress.
 */
public abstract class EasingBase {
    public abstract float interpolate(float fraction);

    /**
     * The end of a transition, as TransitionCallbackAdapter (kind 1) reports it to the listener it
     * wraps; nothing by default (leanback TransitionListener.onTransitionEnd).
     */
    public void onTransitionDone() {
    }

    /**
     * Compose's updateChangedFlags, under the name some restart lambdas call (see ComposeFlags).
     */
    public static int updateChangedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    /**
     * The view helpers that the Android screens reach under this name: shown (VISIBLE) or removed
     * from the layout (GONE).
     */
    public static void setVisible(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Stops whatever animation the view still runs, so a visibility set next takes effect at once. */
    public static void clear(android.view.View view) {
        view.clearAnimation();
    }

    public static void setVisibleOrGone(android.view.View view, boolean visible) {
        setVisible(view, visible);
    }

    /** True while the view is VISIBLE (core-ktx View.isVisible). */
    public static boolean isVisible(android.view.View view) {
        return view.getVisibility() == android.view.View.VISIBLE;
    }

    /** The layout inflater of the view's context (the ViewGroup.layoutInflater the adapters inflate with). */
    public static android.view.LayoutInflater from(android.view.View view) {
        return android.view.LayoutInflater.from(view.getContext());
    }

    /** Shown (VISIBLE) or hidden in place, keeping its room in the layout (INVISIBLE). */
    /**
     * Runs the action once the view is laid out: at once when it already is and no layout is
     * pending, otherwise after its next layout (androidx's doOnLayout; EditorPreviewFragment's use).
     */
    public static void postLayout(final android.view.View view, final NoArgAction action) {
        if (androidx.core.view.ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            action.invoke();
            return;
        }
        view.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.invoke();
            }
        });
    }

    /** Runs the action after the view's next layout, whatever its state now (androidx doOnNextLayout). */
    public static void addLayoutListener(final android.view.View view, final NoArgAction action) {
        view.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.invoke();
            }
        });
    }

    /** Posts the action to the view's message queue (View.post), so it runs after the current pass. */
    public static void postToView(android.view.View view, final NoArgAction action) {
        view.post(new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        });
    }

    public static void setVisibleOrInvisible(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }

    /**
     * The widgets' weather icon in a RemoteViews, as LayoutInflaters.applyThemeToWidget sets it
     * (the Kotlin companion's helper; the widget views reach it under this name): "shape" tints
     * it white at alpha 204 (80%), "colorBright" swaps the icons that have a bright variant, any
     * other icon set is shown untinted at full alpha.
     */
    public static void applyThemeToWidget(android.widget.RemoteViews container, int viewId, String theme, int resourceId) {
        int icon = resourceId;
        if ("shape".equals(theme)) {
            container.setInt(viewId, "setColorFilter", -1);
            if (icon == 2131231638) {
                icon = 2131231647;
            }
            container.setInt(viewId, "setImageAlpha", 204);
        } else if ("colorBright".equals(theme)) {
            container.setInt(viewId, "setColorFilter", 0xFFFFFF);
            if (icon >= 2131231632 && icon <= 2131231637) {
                // 2131231632..2131231637 -> 2131231614..2131231619, one to one.
                icon = icon - 2131231632 + 2131231614;
            } else if (icon >= 2131231640 && icon <= 2131231643) {
                icon = 2131231620;
            } else if (icon == 2131231644) {
                icon = 2131231621;
            } else if (icon == 2131231646) {
                icon = 2131231622;
            }
            container.setInt(viewId, "setImageAlpha", 255);
        } else {
            container.setInt(viewId, "setColorFilter", 0xFFFFFF);
            container.setInt(viewId, "setImageAlpha", 255);
        }
        container.setImageViewResource(viewId, icon);
    }

    /** The same icon setter under the name WidgetRemoteViews calls. */
    public static void setIcon(android.widget.RemoteViews container, int viewId, String theme, int resourceId) {
        applyThemeToWidget(container, viewId, theme, resourceId);
    }

    /** The same icon setter under the name WeatherWidgetRemoteViews calls. */
    public static void setImage(android.widget.RemoteViews container, int viewId, String theme, int resourceId) {
        applyThemeToWidget(container, viewId, theme, resourceId);
    }

    /**
     * Equality of two packed long values (an inline value class's equals), as CornerFlags tests a
     * packed padding against -1 (unset).
     */
    public static boolean areLongsEqual(long first, long second) {
        return first == second;
    }
}
