/*
 * A button control that shows an optional skin, icon and text label, with most settings kept in
 * observables made by ListUtils.observable, each with an InitCallback of its own kind number and
 * written through the matching entry of PROPERTY_DESCRIPTORS. Changes raise skinDirty or iconDirty
 * and schedule validation, and onActivate then swaps the skin and icon, measures the content on
 * any axis without a fixed size, and places the icon and label. Colours and alphas come from the
 * stage's ScaleProvider by style key; styleRefCount keeps the style listener on the scale signal
 * only while keys are set. doStageAdded and doStageRemoved add and remove that listener, the focus
 * callback and the motion listener in pairs. A key press consumes the event and dispatches
 * pressSignal.
 */
package unnamed;

import java.util.HashMap;

public class LabeledButton extends SizedControl {
	/**
	 * The setters pick their entry by index: 0 text, 1 state, 2 selected, 3 icon align, 7 default
	 * skin, 8 focused skin, 10 gap, 11 to 14 the left, top, right and bottom paddings. Reordering
	 * the array makes each setter hand the wrong property to its observable.
	 */
	public static final KProperty[] PROPERTY_DESCRIPTORS = {
		new MutablePropertyReference1Impl(LabeledButton.class, "text", "getText()Ljava/lang/String;", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "state", "getState()I", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "isSelected", "isSelected()Z", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "iconAlign", "getIconAlign()I", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "iconColor", "getIconColor()I", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "isIconVisible", "isIconVisible()Z", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "isIconXFlip", "isIconXFlip()Z", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "defaultSkin", "getDefaultSkin()Lrs/lib/mp/pixi/DisplayObject;", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "focusedSkin", "getFocusedSkin()Lrs/lib/mp/pixi/DisplayObject;", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "selectedSkin", "getSelectedSkin()Lrs/lib/mp/pixi/DisplayObject;", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "gap", "getGap()F", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "paddingLeft", "getPaddingLeft()F", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "paddingTop", "getPaddingTop()F", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "paddingRight", "getPaddingRight()F", 0),
		new MutablePropertyReference1Impl(LabeledButton.class, "paddingBottom", "getPaddingBottom()F", 0)
	};

	/**
	 * onKeyPress dispatches it with the button as argument. onClick, onPress and onAction point at
	 * this same object, so a listener added through any of them lands here.
	 */
	public final Signal pressSignal = new Signal(false);
	// The click signal under the name some users take.
	public final Signal onClick = this.pressSignal;
	public final Signal onPress = this.pressSignal;
	public final Signal onAction = this.pressSignal;
	/**
	 * Fired with the button after its state changes (InitCallback kind 11, the state observable's
	 * callback); LandscapeTransformPanel's onButtonStateChange listens on it and reads getState().
	 */
	public final Signal stateSignal = new Signal(false);
	/**
	 * invalidateState sets it and updateSkin clears it first thing; onActivate runs updateSkin
	 * while this or layoutPending is set.
	 */
	public boolean skinDirty;

	/**
	 * Made in onActivate when the first icon arrives and kept after that. updateIcon tints this
	 * container, while the alpha goes on the icon itself.
	 */
	public GroupActor iconContainer;
	public TextField label;
	/**
	 * The icon asked for by setIcon; onActivate moves it into currentIcon and iconContainer when
	 * iconDirty is set.
	 */
	public ScalableDisplayObject icon;
	public ScalableDisplayObject currentIcon;
	/**
	 * When set, onActivate leaves the icon's size and the gap after it out of the measured
	 * content, though the icon is still placed.
	 */
	public boolean ignoreIconSize;
	public boolean iconDirty;

	public DisplayObject currentSkin;
	public TextStyle fontStyle;
	/**
	 * Set by setStyleSource: sourceListener sits on the Signal in its storage, and updateMaskState
	 * compares its count with the button's bottom edge.
	 */
	public PooledBuffer boundStyle;
	public String colorStyle;
	public String alphaStyle;
	/**
	 * Rises by 1 for each non-null key passed to setColorStyle or setAlphaStyle and falls by 1 for
	 * each null. Example: colour "a" gives 1 and adds the listener, alpha "b" gives 2, colour null
	 * gives 1, alpha null gives 0 and removes it.
	 */
	public int styleRefCount;

