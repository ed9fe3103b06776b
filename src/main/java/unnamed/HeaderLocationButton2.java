/*
 * Builds a header button showing the location name, an optional district subtitle, a geo-location
 * arrow and, off TV on screens with layoutType 0, a search icon, all in a centered column.
 * updateContent is the central refresh: it derives a width budget, fits both labels, toggles the
 * icons, recolors through updateColors and resizes the button. It runs when children are added,
 * when interactivity changes while on stage, and after a key press ends a highlight. doStageAdded
 * subscribes three listener fields to scale changes, motion and model changes, and doStageRemoved
 * removes them again; every key press fires the tap signal.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class HeaderLocationButton2 extends SkinnedContainer {
    public final LocationButtonCallback settingsListener;
    public final LocationButtonCallback motionListener;
    public final HudScreenBase screen;
    /**
     * Always present; updateContent shows it only while the model is loading, and its width counts
     * against the text budget only while it is visible.
     */
    public final ScalableDisplayObject geoLocationIcon;
    /**
     * Null unless the device is not a TV and the screen's layoutType is 0, so every use checks for
     * null.
     */
    public ScalableDisplayObject searchIcon;
    public final LayoutContainer locationContainer;
    /**
     * Primary-style label holding the location name or the search prompt, limited to two lines and
     * fitted to maxWidth.
     */
    public final TextField locationLabel;
    /**
     * Secondary-style label holding the district subtitle; hidden at first and shown only when a
     * district name exists and the model is not ready.
     */
    public final TextField searchLabel;
    /**
     * Changed through setHovered, which keeps the flip state in step with it.
     */
    public boolean hovered;
    /** Drawn in plain white at full alpha while set (isSelected); nothing in the tree sets it. */
    public boolean selected;
    /**
     * Width budget for both labels, NaN until the first updateContent computes it.
     */
    public float maxWidth;
    /**
     * Fired on every key press by onKeyPress.
     */
    public final Signal touchState;
    /**
     * The tap signal and the location label under the names the screen layouts read.
     */
    public final Signal onTap;
    public final TextField label;
    /**
     * NaN until the first setYPosition, which relies on that to place the button without
     * animating.
     */
    public float yPosition;
    /**
     * Style key for the label and icon color; must be set before updateColors runs on an
     * unselected button, or that call fails and recolors nothing.
     */
    public String colorStyle;
    /**
     * Style key for the alpha, with the same requirement as colorStyle.
     */
    public String alphaStyle;
    /**
     * Cleared by onKeyPress, which then also stops highlighter and refreshes the content.
     */
    public boolean highlighted;
    /**
     * Holds the Tween that setYPosition drives, built lazily on first access.
     */
    public final LazyValue animator$delegate;
    /**
     * Registered on the model's change events only while the button is on stage.
     */
    public final CallbackAdapter2 stateListener;

    public final String typeName;
    /** The highlight animation the button runs while highlighted; a key press stops it (onKeyPress). */
    public HighlightableItem highlighter;

    /**
     * The root container comes from a static helper because it must exist before the superclass
     * constructor runs; content is then required to be that container with a ColumnLayout.
     */
    public HeaderLocationButton2(HudScreenBase hudScreen) {
        super(createRootContainer());
        screen = hudScreen;
        typeName = "LocationButton";
        maxWidth = Float.NaN;
        touchState = new Signal(false);
        onTap = touchState;
        yPosition = Float.NaN;
        animator$delegate = new LazyValue(new DeferredAction5(this, 26));
        setInteractive(true);
        touchMode = true;
        allowHit = true;
        TickerDialogHost dialogHost = AppContainer.getInstance().getUiAtlas();
        ScaleProvider scaleProvider = hudScreen.getLandscapeRenderer().getScaleProvider();
        float scale = scaleProvider.getScale();
        LayoutContainer container = (LayoutContainer) this.content;
        if (container == null) {
            Checks.fail("Required value was null.");
            throw null;
        }

        ColumnLayout columnLayout = (ColumnLayout) container.layout;
        Signal layoutChanged = columnLayout.invalidator;
        // Spacing and side padding scale with the screen, so padding 16 at scale 1.5 becomes 24;
        // the layout's invalidator fires only when a padding actually changes.
        columnLayout.setItemSpacing(8.0F * scale);
        float padding = 16.0F * scale;
        if (columnLayout.startPadding != padding) {
            columnLayout.startPadding = padding;
            layoutChanged.dispatch(null);
        }

        if (columnLayout.endPadding != padding) {
            columnLayout.endPadding = padding;
            layoutChanged.dispatch(null);
        }

        Cell geoLocationCell = dialogHost.findItem("geo-location-arrow");
        geoLocationIcon = new ScalableDisplayObject(geoLocationCell, false);
        container.addChild(geoLocationIcon);
        TypographyStyles textStyles = scaleProvider.getLandscape();
        VerticalLayout locationLayout = new VerticalLayout();
        // Negative spacing of minus two times the scale draws the subtitle slightly closer under
        // the name.
        locationLayout.setSpacing(scale * -2.0F);
        locationLayout.setAlignment(4);
        locationContainer = new LayoutContainer(locationLayout);
        locationContainer.setName("location");
        container.addChild(locationContainer);
        TextStyle locationStyle = textStyles.getPrimaryStyle();
        locationLabel = new TextField(AngleMath.getInstance().getFontProvider(), locationStyle);
        locationLabel.setText("?");
        locationContainer.addChild(locationLabel);
        label = locationLabel;
        TextStyle searchStyle = textStyles.getSecondaryStyle();
        searchLabel = new TextField(AngleMath.getInstance().getFontProvider(), searchStyle);
        searchLabel.setText("?");
        searchLabel.setVisible(false);
        locationContainer.addChild(searchLabel);
        // Sizes the button once from the content built so far, before the optional search icon is
        // added.
        this.updateSize();
        if (hudScreen.getDeviceType() != DeviceType.TV && hudScreen.getScreen().layoutType == 0) {
            Cell searchCell = dialogHost.findItem("search");
            searchIcon = new ScalableDisplayObject(searchCell, false);
            container.addChild(searchIcon);
        }

        // The listeners are created once and kept in fields so doStageRemoved can remove the same
        // instances doStageAdded added.
        stateListener = new CallbackAdapter2(this, 26);
        settingsListener = new LocationButtonCallback(this, 1);
        motionListener = new LocationButtonCallback(this, 0);
    }

    @Override
    public final void setPressable(boolean value) {
        super.setPressable(value);
        this.updateColors();
    }

    @Override
    public final String getStyleName() {
        return this.typeName;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    public final void setHovered(boolean value) {
        if (this.hovered != value) {
            this.hovered = value;
            // The flip is set only while hovered and hit; leaving hover always clears it.
            this.setFlipped(value && this.isHit());
        }
    }

    public final void setAnchorY(float value) {
        setYPosition(value);
    }

    /**
     * The label's style changed: the button is laid out again.
     */
    public final void invalidateLabel() {
        invalidate();
    }

    /**
     * The space before and after the content, as the constructor sets it.
     */
    public final void setPadding(float padding) {
        ColumnLayout columnLayout = (ColumnLayout) ((LayoutContainer) this.content).layout;
        Signal layoutChanged = columnLayout.invalidator;
        // Each side dispatches its own invalidation, so changing both paddings fires the
        // invalidator twice and unchanged values fire nothing.
        if (columnLayout.startPadding != padding) {
            columnLayout.startPadding = padding;
            layoutChanged.dispatch(null);
        }
        if (columnLayout.endPadding != padding) {
            columnLayout.endPadding = padding;
            layoutChanged.dispatch(null);
        }
    }

    /** Sizes the button to its content (laid out just before) plus its padding. */
    public final void updateSize() {
        // Without content the size is left as it is.
        SizedControl content = this.content;
        if (content != null) {
            applySize(content.contentWidth + this.paddingLeft + this.paddingRight, content.contentHeight + this.paddingTop + this.paddingBottom, true);
        }
    }

    public final void setYPosition(float value) {
        // Compared with ==, so a NaN value never counts as unchanged.
        if (!(this.yPosition == value)) {
            // The first position is applied directly, later ones are animated
            if (Float.isNaN(this.yPosition)) {
                this.setY(value);
            }

            this.yPosition = value;
            ((Tween) this.animator$delegate.getValue()).setTarget(value);
            // The running tween is cancelled and started again, so each new value restarts the
            // animation toward the latest target.
            if (((Tween) this.animator$delegate.getValue()).isRunning()) {
                ((Tween) this.animator$delegate.getValue()).cancel();
            }

            ((Tween) this.animator$delegate.getValue()).start();
        }
    }

    public final void updateContent() {
        // The name comes from the parent of the current landscape's info when it has one; the
        // subtitle further down reads the current landscape directly.
        WeatherModel model = this.screen.locationSource.location;
        LocationInfo info = model.getCurrentLandscape();
        String subtitle = null;
        if (info != null) {
            info.assertThread();
            LocationInfo parentInfo = info.parent;
            info = parentInfo != null ? parentInfo : info;
        } else {
            info = null;
        }

        // Width budget with s the scale: 400s, minus the search icon width plus 24s when that icon
        // exists, minus the arrow width plus 8s when the arrow is visible. At s 1 with a 24-wide
        // search icon and a visible 20-wide arrow: 400 - 48 - 28 = 324.
        float scale = this.requireStage().getScaleProvider().getScale();
        float gap = 8.0F * scale;
        float maxWidthNormal = 400.0F * scale;
        float searchWidth = 12.0F * scale;
        ScalableDisplayObject searchIcon = this.searchIcon;
        float availableWidth = maxWidthNormal;
        if (searchIcon != null) {
            availableWidth = maxWidthNormal - (searchIcon.getWidth() + 2.0F * searchWidth);
        }

        ScalableDisplayObject geoLocationIcon = this.geoLocationIcon;
        // This is the arrow's visibility as left by the previous update, since it is set from
        // model.loading further down.
        availableWidth = geoLocationIcon.isVisible() ? availableWidth - geoLocationIcon.getWidth() - gap : availableWidth;
        this.maxWidth = availableWidth;
        // A budget under 10 only logs its inputs; the small value is still used for fitting.
        if (availableWidth < 10.0F) {
            float iconWidth = this.width;
            String searchIconWidth;
            if (searchIcon != null) {
                searchIconWidth = String.valueOf(searchIcon.getWidth());
            } else {
                searchIconWidth = "null";
            }

            DebugLog.log(new StringBuilder().append("HeaderLocationButton.maxWidth is small, maxWidth=")
                    .append(this.maxWidth).append(", getIconWidth()=").append(iconWidth)
                    .append(", gap=").append(gap).append(", searchIcon=").append(searchIconWidth)
                    .append(", geoLocationIcon=").append(geoLocationIcon.getWidth()).toString());
        }

        TextField locationLabel = this.locationLabel;
        int maxLines = locationLabel.maxLines;
        boolean showSubtitle = true;
        // Forces two lines, marking the layout dirty only when the limit actually changes.
        if (maxLines != 2) {
            locationLabel.maxLines = 2;
            locationLabel.layoutDirty = true;
        }

        String text;
        if (info != null) {
            text = info.getName();
        } else {
            text = "?";
        }

        // A ready model on an interactive button replaces the name with the translated search
        // prompt.
        if (model.isReady() && this.isInteractive()) {
            text = LocaleManager.translate("Tap to search for a location");
        }

        // The text is set only when it differs, compared null-safely.
        if (!AppUtilsKt.equalsNullSafe(locationLabel.text, text)) {
            locationLabel.setText(text);
        }

        LocationInfo currentInfo = model.getCurrentLandscape();
        if (currentInfo != null) {
            subtitle = currentInfo.getNameIfDistrict();
        }

        // The subtitle needs a district name and a model that is not ready, so it never shows
        // beside a ready model.
        if (subtitle == null || model.isReady()) {
            showSubtitle = false;
        }

        TextField searchLabel = this.searchLabel;
        if (searchLabel.isVisible() != showSubtitle) {
            searchLabel.setVisible(showSubtitle);
        }

        // Both labels are fitted to the same maxWidth, the subtitle only when it is visible.
        DisplayUtil.fitText(locationLabel, text, this.maxWidth);
        if (searchLabel.isVisible()) {
            DisplayUtil.fitText(searchLabel, subtitle, this.maxWidth);
        }

        // Validation runs on the inner location container first, then on the root content, and the
        // button is sized only after both.
        LayoutContainer container = this.locationContainer;
        container.scheduleValidation();
        container.deactivate();
        model.threadBinding.checkThread();
        // The arrow shows only while the model is loading; the search icon follows interactivity.
        geoLocationIcon.setVisible(model.loading);
        if (searchIcon != null) {
            searchIcon.setVisible(this.isInteractive());
        }

        this.updateColors();
        // Missing content fails the check and leaves the size unchanged.
        if (this.content != null) {
            this.content.scheduleValidation();
            if (this.content != null) {
                this.content.deactivate();
                this.updateSize();
                this.deactivate();
                return;
            }

            Checks.fail("Required value was null.");
            return;
        }

        Checks.fail("Required value was null.");
    }

    public final void updateColors() {
        // Needs a stage for the scale provider; without one, or without colorStyle or alphaStyle
        // on an unselected button, nothing is recolored.
        Stage stage = this.getStage();
        if (stage != null) {
            ScaleProvider scaleProvider = stage.getScaleProvider();
            int color;
            // Selected state is drawn in plain white at full alpha
            if (this.selected) {
                color = 16777215;
            } else {
                String colorStyle = this.colorStyle;
                if (colorStyle == null) {
                    Checks.fail("Required value was null.");
                    return;
                }

                color = scaleProvider.getColor(colorStyle);
            }

            float alpha;
            if (this.selected) {
                alpha = 1.0F;
            } else {
                String alphaStyle = this.alphaStyle;
                if (alphaStyle == null) {
                    Checks.fail("Required value was null.");
                    return;
                }

                alpha = scaleProvider.getAlpha(alphaStyle);
            }

            // A disabled world halves the alpha: a style alpha of 0.8 becomes 0.4, and a selected
            // button drops to 0.5.
            if (!this.isWorldEnabled()) {
                alpha *= 0.5F;
            }

            // Labels get a multiply color and icons a plain color; the search icon is skipped when
            // absent.
            DisplayObject item = this.locationLabel;
            item.setMultColor(color);
            item.setAlpha(alpha);
            item = this.searchLabel;
            item.setMultColor(color);
            item.setAlpha(alpha);
            item = this.geoLocationIcon;
            item.setColor(color);
            item.setAlpha(alpha);
            DisplayObject searchIcon = this.searchIcon;
            if (searchIcon != null) {
                searchIcon.setColor(color);
                searchIcon.setAlpha(alpha);
            }

            return;
        }

        Checks.fail("Required value was null.");
    }

    @Override
    public final void doAfterChildrenAdded() {
        // Refreshing needs the stage for its scale, so without one the check fails instead.
        if (this.getStage() != null) {
            this.updateContent();
            return;
        }

        Checks.fail("stage is null");
    }

    @Override
    public final void doSetInteractive(boolean value) {
        // Interactivity decides the prompt text and the search icon's visibility, so content is
        // refreshed, but only while on stage.
        if (this.getStage() != null) {
            this.updateContent();
        }
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        Stage stage = this.getStage();
        if (stage != null) {
            stage.getScaleProvider().onChange.add(this.settingsListener);
            this.getOnMotion().add(this.motionListener);
            WeatherModel model = this.screen.locationSource.location;
            model.changeEvents.addListener(this.stateListener);
            return;
        }

        Checks.fail("Required value was null.");
    }

    @Override
    public final void doStageRemoved() {
        // Removes exactly the three instances doStageAdded subscribed.
        super.doStageRemoved();
        Stage stage = this.getStage();
        if (stage != null) {
            stage.getScaleProvider().onChange.remove(this.settingsListener);
            this.getOnMotion().remove(this.motionListener);
            WeatherModel model = this.screen.locationSource.location;
            model.changeEvents.removeListener(this.stateListener);
            return;
        }

        Checks.fail("Required value was null.");
    }

    @Override
    public final void onKeyPress(RsKeyEventMessage e) {
        // Ending a highlight clears the flag, stops the highlighter and refreshes the content
        // before the tap fires.
        if (this.highlighted) {
            if (!this.highlighted) {
                MpLoggerKt.severe("Not in highlight state");
            } else {
                this.highlighted = false;
                this.highlighter.stopHighlight();
                this.updateContent();
            }
        }

        // Every key press, highlighted or not, fires the tap signal and marks the event consumed.
        this.touchState.fire();
        e.consumed = true;
    }

    @Override
    public final void onOtherKey(RsKeyEventMessage e) {
    }

    /**
     * Static so it can build the root before the instance exists: a centered column inside a
     * container named "container".
     */
    private static LayoutContainer createRootContainer() {
        ColumnLayout layout = new ColumnLayout();
        layout.setAlignmentCenter();
        LayoutContainer container = new LayoutContainer(layout);
        container.setName("container");
        return container;
    }
}
