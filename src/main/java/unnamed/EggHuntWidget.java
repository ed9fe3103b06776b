/*
 * A HUD widget that shows an egg sprite, a label with the count of missing eggs and a lazily built
 * bulb indicator. The constructor builds the children and subscribes to landscape changes and to
 * the model's enabled flag for the widget's whole life; doDispose undoes these. The model's change
 * and egg-found listeners are attached only while the widget is on stage, in doStageAdded and
 * doStageRemoved. refresh copies the model's enabled flag and the egg count into the view, and
 * onActivate lays out the children and sizes the widget around them.
 */
package unnamed;

import java.util.HashMap;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class EggHuntWidget extends SwitchablePart {
    public static final int DEFAULT_STATE = 0;
    public boolean enabled;
    public final LabelActor countLabel;
    public final ScalableDisplayObject eggSprite;
    /**
     * The indicator is created on the first getValue through the ChoiceSource factory, so the
     * first getBulbIndicator call in the constructor is what builds it.
     */
    public final LazyValue lazyCounterView;
    public final RsTimer refreshTimer;
    public int missingEggCount;
    public final HudScreenBase owner;
    public final MotionTracker hitTracker;
    public final EventDispatcher landscapeListener;
    public final EggHuntEventListener eggFoundListener;
    public final EggHuntEventListener changeListener;
    public final EggHuntEventListener enabledListener;

    public EggHuntWidget(HudScreenBase owner) {
        super();
        this.owner = owner;
        ChoiceSource counterViewFactory = new ChoiceSource(this, 0);
        this.lazyCounterView = new LazyValue(counterViewFactory);
        this.hitTracker = new MotionTracker();
        ActionTask2 tapHandler = new ActionTask2(this, 3);
        this.landscapeListener = new EventDispatcher(this, 1);
        this.enabledListener = new EggHuntEventListener(this, 3);
        EggHuntEventListener tickListener = new EggHuntEventListener(this, 0);
        int screenDefault = ScreenDefaults.DEFAULT_MODE;
        TickerDialogHost atlas = MemoryUtils.getInstance().getUiAtlas();
        float scale = owner.getStage().getUiManager().getScale();
        // The minimum size is 48 times the device density on both axes.
        this.setMinWidth(DeviceQuirks.getDensity() * 48.0F);
        this.setMinHeight(DeviceQuirks.getDensity() * 48.0F);
        Object spriteCompanion = ScalableDisplayObject.Companion;
        Cell eggTexture = atlas.getTexture("egg");
        ScalableDisplayObject sprite = new ScalableDisplayObject(eggTexture, false);
        // The sprite scale is 0.34 on large screens and 0.2 otherwise, multiplied by the UI scale;
        // a phone with UI scale 2 gives 0.4.
        float dpScale = (DeviceQuirks.isLargeScreen ? 0.34F : 0.2F) * scale;
        sprite.setScaleX(dpScale);
        sprite.setScaleY(dpScale);
        this.eggSprite = sprite;
        this.addChild(this.eggSprite);
        TextStyle textStyle = owner.getStage().getUiManager().getLandscape().getMediumFontStyle();
        HashMap fontCache = FontRegistry.CACHE;
        SelectionHolder fontProvider = Engine.getInstance().getFontProvider();
        LabelActor label = new LabelActor(fontProvider, textStyle);
        label.setText("?");
        label.alignment = 0;
        ShadowOffset shadowOptions = new ShadowOffset();
        shadowOptions.y = 2.0F;
        shadowOptions.x = 2.0F;
        // The shadow is replaced and a redraw requested only when the new 2-by-2 offset differs
        // from the current one.
        if (!Intrinsics.areEqual(label.shadow, shadowOptions)) {
            label.shadow = shadowOptions;
            label.redrawPending = true;
        }
        this.addChild(label);
        this.countLabel = label;
        this.addChild(this.getBulbIndicator().bulbView);
        // The bulb takes the egg sprite's scale, so both appear at the same size, and it starts
        // hidden.
        float indicatorScale = this.eggSprite.getScale();
        this.getBulbIndicator().bulbView.setScaleX(indicatorScale);
        this.getBulbIndicator().bulbView.setScaleY(indicatorScale);
        this.getBulbIndicator().updateVisibility(false);
        this.refreshTimer = new RsTimer(16L, 1);
        this.refreshTimer.tickSignal.add(tickListener);
        this.setInteractive(true);
        this.hitTracker.attach(this, tapHandler);
        owner.getPresenter().onLandscapeChange.addListener(this.landscapeListener);
        this.getModel().onEnabledChange.add(this.enabledListener);
        // These two listeners are created here but registered only in doStageAdded, so they listen
        // just while the widget is on stage.
        this.changeListener = new EggHuntEventListener(this, 2);
        this.eggFoundListener = new EggHuntEventListener(this, 1);
    }

    public final BulbIndicator getBulbIndicator() {
        return ((BulbIndicator) this.lazyCounterView.getValue());
    }

    public final void refresh() {
        boolean enabled = getModel().isEnabled();
        // The event is dispatched only when the enabled flag changes, so calling refresh
        // repeatedly does not repeat it.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            BadgeItem event = new BadgeItem(this);
            visible.dispatch(event);
        }
        // A count of zero hides the label; a count of 3 shows the text 3.
        boolean visible = this.missingEggCount != 0;
        this.countLabel.setVisible(visible);
        if (visible) {
            this.countLabel.setText("" + this.missingEggCount);
        }
        this.invalidate();
    }

    @Override
    public final void doStageRemoved() {
        this.getModel().onChange.remove(this.changeListener);
        this.getModel().onEggFound.remove(this.eggFoundListener);
        this.getBulbIndicator().updateVisibility(false);
        this.refreshTimer.stop();
    }

    @Override
    public final void doStageAdded() {
        EggHuntModel model = this.getModel();
        model.onChange.add(this.changeListener);
        model.onEggFound.add(this.eggFoundListener);
        // The count is read when the widget joins the stage. When eggs remain, the timer is
        // stopped, given a delay of 30000 and started again, so it counts down the full delay.
        this.missingEggCount = model.findMissingEggsCount();
        if (this.missingEggCount != 0) {
            this.refreshTimer.stop();
            this.refreshTimer.setDelay(30000L);
            this.refreshTimer.start();
        }
        this.refresh();
    }

    @Override
    public final void start() {
        this.refresh();
    }

    /**
     * Reports the enabled value cached by refresh, not a fresh read of the model.
     */
    @Override
    public final boolean isVisibleState() {
        return this.enabled;
    }

    /**
     * Removes the listeners added by the constructor and detaches the tap tracker before the base
     * disposal runs.
     */
    @Override
    public final void doDispose() {
        this.owner.getPresenter().onLandscapeChange.remove(this.landscapeListener);
        this.getModel().onEnabledChange.remove(this.enabledListener);
        this.hitTracker.detach();
        super.doDispose();
    }

    @Override
    public final void onActivate() {
        float density = this.requireStage().getUiManager().getScale();
        this.eggSprite.setX(0.0F);
        // A worked layout with UI scale 2, a 40 by 40 sprite and a 30 by 20 label: the sprite sits
        // at y -5, and the label at x 40 and y 40/2 - 5 - 20/2 = 5. The widget size becomes 70 by
        // 40, because the margin is zero.
        this.eggSprite.setY(-2.5F * density);
        float margin = density * 0.0F;
        this.countLabel.setX(this.eggSprite.getWidth() + margin);
        LabelActor labelActor = this.countLabel;
        ScalableDisplayObject animatedSprite = this.eggSprite;
        labelActor.setY(animatedSprite.getHeight() / 2.0F + animatedSprite.getY() - labelActor.getHeight() / 2.0F);
        ScalableDisplayObject bulbView = this.getBulbIndicator().bulbView;
        bulbView.setX(this.eggSprite.getX());
        // The bulb sits at the sprite's x and is centred vertically on the sprite by the same
        // formula as the label.
        bulbView.setY(this.eggSprite.getHeight() / 2.0F + this.eggSprite.getY() - bulbView.getHeight() / 2.0F);
        this.setSize(this.countLabel.getWidth() + (this.eggSprite.getWidth() + margin), this.eggSprite.getHeight());
    }

    public final EggHuntModel getModel() {
        // The model is resolved through the owner on each call, so it follows whatever landscape
        // context the owner holds at that moment.
        return this.owner.getLandscapeNest().landscapeContext.eggHunt;
    }

    public static String buildLandscapeHint(String landscapeId) {
        // Returns null for an unknown landscape id. Otherwise the translated manifest name
        // replaces {0} in the localized hint, and a missing name is reported as a state error.
        LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId);
        if (info == null) {
            return null;
        }
        String landscapeName = info.getManifest().getName();
        if (landscapeName != null) {
            return Localizer.format("Look for eggs in {0} landscape", Localizer.translate(landscapeName));
        }
        Checks.stateError("Required value was null.");
        return null;
    }
}