	/**
	 * Returned by getStyleName.
	 */
	public String typeName;
	/** Whether the start and end paddings swap sides in right-to-left locales. */
	public boolean rtlSupported = true;
	public boolean isFlat;
	/** Cleared on the game screen's buttons, whose label is plain text (FootballGameScreen); nothing in the tree reads it yet. */
	public boolean textField = true;
	public int backgroundColor;
	public float minTouchSize;
	public final Signal rollOverSignal = new Signal(false);
	public final Signal rollOutSignal = new Signal(false);
	public final LazyImpl text;
	public final LazyImpl state;
	public final LazyImpl selected;
	public int labelAlign;
	public final LazyImpl iconAlign;
	public final LazyImpl iconColor;
	/**
	 * Fixed at NaN here, so updateIcon takes the icon alpha from alphaStyle whenever that yields a
	 * number.
	 */
	public final float alphaOverride;
	public final LazyImpl iconVisible;
	public final LazyImpl iconXFlip;
	public final LazyImpl defaultSkin;
	public final LazyImpl focusedSkin;
	public final LazyImpl selectedSkin;
	public final LazyImpl gap;
	public final LazyImpl paddingLeft;
	public final LazyImpl paddingTop;
	public final LazyImpl paddingRight;
	public final LazyImpl paddingBottom;

	public LabeledButton() {
		typeName = "RsButton";
		// Defaults: no text, state 1, not selected, icon centred, icon colour -1 (use the colour
		// style), icon visible and unflipped, no skins, zero gap and padding.
		text = ListUtils.observable(null, new InitCallback(this, 0));
		state = ListUtils.observable(1, new InitCallback(this, 11));
		selected = ListUtils.observable(false, new InitCallback(this, 12));
		labelAlign = 1;
		iconAlign = ListUtils.observable(1, new InitCallback(this, 13));
		iconColor = ListUtils.observable(-1, new InitCallback(this, 14));
		alphaOverride = Float.NaN;
		iconVisible = ListUtils.observable(true, new InitCallback(this, 1));
		iconXFlip = ListUtils.observable(false, new InitCallback(this, 2));
		defaultSkin = ListUtils.observable(null, new InitCallback(this, 3));
		focusedSkin = ListUtils.observable(null, new InitCallback(this, 4));
		selectedSkin = ListUtils.observable(null, new InitCallback(this, 5));
		gap = ListUtils.observable(0.0f, new InitCallback(this, 6));
		paddingLeft = ListUtils.observable(0.0f, new InitCallback(this, 7));
		paddingTop = ListUtils.observable(0.0f, new InitCallback(this, 8));
		paddingRight = ListUtils.observable(0.0f, new InitCallback(this, 9));
		paddingBottom = ListUtils.observable(0.0f, new InitCallback(this, 10));

		// The three listeners, of kinds 1, 2 and 0, go onto the motion signal on stage add, the
		// scale signal via updateStyleRef, and the bound style's signal via setStyleSource.
		this.setInteractive(true);
		this.allowHit = true;
		this.motionListener = new LabeledButtonListener(this, 1);
		this.styleListener = new LabeledButtonListener(this, 2);
		this.sourceListener = new LabeledButtonListener(this, 0);
	}

	public void onReset() {
	}

	public final int getState() {
		LazyImpl impl = this.state;
		return ((Number)impl.value).intValue();
	}

