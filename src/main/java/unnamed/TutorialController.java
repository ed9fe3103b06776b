/*
 * Runs a HUD tutorial hint made of a finger image, a description label and a close button.
 * hintMode 1 points the finger at a widget and loops a press-and-drag-up gesture that also drags
 * the hud; hintMode 2 parks the finger under the temperature indicator. update places the finger,
 * label and close button for the current screen, animateFinger draws one frame of the gesture, and
 * syncFingerVisibility follows the hud's lock. Every widget field must be assigned before these
 * run, because each read throws through throwUninitialized when it is null. startListening hooks
 * listeners and sets attached; dispose unhooks them and always dispatches changeSignal.
 */
package unnamed;

public final class TutorialController {
   public int flags;
   /**
    * Set by dispose; once true, update returns at once.
    */
   public boolean disposed;
   /**
    * Its ticker's onTick signal carries tickerListener, which dispose removes.
    */
   public Stage ticker;
   /**
    * Curve 1 shapes the upward drag in the last 60% of each gesture cycle.
    */
   public final EasingCurve easing;
   public LabeledButton descriptionLabel;
   public LabeledButton closeButton;
   public TemperatureIndicator indicator;
   public TimeBarView timeBar;
   public ScrollableWidget inspector;
   public InspectorFolder inspectorFolder;
   public SwipeDrawer hud;
   public ScalableDisplayObject fingerImage;
   /**
    * 1 selects the drag hint and 2 selects the parked finger; for any other value update places
    * only the label and close button.
    */
   public int hintMode;
   /**
    * Wall-clock ms the two-second gesture cycle is measured from. Resetting it restarts the
    * gesture from its press phase.
    */
   public long startTime;
   /**
    * Target x in the finger parent's coordinates; fingerY is the matching start y.
    */
   public float fingerX;
   /**
    * The y reached at the end of the drag, set to minus twice the finger's height, for example
    * -120 for a finger 60 high.
    */
   public float fingerEndY;
   public float fingerY;
   /**
    * Base scale, multiplied by the press scale and the DPI scale when the finger is drawn.
    */
   public float fingerScale;
   /**
    * Set by startListening; dispose unhooks listeners only while this is true and clears it first,
    * so a second dispose skips the unhooking.
    */
   public boolean attached;
   public long lastUpdateTime;
   public int state;
   public int completionMode;
   public int completionState;
   /** Milliseconds left before the close button is revealed; -1 while no countdown runs. */
   public long closeButtonDelay = -1L;
   /** Set once the tutorial has been completed through finish. */
   public boolean finished;
   public final AndroidWindow context;
   /**
    * Dispatched with null at the end of every dispose call.
    */
   public final Signal changeSignal;
   /**
    * Each listener is bound to this controller with its own selector. The same instances are kept
    * so that dispose removes exactly the objects that were added.
    */
   public final TutorialHudListener stageListener;
   public final TutorialHudListener hudListener;
   public final TutorialHudListener hudBottomListener;
   public final TutorialHudListener folderListener;
   public final TutorialHudListener closeListener;
   public final TutorialHudListener tickerListener;

   public TutorialController(AndroidWindow context) {
      this.context = context;
      this.changeSignal = new Signal(false);
      this.lastUpdateTime = -1L;
      this.easing = new EasingCurve(1);
      this.stageListener = new TutorialHudListener(this, 4);
      this.hudListener = new TutorialHudListener(this, 2);
      this.hudBottomListener = new TutorialHudListener(this, 1);
      this.folderListener = new TutorialHudListener(this, 3);
      this.closeListener = new TutorialHudListener(this, 0);
      this.tickerListener = new TutorialHudListener(this, 5);
   }

