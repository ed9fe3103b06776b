/*
 * Shows a digital clock as child labels: hour, a colon, minutes, an optional lowercase am/pm
 * marker and an optional date row beneath. Adding the widget to a stage registers its listeners
 * and, the first time only, creates the labels; the text, style, blink and layout methods read
 * those labels and throw through Intrinsics.throwUninitialized if run before that. refreshTime
 * writes text and visibility from the TimeState, updateColumnBlink drives the colon through the
 * two timers, applyFonts and applyStyle take styles, color and alpha from the stage's
 * ScaleProvider, and onActivate positions the labels around a shared center.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public final class ClockWidget extends SwitchablePart {
   /**
    * Time source: refreshTime formats its local time, updateColumnBlink reads its tick time and
    * live flag, and its onChange event holds clockListener while the widget is on stage.
    */
   public final TimeState clock;
   public final String labelName;
   /**
    * Set on the first doStageAdded so the five labels are created once; later additions only
    * reapply fonts to the existing labels.
    */
   public boolean initialized;
   /**
    * Hour digits; null until doStageAdded creates it.
    */
   public LabelActor leftText;
   /**
    * The colon between hours and minutes; updateColumnBlink toggles its visibility and resets its
    * rotation.
    */
   public LabelActor columnText;
   public LabelActor rightText;
   /**
    * Shown only when showAmPm is on and the formatter returns a non-empty marker.
    */
   public LabelActor ampmText;
   public LabelActor dateText;
   public boolean useSpecialFont;
   public final boolean showAmPm;
   /**
    * Adds the date row: it switches the digits and am/pm to the compact style, adds the date
    * height to the laid-out height and makes refreshTime fill dateText.
    */
   public boolean showDate;
   /**
    * Wall-clock milliseconds recorded when the colon spin starts at second 59.
    */
   public long lastTickTime;
   /**
    * Restarted by updateColumnBlink only while blinking is on; its tick listener is
    * secondTickListener.
    */
   public final RsTimer secondTimer;
   /**
    * Started by updateColumnBlink only for the spin at second 59 and stopped at every call of it.
    */
   public final RsTimer frameTimer;
   /**
    * Blinking also needs the clock's live flag; when either is false the colon stays shown.
    */
   public boolean blinkEnabled;
   /**
    * The six listener objects sit in final fields so the same instances added in doStageAdded are
    * the ones removed in doStageRemoved.
    */
   public final ColumnEventHandler secondTickListener;
   public final ColumnEventHandler frameTickListener;
   public final LandscapeTask2 localeListener;
   public final LandscapeTask2 debugListener;
   public final ColumnEventHandler clockListener;
   public final ColumnEventHandler stageListener;

   /** The clock of the HUD's game area (ChildrenController): the window's live moment. */
   public ClockWidget(HudScreenBase hud) {
      this(hud.model.liveModel.moment);
   }

   /** In the HUD's game area the clock shows while it is visible. */
   @Override
   public final boolean isVisibleState() {
      return isVisible();
   }

   public ClockWidget(TimeState clock) {
      super();
      this.clock = clock;
      this.labelName = "TimeLabel";
      // Fixed true here, so the am/pm label depends only on whether the formatter yields a marker.
      this.showAmPm = true;
      // Each timer gets its tick listener only in doStageAdded and loses it in doStageRemoved.
      this.secondTimer = new RsTimer(1000L, 0);
      this.frameTimer = new RsTimer(16L, 0);
      this.blinkEnabled = true;
      this.secondTickListener = new ColumnEventHandler(this, 2);
      this.frameTickListener = new ColumnEventHandler(this, 3);
      this.localeListener = new LandscapeTask2(this, 0);
      this.debugListener = new LandscapeTask2(this, 1);
      this.clockListener = new ColumnEventHandler(this, 0);
      this.stageListener = new ColumnEventHandler(this, 1);
   }

   @Override
   public final String getStyleName() {
      return this.labelName;
   }

   /**
    * Writes hour, minutes, am/pm and date text from the clock's local time, sets the am/pm and
    * date visibility, then restyles and revalidates; it runs at the end of doStageAdded and needs
    * the labels created there.
    */
   public final void refreshTime() {
      HourMinuteFormat formatter = FormatterProvider.getTimeFormat();
      long time = this.clock.getLocalTime();
      LabelActor left = this.leftText;
      if (left == null) {
         Intrinsics.throwUninitialized("leftTxt");
         throw null;
      }

      left.setText(formatter.formatHour(time));
      // Minutes come from the millisecond time: 3,723,000 is 62 whole minutes, and 62 % 60 gives
      // 2, padded to "02".
      int minutes = (int) Math.floor(time / 60000L) % 60;
      LabelActor right = this.rightText;
      if (right == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      right.setText(TimeFormatUtils.padTwoDigits(minutes));
      boolean ampmVisible;
      if (this.showAmPm) {
         String ampm = formatter.amPmMarker(time);
         // An empty marker hides the label instead of writing empty text into it.
         boolean empty = "".equals(ampm);
         ampmVisible = !empty;
         if (!empty) {
            LabelActor ampmLabel = this.ampmText;
            if (ampmLabel == null) {
               Intrinsics.throwUninitialized("ampmTxt");
               throw null;
            }

            // Locale.ROOT keeps the lowercasing independent of the device's default locale, so
            // "PM" becomes "pm" everywhere.
            String lowerAmPm = ampm.toLowerCase(Locale.ROOT);
            ampmLabel.setText(lowerAmPm);
         }
      } else {
         ampmVisible = false;
      }

      // Visibility is set on every call, so a marker hidden earlier can reappear and one shown
      // earlier can be hidden.
      LabelActor ampmLabel = this.ampmText;
      if (ampmLabel == null) {
         Intrinsics.throwUninitialized("ampmTxt");
         throw null;
      }

      ampmLabel.setVisible(ampmVisible);
      if (this.showDate) {
         String language = LocaleManager.getLanguageCode(LocaleManager.locale);
         String day = StringHelper.intToString(Clock2.getDayOfMonth(time));
         // The month value indexes the short month list directly, while the day of week is shifted
         // down by one before indexing the weekday list.
         int month = Clock2.getMonth(time);
         // Runs before shortMonthNames is read, because a null list throws just below.
         MonthNames.loadShortMonthNames();
         ArrayList monthNames = MonthNames.shortMonthNames;
         if (monthNames == null) {
            Intrinsics.throwUninitialized("ourShortMonthNames");
            throw null;
         }

         String monthName = (String) monthNames.get(month);
         // For languages other than Japanese the text is weekday, month and day joined by spaces:
         // "Mon", "Jan" and "5" give "Mon Jan 5".
         String weekday = (String) MonthNames.getShortWeekdayNames().get(Clock2.getDayOfWeek(time) - 1);
         // Japanese puts the month first and marks the day with a kanji
         String text = "ja".equals(language)
               ? StringConcat.concat4(monthName, day, "\u65e5 ", weekday)
               : StringConcat.concat5(weekday, " ", monthName, " ", day);
         LabelActor date = this.dateText;
         if (date == null) {
            Intrinsics.throwUninitialized("dateTxt");
            throw null;
         }

         date.setText(text);
      }

      LabelActor date = this.dateText;
      if (date == null) {
         Intrinsics.throwUninitialized("dateTxt");
         throw null;
      }

      // Date visibility is applied even when showDate is off, so the row is hidden in that case.
      date.setVisible(this.showDate);
      // applyStyle comes after the visibility changes because it colors and fades the date label
      // only while that label is visible.
      this.applyStyle();
      // The text widths have changed, so the layout is invalidated and validated again.
      this.invalidate();
      this.validate();
   }

   /**
    * When the date is on, the am/pm label uses the same compact style as the digits.
    */
   public final void applyFonts() {
      // Makes the same style choice doStageAdded makes at creation: the alternate time style on
      // large screens, then the compact style once showDate is on; the date label keeps the style
      // it was created with.
      FontStyles styles = this.requireStage().getScaleProvider().getFontStyles();
      TextStyle timeStyle = styles.getTimeStyle();
      if (GeoUtils.isLargeScreen) {
         timeStyle = styles.getAltTimeStyle();
      }

      TextStyle ampmStyle = styles.ampmFontStyle;
      // This null check runs before the showDate override, so a missing ampmFontStyle throws even
      // when the compact style would replace it.
      if (ampmStyle == null) {
         Intrinsics.throwUninitialized("ampmFontStyle");
         throw null;
      }

      if (this.showDate) {
         timeStyle = styles.getCompactTimeStyle();
         ampmStyle = timeStyle;
      }

      LabelActor label = this.leftText;
      if (label == null) {
         Intrinsics.throwUninitialized("leftTxt");
         throw null;
      }

      label.setStyle(timeStyle);
      label = this.columnText;
      if (label == null) {
         Intrinsics.throwUninitialized("columnTxt");
         throw null;
      }

      label.setStyle(timeStyle);
      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      label.setStyle(timeStyle);
      label = this.ampmText;
      if (label == null) {
         Intrinsics.throwUninitialized("ampmTxt");
         throw null;
      }

      label.setStyle(ampmStyle);
   }

   /**
    * Applies the ScaleProvider's color and alpha to the labels; a color of -1 leaves colors
    * untouched and a NaN alpha leaves alpha untouched.
    */
   public final void applyStyle() {
      ScaleProvider provider = this.requireStage().getScaleProvider();
      int color = provider.getInt("color");
      if (color != -1) {
         LabelActor label = this.leftText;
         if (label == null) {
            Intrinsics.throwUninitialized("leftTxt");
            throw null;
         }

         label.setColor(color);
         label = this.columnText;
         if (label == null) {
            Intrinsics.throwUninitialized("columnTxt");
            throw null;
         }

         label.setColor(color);
         label = this.rightText;
         if (label == null) {
            Intrinsics.throwUninitialized("rightTxt");
            throw null;
         }

         label.setColor(color);
         label = this.ampmText;
         if (label == null) {
            Intrinsics.throwUninitialized("ampmTxt");
            throw null;
         }

         label.setColor(color);
         label = this.dateText;
         if (label == null) {
            Intrinsics.throwUninitialized("dateTxt");
            throw null;
         }

         // A hidden date label keeps the color it had before.
         if (label.isVisible()) {
            label = this.dateText;
            if (label == null) {
               Intrinsics.throwUninitialized("dateTxt");
               throw null;
            }

            label.setColor(color);
         }
      }

      float alpha = provider.getFloat("alpha");
      if (!Float.isNaN(alpha)) {
         if (!this.isWorldEnabled()) {
            // A disabled world halves the alpha: 0.8 becomes 0.4.
            alpha *= 0.5F;
         }

         LabelActor label = this.leftText;
         if (label == null) {
            Intrinsics.throwUninitialized("leftTxt");
            throw null;
         }

         label.setAlpha(alpha);
         label = this.columnText;
         if (label == null) {
            Intrinsics.throwUninitialized("columnTxt");
            throw null;
         }

         label.setAlpha(alpha);
         label = this.rightText;
         if (label == null) {
            Intrinsics.throwUninitialized("rightTxt");
            throw null;
         }

         label.setAlpha(alpha);
         label = this.ampmText;
         if (label == null) {
            Intrinsics.throwUninitialized("ampmTxt");
            throw null;
         }

         label.setAlpha(alpha);
         label = this.dateText;
         if (label == null) {
            Intrinsics.throwUninitialized("dateTxt");
            throw null;
         }

         if (label.isVisible()) {
            label = this.dateText;
            if (label == null) {
               Intrinsics.throwUninitialized("dateTxt");
               throw null;
            }

            label.setAlpha(alpha);
            return;
         }
      }
   }

   /**
    * Recomputes the colon for the current tick second: both timers are stopped and the colon reset
    * to visible with no rotation, then on odd seconds while blinking it is hidden, except at
    * second 59 where the frame timer starts instead.
    */
   public final void updateColumnBlink() {
      RsTimer timer = this.secondTimer;
      timer.stop();
      TimeState state = this.clock;
      boolean blink;
      if (state.live) {
         boolean debug = ClockFlags.debugLogged;
         blink = this.blinkEnabled;
      } else {
         blink = false;
      }

      // Second within the minute from the tick time: 125,500 leaves 5,500 after % 60000, which
      // gives 5.
      int second = (int) Math.floor(state.getTickTime() % 60000L / 1000L);
      // Hidden only on odd seconds with blinking on: second 5 hides the colon, second 6 shows it,
      // and with blinking off it always shows.
      boolean columnShown = !(second % 2 != 0 && blink);
      LabelActor column = this.columnText;
      if (column == null) {
         Intrinsics.throwUninitialized("columnTxt");
         throw null;
      }

      // Reset first so a colon hidden or rotated by an earlier call is restored before the new
      // decision.
      column.setVisible(true);
      column = this.columnText;
      if (column == null) {
         Intrinsics.throwUninitialized("columnTxt");
         throw null;
      }

      column.setRotation(0.0F);
      RsTimer spinTimer = this.frameTimer;
      spinTimer.stop();
      if (!columnShown) {
         // In the last second of a minute the colon spins instead of hiding
         if (second == 59) {
            int value = ClockSettings.value;
            // The spin's start moment in wall-clock milliseconds, stored before the frame timer
            // starts.
            this.lastTickTime = System.currentTimeMillis();
            spinTimer.start();
         } else {
            column = this.columnText;
            if (column == null) {
               Intrinsics.throwUninitialized("columnTxt");
               throw null;
            }

            column.setVisible(false);
         }
      }

      // Without blinking the per-second timer stays stopped, so nothing re-runs the blink on its
      // own.
      if (!blink) {
         return;
      }

      timer.start();
   }

   /**
    * Empty; the labels are built in doStageAdded, where the stage's ScaleProvider is reachable.
    */
   @Override
   public final void doInit() {
   }

   @Override
   public final void doStageAdded() {
      // Registers every listener, builds the labels once or refreshes their fonts, then sets the
      // colon and the text, so the widget is current as soon as it is on stage.
      super.doStageAdded();
      ScaleProvider provider = this.requireStage().getScaleProvider();
      provider.onChange.add(this.stageListener);
      this.frameTimer.onTick.add(this.frameTickListener);
      this.secondTimer.onTick.add(this.secondTickListener);
      this.clock.onChange.add(this.clockListener);
      FormatterProvider.formatLock.add(this.localeListener);
      // The debug listener is added only under ClockFlags.debugLogged; doStageRemoved checks the
      // same flag before removing it.
      if (ClockFlags.debugLogged) {
         Clock2.flag.add(this.debugListener);
      }

      // Labels are kept across removals from the stage, so later additions only call applyFonts.
      if (!this.initialized) {
         this.initialized = true;
         FontStyles styles = provider.getFontStyles();
         TextStyle timeStyle = styles.getTimeStyle();
         if (GeoUtils.isLargeScreen) {
            timeStyle = styles.getAltTimeStyle();
         }

         TextStyle ampmStyle = styles.ampmFontStyle;
         if (ampmStyle == null) {
            Intrinsics.throwUninitialized("ampmFontStyle");
            throw null;
         }

         if (this.showDate) {
            timeStyle = styles.getCompactTimeStyle();
            ampmStyle = timeStyle;
         }

         // Children are added in the order hour, colon, minutes, am/pm, date; the colon text is
         // set once here and refreshTime never changes it.
         LabelActor left = MemoryUtils.createLabel(timeStyle);
         this.addChild(left);
         this.leftText = left;
         LabelActor column = MemoryUtils.createLabel(timeStyle);
         this.addChild(column);
         this.columnText = column;
         column.setText(":");
         LabelActor right = MemoryUtils.createLabel(timeStyle);
         this.addChild(right);
         this.rightText = right;
         LabelActor ampm = MemoryUtils.createLabel(ampmStyle);
         this.addChild(ampm);
         this.ampmText = ampm;
         // The date label takes the date style and applyFonts never restyles it.
         this.addChild(this.dateText = MemoryUtils.createLabel(styles.getDateStyle()));
      } else {
         this.applyFonts();
      }

      // The colon state is set before the text, and refreshTime ends with applyStyle and
      // revalidation.
      this.updateColumnBlink();
      this.refreshTime();
   }

   @Override
   public final void doStageRemoved() {
      // The frame timer is stopped here and its listener removed.
      this.requireStage().getScaleProvider().onChange.remove(this.stageListener);
      // Every registration from doStageAdded is undone here, and super.doStageRemoved runs only
      // after the scale provider has been reached through requireStage.
      RsTimer timer = this.secondTimer;
      timer.stop();
      this.frameTimer.stop();
      this.frameTimer.onTick.remove(this.frameTickListener);
      timer.onTick.remove(this.secondTickListener);
      this.clock.onChange.remove(this.clockListener);
      FormatterProvider.formatLock.remove(this.localeListener);
      if (ClockFlags.debugLogged) {
         Clock2.flag.remove(this.debugListener);
      }

      super.doStageRemoved();
   }

   @Override
   public final void onActivate() {
      // Without a stage nothing is laid out, since the labels may not exist yet.
      if (this.getStage() == null) {
         return;
      }

      LabelActor label = this.leftText;
      if (label == null) {
         Intrinsics.throwUninitialized("leftTxt");
         throw null;
      }

      // Content height is the hour label's height, plus the date label's when showDate is on.
      int contentHeight = (int) (label.getHeight() + 0.0F);
      if (this.showDate) {
         label = this.dateText;
         if (label == null) {
            Intrinsics.throwUninitialized("dateTxt");
            throw null;
         }

         contentHeight += (int) label.getHeight();
      }

      int height;
      // A fixed height wins over the content height; NaN means none is set, and the widget is then
      // sized to the content at the end.
      if (!Float.isNaN(this.fixedHeight)) {
         height = (int) this.fixedHeight;
      } else {
         height = contentHeight;
      }

      LabelActor column = this.columnText;
      if (column == null) {
         Intrinsics.throwUninitialized("columnTxt");
         throw null;
      }

      LabelActor ampm = this.ampmText;
      if (ampm == null) {
         Intrinsics.throwUninitialized("ampmTxt");
         throw null;
      }

      float ampmWidth;
      // A hidden am/pm takes no width, so only the gap is reserved beside the time.
      if (ampm.isVisible()) {
         label = this.ampmText;
         if (label == null) {
            Intrinsics.throwUninitialized("ampmTxt");
            throw null;
         }

         ampmWidth = label.getWidth();
      } else {
         ampmWidth = 0.0F;
      }

      // Offsets are tuned for a 51 px high colon and scaled from there
      float scale = column.getHeight() / 51.0F;
      // A colon 102 high gives scale 2, an am/pm gap of 12 and a column space of 10 plus the colon
      // width.
      float ampmGap = 6.0F * scale;
      float columnSpace = 5.0F * scale + column.getWidth();
      float sideGap = 0.0F * scale;
      column.setPivotX((float) Math.floor(column.getWidth() / 2.0F));
      float halfColumnHeight = column.getHeight() / 2.0F;
      column.setPivotY((float) Math.floor(4.0F * scale + halfColumnHeight));
      // The horizontal center leaves room for the am/pm on the right: width 300, am/pm width 40
      // and gap 12 give centerX 124.
      float centerX = (this.width - ampmWidth - ampmGap) / 2.0F;
      int halfContentHeight = contentHeight / 2;
      // top centers the content block in the height, and rowY is the middle of the time row
      // measured from top.
      float top = height / 2.0F - halfContentHeight;
      label = this.leftText;
      if (label == null) {
         Intrinsics.throwUninitialized("leftTxt");
         throw null;
      }

      float rowY = label.getHeight() / 2.0F + top;
      column.setX((float) Math.floor(centerX));
      double rowYValue = rowY;
      column.setY((float) Math.floor(rowYValue));
      label = this.leftText;
      if (label == null) {
         Intrinsics.throwUninitialized("leftTxt");
         throw null;
      }

      float leftEnd = centerX - label.getWidth();
      float halfColumnSpace = columnSpace / 2.0F;
      // The hour label ends half the column space left of center and the minutes start half of it
      // right of center.
      label.setX((float) Math.floor(leftEnd - halfColumnSpace - sideGap));
      label = this.leftText;
      if (label == null) {
         Intrinsics.throwUninitialized("leftTxt");
         throw null;
      }

      label.setY((float) Math.floor(rowYValue));
      label = this.leftText;
      if (label == null) {
         Intrinsics.throwUninitialized("leftTxt");
         throw null;
      }

      double halfColumnHeightValue = halfColumnHeight;
      // Hour and minutes pivot at half the colon height, while the colon's own pivot is 4 × scale
      // lower.
      label.setPivotY((float) Math.floor(halfColumnHeightValue));
      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      label.setX((float) Math.floor(centerX + halfColumnSpace + sideGap));
      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      label.setY((float) Math.floor(rowYValue));
      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      label.setPivotY((float) Math.floor(halfColumnHeightValue));
      LabelActor ampmLabel = this.ampmText;
      if (ampmLabel == null) {
         Intrinsics.throwUninitialized("ampmTxt");
         throw null;
      }

      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      float rightX = label.getX();
      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      // The am/pm starts one gap right of the minutes' right edge.
      ampmLabel.setX((float) Math.floor(label.getWidth() + rightX + ampmGap));
      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      float rightY = label.getY();
      label = this.rightText;
      if (label == null) {
         Intrinsics.throwUninitialized("rightTxt");
         throw null;
      }

      // Its bottom is the minutes' y plus half their height, less 4.5 × scale; the top is that
      // bottom minus the am/pm height, rounded up.
      float ampmBottom = label.getHeight() / 2.0F + rightY - scale * 4.5F;
      label = this.ampmText;
      if (label == null) {
         Intrinsics.throwUninitialized("ampmTxt");
         throw null;
      }

      float ampmY = ampmBottom - label.getHeight();
      label = this.ampmText;
      if (label == null) {
         Intrinsics.throwUninitialized("ampmTxt");
         throw null;
      }

      label.setY((float) Math.ceil(ampmY));
      if (this.showDate) {
         label = this.dateText;
         if (label == null) {
            Intrinsics.throwUninitialized("dateTxt");
            throw null;
         }

         // The date is centered horizontally and its bottom set at the bottom of the content
         // block; height / 2 there is integer division.
         label.setX(this.width / 2.0F - label.getWidth() / 2.0F);
         label = this.dateText;
         if (label == null) {
            Intrinsics.throwUninitialized("dateTxt");
            throw null;
         }

         label.setY(height / 2 + halfContentHeight - label.getHeight());
      }

      // Without a fixed height the widget takes the content height and keeps its width.
      if (Float.isNaN(this.fixedHeight)) {
         this.applySize(this.width, contentHeight, false);
      }

      // Styles are reapplied after layout, with the date's visibility already current.
      this.applyStyle();
   }
}