	/**
	 * Acts only with a bound style, a HighlightableItem as default skin and a non-zero
	 * alphaOverride on it. Example: count 300, _worldTransform[5] 280 and contentHeight 40 give
	 * 320 > 300, so the flag is set; a count of -1 always clears it.
	 */
	public final void updateMaskState() {
		PooledBuffer s = boundStyle;
		if (s != null && getDefaultSkin() instanceof HighlightableItem) {
			HighlightableItem skin = (HighlightableItem)getDefaultSkin();
			if (skin.alphaOverride != 0.0f) {
				int count = s.count;
				// set when the bottom edge of the button lies beyond the style's count
				boolean lineBound = (count != -1) && (_worldTransform[5] + contentHeight > count);
				skin.isDenseProp.set(HighlightableItem.PROPERTIES[1], lineBound);
			}
		}
	}

	/**
	 * Checks a ToggleDisplay skin only while the state is 2 and the button is hit; any other state
	 * or a miss unchecks it.
	 */
	public final void updateHitState() {
		if (currentSkin instanceof ToggleDisplay) {
			ToggleDisplay toggle = (ToggleDisplay) currentSkin;
			boolean on = (getState() == 2 && isHit());
			toggle.setChecked(on);
		}
	}

	public final LabeledButtonListener motionListener;
	public final LabeledButtonListener styleListener;
	public final LabeledButtonListener sourceListener;

	public final String getText() {
		LazyImpl impl = this.text;
		return (String)impl.value;
	}

	/** The label, made on first use (ensureLabel). */
	public final TextField getLabel() {
		return ensureLabel();
	}

	/**
	 * Builds the label on first call and returns the same one after that. It fails when fontStyle
	 * was never set, copies the current text, using an empty string for null, colours it, and
	 * schedules validation so onActivate measures it.
	 */
	public final TextField ensureLabel() {
		TextField t = this.label;
		if (t == null) {
			TextStyle style = this.fontStyle;
			if (style == null) {
				Intrinsics.throwUninitializedPropertyAccessException("fontStyle");
				throw null;
			}
			HashMap stages = Stage.instancesByThread;
			TextField field = new TextField(AngleMath.getInstance().getFontManager(), style);
			this.addChild((DisplayObject)field);
			this.label = field;
			String text = this.getText();
			field.setText(text != null ? text : "");
			this.updateLabelColor();
			this.scheduleValidation();
			return field;
		}

		return t;
	}

	public final void setAlphaStyle(String value) {
		// A repeat of the current key returns here, so styleRefCount is not changed twice for one
		// key.
		if (Intrinsics.areEqual(this.alphaStyle, value)) {
			return;
		}

		this.alphaStyle = value;
		this.updateStyleRef(value);
	}

	public final void setColorStyle(String value) {
		// As in setAlphaStyle, an unchanged key leaves styleRefCount alone.
		if (Intrinsics.areEqual(this.colorStyle, value)) {
			return;
		}

		this.colorStyle = value;
		this.updateStyleRef(value);
	}

	/** RsControl.init(): applies the style and runs doInit now, not on the first stage add. */
	public final void init() {
		this.initControl();
	}

	/** init() under the name that the landscape panel (IconNode) calls before it reads the label. */
	public final void initLabel() {
		init();
	}

	public final void setBackgroundColor(int value) {
		this.backgroundColor = value;
	}

	public final void setAlphaKey(String value) {
		this.setAlphaStyle(value);
	}

	public final void setColorKey(String value) {
		this.setColorStyle(value);
	}

	public final void setPaddingX(float value) {
		this.setPaddingLeft(value);
		this.setPaddingRight(value);
	}

	public final void setPaddingY(float value) {
		this.setPaddingTop(value);
		this.setPaddingBottom(value);
	}

	/**
	 * The icon is swapped in on the next validation, not now; null removes the current icon then.
	 */
	public final void setIcon(ScalableDisplayObject value) {
		this.icon = value;
		this.iconDirty = true;
		this.scheduleValidation();
	}

	public final DisplayObject getDefaultSkin() {
		LazyImpl impl = this.defaultSkin;
		return (DisplayObject)impl.value;
	}

	/**
	 * Written through the observable with descriptor 7, like the other property setters.
	 */
	public final void setDefaultSkin(DisplayObject value) {
		KProperty p = PROPERTY_DESCRIPTORS[7];
		LazyImpl impl = this.defaultSkin;
		impl.set(p, value);
	}

