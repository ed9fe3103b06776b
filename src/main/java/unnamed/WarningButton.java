/*
 * A round HUD button that reflects weather alerts for the current landscape. The constructor
 * builds two tinted circle shapes and the listeners and actions. While on stage, the button
 * listens to the sun-moon handler's change signal and calls refreshState, which decides visibility
 * and picks an icon and colour treatment from the alert report and currentLevel. updateLevel
 * separately picks the highest unread, unexpired alert severity, stores it as the current alert
 * and posts it back. Throughout, severity is ranked by position in AlertLevels.statusLevels.
 */
package unnamed;

import java.util.List;

public final class WarningButton extends LabeledButton {
    public final String buttonStyle;
    public boolean hideIfUnknown;
    public final ReadyTaskAction hideAction;
    public final LifecycleCallback2 alertDataListener;
    public final TaskEventHandler2 stageListener;
    public final NodeShape iconShadow;
    public String currentLevel;
    public boolean transparentBackground;
    public final NodeShape alertBackground;
    public final LifecycleCallback2 alertListener;
    public final HudScreenBase host;
    public boolean visibleWhenAlerts;
    public final ReadyTaskAction clickAction;

    public WarningButton(HudScreenBase host) {
        super();
        this.host = host;
        this.visibleWhenAlerts = true;
        // Both shapes start with the same colour. The shadow is half transparent and the alert
        // background more opaque, and refreshState later recolours them.
        NodeShape f = new NodeShape();
        f.setColor(16777215);
        f.setAlpha(0.5f);
        this.iconShadow = f;
        NodeShape f1 = new NodeShape();
        f1.setColor(16777215);
        f1.setAlpha(0.8f);
        this.alertBackground = f1;
        this.clickAction = new ReadyTaskAction(this, 0);
        // Until a level arrives, unknown lets hideIfUnknown hide the button and skips the severe
        // and extreme styling.
        this.currentLevel = "unknown";
        this.setName("warningButton");
        this.setInteractive(true);
        this.setFocusable(true);
        this.buttonMode = true;
        int i = ResourceIds.initToken;
        this.setIcon(AppContainer.getComponent().getUiAtlas().createSprite("info_outline"));
        this.setStyleSource(host.getLandscapeView().getSkin());
        // Radii scale with display density, so at density 2 the background radius is 10 units and
        // the shadow radius 8.
        this.alertBackground.setRadius(host.getRenderer().getMetrics().getDensity() * 5.0f);
        this.addChild(this.alertBackground);
        this.iconShadow.setRadius(host.getRenderer().getMetrics().getDensity() * 4.0f);
        this.addChild(this.iconShadow);
        this.alertListener = new LifecycleCallback2(this, 0);
        this.stageListener = new TaskEventHandler2(this, 2);
        this.alertDataListener = new LifecycleCallback2(this, 1);
        this.hideAction = new ReadyTaskAction(this, 1);
        this.buttonStyle = "round-button";
    }

