/*
 * HUD panel that stacks the landscape actions panel above a "Weather" live button and, when the
 * license allows, a round comments button. The constructor builds the children and their slide
 * controllers and restores the last action category from the landscape info. onShown and onHidden
 * are a pair: onShown logs analytics, enables scrolling and connects the locked-action and
 * landscape-change signals, and onHidden disconnects them, saves the category, turns touch off and
 * may reapply the view transform. layoutChildren and updateVisibility share one condition (panel
 * visible, view mode 0, host mode not 2) to decide whether the actions panel is shown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeActions;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.ui.LandscapeAction;

public final class LandscapeActionsPanel3 extends BasePanel {
   public final LandscapeActionsPanel2 actionsPanel;
   public final LabeledButton liveButton;
   public final LabeledButton commentsButton;
   /**
    * When set, onHidden does not reapply the view transform. refreshActions sets it and onShown
    * clears it.
    */
   public boolean suppressAutoOpen;
   public final ThreadEventListener buttonListener;
   public final ThreadEventListener secondaryListener;
   /** The option flag that the panel holds while hidden (ModelOptionsAction kinds 1 and 2). */
   public final String option = "landscape_actions";

   public LandscapeActionsPanel3(HudScreenBase hud) {
      super(hud);
      // The actions panel is built on the landscape nest and gets a dispatcher tagged 2 back to
      // the HUD.
      this.actionsPanel = new LandscapeActionsPanel2(hud.getLandscapeNest(), new TaggedDispatcher(hud, 2));
      this.buttonListener = new ThreadEventListener(this, 0);
      // Forwards comment-button presses to the HUD. It is attached only if the comments button is
      // created.
      EventForwarder commentsListener = new EventForwarder(hud, 0);
      // Resize events from the actions panel go to onActionsPanelResize. doDispose disconnects a
      // reference built from the same target, class and method signature.
      MethodRef resizeRef = new MethodRef(1, this, LandscapeActionsPanel3.class, "onActionsPanelResize", "onActionsPanelResize(Lrs/core/event/Event;)V", 0, 1);
      Signal resizeSignal = this.actionsPanel.sizeSignal;
      resizeSignal.connect(resizeRef);
      LabeledButton button = new LabeledButton();
      button.setName("yo-live-button");
      button.setInteractive(false);
      button.initControl();
      button.ensureLabel().setText(LocaleManager.translate("Weather"));
      button.pressSignal.addListener(this.buttonListener);
      this.addChild(button);
      button.invalidate();
      this.liveButton = button;
      LabeledButton comments;
      // The comments button exists only when the license manager allows comments. Otherwise
      // commentsButton stays null and layoutChildren skips it.
      if (YoModel.INSTANCE.getLicenseManager().getToShowComments()) {
         comments = new LabeledButton();
         comments.typeName = "round-button";
         comments.setIcon(hud.getLandscapeRenderer().getAtlas().getImage("outline_comment_white_24"));
         // Construction stops with an exception if the atlas has no image under that name.
         if (comments.icon == null) {
            Errors.illegalState("icon is not able to load");
            throw null;
         }

         comments.setName("comments");
         comments.setInteractive(false);
         comments.initControl();
         comments.pressSignal.addListener(commentsListener);
         this.addChild(comments);
         comments.invalidate();
      } else {
         comments = null;
      }

      this.commentsButton = comments;
      // Two slide controllers are added, one for the actions panel with its default edge and one
      // for the live button with edge 1.
      this.controllers.add(new DobSlideController(this.actionsPanel));
      ArrayList controllerList = this.controllers;
      DobSlideController liveSlide = new DobSlideController(this.liveButton);
      liveSlide.edge = 1;
      controllerList.add(liveSlide);
      LandscapeInfo info = this.getModel().landscape.info;
      LandscapeManifest manifest;
      LandscapeActions actions;
      // Any null link (no info, no manifest) leaves actions null.
      if (info != null && (manifest = info.getManifest()) != null) {
         actions = manifest.getActions();
      } else {
         actions = null;
      }

      // A landscape whose manifest has no actions makes construction fail, so the panel can only
      // be built for landscapes that define actions.
      if (actions == null) {
         Errors.illegalState("Required value was null.");
         throw null;
      }

      // Restores the category that onHidden stored under "categoryId", falling back to the
      // manifest's default category.
      String categoryId = this.getModel().landscape.requireInfo().getString("categoryId", actions.getDefaultCategoryId());
      this.actionsPanel.setCategory(categoryId);
      this.secondaryListener = new ThreadEventListener(this, 1);
   }

   /**
    * Looks the presenter up through the screen host on every call instead of caching it.
    */
   public final LandscapePresenter getModel() {
      return this.hud.getScreen().host.getLandscapeNest();
   }

   @Override
   public final void layoutChildren() {
      float scale = this.getPanelScale();
      float offsetY = 0.0F;
      // Scaling zero always gives 0, so the live button sits at the left edge.
      float liveX = CollectionUtils2.snapToPixel(scale * 0.0F);
      HudScreenBase hud = this.hud;
      float headerHeight = hud.getScreen().headerHeight;
      hud.getScreen();
      Stage stage = this.requireStage();
      LandscapeViewScreen screen = hud.getScreen();
      boolean visible = this.isVisible();
      int layoutMode = 2;
      // Uses the same three-part test as updateVisibility; when it fails, the panel keeps its size
      // and offsetY stays 0.
      int panelShown = visible && screen.viewMode == 0 && hud.host.mode != 2 ? 1 : 0;
      float paddingTop = hud.host.topInset;
      LandscapeActionsPanel2 panel = this.actionsPanel;
      // A new layout is requested only when the top inset actually changed.
      if (panel.paddingTop != paddingTop) {
         panel.paddingTop = paddingTop;
         panel.requestLayout();
      }

      panel.invalidate();
      MpLoggerKt.print("landActionsContainer.paddingTop=" + panel.paddingTop);
      DeviceType phone = DeviceType.PHONE;
      if (panelShown != 0) {
         panel.setEnabled(true);
         panel.setX(0.0F);
         panel.setY(0.0F);
         // Checked in priority order: TV gives 3, compact mode gives 4, phone gives 1, and
         // anything else keeps 2.
         if (hud.getScreenLayout() == DeviceType.TV) {
            layoutMode = 3;
         } else if (DeviceQuirks.compactMode) {
            layoutMode = 4;
         } else if (hud.getScreenLayout() == phone) {
            layoutMode = 1;
         }

         // The layout mode chosen above becomes the column limit of the action list.
         panel.getActionList().maxColumns = layoutMode;
         panel.setWidth(this.width);
         panel.invalidate();
         // The content height is truncated to an int, so 120.7 gives an offset of 120.
         offsetY = 0.0F + (int) panel.contentHeight;
      }

      // the live button sits below the actions panel
      float liveY = CollectionUtils2.snapToPixel(this.getPanelScale() * 8.0F + offsetY);
      // Example: with scale 1.5 and offset 120, liveY is snapToPixel(12 + 120) = 132.
      LabeledButton live = this.liveButton;
      live.setX(liveX);
      live.setY(liveY);
      live.invalidate();
      LabeledButton comments = this.commentsButton;
      if (comments != null) {
         comments.invalidate();
         // On a phone the button is right-aligned, one header height in from the edge: with width
         // 400, header 56 and button width 48, x = 296. On other layouts it sits one header height
         // to the right of the live button.
         comments.setX(hud.getScreenLayout() == phone
               ? this.width - headerHeight - comments.width
               : live.getX() + live.width + headerHeight);
         comments.setY(liveY);
      }
   }

   @Override
   public final void doDispose() {
      // Hides the panel first, then detaches the resize handler and the live button's press
      // listener.
      this.setVisibleState(false);
      Signal resizeSignal = this.actionsPanel.sizeSignal;
      MethodRef resizeRef = new MethodRef(1, this, LandscapeActionsPanel3.class, "onActionsPanelResize", "onActionsPanelResize(Lrs/core/event/Event;)V", 0, 2);
      resizeSignal.disconnect(resizeRef);
      this.liveButton.pressSignal.removeListener(this.buttonListener);
   }

   @Override
   public final void onShown() {
      boolean overlayShown = false;
      // Each showing starts with auto-open allowed again.
      this.suppressAutoOpen = false;
      HashMap params = new HashMap<>();
      params.put("action", "start");
      // The start event is logged only when an analytics instance has been installed.
      RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
      if (analytics != null) {
         analytics.logEvent("game_village_landscape", params);
      }

      this.getModel().touchController.scrollEnabled = true;
      LandscapeActionsPanel2 panel = this.actionsPanel;
      this.addChild(panel);
      // The panel state is true only when the stage overlay currently holds content.
      panel.setPanelState(this.requireStage().getOverlay().layer.content != null ? true : overlayShown);
      Signal actionSelected = panel.getActionList().onLockedAction;
      MethodRef dialogRef = new MethodRef(1, this, LandscapeActionsPanel3.class, "onOpenPaidFeatureDialog",
            "onOpenPaidFeatureDialog(Lyo/lib/mp/model/landscape/ui/LandscapeAction;)V", 0, 5);
      actionSelected.connect(dialogRef);
      Signal changeEvent = this.getModel().changeEvent;
      MethodRef switchRef = new MethodRef(1, this, LandscapeActionsPanel3.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 6);
      changeEvent.connect(switchRef);
      // The option change is posted to the engine thread instead of run inline.
      EngineLocator.main().post(new ModelOptionsAction(this, 2));
   }

   @Override
   public final void onHidden() {
      LandscapeActionsPanel2 panel = this.actionsPanel;
      Signal actionSelected = panel.getActionList().onLockedAction;
      MethodRef dialogRef = new MethodRef(1, this, LandscapeActionsPanel3.class, "onOpenPaidFeatureDialog",
            "onOpenPaidFeatureDialog(Lyo/lib/mp/model/landscape/ui/LandscapeAction;)V", 0, 3);
      actionSelected.disconnect(dialogRef);
      Signal changeEvent = this.getModel().changeEvent;
      MethodRef switchRef = new MethodRef(1, this, LandscapeActionsPanel3.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 4);
      changeEvent.disconnect(switchRef);
      ThreadBoundObject threadController = EngineLocator.main();
      int defaultOrientation = 1;
      threadController.post(new ModelOptionsAction(this, 1));
      // Saves the current category so that the next construction restores it.
      this.getModel().landscape.requireInfo().setAttribute("categoryId", panel.currentCategoryId);
      this.getModel().touchController.scrollEnabled = false;
      this.getModel().touchController.setTouchActive(false);
      panel.removeFromParent();
      HudScreenBase hud = this.hud;
      LandscapeView2 view = hud.getScreen().getLandscape().getView();
      // The transform is restored only when auto-open is not suppressed and the view has finished
      // loading. The orientation is 2 when the renderer is not portrait and 1 when it is.
      if (!this.suppressAutoOpen && !view.loading) {
         // A scaledWidth of -1 marks an uninitialised view, which is reported as an illegal state.
         if (view.scaledWidth != -1) {
            LandscapeView2.applyTransform$default(view, view.getLandscapeModel().requireInfo().getOrientationInfo(!hud.getLandscapeRenderer().isPortrait ? 2 : defaultOrientation).getTransform(), null, 6);
            return;
         }

         Errors.illegalState("LandscapeView is not initialised");
      }
   }

   /**
    * If the landscape defines actions, only the visibility is refreshed. Otherwise, once the panel
    * is ready, auto-open is suppressed and the panel is shown.
    */
   public final void refreshActions() {
      LandscapeInfo info = this.getModel().landscape.info;
      LandscapeManifest manifest;
      LandscapeActions actions;
      if (info != null && (manifest = info.getManifest()) != null) {
         actions = manifest.getActions();
      } else {
         actions = null;
      }

      if (actions != null) {
         this.updateVisibility();
         return;
      }

      if (this.ready) {
         this.suppressAutoOpen = true;
         this.show();
      }
   }

   public final void updateVisibility() {
      // Builds a one-entry condition map from the context's halloween value. It is assigned only
      // when it differs, so equal maps are not replaced.
      Map conditions = Collections.singletonMap("halloween", this.getModel().landscape.getContext().halloween.value);
      LandscapeActionsPanel2 panel = this.actionsPanel;
      if (!EqualityUtils.areEqual(panel.actions, conditions)) {
         panel.actions = conditions;
      }

      HudScreenBase hud = this.hud;
      LandscapeViewScreen screen = hud.getScreen();
      boolean shown;
      if (this.isVisible() && screen.viewMode == 0 && hud.host.mode != 2) {
         shown = true;
      } else {
         shown = false;
      }

      // The panel's visibility is toggled and the layout invalidated only when the computed state
      // differs from the current one.
      if (panel.isVisible() != shown) {
         panel.setVisible(shown);
         this.invalidateLayout();
      }
   }

   /**
    * The action list's selection of a locked (paid) action, connected in onShown: the unlock offer
    * runs on the engine thread (the tree's merged lambda for this reference, DelegatingFunction
    * kinds 3 and 5, does the same).
    */
   public final void onOpenPaidFeatureDialog(LandscapeAction action) {
      EngineLocator.main().post(new LandscapeUnlockTask(this, action, 0));
   }
}