	public final void setFocusedSkin(DisplayObject value) {
		KProperty p = PROPERTY_DESCRIPTORS[8];
		LazyImpl impl = this.focusedSkin;
		impl.set(p, value);
	}

	public final float getGap() {
		LazyImpl impl = this.gap;
		return ((Number)impl.value).floatValue();
	}

	public final void setGap(float value) {
		KProperty p = PROPERTY_DESCRIPTORS[10];
		LazyImpl impl = this.gap;
		impl.set(p, (Float)value);
	}

	/**
	 * Moves sourceListener from the old buffer's signal to the new one, skipping the old signal
	 * when it is null, then recomputes the mask flag against the new count.
	 */
	public final void setStyleSource(PooledBuffer style) {
		PooledBuffer prev = this.boundStyle;
		if (prev == style) return;

		LabeledButtonListener handler = this.sourceListener;
		if (prev != null) {
			Signal prevSignal = (Signal)prev.storage;
			if (prevSignal != null) prevSignal.remove(handler);
		}
		this.boundStyle = style;
		((Signal)style.storage).add(handler);
		this.updateMaskState();
	}

	/**
	 * Does nothing without a current icon or a stage. An explicit iconColor wins over the colour
	 * style; with both at -1 the container's tint is left as it is. A disabled button halves the
	 * alpha, so 0.8 becomes 0.4.
	 */
	public final void updateIcon() {
		ScalableDisplayObject icon = this.currentIcon;
		if (icon == null) return;
		Stage stage = this.getStage();
		if (stage == null) return;
		ScaleProvider scale = stage.getScaleProvider();
		int iconColor = ((Number)this.iconColor.value).intValue();
		int styleColor = this.colorStyle != null ? scale.getColor(this.colorStyle) : -1;
		if (iconColor == -1 && styleColor != -1) {
			iconColor = styleColor;
		}

		float iconAlpha = this.alphaOverride;
		float styleAlpha = this.alphaStyle != null ? scale.getAlpha(this.alphaStyle) : Float.NaN;
		if (Float.isNaN(iconAlpha) && !Float.isNaN(styleAlpha)) {
			iconAlpha = styleAlpha;
		}

		// a visible focus forces a white, opaque icon
		if (this.pressableFlag && scale.focusHolder.isFocusVisible()) {
			iconColor = 16777215;
			iconAlpha = 1.0f;
		}

		if (iconColor != -1) {
			DisplayObject container = this.iconContainer;
			if (container == null) {
				ThrowHelpers.throwIllegalState("Required value was null.");
				return;
			}

			container.setColorLight(iconColor);
		}

		if (!Float.isNaN(iconAlpha)) {
			icon.setAlpha(super.isWorldEnabled() ? iconAlpha : iconAlpha * 0.5f);
		}
	}

	/**
	 * Same rules as updateIcon, but colour and alpha come only from the style keys: -1 leaves the
	 * label's tint alone, NaN leaves its alpha, and a disabled button halves the alpha.
	 */
	public final void updateLabelColor() {
		if (this.label == null) return;

		Stage stage = this.getStage();
		if (stage == null) return;

		ScaleProvider scale = stage.getScaleProvider();
		int color = scale.getColor(this.colorStyle);
		float alpha = scale.getAlpha(this.alphaStyle);
		if (this.pressableFlag && scale.focusHolder.isFocusVisible()) {
			color = 16777215;
			alpha = 1.0f;
		}

		TextField label = this.label;
		if (label == null) {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return;
		}

		if (color != -1) {
			label.setMultColor(color);
		}
		if (!Float.isNaN(alpha)) {
			label.setAlpha(super.isWorldEnabled() ? alpha : alpha * 0.5f);
		}
	}

	/** The label's alignment without an icon: 0 left after the padding, 1 centred, 2 right. */
	public final void setAlignment(int value) {
		if (this.labelAlign != value) {
			this.labelAlign = value;
			this.invalidate();
		}
	}