    @Override
    public final void onReset() {
        // The tap is logged to analytics when analytics is available, and clickAction runs either
        // way.
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent("landscape_button_action", null);
        }
        this.clickAction.invoke();
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        ModelComponents manager = ((WeatherModel) getModel()).components;
        // This registration is mirrored in doStageRemoved with mode 0 and removeListener, so the
        // two must change together. refreshState runs at once, so the button matches the current
        // report without waiting for a signal.
        EngineLocator.main().post(new ListenerRegistration(this, manager, 1));
        getModel().sunMoonHandler.changeSignal.addListener(this.alertListener);
        refreshState();
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        ModelComponents manager = ((WeatherModel) getModel()).components;
        EngineLocator.main().post(new ListenerRegistration(this, manager, 0));
        getModel().sunMoonHandler.changeSignal.removeListener(this.alertListener);
    }

    @Override
    public final void onActivate() {
        super.onActivate();
        NodeShape shadow = this.iconShadow;
        if (shadow.isVisible()) {
            // The shadow is placed 13 density units right of and above the button centre. Example:
            // width 40, height 40 and density 2 give x 46 and y -6. The alert background copies
            // that position only when it is visible.
            float f = this.width / 2.0f;
            HudScreenBase host = this.host;
            shadow.setX(host.getRenderer().getMetrics().getDensity() * 13.0f + f);
            float h = this.height / 2.0f;
            shadow.setY(h - (host.getRenderer().getMetrics().getDensity() * 13.0f));
            NodeShape alert = this.alertBackground;
            if (alert.isVisible()) {
                alert.setX(shadow.getX());
                alert.setY(shadow.getY());
            }
        }
    }

    public final LandscapeController2 getModel() {
        return (LandscapeController2) this.host.locationSource.location;
    }

    @Override
    public final String getStyleName() {
        return this.buttonStyle;
    }

    /**
     * A level positioned after minor in AlertLevels.statusLevels counts as above it.
     */
    public final boolean isAboveMinor() {
        String s = this.currentLevel;
        int rank = ArrayUtil.indexOf(AlertLevels.statusLevels, s);
        int minorRank = ArrayUtil.indexOf(AlertLevels.statusLevels, "minor");
        return rank > minorRank;
    }

    /**
     * Skips expired alerts and alerts marked read in the request cache by session id. An alert is
     * kept only when its rank is strictly higher than the best so far, so ties keep the earlier
     * one. Example: an unread alert A and a read alert B of higher rank give A's severity.
     */
    public final void updateLevel() {
        WeatherReport report = this.getModel().sunMoonHandler.provider;
        String unknownStatus = "unknown";
        WeatherAlert topAlert = null;
        if (report != null) {
            EngineLocator.main().checkThread();
            String status = "unknown";
            for (WeatherAlert alert : (List<WeatherAlert>) report.alerts) {
                if (alert.isExpired()) {
                    continue;
                }
                WeatherAlertInfo model = (WeatherAlertInfo) WeatherRequestCache.cacheState.alerts.get(alert.getSessionId());
                if (model != null && model.read) {
                    continue;
                }
                String str = alert.severity;
                int candidateRank = ArrayUtil.indexOf(AlertLevels.statusLevels, str);
                int bestRank = ArrayUtil.indexOf(AlertLevels.statusLevels, status);
                if (candidateRank <= bestRank) {
                    continue;
                }
                status = alert.severity;
                topAlert = alert;
            }
            // If the chosen severity is null, unknown is used.
            if (status != null) {
                unknownStatus = status;
            }
        }
        // The current alert is cleared when no alert qualifies, and the level reaches the button
        // through a posted action rather than directly.
        this.getModel().alertController.currentAlert = topAlert != null ? new AlertInfo(topAlert) : null;
        this.getThreadController().post(new AlertButtonAction(this, unknownStatus, 1));
    }

    public final void refreshState() {
        LocationInfo location = this.getModel().requireCurrentLandscape();
        WeatherReport report = this.getModel().sunMoonHandler.provider;
        String str;
        if (report != null) {
            HourMinuteFormat query = report.provider;
            if (query == null) {
                AppUtilsKt.throwUninitialized("provider");
                throw null;
            }
            str = query.hourFormat;
        } else {
            str = null;
        }
        // With the gidromet provider, the button is hidden when the location is not special and
        // the locale is not CIS, or when the language is Ukrainian; otherwise it shows whenever a
        // report exists.
        boolean feature = AppUtilsKt.equalsNullSafe(str, "gidromet")
                && (!location.isSpecialLocation() && !LocaleManager.isCisLocale()
                || LocaleManager.getLanguageCode(LocaleManager.locale).equals("uk"));
        WeatherReport alertReport = this.getModel().sunMoonHandler.provider;
        Object features = StoreFeatures.flagState;
        boolean inverted = DeviceQuirks.inverted;
        this.setVisible(alertReport != null && !feature);
        // hideIfUnknown and visibleWhenAlerts can only hide the button further, never show it.
        if (this.hideIfUnknown) {
            this.setVisible(this.isVisible() && !AppUtilsKt.equalsNullSafe(this.currentLevel, "unknown"));
        }
        this.setVisible(this.isVisible() && this.visibleWhenAlerts);
        if (this.isVisible() && alertReport != null && !alertReport.alerts.isEmpty()) {
            LiteralMatcher alert = null;
            if (!alertReport.alerts.isEmpty()) {
                WeatherAlert best = null;
                String bestStatus = "unknown";
                // A single alert supplies the severity and icon directly.
                if (alertReport.alerts.size() == 1) {
                    best = (WeatherAlert) alertReport.alerts.get(0);
                    bestStatus = best.severity;
                } else {
                    for (WeatherAlert candidate : (List<WeatherAlert>) alertReport.alerts) {
                        // While no level is set, the candidate's severity is taken. After that, a
                        // higher rank replaces the best, a lower one is skipped, and an equal one
                        // clears the chosen alert. Example: severe then severe gives level severe
                        // with no alert, so the icon falls back to alert_outline; minor then
                        // severe picks the severe alert's icon, if severe ranks above minor.
                        if (bestStatus.equals("unknown")) {
                            bestStatus = candidate.severity;
                        } else {
                            int candidateRank = ArrayUtil.indexOf(AlertLevels.statusLevels, candidate.severity);
                            int bestRank = ArrayUtil.indexOf(AlertLevels.statusLevels, bestStatus);
                            if (candidateRank == bestRank) {
                                // alerts of equal level leave no single alert to take the icon from
                                best = null;
                                continue;
                            }
                            if (candidateRank < bestRank) {
                                continue;
                            }
                            bestStatus = candidate.severity;
                        }
                        best = candidate;
                    }
                }
                String region = best != null ? best.icon : null;
                String iconId = region != null ? "alert_" + region : null;
                // Without an alert-specific icon, extreme and severe fall back to alert_outline
                // and other levels to info_outline. Any level at or below minor uses info_outline.
                String iconId2 = iconId != null ? iconId : bestStatus.equals("extreme") || bestStatus.equals("severe") ? "alert_outline" : "info_outline";
                int candidateRank = ArrayUtil.indexOf(AlertLevels.statusLevels, bestStatus);
                iconId2 = candidateRank <= ArrayUtil.indexOf(AlertLevels.statusLevels, "minor") ? "info_outline" : iconId2;
                alert = new LiteralMatcher(iconId2, bestStatus);
            }
            ScalableDisplayObject icon;
            if (alert != null) {
                int i = ResourceIds.initToken;
                icon = AppContainer.getComponent().getUiAtlas().createImage(alert.text);
            } else {
                icon = null;
            }
            // A missing image is reported with the icon id and the alert count, and the button
            // falls back to the info_outline sprite.
            if (icon == null) {
                String iconId3 = alert != null ? alert.text : null;
                CrashReporter.setCustomKeyString("iconId", iconId3);
                String sizeKey = "alertReport.size";
                CrashlyticsReporter.setCustomKeyInt(alertReport.alerts.size(), sizeKey);
                CrashReporter.logException(new IllegalStateException("icon missing"));
                int i = ResourceIds.initToken;
                icon = AppContainer.getComponent().getUiAtlas().createSprite("info_outline");
            }
            this.setIcon(icon);
            if (this.getIcon() != null) {
                Object obj2 = this.getIcon();
                HighlightableItem highlightableItem = (HighlightableItem) obj2;
                if (alert != null) {
                    // The shadow shows only above minor, and the background starts hidden. Extreme
                    // hides the shadow and overrides the skin colour; severe instead tints the
                    // shadow with that same colour and shows the background. Other levels keep the
                    // default scheme.
                    boolean level = this.isAboveMinor();
                    NodeShape shadow = this.iconShadow;
                    shadow.setVisible(level);
                    shadow.setAlpha(0.5f);
                    shadow.setColor(16777215);
                    NodeShape background = this.alertBackground;
                    background.setVisible(false);
                    highlightableItem.setColorSchemeId("backgroundColor");
                    // A transparent background drops the alpha scheme and forces alpha to zero.
                    if (this.transparentBackground) {
                        highlightableItem.setAlphaSchemeId(null);
                        highlightableItem.alphaOverride = 0.0f;
                    } else {
                        highlightableItem.setAlphaSchemeId("backgroundAlpha");
                    }
                    if (!AppUtilsKt.equalsNullSafe(this.currentLevel, "unknown")) {
                        String levelName = this.currentLevel;
                        if (levelName.equals("extreme") || levelName.equals("severe")) {
                            if (AppUtilsKt.equalsNullSafe(this.currentLevel, "extreme")) {
                                shadow.setVisible(false);
                                highlightableItem.setColorSchemeId(null);
                                highlightableItem.setAlphaSchemeId("backgroundAlpha");
                                highlightableItem.defaultColorOverride = 11475200;
                                highlightableItem.alphaOverride = Float.NaN;
                            } else {
                                shadow.setColor(11475200);
                                background.setVisible(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /** The button's skin (its round background), which the alert level colours around the icon. */
    public final DisplayObject getIcon() {
        return getDefaultSkin();
    }
}