   public final void dispose() {
      // Set before unhooking so update stops even if a later step throws.
      this.disposed = true;
      if (this.attached) {
         this.attached = false;
         Stage ticker = this.ticker;
         if (ticker == null) {
            CommonUtils.throwUninitialized("ticker");
            throw null;
         }

         ticker.ticker.onTick.removeListener(this.tickerListener);
         SwipeDrawer hud = this.hud;
         if (hud == null) {
            CommonUtils.throwUninitialized("hud");
            throw null;
         }

         hud.openedFlag.removeListener(this.hudListener);
         SwipeDrawer hud1 = this.hud;
         if (hud1 == null) {
            CommonUtils.throwUninitialized("hud");
            throw null;
         }

         hud1.closedFlag.removeListener(this.hudBottomListener);
         DisplayObject folder = this.inspectorFolder;
         if (folder == null) {
            CommonUtils.throwUninitialized("inspectorFolder");
            throw null;
         }

         // Restores the folder to full opacity before its hover listener is removed.
         folder.setAlpha(1.0F);
         InspectorFolder folder1 = this.inspectorFolder;
         if (folder1 == null) {
            CommonUtils.throwUninitialized("inspectorFolder");
            throw null;
         }

         folder1.hoverSignal.removeListener(this.folderListener);
         // The layout listener sits on the screen's after-layout signal, so that signal is fetched
         // again through the context rather than from a field.
         Signal layoutSignal = this.context.getGlView().getScreen().getOnAfterLayout();
         layoutSignal.removeListener(this.stageListener);
         DisplayObject finger = this.fingerImage;
         if (finger == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         // Each view is detached only if it still has a parent, so a view already removed
         // elsewhere is skipped.
         GroupActor fingerParent = finger.parent;
         if (fingerParent != null) {
            fingerParent.removeChild(finger);
         }

         DisplayObject label = this.descriptionLabel;
         if (label == null) {
            CommonUtils.throwUninitialized("descriptionLabel");
            throw null;
         }

         GroupActor labelParent = label.parent;
         if (labelParent != null) {
            labelParent.removeChild(label);
         }

         LabeledButton closeButton = this.closeButton;
         if (closeButton == null) {
            CommonUtils.throwUninitialized("closeButton");
            throw null;
         }

         closeButton.pressSignal.removeListener(this.closeListener);
         DisplayObject closeButton1 = this.closeButton;
         if (closeButton1 == null) {
            CommonUtils.throwUninitialized("closeButton");
            throw null;
         }

         GroupActor closeParent = closeButton1.parent;
         if (closeParent != null) {
            closeParent.removeChild(closeButton1);
         }
      }

      // Outside the attached check, so listeners hear every dispose, including ones reached
      // through finish or cancel.
      this.changeSignal.dispatch(null);
   }

   public final void update() {
      if (this.disposed) {
         return;
      }

      HudScreenBase screen = this.context.getGlView();
      LandscapeViewScreen hudLayout = screen.getScreen();
      ResourceIds renderer = screen.getRenderer();
      float scale = renderer.getMetrics().getDpiScale();
      // 1 only when width is less than height; a square screen counts as landscape.
      int portrait = renderer.width < renderer.height ? 1 : 0;
      int mode = this.hintMode;
      if (mode == 1) {
         Vector2 point = new Vector2();
         InspectorFolder folder = this.inspectorFolder;
         if (folder == null) {
            CommonUtils.throwUninitialized("inspectorFolder");
            throw null;
         }

         // In phone layout the target is the inspector's centre; otherwise it is the time bar, or
         // the temperature indicator when the time bar is hidden.
         boolean phoneLayout = folder.phoneLayout;
         float[] components = point.components;
         if (phoneLayout) {
            DisplayObject inspector = this.inspector;
            if (inspector == null) {
               CommonUtils.throwUninitialized("inspector");
               throw null;
            }

            float x = inspector.getX();
            ScrollableWidget inspector1 = this.inspector;
            if (inspector1 == null) {
               CommonUtils.throwUninitialized("inspector");
               throw null;
            }

            // A centre is the position plus half the content size, in the parent's coordinates,
            // for example x 100 and width 40 give 120. The point is then mapped to global
            // coordinates.
            components[0] = inspector1.contentWidth / 2.0F + x;
            float y = inspector1.getY();
            ScrollableWidget inspector2 = this.inspector;
            if (inspector2 == null) {
               CommonUtils.throwUninitialized("inspector");
               throw null;
            }

            components[1] = inspector2.contentHeight / 2.0F + y;
            inspector2.requireParent().localToGlobal(point, point);
         } else {
            DisplayObject timeBar = this.timeBar;
            if (timeBar == null) {
               CommonUtils.throwUninitialized("timeBar");
               throw null;
            }

            if (timeBar.isVisible()) {
               DisplayObject timeBar1 = this.timeBar;
               if (timeBar1 == null) {
                  CommonUtils.throwUninitialized("timeBar");
                  throw null;
               }

               float x = timeBar1.getX();
               TimeBarView timeBar2 = this.timeBar;
               if (timeBar2 == null) {
                  CommonUtils.throwUninitialized("timeBar");
                  throw null;
               }

               components[0] = timeBar2.contentWidth / 2.0F + x;
               float y = timeBar2.getY();
               TimeBarView timeBar3 = this.timeBar;
               if (timeBar3 == null) {
                  CommonUtils.throwUninitialized("timeBar");
                  throw null;
               }

               components[1] = timeBar3.contentHeight / 2.0F + y;
               timeBar3.requireParent().localToGlobal(point, point);
            } else {
               DisplayObject indicator = this.indicator;
               if (indicator == null) {
                  CommonUtils.throwUninitialized("indicator");
                  throw null;
               }

               float x = indicator.getX();
               TemperatureIndicator indicator1 = this.indicator;
               if (indicator1 == null) {
                  CommonUtils.throwUninitialized("indicator");
                  throw null;
               }

               components[0] = indicator1.contentWidth / 2.0F + x;
               float y = indicator1.getY();
               TemperatureIndicator indicator2 = this.indicator;
               if (indicator2 == null) {
                  CommonUtils.throwUninitialized("indicator");
                  throw null;
               }

               components[1] = indicator2.contentHeight / 2.0F + y;
               indicator2.requireParent().localToGlobal(point, point);
            }
         }

         DisplayObject finger = this.fingerImage;
         if (finger == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         // Maps the global point into the finger parent's space so it can be used directly as the
         // finger's position.
         finger.requireParent().globalToLocal(point, point);
         float fingerX = this.fingerX;
         float targetX = components[0];
         // Only a change of target x restarts the gesture; a change in y takes effect without
         // resetting the cycle.
         if (fingerX != targetX) {
            this.fingerX = targetX;
            this.startTime = System.currentTimeMillis();
         }

         this.fingerY = components[1];
         Sizable finger1 = this.fingerImage;
         if (finger1 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         this.fingerEndY = -finger1.getHeight() * 2.0F;
         this.animateFinger();
      } else if (mode == 2) {
         SizedControl indicator = this.indicator;
         if (indicator == null) {
            CommonUtils.throwUninitialized("indicator");
            throw null;
         }

         indicator.deactivate();
         DisplayObject indicator1 = this.indicator;
         if (indicator1 == null) {
            CommonUtils.throwUninitialized("indicator");
            throw null;
         }

         float x = indicator1.getX();
         TemperatureIndicator indicator2 = this.indicator;
         if (indicator2 == null) {
            CommonUtils.throwUninitialized("indicator");
            throw null;
         }

         float pointX = indicator2.contentWidth / 2.0F + x;
         float y = indicator2.getY();
         SizedControl indicator3 = this.indicator;
         if (indicator3 == null) {
            CommonUtils.throwUninitialized("indicator");
            throw null;
         }

         float pointY = 2.0F * scale + (y + indicator3.contentHeight);
         Vector2 point = new Vector2(pointX, pointY);
         DisplayObject indicator4 = this.indicator;
         if (indicator4 == null) {
            CommonUtils.throwUninitialized("indicator");
            throw null;
         }

         indicator4.requireParent().localToGlobal(point, point);
         DisplayObject finger = this.fingerImage;
         if (finger == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         finger.requireParent().globalToLocal(point, point);
         DisplayObject finger1 = this.fingerImage;
         if (finger1 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         float[] components = point.components;
         finger1.setX(components[0]);
         DisplayObject finger2 = this.fingerImage;
         if (finger2 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         finger2.setY(components[1]);
      }

      SizedControl label = this.descriptionLabel;
      if (label == null) {
         CommonUtils.throwUninitialized("descriptionLabel");
         throw null;
      }

      label.deactivate();
      LabeledButton label1 = this.descriptionLabel;
      if (label1 == null) {
         CommonUtils.throwUninitialized("descriptionLabel");
         throw null;
      }

      TextField text = label1.label;
      // Without a TextField on the label, positioning is skipped and the method ends in
      // Preconditions2.fail.
      if (text != null) {
         // The width is capped at the smaller of screen width minus 10 dp and 300 dp; for example,
         // width 600 and scale 2 give min(580, 600) = 580.
         text.setMaxWidth(Math.min(renderer.width - 10.0F * scale, 300.0F * scale));
         SizedControl label2 = this.descriptionLabel;
         if (label2 == null) {
            CommonUtils.throwUninitialized("descriptionLabel");
            throw null;
         }

         label2.scheduleValidation();
         SizedControl label3 = this.descriptionLabel;
         if (label3 == null) {
            CommonUtils.throwUninitialized("descriptionLabel");
            throw null;
         }

         label3.deactivate();
         float centerX = renderer.width / 2;
         SizedControl label4 = this.descriptionLabel;
         if (label4 == null) {
            CommonUtils.throwUninitialized("descriptionLabel");
            throw null;
         }

         // Centres the label horizontally, truncated to whole pixels.
         int labelX = (int)(centerX - label4.contentWidth / 2.0F);
         SizedControl topBar = hudLayout.getTopBar();
         SwipeDrawer hud = this.hud;
         if (hud == null) {
            CommonUtils.throwUninitialized("hud");
            throw null;
         }

         // By default the label starts below the swipe controller's bottom plus the top bar
         // height.
         int labelY = (int)(hud.getSwipeController().getBottom() + topBar.contentHeight);
         // In landscape on large screens the label goes below the time bar
         if (GeoUtils.isTablet && portrait == 0) {
            TimeBarView timeBar = hudLayout.getTimeBarController().getTimeBar();
            // 25 dp below the time bar's bottom edge.
            labelY = (int)(25.0F * scale + (timeBar.getY() + timeBar.contentHeight));
         }

         // Adds a gap of 25 dp in mode 1 and 50 dp otherwise, which is 50 or 100 px at scale 2.
         int labelTop = labelY + (this.hintMode == 1 ? (int)(25.0F * scale) : (int)(50.0F * scale));
         DisplayObject label5 = this.descriptionLabel;
         if (label5 == null) {
            CommonUtils.throwUninitialized("descriptionLabel");
            throw null;
         }

         float left = labelX;
         label5.setX(left);
         DisplayObject label6 = this.descriptionLabel;
         if (label6 == null) {
            CommonUtils.throwUninitialized("descriptionLabel");
            throw null;
         }

         float top = labelTop;
         label6.setY(top);
         SizedControl closeButton = this.closeButton;
         if (closeButton == null) {
            CommonUtils.throwUninitialized("closeButton");
            throw null;
         }

         closeButton.deactivate();
         LabeledButton closeButton1 = this.closeButton;
         if (closeButton1 == null) {
            CommonUtils.throwUninitialized("closeButton");
            throw null;
         }

         SizedControl label7 = this.descriptionLabel;
         if (label7 == null) {
            CommonUtils.throwUninitialized("descriptionLabel");
            throw null;
         }

         // Centres the close button on the label's top-right corner: half its width past the right
         // edge, and half its height above the top edge.
         closeButton1.setX(left + label7.contentWidth - closeButton1.contentWidth / 2.0F);
         LabeledButton closeButton2 = this.closeButton;
         if (closeButton2 == null) {
            CommonUtils.throwUninitialized("closeButton");
            throw null;
         }

         closeButton2.setY(top - closeButton2.contentHeight / 2.0F);
         return;
      }

      Preconditions2.fail("Required value was null.");
   }

   public final void animateFinger() {
      float scale = this.context.getGlView().getRenderer().getMetrics().getDpiScale();
      // Elapsed time since startTime drives the phase; update and syncFingerVisibility reset that
      // start.
      long elapsed = System.currentTimeMillis() - this.startTime;
      DisplayObject finger = this.fingerImage;
      if (finger == null) {
         CommonUtils.throwUninitialized("fingerImage");
         throw null;
      }

      // A hidden finger leaves both its position and the hud's drag offset unchanged.
      if (finger.isVisible()) {
         // Two-second cycle: press down, shrink, then drag upwards
         float phase = Math.abs(elapsed % 2000.0F / 2000.0F);
         float x = this.fingerX;
         // Phase is the position in the cycle, in [0, 1); for example, 2500 ms elapsed gives 0.25.
         // abs keeps it non-negative when the clock reads earlier than startTime.
         double phaseValue = phase;
         float pressScale = 1.3F;
         float dragProgress = 1.0F;
         Number y;
         // From 0 to 0.2 the finger holds at its start point at 1.3 times scale.
         if (phaseValue < 0.2) {
            y = this.fingerY;
         } else if (phaseValue < 0.4) {
            pressScale = 1.3F - (phase - 0.2F) * 0.3F / 0.2F;
            y = this.fingerY;
         } else {
            float eased = this.easing.interpolate((phase - 0.4F) / 0.6F);
            float startY = this.fingerY;
            y = (this.fingerEndY - startY) * eased + startY;
            pressScale = 1.0F;
         }

         DisplayObject finger1 = this.fingerImage;
         if (finger1 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         finger1.setX(x);
         DisplayObject finger2 = this.fingerImage;
         if (finger2 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         finger2.setY(y.floatValue());
         DisplayObject finger3 = this.fingerImage;
         if (finger3 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         finger3.setScaleX(this.fingerScale * pressScale * scale);
         DisplayObject finger4 = this.fingerImage;
         if (finger4 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         finger4.setScaleY(this.fingerScale * pressScale * scale);
         // dragProgress stays at 1 outside the drag phase; within it, progress runs 0 to 1 as
         // (phase - 0.4) / 0.6.
         if (phaseValue > 0.4 && phase < 1.0F) {
            dragProgress = (phase - 0.4F) / 0.6F;
         }

         SwipeDrawer hud = this.hud;
         if (hud == null) {
            CommonUtils.throwUninitialized("hud");
            throw null;
         }

         // The offset is (|p - 0.5| - 0.5) × 75 dp. It is 0 at p 0 or 1 and lowest at p 0.5, for
         // example -75 px at scale 2, so the hud dips and comes back with each drag.
         hud.getSwipeController().setDragOffset((Math.abs(dragProgress - 0.5F) - 0.5F) * 75.0F * scale);
      }
   }

   public final void refreshDescription() {
      String text;
      // Any mode other than 1 gets the tap-the-temperature text.
      if (this.hintMode == 1) {
         text = LocaleManager.translate("To hide weather information, drag it upwards");
      } else {
         text = LocaleManager.translate("Tap the temperature to reveal weather information");
      }

      LabeledButton label = this.descriptionLabel;
      if (label == null) {
         CommonUtils.throwUninitialized("descriptionLabel");
         throw null;
      }

      label.setText(text);
   }

   public final void syncFingerVisibility() {
      SwipeDrawer hud = this.hud;
      if (hud == null) {
         CommonUtils.throwUninitialized("hud");
         throw null;
      }

      boolean locked = hud.locked;
      // The finger is shown only while the hud is unlocked.
      boolean visible = !locked;
      DisplayObject finger = this.fingerImage;
      if (finger == null) {
         CommonUtils.throwUninitialized("fingerImage");
         throw null;
      }

      // Acts only on a change of visibility, and restarts the gesture timing so a finger that
      // reappears begins from its press phase.
      if (finger.isVisible() != visible) {
         this.startTime = System.currentTimeMillis();
         DisplayObject finger1 = this.fingerImage;
         if (finger1 == null) {
            CommonUtils.throwUninitialized("fingerImage");
            throw null;
         }

         finger1.setVisible(visible);
         // In mode 2, locking the hud also brings the inspector folder back to full opacity.
         if (this.hintMode == 2 && locked) {
            DisplayObject folder = this.inspectorFolder;
            if (folder == null) {
               CommonUtils.throwUninitialized("inspectorFolder");
               throw null;
            }

            folder.setAlpha(1.0F);
         }
      }
   }

   /**
    * Ends the tutorial as completed: marks it finished and releases its views and listeners
    * through dispose. A second call does nothing.
    */
   public final void finish() {
      if (this.finished) {
         return;
      }
      // Set before dispose, so a finish reached again from listeners during dispose's dispatch
      // returns at once.
      this.finished = true;
      dispose();
   }

   /**
    * Hooks the hud's open and close and the inspector folder's hover, the listeners that dispose
    * removes (the starter has hooked the ticker, the layout and the close button), and marks the
    * tutorial attached.
    */
   public final void startListening() {
      SwipeDrawer hud = this.hud;
      if (hud == null) {
         Checks.throwUninitialized("hud");
         throw null;
      }
      hud.openedFlag.add(this.hudListener);
      hud.closedFlag.add(this.hudBottomListener);
      InspectorFolder folder = this.inspectorFolder;
      if (folder == null) {
         Checks.throwUninitialized("inspectorFolder");
         throw null;
      }
      folder.hoverSignal.add(this.folderListener);
      // Set last, after every listener is added; dispose relies on this flag to decide whether to
      // unhook.
      this.attached = true;
   }

   /** Ends the tutorial without completing it: its views and listeners are released. */
   public final void cancel() {
      // Leaves finished false, so a later finish still runs dispose; because attached is already
      // cleared, that second dispose only dispatches changeSignal.
      dispose();
   }
}
