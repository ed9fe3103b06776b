/*
 * A round HUD button with the "landscape" icon drawn in white. On click it logs an analytics event
 * and then runs clickAction, which starts as an OptionsTask. When added to the stage it posts one
 * OptionsTask to the main engine. When removed it posts another, hides any tooltip and detaches
 * its options listener.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class LandscapeButton extends LabeledButton {
   public static final int DEFAULT_FLAG = 0;
   public final HudScreenBase context;
   public NoArgAction clickAction;
   public final OptionsTask defaultAction = new OptionsTask(this, 2);
   public TooltipGuide listener;
   public final ClickHandler optionsListener = new ClickHandler(this, 11);
   public final String skin = "round-button";

   public final void applyWhiteColor() {
      DisplayObject icon = this.icon;
      if (icon != null) {
         // 16777215 is 0xFFFFFF, which is white.
         icon.setColor(16777215);
      } else {
         // Without an icon, this raises an illegal-state failure with "Required value was null.".
         Failures.illegalState("Required value was null.");
      }
   }

   @Override
   public final void onReset() {
      RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
      if (analytics != null) {
         // The event is logged only when analytics is set, and always before the action runs.
         analytics.logEvent2("landscape_button_action", null);
      }

      // clickAction may be replaced after construction, but it must not be null here.
      this.clickAction.invoke();
   }

   @Override
   public final void doStageAdded() {
      super.doStageAdded();
      DisplayObject icon = this.icon;
      if (icon != null) {
         icon.setColor(16777215);
         this.applyWhiteColor();
         // Posting runs OptionsTask kind 0 later on the main engine, not during this call.
         EngineLocator.main().post(new OptionsTask(this, 0));
      } else {
         Failures.illegalState("Required value was null.");
      }
   }

   @Override
   public final String getStyleName() {
      return this.skin;
   }

   @Override
   public final void doStageRemoved() {
      super.doStageRemoved();
      // OptionsTask kind 1 is posted as the removal counterpart of kind 0 in doStageAdded.
      EngineLocator.main().post(new OptionsTask(this, 1));
      TooltipGuide listener = this.listener;
      if (listener != null) {
         listener.hide(1);
      }

      YoModel.INSTANCE.getOptions().onChange.remove(this.optionsListener);
   }

   public LandscapeButton(HudScreenBase context) {
      super();
      this.context = context;
      // The button does its default OptionsTask until someone assigns clickAction.
      this.clickAction = this.defaultAction;
      this.setName("landscapeButton");
      this.setInteractive(true);
      this.buttonMode = true;
      this.ignoreIconSize = true;
      int resourceIds = ResourceIds.DEFAULT;
      this.setIcon(Assets.getInstance().getUiAtlas().createImage("landscape"));
      this.setStyleSource(context.getScreen().getSkin());
   }
}