	public final int getIconAlign() {
		LazyImpl impl = this.iconAlign;
		return ((Number)impl.value).intValue();
	}

	public final void setIconAlign(int value) {
		KProperty p = PROPERTY_DESCRIPTORS[3];
		LazyImpl impl = this.iconAlign;
		impl.set(p, (Integer)value);
	}

	public final float getPaddingLeft() {
		LazyImpl impl = this.paddingLeft;
		return ((Number)impl.value).floatValue();
	}

	public final float getPaddingTop() {
		LazyImpl impl = this.paddingTop;
		return ((Number)impl.value).floatValue();
	}

	public final float getPaddingRight() {
		LazyImpl impl = this.paddingRight;
		return ((Number)impl.value).floatValue();
	}

	public final float getPaddingBottom() {
		LazyImpl impl = this.paddingBottom;
		return ((Number)impl.value).floatValue();
	}

	public final void setPadding(float value) {
		this.setPaddingLeft(value);
		this.setPaddingRight(value);
		this.setPaddingTop(value);
		this.setPaddingBottom(value);
	}

	public final void setPaddingBottom(float value) {
		KProperty p = PROPERTY_DESCRIPTORS[14];
		LazyImpl impl = this.paddingBottom;
		impl.set(p, (Float)value);
	}

	/**
	 * The start side is left in left-to-right mode and right when RTL is supported and active.
	 * setEndPadding mirrors this.
	 */
	public final void setStartPadding(float value) {
		if (!rtlSupported || !LocaleManager.rtl) {
			this.setPaddingLeft(value);
		} else {
			this.setPaddingRight(value);
		}
	}

	public final void setPaddingLeft(float value) {
		KProperty p = PROPERTY_DESCRIPTORS[11];
		LazyImpl impl = this.paddingLeft;
		impl.set(p, (Float)value);
	}

	public final void setPaddingRight(float value) {
		KProperty p = PROPERTY_DESCRIPTORS[13];
		LazyImpl impl = this.paddingRight;
		impl.set(p, (Float)value);
	}

	public final void setEndPadding(float value) {
		if (!rtlSupported || !LocaleManager.rtl) {
			this.setPaddingRight(value);
		} else {
			this.setPaddingLeft(value);
		}
	}

	public final void setPaddingTop(float value) {
		KProperty p = PROPERTY_DESCRIPTORS[12];
		LazyImpl impl = this.paddingTop;
		impl.set(p, (Float)value);
	}

	/**
	 * Reapplies icon and label colours; both return early when off stage.
	 */
	public void refreshLayout() {
		this.updateIcon();
		this.updateLabelColor();
	}

	/**
	 * The count changes even off stage, but the listener is only added or removed on stage;
	 * doStageAdded re-adds it when the count is non-zero.
	 */
	public final void updateStyleRef(String style) {
		int inc = style == null ? -1 : 1;
		this.styleRefCount += inc;
		Stage stage = this.getStage();
		if (stage == null) return;

		ScaleProvider scale = stage.getScaleProvider();
		if (this.styleRefCount == 1 && style != null) {
			scale.scaleSignal.add(this.styleListener);
		} else if (this.styleRefCount == 0) {
			scale.scaleSignal.remove(this.styleListener);
		}
	}

	/**
	 * The label text and colours are set after super.doStageAdded, and refreshLayout runs last,
	 * because both read the stage. doStageRemoved reverses each registration made here.
	 */
	@Override
	public void doStageAdded() {
		if (this.styleRefCount != 0) {
			this.requireStage().getScaleProvider().scaleSignal.add(this.styleListener);
		}

		// The focus callback is bound to onFocusVisibleChange; doStageRemoved disconnects one
		// built for the same receiver and method.
		SignalDispatcher focusSignal = this.requireStage().getScaleProvider().focusHolder.onChange;
		MethodCallback callback = new MethodCallback(0, this, LabeledButton.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 7);
		focusSignal.connect(callback);
		super.doStageAdded();

		String text = this.getText();
		if (text != null) {
			this.ensureLabel().setText(text);
		}

		this.getOnMotion().add(this.motionListener);
		this.updateState();
		this.refreshLayout();
	}

