package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ScaleProvider {
	public final ResourceIds stage;
	public final LazyValue scaleInfo;
	public ViewUtils2 scaleStrategy;
	public final Signal listenerSet;
	public final FocusState scaleListener;
	public HashMap properties;
	/**
	 * The controls waiting for the shared validation pass, and the task that runs it.
	 */
	public ArrayList controls;
	public TypographyStyles landscapeRoot;
	public DispatchedTask validateTask;
	/**
	 * The texture of the theme's window-mode mark (a Metrics), which the TV screen shows whole
	 * while its window mode is on (VisibilityToggle kind 0); the theme sets none. Package-private, so that Kotlin callers see getMetrics().
	 */
	Object metrics;
	/**
	 * The focus state and the change signal under the names that the controls read.
	 */
	public final FocusState focusState;
	public final FocusState focusHolder;
	public final FocusState focus;
	/** The focus owner change (FocusState.setFocusOwner notifies it). */
	public final ActionDispatcher focusSignal;
	public final Signal changeSignal;
	public final Signal scaleSignal;
	public final Signal onChange;
	public final Signal stageEvents;
	/** The windows open on the stage's UI, and the overlay layer in front of the landscape. */
	public final UiWindowStack windowStack = new UiWindowStack();
	public final UiLayer layer = new UiLayer();

	public ScaleProvider(ResourceIds stage) {
		this.stage = stage;
		ActionRunner4 scaleInfoInitializer = new ActionRunner4(this, 7);
		scaleInfo = new LazyValue(scaleInfoInitializer);
		ViewUtils2 scaleStrategy = new QualityLevelProvider();
		this.scaleStrategy = scaleStrategy;
		listenerSet = new Signal(false);
		scaleListener = new FocusState(this);
		focusState = scaleListener;
		focusHolder = scaleListener;
		focus = scaleListener;
		focusSignal = scaleListener.focusVisibleState;
		changeSignal = listenerSet;
		scaleSignal = listenerSet;
		onChange = listenerSet;
		stageEvents = listenerSet;
		properties = new HashMap();
	}

	/**
	 * scaleInfo is computed lazily on first access and then reused.
	 */
	public final WeightedIndex getScaleInfo() {
		LazyValue lazy = scaleInfo;
		return (WeightedIndex) lazy.getValue();
	}

	/** The scale info under the name the atlas loader uses: the dpi bucket and its weight. */
	public final WeightedIndex getDpi() {
		return getScaleInfo();
	}

	public final WeightedIndex getDisplay() {
		return getScaleInfo();
	}

	public final float getDensity() {
		return DeviceQuirks.getDensity();
	}

	/** The UI metrics (getScale()) under the name the landscape editor uses. */
	public final ScaleProvider getMetrics() {
		return this;
	}

	public final float getDpiScale() {
		return getScale();
	}

	public final float getScale() {
		WeightedIndex scaleInfo2 = getScaleInfo();
		int index = scaleInfo2.index;
		// An index outside 0..5 uses factor 1, and the result is multiplied by weight. Example:
		// index 7 with weight 0.5 gives 0.5.
		float scale2 = (index < 0 || index >= 6) ? 1.0f : DpiLevels.scaleFactors[index];
		scale2 = scaleInfo2.weight * scale2;
		return scale2;
	}

	/** The theme's label styles (default and over the landscape). */
	public final SkinSource skin = new SkinSource(this);
	/** The skin under the name the wallpaper's clock label reads. */
	public final SkinSource controller = skin;

	public final StyleSource getStyleSource() {
		return this.skin;
	}

	/** The theme's text styles (getLandscape()). */
	public final TypographyStyles getStyles() {
		return getLandscape();
	}

	/** The clock labels' text styles, from the theme's typography (getLandscape()). */
	public final FontStyles getFontStyles() {
		return new FontStyles(getLandscape());
	}

	public final TypographyStyles getLandscape() {
		TypographyStyles landscapeRoot2 = landscapeRoot;
		if (landscapeRoot2 != null) {
			return landscapeRoot2;
		}
		Checks.fail("Required value was null.");
		return null;
	}

	/**
	 * Removes the container from the list. Unless it is disposed, it is deactivated when it has a
	 * parent, and its SizedControl children are handled the same way. The child count is read once
	 * before the loop.
	 */
	public static void removeRecursive(ArrayList list, SizedControl container) {
		int i = list.indexOf(container);
		if (i != -1) {
			list.remove(i);
		}
		if (container.isDisposed()) {
			return;
		}
		if (container.parent != null) {
			container.deactivate();
		}
		int n = container.getChildren().size();
		for (int j = 0; j < n; j++) {
			Object child = container.getChildren().get(j);
			if (!(child instanceof SizedControl)) {
				continue;
			}
			removeRecursive(list, (SizedControl) child);
		}
	}

	/**
	 * A null name gives NaN, a missing key gives 1, and a value that is not a Float gives NaN.
	 */
	public final float getFloatProperty(String name) {
		float scale = Float.NaN;
		if (name != null) {
			Object v = properties.get(name);
			if (v == null) {
				scale = 1;
			} else if (v instanceof Float) {
				scale = ((Number) v).floatValue();
			} else {
				scale = Float.NaN;
			}
		}
		return scale;
	}

	/**
	 * A null name, a missing key, or a value that is not an Integer gives -1.
	 */
	public final int getInt(String name) {
		return getIntProperty(name);
	}

	public final int getIntProperty(String name) {
		int scale = -1;
		if (name != null) {
			Object v = properties.get(name);
			if (!(v instanceof Integer)) {
				scale = -1;
			} else {
				scale = ((Number) v).intValue();
			}
		}
		return scale;
	}

	public final int getColor(String name) {
		return getIntProperty(name);
	}

	public final float getAlpha(String name) {
		return getFloatProperty(name);
	}

	public final float getFloat(String name) {
		return getFloatProperty(name);
	}

	/**
	 * The shared validation pass (ReflectiveAction kind 0): a waiting control on the stage validates
	 * from its outermost SizedControl down, one that left the stage is dropped.
	 */
	public final void validateAllControls() {
		new ReflectiveAction(0, this, ScaleProvider.class, "validateAllControls", "validateAllControls()V", 0, 0).invoke();
	}

	/** The font manager of the stage that this UI manager serves. */
	public final SelectionHolder getFontManager() {
		return this.stage.getFontManager();
	}
}
