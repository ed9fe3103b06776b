/*
 * A header button shows the current location's name, with an optional summary line beneath it,
 * beside a geo-location arrow icon and, when the config's search mode is 1, a search icon. The
 * constructor subscribes to the scale signal and to the location controller's change events, and
 * doDispose removes both subscriptions. updateLabels copies the location controller's state into
 * titleString, summaryString and the arrow's visibility, then invalidates. onEmptyLayout then fits
 * the text into the remaining width and places every child, mirrored for right-to-left locales.
 * The two text fields exist only after the first doStageAdded, so layout and applyColors must run
 * after it, and touch releases over the button post a location update action.
 */
package unnamed;

import android.text.TextPaint;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class HeaderLocationButton extends SkinnedContainer {
    public TextField titleTxt;
    public TextField summaryTxt;
    /**
     * Press state from touch handling: while true, the skin is flipped only when the touch is over
     * the button.
     */
    public boolean highlighted;
    /**
     * True while the initial-search pulse on highlightTarget runs; exitHighlight clears it.
     */
    public boolean highlightActive;
    /**
     * When true, a loading controller alone does not hide the summary line in updateLabels, though
     * the feature-code check still can.
     */
    public boolean keepSummary;
    public String titleString;
    public final HeaderPanel panel;
    public final String styleName;
    /**
     * Text width left after padding and icons, as computed by the last onEmptyLayout; NaN until
     * the first layout with a non-zero width.
     */
    public float maxWidth;
    /**
     * Ensures doStageAdded creates the two text fields only on the first attachment, so
     * re-attaching keeps the same fields.
     */
    public boolean firstStage;
    public final CallbackScheduler threadController;
    public final ModelEventHandler2 styleListener;
    public final ModelEventHandler2 modelListener;
    public final CallbackDispatcher5 locationListener;
    public final ScalableDisplayObject geoLocationIcon;
    /**
     * When non-null, layout shows this text instead of titleString and hides the summary;
     * updateLabels clears it only when the title text changes.
     */
    public String overrideTitle;
    /**
     * Null means no summary line is shown.
     */
    public String summaryString;
    public ScalableDisplayObject searchIcon;
    /** The skin that pulses while the initial search is entered (SearchButtonAction starts it, exitHighlight stops it). */
    public HighlightableItem highlightTarget;

    public HeaderLocationButton(HeaderPanel headerPanel) {
        super(null);
        this.panel = headerPanel;
        this.styleName = "HeaderLocationButton";
        // NaN marks "not laid out yet".
        this.maxWidth = Float.NaN;
        this.firstStage = true;
        this.threadController = headerPanel.getThreadController();
        this.styleListener = new ModelEventHandler2(this, 1);
        this.modelListener = new ModelEventHandler2(this, 0);
        this.locationListener = new CallbackDispatcher5(this, 20);
        ScaleProvider scaleProvider = getContext().getMainStage().getScaleProvider();
        float scaleValue = scaleProvider.getScale();
        int id = ResourceIds.DEFAULT;
        TickerDialogHost iconSource = MemoryUtils.getInstance().getUiAtlas();
        setName("location-button");
        setInteractive(true);
        this.touchMode = true;
        this.allowHit = true;
        // Leading padding is 8 units scaled; with scale 2 it is 16 pixels, put on the right in RTL
        // and on the left otherwise, invalidating only when the value changes.
        float padding = 8.0f * scaleValue;
        if (LocaleManager.rtl) {
            if (this.paddingRight != padding) {
                this.paddingRight = padding;
                invalidate();
            }
        } else if (this.paddingLeft != padding) {
            this.paddingLeft = padding;
            invalidate();
        }
        ScalableDisplayObject scalableDisplayObject = new ScalableDisplayObject(iconSource.getTexture("geo-location-arrow"), false);
        addChild(scalableDisplayObject);
        this.geoLocationIcon = scalableDisplayObject;
        // Shows "?" as a placeholder until updateLabels supplies a title that differs from the
        // current titleString; if the first full name is null, it equals the initial null
        // titleString and the placeholder stays.
        if (!Intrinsics.areEqual(this.overrideTitle, "?")) {
            this.overrideTitle = "?";
            this.summaryString = null;
            invalidate();
        }
        // The search icon exists only in search mode 1, so every later use must check it for null.
        if (getContext().config.searchMode == 1) {
            ScalableDisplayObject scalableDisplayObject2 = new ScalableDisplayObject(iconSource.getTexture("search"), false);
            addChild(scalableDisplayObject2);
            this.searchIcon = scalableDisplayObject2;
        }
        // These registrations are undone in doDispose: the scale listener is removed and the
        // location listener disconnected.
        scaleProvider.scaleSignal.add(this.styleListener);
        EngineLocator.main().post(new LocationUpdateAction(this, 2));
        SignalDispatcher changeEvents = ((LandscapeController2) getContext().locationModel.controller).changeEvents;
        changeEvents.connect(this.locationListener);
        EngineLocator.main().post(new LocationUpdateAction(this, 3));
    }

    /**
     * Runs only when the width is non-zero and needs titleTxt and summaryTxt, which exist only
     * after doStageAdded. It first computes the text width, then picks which text to show, then
     * positions the icons and text from the leading edge.
     */
    @Override
    public final void onEmptyLayout() {
        if (this.width != 0.0F) {
            boolean rtl = LocaleManager.rtl;
            float scaleValue = requireStage().getScaleProvider().getScale();
            float gap = 8.0F * scaleValue;
            // Width available after the leading padding, which sits on the right side in RTL.
            float innerWidth = this.width - (rtl ? paddingRight : paddingLeft);
            float min = Math.min(getMaxWidth(), innerWidth);
            float searchMargin = 12.0F * scaleValue;
            ScalableDisplayObject searchIcon = this.searchIcon;
            // Example: scale 2, width 400, padding 16 gives 384; a 40-wide search icon removes 40
            // + 2·24 = 88 (296), and a visible 30-wide arrow removes 30 + gap 16, leaving 250.
            if (searchIcon != null) {
                min -= searchMargin * 2.0F + searchIcon.getWidth();
            }
            ScalableDisplayObject geoLocationIcon = this.geoLocationIcon;
            if (geoLocationIcon.isVisible()) {
                min = min - geoLocationIcon.getWidth() - gap;
            }
            // Stored so the fitText calls below and later readers see the same limit as the local
            // min.
            maxWidth = min;
            // A width under 10 is only logged with all inputs; layout carries on with the small
            // value.
            if (min < 10.0F) {
                float iconWidth = this.width;
                Object searchIconWidth = searchIcon != null ? Float.valueOf(searchIcon.getWidth()) : "null";
                float geoIconWidth = geoLocationIcon.getWidth();
                String message = StringBuilders.concat("HeaderLocationButton.maxWidth is small, maxWidth=", min, ", getIconWidth()=", iconWidth,
                        ", gap=").append(gap).append(", searchIcon=").append(searchIconWidth).append(", geoLocationIcon=").append(geoIconWidth)
                        .toString();
                rs.core.MpLogger logger = rs.core.MpLogger.INSTANCE;
                DebugLog.warn(message);
            }
            TextField title = this.titleTxt;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                throw null;
            }
            // The title may wrap to two lines; layoutDirty is set only when the limit actually
            // changes.
            int maxLines = title.maxLines;
            boolean showSummary = true;
            if (maxLines != 2) {
                title.maxLines = 2;
                title.layoutDirty = true;
            }
            // An override title hides the summary and is just width-limited, not fitted.
            String overrideTitle = this.overrideTitle;
            if (overrideTitle != null) {
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                title.setMaxWidth(min);
                TextField title1 = this.titleTxt;
                if (title1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                title1.setText(overrideTitle);
                DisplayObject summary = this.summaryTxt;
                if (summary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                    throw null;
                }
                summary.setVisible(false);
            } else {
                // With no override, the summary shows only when summaryString is non-null; both
                // lines are then fitted to maxWidth by DisplayUtil.fitText.
                if (summaryString == null) {
                    showSummary = false;
                }
                DisplayObject summary = this.summaryTxt;
                if (summary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                    throw null;
                }
                summary.setVisible(showSummary);
                TextField title1 = this.titleTxt;
                if (showSummary) {
                    if (title1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                        throw null;
                    }
                    DisplayUtil.fitText(title1, this.titleString, maxWidth);
                    TextField summary1 = this.summaryTxt;
                    if (summary1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                        throw null;
                    }
                    DisplayUtil.fitText(summary1, summaryString, maxWidth);
                } else {
                    if (title1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                        throw null;
                    }
                    // A lone title is width-limited and falls back to an empty string when
                    // titleString is null.
                    title1.setMaxWidth(min);
                    TextField title2 = this.titleTxt;
                    if (title2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                        throw null;
                    }
                    String titleString = this.titleString;
                    title2.setText(titleString == null ? "" : titleString);
                }
            }
            TextField titleField = this.titleTxt;
            if (titleField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                throw null;
            }
            float titleWidth = titleField.getWidth();
            DisplayObject summaryObject = this.summaryTxt;
            if (summaryObject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                throw null;
            }
            if (summaryObject.isVisible()) {
                TextField summaryField = this.summaryTxt;
                if (summaryField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                    throw null;
                }
                Math.max(titleWidth, summaryField.getWidth());
            }
            if (geoLocationIcon.isVisible()) {
                geoLocationIcon.getWidth();
            }
            if (searchIcon != null) {
                searchIcon.getWidth();
            }
            // In RTL the running x is negated and moves leftward from the origin, so each child's
            // width is subtracted before it is placed; in LTR x moves rightward after each child.
            float x = rtl ? paddingRight : paddingLeft;
            if (rtl) {
                x = -x;
            }
            boolean quirk = DeviceQuirks.active;
            float centerY = height / 2.0F;
            // The arrow comes first at the leading edge, followed by one gap before the text.
            if (geoLocationIcon.isVisible()) {
                if (rtl) {
                    x -= geoLocationIcon.getWidth();
                }
                geoLocationIcon.setX(x);
                if (rtl) {
                    x -= gap;
                } else {
                    x += geoLocationIcon.getWidth() + gap;
                }
            }
            // In RTL the title's right edge sits at x, so its width is subtracted first.
            if (rtl) {
                TextField titleField1 = this.titleTxt;
                if (titleField1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                x -= titleField1.getWidth();
            }
            DisplayObject titleObject = this.titleTxt;
            if (titleObject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                throw null;
            }
            titleObject.setX(x);
            DisplayObject summaryObject1 = this.summaryTxt;
            if (summaryObject1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                throw null;
            }
            boolean visible = summaryObject1.isVisible();
            TextField titleField2 = this.titleTxt;
            // With two lines, the title sits one gap from the top and the summary goes below it,
            // left-aligned with the title at the same x.
            if (visible) {
                if (titleField2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                titleField2.setY(gap);
                TextField titleField3 = this.titleTxt;
                if (titleField3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                // Example: scale 2, title height 40, gap 16 gives summary y = 8 + 40 + 16 = 64.
                float summaryY = 4.0F * scaleValue + (titleField3.getHeight() + gap);
                DisplayObject summaryObject2 = this.summaryTxt;
                if (summaryObject2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                    throw null;
                }
                summaryObject2.setY(summaryY);
                DisplayObject summaryObject3 = this.summaryTxt;
                if (summaryObject3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                    throw null;
                }
                summaryObject3.setX(x);
                if (geoLocationIcon.isVisible()) {
                    DisplayObject titleObject1 = this.titleTxt;
                    if (titleObject1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                        throw null;
                    }
                    float y = titleObject1.getY();
                    TextField titleField4 = this.titleTxt;
                    if (titleField4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                        throw null;
                    }
                    geoLocationIcon.setY(titleField4.getHeight() / 2.0F + y - geoLocationIcon.getHeight() / 2.0F);
                }
            } else {
                if (titleField2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                // A lone title is centred vertically in the button.
                titleField2.setY(centerY - titleField2.getHeight() / 2.0F);
            }
            TextField metricsSource = this.titleTxt;
            if (metricsSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                throw null;
            }
            // Glyph data per text style is cached in the title's font cache, keyed by style; a
            // missing entry is built and stored so later layouts reuse it.
            SelectionHolder fontCache = metricsSource.context;
            TextStyle style = metricsSource.style;
            HashMap entries = fontCache.entries;
            StyleGlyphs entry = (StyleGlyphs) entries.get(style);
            if (entry == null) {
                entry = new StyleGlyphs(fontCache, style);
                entries.put(style, entry);
            }
            LanternController holder = entry.holder;
            // Ascent is negative, so descent minus ascent is the line height; e.g. ascent -28 and
            // descent 8 give 36, and the integer half below is 18.
            int lineHeight = ((TextPaint) holder.paint).getFontMetricsInt().descent - ((TextPaint) holder.paint).getFontMetricsInt().ascent;
            DisplayObject titleObject2 = this.titleTxt;
            if (titleObject2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                throw null;
            }
            // Center the geo icon on the first title line
            geoLocationIcon.setY(titleObject2.getY() + lineHeight / 2 - geoLocationIcon.getHeight() / 2.0F);
            // The search icon sits one margin in from the trailing edge: in LTR at width −
            // iconWidth − margin, in RTL at −width + margin, matching the negative x used for RTL,
            // and it is centred vertically.
            if (searchIcon != null) {
                float searchX = this.width - (searchIcon.getWidth() + searchMargin);
                searchIcon.setX(rtl ? -this.width + searchMargin : searchX);
                searchIcon.setY(centerY - searchIcon.getHeight() / 2.0F);
            }
        }
    }

    /**
     * The analytics event is logged before the state check, so it is sent even when no highlight
     * is active. highlightActive is cleared before updateLabels runs, so updateLabels cannot call
     * back into this method.
     */
    public final void exitHighlight() {
        RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
        if (analytics3 != null) {
            analytics3.logEvent2("exit_initial_search", null);
        }
        if (!this.highlightActive) {
            MpLoggerKt.severe("Not in highlight state");
            return;
        }
        this.highlightActive = false;
        Highlightable target = this.highlightTarget;
        ((HighlightableItem) target).stopHighlight();
        updateLabels();
    }

    /**
     * The location model is reached through the panel's holder.
     */
    public final LocationInfoHolder getContext() {
        return this.panel.holder.model;
    }

    /**
     * Does nothing when the state is unchanged; otherwise the skin flips only for a press that is
     * currently over the button.
     */
    public final void setHighlighted(boolean flag) {
        if (this.highlighted == flag) {
            return;
        }
        this.highlighted = flag;
        boolean flag2 = false;
        if (flag && isHit()) {
            flag2 = true;
        }
        setFlipped(flag2);
    }

    /**
     * Reads the current landscape and loading state from the location controller on its thread; a
     * null landscape fails the check and returns without changing labels. Labels change only when
     * they differ, and a title change drops any override title.
     */
    public final void updateLabels() {
        LandscapeController2 geoLocationController = (LandscapeController2) getContext().locationModel.controller;
        LocationInfo landscape = geoLocationController.getCurrentLandscape();
        CallbackScheduler scheduler = geoLocationController.threadController;
        if (landscape == null) {
            Checks.fail("Required value was null.");
            return;
        }
        ((ThreadBoundObject) scheduler).checkThread();
        boolean flag = geoLocationController.loading;
        boolean flag2 = false;
        // While loading, the summary is hidden unless keepSummary is set. A resolved location
        // whose feature code is "PPLX", or for which the "ADM" search returns position 0, hides it
        // even when keepSummary is set.
        if (flag) {
            flag2 = !this.keepSummary;
            if (landscape.getLocation().isResolved()) {
                Location4 loc2 = landscape.getLocation();
                loc2.assertThread();
                String featureCode = loc2.featureCode;
                // These location codes show no summary line while loading
                if (featureCode != null && (featureCode.equals("PPLX") || StringSearch.indexOf(featureCode, "ADM", 0, 6) == 0)) {
                    flag2 = true;
                }
            }
        }
        String titleText2 = landscape.getFullName();
        String locationTextLine2 = landscape.getSummary();
        if (flag2) {
            locationTextLine2 = null;
        }
        // A ready controller replaces both lines with the translated search prompt. Otherwise any
        // running initial-search highlight is ended.
        if (geoLocationController.isReady()) {
            titleText2 = LocaleManager.translate("Tap to search for a location");
            locationTextLine2 = null;
        } else if (this.highlightActive) {
            exitHighlight();
        }
        ((ThreadBoundObject) scheduler).checkThread();
        boolean flag3 = geoLocationController.loading;
        ScalableDisplayObject scalableDisplayObject = this.geoLocationIcon;
        // The geo-location arrow is visible only while the controller is loading.
        scalableDisplayObject.setVisible(flag3);
        if (!Intrinsics.areEqual(this.titleString, titleText2)) {
            this.titleString = titleText2;
            this.overrideTitle = null;
            invalidate();
        }
        if (!Intrinsics.areEqual(this.summaryString, locationTextLine2)) {
            this.summaryString = locationTextLine2;
            invalidate();
        }
        // Invalidates this button and the panel, so the new text reaches the next layout of both.
        applyColors();
        invalidate();
        this.panel.invalidate();
    }

    /**
     * Does nothing off stage. Text colour and alpha come from the scale provider's "color" and
     * "alpha" entries; the arrow uses 0.7 of the alpha (e.g. 1.0 becomes 0.7), while the search
     * icon gets the full alpha.
     */
    public final void applyColors() {
        Stage stage = getStage();
        if (stage != null) {
            ScaleProvider scaleProvider = stage.getScaleProvider();
            ScaleProvider scaleProvider2 = requireStage().getScaleProvider();
            int textColor = scaleProvider2.getColor("color");
            float alpha = scaleProvider2.getAlpha("alpha");
            DisplayObject displayobject = this.titleTxt;
            if (displayobject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                throw null;
            }
            displayobject.setMultColor(textColor);
            DisplayObject displayobject2 = this.titleTxt;
            if (displayobject2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                throw null;
            }
            displayobject2.setAlpha(alpha);
            DisplayObject displayobject3 = this.summaryTxt;
            if (displayobject3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                throw null;
            }
            displayobject3.setMultColor(textColor);
            DisplayObject displayobject4 = this.summaryTxt;
            if (displayobject4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                throw null;
            }
            displayobject4.setAlpha(alpha);
            int iconColor = scaleProvider.getColor("color");
            float alpha2 = scaleProvider.getAlpha("alpha");
            DisplayObject scalableDisplayObject = this.geoLocationIcon;
            scalableDisplayObject.setColor(iconColor);
            scalableDisplayObject.setAlpha(0.7f * alpha2);
            DisplayObject scalableDisplayObject2 = this.searchIcon;
            if (scalableDisplayObject2 != null) {
                scalableDisplayObject2.setColor(iconColor);
                scalableDisplayObject2.setAlpha(alpha2);
            }
        }
    }

    /**
     * Removes what the constructor registered and posts a location update action before the
     * superclass dispose runs.
     */
    @Override
    public final void doDispose() {
        getContext().getMainStage().getScaleProvider().scaleSignal.remove(this.styleListener);
        EngineLocator.main().post(new LocationUpdateAction(this, 0));
        ((LandscapeController2) getContext().locationModel.controller).changeEvents.disconnect(this.locationListener);
        super.doDispose();
    }

    /**
     * Phases above 1 clear the press and mark the event handled. A press highlights the button,
     * and a move keeps highlighted but flips the skin only while over the button. A release clears
     * the press and acts only when it lands on the button and its action code is not 3.
     */
    @Override
    public final void doMotion(TouchEvent touchEvent) {
        if (!isInteractive()) {
            return;
        }
        if (touchEvent.getPhase() > 1) {
            setHighlighted(false);
            touchEvent.handled = true;
            return;
        }
        if (touchEvent.isDown()) {
            setHighlighted(true);
            return;
        }
        if (touchEvent.isMove()) {
            setFlipped(this.highlighted && isHit());
            return;
        }
        if (touchEvent.isUp()) {
            setHighlighted(false);
            if (!isHit() || touchEvent.action == 3) {
                return;
            }
            // Any running initial-search highlight ends before the location update action is
            // posted.
            if (this.highlightActive) {
                exitHighlight();
            }
            EngineLocator.main().post(new LocationUpdateAction(this, 1));
        }
    }

    /**
     * Creates the title and summary fields from the stage's style source on the first attachment
     * only. The summary starts hidden until a layout finds summary text.
     */
    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        Stage stage = requireStage();
        if (this.firstStage) {
            this.firstStage = false;
            StyleSource styleSource = stage.getScaleProvider().getStyleSource();
            TextStyle textStyle = styleSource.getTitleStyle();
            HashMap registry = Stage.instancesByThread;
            SelectionHolder fontCache = AngleMath.getInstance().getFontCache();
            TextField textfield = this.titleTxt = new TextField(fontCache, textStyle);
            boolean quirk = DeviceQuirks.active;
            addChild(textfield);
            TextStyle summaryStyle = styleSource.getSummaryStyle();
            SelectionHolder fontCache2 = AngleMath.getInstance().getFontCache();
            addChild(this.summaryTxt = new TextField(fontCache2, summaryStyle));
            DisplayObject displayobject = this.summaryTxt;
            if (displayobject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("summaryTxt");
                throw null;
            }
            displayobject.setVisible(false);
        }
    }

    /**
     * Always "HeaderLocationButton", the name set in the constructor.
     */
    @Override
    public final String getStyleName() {
        return this.styleName;
    }
}