	/**
	 * Redoes the state-dependent skin on the next validation, as a change of state or skin does
	 * (InitCallback); TooltipGuide calls it after starting or stopping the skin's highlight.
	 */
	public final void invalidateState() {
		this.skinDirty = true;
		this.scheduleValidation();
	}

	/**
	 * Hook for subclasses that show extra state (StateIconWidget's lock badge); run when the button
	 * comes on stage, before refreshLayout.
	 */
	public void updateState() {
	}

	@Override
	public void doStageRemoved() {
		// Removal needs the stage the button is leaving, so it must run before the stage is
		// cleared.
		Stage stage = this.getStage();
		if (stage == null) {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return;
		}

		ScaleProvider scale = stage.getScaleProvider();
		if (this.styleRefCount != 0) {
			scale.scaleSignal.remove(this.styleListener);
		}

		SignalDispatcher focusSignal = scale.focusHolder.onChange;
		MethodCallback callback = new MethodCallback(0, this, LabeledButton.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 8);
		focusSignal.disconnect(callback);
		this.getOnMotion().remove(this.motionListener);
		super.doStageRemoved();
	}

	@Override
	public final void dragged() {
		super.dragged();
		if (this.getState() == 2) {
			KProperty p = PROPERTY_DESCRIPTORS[1];
			LazyImpl impl = this.state;
			impl.set(p, 1);
		}
	}

	@Override
	public String getStyleName() {
		return this.typeName;
	}

	/**
	 * Picks the skin in rising priority: default, then selectedSkin when selected (even if null,
	 * giving no skin), then focusedSkin when pressable, focus is visible and one is set. A changed
	 * skin goes in at child index 0, ahead of the icon container and label.
	 */
	public final void updateSkin() {
		this.skinDirty = false;
		DisplayObject skin = getDefaultSkin();
		LazyImpl selectedImpl = this.selected;
		if ((Boolean)selectedImpl.value) {
			LazyImpl selectedSkinImpl = this.selectedSkin;
			skin = (DisplayObject)selectedSkinImpl.value;
		}

		this.getState();
		if (this.pressableFlag) {
			LazyImpl focusedImpl = this.focusedSkin;
			if ((DisplayObject)focusedImpl.value != null && this.requireStage().getScaleProvider().focusHolder.isFocusVisible()) {
				skin = (DisplayObject)focusedImpl.value;
			}
		}

		if (!Intrinsics.areEqual(this.currentSkin, skin)) {
			DisplayObject oldSkin = this.currentSkin;
			if (oldSkin != null) {
				this.removeChild(oldSkin);
			}

			this.currentSkin = skin;
			if (skin != null) {
				this.addChildAt(skin, 0);
			}
		}
	}

	public final void setSelected(boolean value) {
		KProperty p = PROPERTY_DESCRIPTORS[2];
		LazyImpl impl = this.selected;
		impl.set(p, (Boolean)value);
	}

	public final void setText(String value) {
		KProperty p = PROPERTY_DESCRIPTORS[0];
		LazyImpl impl = this.text;
		impl.set(p, value);
	}

	@Override
	public final boolean getPressable() {
		return this.pressableFlag;
	}

	/**
	 * Returns at once when the enabled state is unchanged. A change marks the icon dirty so
	 * validation reapplies it and its halved or full alpha.
	 */
	@Override
	public final void setWorldEnabled(boolean value) {
		if (super.isWorldEnabled() == value) {
			return;
		}

		super.setWorldEnabled(value);
		this.iconDirty = true;
		this.scheduleValidation();
	}

	@Override
	public final void setPressable(boolean value) {
		// The focus override in updateIcon and updateLabelColor depends on pressableFlag, so
		// colours are redone right away.
		super.setPressable(value);
		this.refreshLayout();
	}

	/** Whether the button can be selected (a tab of RsSkinCatalog.applyTabStyle is). */
	public boolean selectable;

