/*
 * Builds and refreshes one of two info panels, with the id choosing which. Id 0 shows a moon-phase
 * percentage text with a rotated arrow sprite; any other id shows sunrise and sunset times as text
 * over icons. onAttach must run first, because it creates the container and both labels exactly
 * once. Until then getView, update and the color methods fail with an uninitialized error. update
 * writes the texts from the host's info holder, schedules a layout validation and reapplies the
 * host's color and alpha, which updateColors also does on its own.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public final class SunMoonPanel extends WidgetItem {
   /**
    * Set on the first attach, so later attaches do not rebuild the views.
    */
   public boolean initialized;
   public LayoutContainer container;
   /**
    * A TextField for the moon panel and the sunrise OverlayContainer for the other; update and the
    * color methods cast it according to id.
    */
   public DisplayObject label;
   /**
    * The RotatingSprite arrow for the moon panel and the sunset OverlayContainer for the other.
    */
   public SizedControl secondLabel;
   /**
    * 0 selects the moon panel; any other value selects the sunrise and sunset panel.
    */
   public final int id;

   public SunMoonPanel(int id) {
      this.id = id;
   }

   private final void noopStart() {
   }

   private final void noopStop() {
   }

   @Override
   public final void onAttach() {
      switch (this.id) {
         case 0: {
            if (!this.initialized) {
               this.initialized = true;
               ColumnLayout layout = new ColumnLayout();
               // Centers the text and the arrow in a single column.
               layout.setAlignmentCenter();
               this.container = new LayoutContainer(layout);
               this.container.setName("moonPhase");
               TextStyle countSlot = this.getHost().getTextStyle();
               HashMap services = Stage.instancesByThread;
               SelectionHolder selectionHolder = AngleMath.getInstance().getSelectionHolder();
               TextField text = new TextField(selectionHolder, countSlot);
               this.label = text;
               text.alignment = 0;
               LayoutContainer container = this.container;
               // Read back through the field and null-checked before each use, like every
               // container access in this class.
               if (container == null) {
                  Checks.throwUninitialized("container");
                  throw null;
               }

               container.addChild(text);
               int iconId = ResourceIds.ICON_ID;
               ScalableDisplayObject arrowSprite = Assets.getInstance().getUiAtlas().createImage("arrow1");
               arrowSprite.pivotMode = 2;
               RotatingSprite arrow = new RotatingSprite(arrowSprite);
               this.secondLabel = arrow;
               container = this.container;
               if (container == null) {
                  Checks.throwUninitialized("container");
                  throw null;
               }

               container.addChild(arrow);
            }

            return;
         }
         default: {
            if (!this.initialized) {
               this.initialized = true;
               HashMap services = Stage.instancesByThread;
               float scale = AngleMath.getInstance().getDisplay().getScale();
               ColumnLayout layout = new ColumnLayout();
               // Sizes follow the display scale; at scale 2, for example, the items sit 20 apart,
               // each text is 150 wide and the zoom is 8.
               layout.setItemSpacing(10.0F * scale);
               this.container = new LayoutContainer(layout);
               float zoom = 4.0F * scale;
               TextStyle countSlot = this.getHost().getTextStyle();
               SelectionHolder selectionHolder = AngleMath.getInstance().getSelectionHolder();
               TextField sunriseText = new TextField(selectionHolder, countSlot);
               sunriseText.alignment = 0;
               // Both time texts get this same width.
               float textWidth = 75.0F * scale;
               sunriseText.setWidth(textWidth);
               int iconId = ResourceIds.ICON_ID;
               ScalableDisplayObject sunriseSprite = Assets.getInstance().getUiAtlas().createImage("sunrise");
               OverlayContainer sunriseLabel = new OverlayContainer(sunriseSprite, sunriseText);
               this.label = sunriseLabel;
               LayoutContainer container = this.container;
               if (container == null) {
                  Checks.throwUninitialized("container");
                  throw null;
               }

               container.addChild(sunriseLabel);
               sunriseLabel.setZoom(zoom);
               // The overlay's layout is cast to ColumnLayout so its icon and text can be
               // centered.
               ItemMerger sunriseLayout = sunriseLabel.layout;
               ((ColumnLayout)sunriseLayout).setAlignmentCenter();
               TextStyle sunsetCountSlot = this.getHost().getTextStyle();
               SelectionHolder sunsetSelectionHolder = AngleMath.getInstance().getSelectionHolder();
               TextField sunsetText = new TextField(sunsetSelectionHolder, sunsetCountSlot);
               sunsetText.alignment = 0;
               sunsetText.setWidth(textWidth);
               ScalableDisplayObject sunsetSprite = Assets.getInstance().getUiAtlas().createImage("sunset");
               OverlayContainer sunsetLabel = new OverlayContainer(sunsetSprite, sunsetText);
               this.secondLabel = sunsetLabel;
               container = this.container;
               if (container == null) {
                  Checks.throwUninitialized("container");
                  throw null;
               }

               container.addChild(sunsetLabel);
               sunsetLabel.setZoom(zoom);
               ItemMerger sunsetLayout = sunsetLabel.layout;
               ((ColumnLayout)sunsetLayout).setAlignmentCenter();
            }

            return;
         }
      }
   }

   // Nothing to undo when the inspector takes the panel off: it subscribes to nothing (its
   // start and stop hooks are no-ops).
   @Override
   public final void detach() {
   }

   /**
    * Both ids return the same container; before onAttach this fails with an uninitialized error.
    */
   @Override
   public final DisplayObject getView() {
      LayoutContainer container;
      switch (this.id) {
         case 0:
            container = this.container;
            if (container == null) {
               Checks.throwUninitialized("container");
               throw null;
            }

            return container;
         default:
            container = this.container;
            if (container == null) {
               Checks.throwUninitialized("container");
               throw null;
            }

            return container;
      }
   }

   @Override
   public final void updateColors() {
      // The moon panel tints its whole container, while the sun panel tints its two labels one by
      // one.
      switch (this.id) {
         case 0:
            this.applyMoonColors();
            return;
         default:
            this.applySunColors();
            return;
      }
   }

   @Override
   public final void update() {
      switch (this.id) {
         case 0: {
            // The state's length is scaled to a percent, so 0.42 becomes 42.0 before
            // formatPercent; '%' is then appended and the translated title and a space go in
            // front.
            String text = Strings.join3(LocaleManager.translate("Moon Phase"), " ", CollectionUtils2.formatPercent(this.getHost().infoHolder.sunMoon.getSunMoonState().length * 100.0D) + "%");
            TextField txt = (TextField)this.label;
            if (txt == null) {
               Checks.throwUninitialized("txt");
               throw null;
            }

            txt.setText(text);
            // The arrow below turns to -25 degrees by day and -155 at night, mirror images about
            // -90; -25 degrees is about -0.436 radians.
            RotatingSprite arrow = (RotatingSprite)this.secondLabel;
            if (arrow == null) {
               Checks.throwUninitialized("arrow");
               throw null;
            }

            // angle in radians, mirrored at night
            arrow.rotate((float)((this.getHost().infoHolder.sunMoon.isNight(1) ? -155.0F : -25.0F) * 3.141592653589793D / 180.0D));
            SizedControl container = this.container;
            if (container == null) {
               Checks.throwUninitialized("container");
               throw null;
            }

            // The new text can change sizes, so the container is scheduled for layout validation
            // before the colors are reapplied.
            container.scheduleValidation();
            this.applyMoonColors();
            return;
         }
         default: {
            long sunrise = this.getHost().infoHolder.day.getSunRiseSet().getSunrise();
            String sunriseText;
            // A time of 0 is shown as the translated word "Absent" in lower case instead of a
            // formatted time.
            if (sunrise != 0L) {
               sunriseText = HourMinuteFormat.formatTime(FormatterProvider.getTimeFormat(), sunrise, true);
            } else {
               // Locale.ROOT keeps the lowercasing the same whatever the device locale is, for
               // example with no Turkish dotless i.
               sunriseText = LocaleManager.translate("Absent").toLowerCase(Locale.ROOT);
            }

            OverlayContainer sunriseLabel = (OverlayContainer)this.label;
            if (sunriseLabel == null) {
               Checks.throwUninitialized("sunriseLabel");
               throw null;
            }

            sunriseLabel.setLabel(sunriseText);
            long sunset = this.getHost().infoHolder.day.getSunRiseSet().getSunset();
            String sunsetText;
            // The same rule as for sunrise: 0 shows as lower-case "Absent".
            if (sunset != 0L) {
               sunsetText = HourMinuteFormat.formatTime(FormatterProvider.getTimeFormat(), sunset, true);
            } else {
               sunsetText = LocaleManager.translate("Absent").toLowerCase(Locale.ROOT);
            }

            OverlayContainer sunsetLabel = (OverlayContainer)this.secondLabel;
            if (sunsetLabel == null) {
               Checks.throwUninitialized("sunsetLabel");
               throw null;
            }

            sunsetLabel.setLabel(sunsetText);
            SizedControl container = this.container;
            if (container == null) {
               Checks.throwUninitialized("container");
               throw null;
            }

            // Validation is scheduled after both labels change, then the colors are reapplied.
            container.scheduleValidation();
            this.applySunColors();
            return;
         }
      }
   }

   /**
    * Applies the host's color through setColorLight and its alpha to the whole container; onAttach
    * must have run first.
    */
   public void applyMoonColors() {
      DisplayObject container = this.container;
      if (container == null) {
         Checks.throwUninitialized("container");
         throw null;
      }

      container.setColorLight(this.getHost().color);
      container = this.container;
      if (container == null) {
         Checks.throwUninitialized("container");
         throw null;
      }

      container.setAlpha(this.getHost().alpha);
   }

   /**
    * Reads the host's color and alpha once and applies them to the sunrise and sunset labels
    * separately; the container itself is not tinted here.
    */
   public void applySunColors() {
      int color = this.getHost().color;
      float alpha = this.getHost().alpha;
      DisplayObject target = (OverlayContainer)this.label;
      if (target == null) {
         Checks.throwUninitialized("sunriseLabel");
         throw null;
      }

      target.setColorLight(color);
      target = (OverlayContainer)this.label;
      if (target == null) {
         Checks.throwUninitialized("sunriseLabel");
         throw null;
      }

      target.setAlpha(alpha);
      target = (OverlayContainer)this.secondLabel;
      if (target == null) {
         Checks.throwUninitialized("sunsetLabel");
         throw null;
      }

      target.setColorLight(color);
      target = (OverlayContainer)this.secondLabel;
      if (target == null) {
         Checks.throwUninitialized("sunsetLabel");
         throw null;
      }

      target.setAlpha(alpha);
   }
}
