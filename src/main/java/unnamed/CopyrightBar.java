/*
 * Draws a bar along the bottom of the landscape view with two labels. The left label links to a
 * randomly chosen social page or credits the photo author, and the right label names the weather
 * forecast source. doInit must run first: it reads the location and landscape from the screen's
 * host, subscribes the listeners, picks the link and icon, and builds both labels. Each validation
 * then runs onActivate, which fits the background to the bar, decides the label text, icon and
 * active link, and pins the labels to the bottom corners. setDimmed and updateColors share one
 * tint rule, and doDispose detaches the listeners that doInit attached.
 */
package unnamed;

import java.util.HashMap;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeViewManifest;

public final class CopyrightBar
extends SizedControl {
    public final LandscapeViewScreen screen;
    public final TaskInvoker landscapeListener;
    public final CopyrightMotionListener leftMotionListener;
    public final LandscapeCallback2 locationListener;
    public final LandscapeCallback2 modelListener;
    /**
     * Null until doInit builds it. Every method here that reads it throws through
     * throwUninitialized when it is missing.
     */
    public OverlayContainer leftLabel;
    public OverlayContainer providerLabel;
    public final CopyrightMotionListener rightMotionListener;
    public final TopCoverRenderable background;
    public LandscapeController2 location;
    public ActionCategories landscape;
    /**
     * Default link, chosen once in doInit. On every onActivate, activeLinkUrl starts from this
     * value and may then be replaced by a photo URL or set to null.
     */
    public String linkUrl;
    public String activeLinkUrl;
    public String brandName;
    public ScalableDisplayObject providerIcon;
    public TextStyle fontStyle;
    /**
     * Gap from the bar's left and right edges: 4 units times the overlay scale, truncated to int,
     * so a scale of 1.5 gives 6.
     */
    public int labelPadding;
    /**
     * Starts true, so a first call to setDimmed(true) returns at once.
     */
    public boolean dimmed;
    public final String barName = "CopyrightBar";

    public CopyrightBar(LandscapeViewScreen landscapeViewScreen) {
        this.screen = landscapeViewScreen;
        this.dimmed = true;
        TopCoverRenderable topCoverRenderable = new TopCoverRenderable();
        topCoverRenderable.variant = 3;
        this.background = topCoverRenderable;
        // The shared listener classes use the second constructor argument to choose their
        // behaviour. The left label's motion listener uses kind 1 and the right label's uses kind
        // 0.
        this.modelListener = new LandscapeCallback2(this, 0);
        this.landscapeListener = new TaskInvoker(this, 29);
        this.locationListener = new LandscapeCallback2(this, 1);
        this.leftMotionListener = new CopyrightMotionListener(this, 1);
        this.rightMotionListener = new CopyrightMotionListener(this, 0);
    }

    /**
     * Lays the bar out again (the next validation runs onActivate, which picks the labels for the
     * current landscape and store). The landscape's layout trigger (TaskInvoker kind 29) and the
     * landscape/location listeners (LandscapeCallback2) call it.
     */
    public final void refresh() {
        invalidate();
    }

    /**
     * The dimmed state overrides the license check; a free license changes only the undimmed tint.
     * Both labels must exist. The left label is tinted before the right one is checked, so a
     * missing provider label throws after the left label has already been recoloured.
     */
    public final void updateColors() {
        boolean bl2 = YoModel.INSTANCE.getLicenseManager().isFree();
        int n10 = 5263440;
        if (bl2) {
            n10 = 10526880;
        }
        if (this.dimmed) {
            n10 = 13421772;
        }
        DisplayObject displayObject = this.leftLabel;
        if (displayObject != null) {
            displayObject.setMultColor(n10);
            displayObject = this.providerLabel;
            if (displayObject != null) {
                displayObject.setMultColor(n10);
                return;
            }
            String string2 = "providerLabel";
            AppUtilsKt.throwUninitialized(string2);
            throw null;
        }
        String string3 = "leftLabel";
        AppUtilsKt.throwUninitialized(string3);
        throw null;
    }

    @Override
    public final String getStyleName() {
        return this.barName;
    }

    public final void setDimmed(boolean bl2) {
        Float zero = Float.valueOf(0.0f);
        // An unchanged state returns early, so repeated calls schedule no extra validation.
        if (this.dimmed == bl2) {
            return;
        }
        this.dimmed = bl2;
        TopCoverRenderable topCoverRenderable = this.background;
        if (bl2) {
            // When dimmed, the two factors become 0.65 and 1 - 0.65 = 0.35. When undimmed, both
            // are set to zero.
            topCoverRenderable.factors[0] = Float.valueOf(0.65f);
            Float[] floatArray = topCoverRenderable.factors;
            floatArray[1] = Float.valueOf(1.0f - floatArray[0]);
        } else {
            topCoverRenderable.factors[0] = zero;
            topCoverRenderable.factors[1] = zero;
        }
        // The next validation runs onActivate, which calls updateColors, so the label tint also
        // follows the new state.
        this.scheduleValidation();
    }

    @Override
    public void doDispose() {
        // The model listener is removed before any field is checked. If leftLabel is missing, only
        // this one removal happens before the throw; otherwise removal goes on through the left
        // label, the location and the landscape in turn.
        this.screen.host.getLandscapeNest().changeEvent.removeListener(this.modelListener);
        DisplayObject displayObject = this.leftLabel;
        if (displayObject != null) {
            displayObject.getOnMotion().removeListener(this.leftMotionListener);
            LandscapeController2 location = this.location;
            if (location != null) {
                location.changeEvents.removeListener(this.locationListener);
                ActionCategories landscape = this.landscape;
                if (landscape != null) {
                    landscape.layoutTrigger.removeListener(this.landscapeListener);
                    return;
                }
                String string2 = "landscape";
                AppUtilsKt.throwUninitialized(string2);
                throw null;
            }
            String string3 = "location";
            AppUtilsKt.throwUninitialized(string3);
            throw null;
        }
        String string4 = "leftLabel";
        AppUtilsKt.throwUninitialized(string4);
        throw null;
    }

    @Override
    public void doInit() {
        LandscapeViewScreen viewScreen = this.screen;
        // Requires the screen's host to already have its location source and landscape nest in
        // place. The landscape is read from the nest at this moment.
        LandscapeController2 location = viewScreen.host.locationSource.model.location;
        this.location = location;
        location.changeEvents.addListener(this.locationListener);
        LandscapePresenter landscapeNest = viewScreen.host.getLandscapeNest();
        this.landscape = landscapeNest.landscape;
        landscapeNest.changeEvent.addListener(this.modelListener);
        ActionCategories landscape = this.landscape;
        if (landscape == null) {
            String string5 = "landscape";
            AppUtilsKt.throwUninitialized(string5);
            throw null;
        }
        landscape.layoutTrigger.addListener(this.landscapeListener);
        // f10 is drawn before the locale check but is used only in the non-Russian branch. The
        // Russian branch draws a second value.
        RandomBase random = RandomHolder.random;
        float f10 = random.nextFloat();
        boolean bl3 = LocaleManager.getLanguageCode(LocaleManager.locale).equals("ru");
        String brand = "Cloudscape.example";
        String link = "http://cloudscape.example?ref=android";
        String iconName;
        // a social link is picked at random; the Russian locale only offers VK
        if (bl3) {
            // Half the time, the Russian branch keeps the default brand and link and shows no
            // icon.
            if (!(random.nextFloat() < 0.5)) {
                iconName = null;
            } else {
                link = "https://vk.com/cloudscape";
                iconName = "vk-logo";
                brand = "Cloudscape";
            }
        } else {
            // Five buckets of width 0.2 each. For example, 0.3 picks the second social link, and
            // 0.85 falls into the last bucket, which keeps the default brand and link with no
            // icon.
            double d12 = f10;
            if (d12 < 0.2) {
                link = "https://reddit.com/r/Cloudscape";
                iconName = "reddit-logo";
                brand = "Cloudscape";
            } else if (d12 < 0.4) {
                link = "https://instagram.com/cloudscape";
                iconName = "instagram-logo";
                brand = "Cloudscape";
            } else if (d12 < 0.6) {
                link = "https://facebook.com/cloudscape";
                iconName = "fb-logo";
                brand = "Cloudscape";
            } else if (!(d12 < 0.8)) {
                iconName = null;
            } else {
                link = "https://x.com/cloudscape";
                iconName = "x-logo";
                brand = "Cloudscape";
            }
        }
        this.brandName = brand;
        this.linkUrl = link;
        // A drawable is created only when a branch named an icon; otherwise the left label shows
        // text alone.
        this.providerIcon = iconName != null ? this.requireStage().requireStageRoot().createDrawable(iconName) : null;
        float scale = this.requireStage().getOverlay().getScale();
        this.labelPadding = (int)(4.0f * scale);
        TextStyle style = this.fontStyle;
        if (style == null) {
            AppUtilsKt.throwUninitialized("fontStyle");
            throw null;
        }
        HashMap fontCache = FontRegistry.cache;
        SelectionHolder styleContext = AngleMath.getRenderContext().getStyleContext();
        TextField textField = new TextField(styleContext, style);
        // Created with no content. onActivate sets the icon, or null, on each pass.
        OverlayContainer overlayContainer = new OverlayContainer(null, textField);
        this.leftLabel = overlayContainer;
        this.addChild(overlayContainer);
        overlayContainer.setInteractive(true);
        overlayContainer.setName("socialLink");
        overlayContainer.buttonMode = true;
        // Touch width (SizedControl.marginWidth, the hit width around the content) is 44 units
        // scaled. A scale of 2 gives 88, and the provider label reuses it.
        float f14 = overlayContainer.marginWidth = 44.0f * scale;
        overlayContainer.getOnMotion().addListener(this.leftMotionListener);
        boolean debug = BuildFlags.isDebug;
        // Horizontal offset of 12 units scaled. The same value becomes the provider label's
        // edgeSlop.
        float f15 = overlayContainer.offsetX = 12.0f * scale;
        TextStyle style2 = this.fontStyle;
        if (style2 == null) {
            AppUtilsKt.throwUninitialized("fontStyle");
            throw null;
        }
        SelectionHolder styleContext2 = AngleMath.getRenderContext().getStyleContext();
        TextField textField2 = new TextField(styleContext2, style2);
        OverlayContainer providerContainer = new OverlayContainer(null, textField2);
        this.providerLabel = providerContainer;
        this.addChild(providerContainer);
        // The provider label starts interactive with its listener attached. onActivate compares
        // against this state before adding or removing the listener.
        providerContainer.setInteractive(true);
        providerContainer.buttonMode = true;
        providerContainer.marginWidth = f14;
        providerContainer.edgeSlop = f15;
        providerContainer.getOnMotion().addListener(this.rightMotionListener);
        // Applies the tint right away, before the first onActivate.
        this.updateColors();
    }

    @Override
    public void onActivate() {
        this.updateColors();
        TopCoverRenderable topCoverRenderable = this.background;
        GroupActor parent = topCoverRenderable.parent;
        boolean bl6 = false;
        // The background is inserted at index 0, beneath both labels, only when it has no parent
        // yet. Later passes just reset its position and size to the bar's content size.
        if (parent == null) {
            this.addChildAt(topCoverRenderable, 0);
        }
        topCoverRenderable.setX(0.0f);
        topCoverRenderable.setY(0.0f);
        topCoverRenderable.setSize((int)this.contentWidth, (int)this.contentHeight);
        float f10 = this.requireStage().getOverlay().getScale();
        OverlayContainer leftLabel = this.leftLabel;
        if (leftLabel == null) {
            AppUtilsKt.throwUninitialized("leftLabel");
            throw null;
        }
        // Vertical offset shared by both labels. It is 0 times the scale, so the labels sit flush
        // on the bar's bottom edge.
        float f11 = 0.0f * f10;
        String label = this.brandName;
        ScalableDisplayObject icon = this.providerIcon;
        // The link resets to the default on each pass, so a photo URL or null from an earlier pass
        // does not carry over.
        this.activeLinkUrl = this.linkUrl;
        ActionCategories landscape = this.screen.getLandscape();
        LandscapeInfo landscapeInfo = landscape.landscapeInfo;
        // A landscape without info cannot be labelled. The exception message records whether the
        // landscape was disposed or initialised.
        if (landscapeInfo == null) {
            boolean disposed = landscape.isDisposed();
            boolean initialized = landscape.initialized;
            String message = "landscapeInfo is null, landscape=" + landscape + ", landscape.isDisposed()=" + disposed
                    + ", landscape.isInitialised()=" + initialized;
            throw new RuntimeException(message);
        }
        // For a picture landscape with a photo author, the author replaces the brand, the icon is
        // dropped and the link becomes the photo URL. That URL is then cleared for the two listed
        // photo sites when the account is estimated as Russian or the store check holds.
        if (AppUtilsKt.equalsNullSafe(landscapeInfo.getManifest().getType(), "picture")) {
            LandscapeViewManifest manifest = landscape.getView().info.getManifest();
            String photoAuthor = manifest.getPhotoAuthor();
            if (photoAuthor != null) {
                String photoUrl = manifest.getPhotoUrl();
                this.activeLinkUrl = photoUrl;
                if (photoUrl != null && (SerialNames.contains(photoUrl, "pixabay") || SerialNames.contains(photoUrl, "pexels"))) {
                    if (!YoModel.INSTANCE.getLicenseManager().isRussiaAccountEstimation()) {
                        Signal flagState = StoreFeatures.flagState;
                        if (StoreFeatures.isSberStore()) {
                            this.activeLinkUrl = null;
                        }
                    } else {
                        this.activeLinkUrl = null;
                    }
                }
                icon = null;
                label = photoAuthor;
            }
        }
        Signal flagState = StoreFeatures.flagState;
        // This store check applies to every landscape type: no link and no icon, leaving only the
        // text.
        if (StoreFeatures.isSberStore()) {
            this.activeLinkUrl = null;
            icon = null;
        }
        float f12 = (float)Math.floor((float)this.labelPadding);
        leftLabel.setVisible(true);
        if (leftLabel.isVisible()) {
            leftLabel.setLabel(label);
            leftLabel.setContent(icon);
            if (icon != null) {
                leftLabel.setZoom(4.0f * f10);
            }
            leftLabel.validate();
            leftLabel.setX(f12);
            // Bottom-aligned: a bar 40 high with a label 18 high gives y = floor(40 + 0 - 18) =
            // 22.
            leftLabel.setY((float)Math.floor(this.contentHeight + f11 - leftLabel.contentHeight));
        }
        OverlayContainer providerLabel = this.providerLabel;
        if (providerLabel == null) {
            AppUtilsKt.throwUninitialized("providerLabel");
            throw null;
        }
        float f13 = this.requireStage().getOverlay().getScale();
        LandscapeController2 location = this.location;
        if (location == null) {
            AppUtilsKt.throwUninitialized("location");
            throw null;
        }
        // A null provider name is looked up as "default".
        String providerName = location.sunMoonHandler.forecast.provider;
        String sourceText = WeatherUtils.getForecastSourceText(providerName == null ? "default" : providerName);
        OverlayContainer sourceLabel = this.providerLabel;
        if (sourceLabel == null) {
            AppUtilsKt.throwUninitialized("providerLabel");
            throw null;
        }
        sourceLabel.setLabel(sourceText);
        LandscapeController2 location2 = this.location;
        if (location2 == null) {
            AppUtilsKt.throwUninitialized("location");
            throw null;
        }
        HourMinuteFormat format = location2.sunMoonHandler.forecast.weatherStats;
        // The provider label becomes clickable only when the forecast has weather stats whose hour
        // format is non-null.
        if ((format != null ? format.hourFormat : null) != null) {
            bl6 = true;
        }
        DisplayObject displayObject = this.providerLabel;
        if (displayObject == null) {
            AppUtilsKt.throwUninitialized("providerLabel");
            throw null;
        }
        // the provider label is clickable only when the provider has a link
        if (displayObject.isInteractive() != bl6) {
            DisplayObject motionTarget = this.providerLabel;
            CopyrightMotionListener listener = this.rightMotionListener;
            if (bl6) {
                if (motionTarget == null) {
                    AppUtilsKt.throwUninitialized("providerLabel");
                    throw null;
                }
                motionTarget.getOnMotion().addListener(listener);
            } else {
                if (motionTarget == null) {
                    AppUtilsKt.throwUninitialized("providerLabel");
                    throw null;
                }
                motionTarget.getOnMotion().removeListener(listener);
            }
            DisplayObject interactiveTarget = this.providerLabel;
            if (interactiveTarget == null) {
                AppUtilsKt.throwUninitialized("providerLabel");
                throw null;
            }
            interactiveTarget.setInteractive(bl6);
            OverlayContainer buttonTarget = this.providerLabel;
            if (buttonTarget == null) {
                AppUtilsKt.throwUninitialized("providerLabel");
                throw null;
            }
            buttonTarget.buttonMode = bl6;
            buttonTarget.marginWidth = f13 * 44.0f;
            int n13 = YoModel.INSTANCE.getLicenseManager().isFree() ? 10526880 : 5263440;
            if (this.dimmed) {
                n13 = 13421772;
            }
            DisplayObject colorTarget = this.providerLabel;
            if (colorTarget == null) {
                AppUtilsKt.throwUninitialized("providerLabel");
                throw null;
            }
            colorTarget.setMultColor(n13);
        }
        providerLabel.validate();
        // Right-aligned inside the padding: a width of 400, a label of 120 and padding of 8 give x
        // = 272.
        providerLabel.setX((float)Math.floor(this.contentWidth - providerLabel.contentWidth - this.labelPadding));
        providerLabel.setY((float)Math.floor(f11 + this.contentHeight - providerLabel.contentHeight));
    }
}