	public final void setSelectable(boolean value) {
		this.selectable = value;
	}

	/** Whether the button is drawn in its compact form (IconNode's retry button is, where a device quirk asks for it). */
	public boolean compact;

	public final void setCompact(boolean value) {
		if (this.compact != value) {
			this.compact = value;
			this.invalidate();
		}
	}

	@Override
	public void onActivate() {
		if (this.layoutPending || this.skinDirty) this.updateSkin();
		// Takes the old icon out of the container, applies flip and visibility to the new one,
		// makes the container on first use, then tints it.
		if (this.iconDirty) {
			this.iconDirty = false;
			ScalableDisplayObject newIcon = this.icon;
			ScalableDisplayObject oldIcon = this.currentIcon;
			if (oldIcon != null) {
				GroupActor container = this.iconContainer;
				if (container == null) {
					ThrowHelpers.throwIllegalState("Required value was null.");
					return;
				}

				container.removeChild(oldIcon);
			}

			this.currentIcon = newIcon;
			if (newIcon != null) {
				LazyImpl flipImpl = this.iconXFlip;
				newIcon.setFlipped((Boolean)flipImpl.value);
				LazyImpl visibleImpl = this.iconVisible;
				newIcon.setVisible((Boolean)visibleImpl.value);
				GroupActor container = this.iconContainer;
				if (container == null) {
					container = new GroupActor();
					this.addChild(container);
					this.iconContainer = container;
				}

				container.addChild(newIcon);
				this.updateIcon();
			}
		}

		// NaN means no fixed size, so only free axes are measured. Example: icon 24 by 24, label
		// 60 by 18, gap 8, padding 10 left, 10 right, 4 top, 4 bottom give width 24+8+60+20 = 112
		// and height max(24, 18)+8 = 32. The gap counts only with both icon and label.
		boolean doWidth = Float.isNaN(this.fixedWidth);
		boolean doHeight = Float.isNaN(this.fixedHeight);
		float contentWidth = 0.0F;
		float contentHeight = 0.0F;
		float w;
		float h;
		if (doWidth || doHeight) {
			ScalableDisplayObject icon = this.currentIcon;
			if (icon != null && !this.ignoreIconSize) {
				if (doWidth) {
					contentWidth += icon.getWidth();
					if (this.label != null) {
						contentWidth += this.getGap();
					}
				}

				if (doHeight) {
					contentHeight += icon.getHeight();
				}
			}

			TextField sizeLabel = this.label;
			if (sizeLabel != null) {
				if (doWidth) {
					contentWidth += sizeLabel.getWidth();
				}

				if (doHeight) {
					float textHeight = sizeLabel.getHeight();
					if (contentHeight < textHeight) {
						contentHeight = textHeight;
					}
				}
			}

			contentWidth += this.getPaddingLeft() + this.getPaddingRight();
			contentHeight += this.getPaddingTop() + this.getPaddingBottom();
			this.applySize(contentWidth, contentHeight, false);
		}

		// The skin is stretched to the whole button and reset to the origin with no pivot or
		// rotation, so it fills the button exactly.
		DisplayObject obj = this.currentSkin;
		if (obj != null) {
			w = this.contentWidth;
			h = this.contentHeight;
			if (obj instanceof Sizable) {
				((Sizable)obj).setSize(w, h);
			}

			if (obj instanceof HighlightableItem) {
				((HighlightableItem)obj).validate();
			}

			obj.setX(0.0F);
			obj.setY(0.0F);
			obj.setPivotX(0.0F);
			obj.setPivotY(0.0F);
			obj.setRotation(0.0F);
		}

		// The selected skin is sized even when it is not showing, so it fits as soon as selection
		// picks it.
		LazyImpl selectedSkinImpl = this.selectedSkin;
		DisplayObject selectedObj = (DisplayObject)selectedSkinImpl.value;
		if (selectedObj != null) {
			w = this.contentWidth;
			h = this.contentHeight;
			if (selectedObj instanceof Sizable) {
				((Sizable)selectedObj).setSize(w, h);
			}
		}

		TextField label = this.label;
		boolean useRtl = LocaleManager.rtl;
		ScalableDisplayObject icon = this.currentIcon;
		float x = 0.0F;
		float top;
		// Align 0 puts the icon at the left padding, or flush to the right padding in RTL; 1
		// centres it (112 wide, icon 24 gives 44); 2 puts it after the label and gap and needs a
		// label. Vertically it is centred on the full height, and both coordinates are floored to
		// whole pixels.
		if (icon != null) {
			if (this.getIconAlign() == 0) {
				x = this.getPaddingLeft();
				if (useRtl) {
					x = this.contentWidth - icon.getWidth() - this.getPaddingRight();
				}
			} else if (this.getIconAlign() == 1) {
				x = this.contentWidth / 2.0F - icon.getWidth() / 2.0F;
			}

			if (this.getIconAlign() == 2) {
				x = this.getPaddingLeft();
				if (label == null) {
					ThrowHelpers.throwIllegalState("Required value was null.");
					return;
				}

				x += label.getWidth();
				x += this.getGap();
			}

			h = this.contentHeight / 2.0F - icon.getHeight() / 2.0F;
			icon.setX((float)Math.floor((double)x));
			icon.setY((float)Math.floor((double)h));
		}

		// With an icon: align 0 puts the label after the icon and gap, or before them in RTL;
		// align 2 puts it at the left padding; align 1 leaves it at the icon's x. Without an icon,
		// labelAlign 0, 1 and 2 give left padding, centre, or flush right with no padding.
		if (label != null) {
			if (icon != null) {
				if (this.getIconAlign() == 0) {
					float iconX = icon.getX();
					w = iconX + icon.getWidth();
					x = w + this.getGap();
					if (useRtl) {
						x = icon.getX() - this.getGap() - label.getWidth();
					}
				} else if (this.getIconAlign() == 2) {
					x = this.getPaddingLeft();
				}
			} else {
				x = this.getPaddingLeft();
				if (this.labelAlign == 1) {
					x = this.contentWidth / 2.0F - label.getWidth() / 2.0F;
				}

				if (this.labelAlign == 2) {
					x = this.contentWidth - label.getWidth();
				}
			}

			// Centred in the padded height: 32 high, label 18, paddings 4 and 4 give (32-18-8)/2+4
			// = 7.
			top = this.getPaddingTop();
			h = (this.contentHeight - label.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) / 2.0F + top;
			label.setX((float)Math.floor((double)x));
			label.setY((float)Math.floor((double)h));
			this.updateLabelColor();
		}
	}

	@Override
	public final void onKeyPress(RsKeyEventMessage e) {
		// The event is marked consumed before the reset hook and listeners run.
		e.consumed = true;
		this.onReset();

		this.pressSignal.dispatch(this);
	}

	@Override
	public final void updateWorldTransform() {
		// updateMaskState reads the world transform, so it is rerun each time that is recomputed.
		super.updateWorldTransform();
		this.updateMaskState();
	}

	// Vertical offset that skins give the button (SkinApplier: 60 or 75 times the display scale).
	public float offsetY;

	/** The button's text field, which message labels show their text in; see ensureLabel. */
	public final TextField getContent() {
		return ensureLabel();
	}

	/** Whether the button is drawn as the secondary one of a pair (the alarm's Dismiss beside Snooze). */
	public boolean secondary;

	public final void markAsSecondary() {
		// Secondary cannot be unset; only the first call invalidates.
		if (!this.secondary) {
			this.secondary = true;
			this.invalidate();
		}
	}

	/** Whether the button is dimmed (the HUD's menu button while a UI window is open). */
	public boolean dimmed;

	/** Does nothing when the state is unchanged; otherwise stores it and schedules validation. */
	public final void setDimmed(boolean dimmed) {
		if (this.dimmed == dimmed) {
			return;
		}
		this.dimmed = dimmed;
		this.scheduleValidation();
	}
}
