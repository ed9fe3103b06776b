/*
 * Shows a fading status panel for the weather of the selected location. The text is one of
 * "Updating weather", an update error with a reload button, "No weather" or "No connection", an
 * expired notice with a change button naming the observation station, or the last-updated text
 * while refreshTimer runs. updateWeatherDisplay does all the drawing and is called from the
 * constructor-free lifecycle hooks, updateHitState and update. doInit must build the child buttons
 * before updateWeatherDisplay runs, because that method throws when any of them is unset.
 * doStageAdded subscribes four listeners and doStageRemoved removes the same four, each posting a
 * LifecycleAction2 to the main engine.
 */
package unnamed;

import java.util.List;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class ThreadedComponent extends SkinnedContainer {
  public LabeledButton labelButton;
  public LabeledButton reloadButton;
  public LabeledButton detailsButton;
  public LabeledButton changeButton;
  public LayoutContainer horizontalContainer;
  public ScalableDisplayObject pencilIcon;
  public ScalableDisplayObject smallPencilIcon;

  /**
   * Status flags read on every redraw; changing any of them has no visible effect until
   * updateWeatherDisplay runs again.
   */
  public boolean isUpdating;
  public boolean expiredDismissed;
  public boolean canUpdate;
  public boolean hasConnection;
  /**
   * Holds the error most recently drawn, or null; it is overwritten on each redraw that reaches
   * the horizontal row.
   */
  public RsError lastWeatherError;

  public final LiveMomentModel weatherState;
  public final Signal hoverState = new Signal(false);
  public final Signal pressState = new Signal(false);
  /**
   * Asks to open a settings screen, with its id: a tap on the panel while the change button shows
   * sends "currentSettings" (ScreenEventListener kind 0); RequestEventHandler kind 3 takes the id.
   */
  public final Signal settingsSignal = new Signal(false);
  /** Asks to select the host (ScreenEventListener kind 0, when the change button is hidden). */
  public final Signal hostSignal = new Signal(false);
  public final String panelName = "WeatherStatePanel";

  /**
   * Its running state decides whether the error text and the "updated" text are shown; its
   * tickSignal drives timerListener while the panel is on stage.
   */
  public final RsTimer refreshTimer = new RsTimer(1000L, 1);

  public CompositeTask pendingContainer;
  /** The panel's work state: IDLE once the weather update task has finished. */
  public Mode mode = Mode.IDLE;
  /**
   * A weather host (provider) chosen for the location but not selected yet; a tap on the panel
   * then asks to select it (hostSignal). Nothing in the tree sets one.
   */
  public Object myPendingNotSelectedHost;
  public boolean hasPendingChange = false;

  public final LifecycleAction2 weatherListener = new LifecycleAction2(this, 2);
  /**
   * Attached to the reload button's onClick in doInit, not in doStageAdded, so it stays attached
   * across stage removal.
   */
  public final ScreenEventListener reloadClickListener = new ScreenEventListener(this, 2);
  /**
   * weatherChangeListener, settingsListener, timerListener and motionListener are added in
   * doStageAdded and removed in doStageRemoved; a new subscription should follow the same pairing.
   */
  public final ScreenEventListener weatherChangeListener = new ScreenEventListener(this, 1);
  public final ScreenEventListener settingsListener = new ScreenEventListener(this, 4);
  public final ScreenEventListener visibilityListener = new ScreenEventListener(this, 3);
  public final EventRouter buffer = new EventRouter(24);
  public final ScreenEventListener timerListener = new ScreenEventListener(this, 5);
  public final ScreenEventListener motionListener = new ScreenEventListener(this, 0);

  /**
   * Walks a task tree depth first and returns true when at least one leaf's request reports
   * isManual(), at any depth. Composite children are searched recursively, and every other child
   * is treated as a WeatherLoadTask. Example: children [wrapper around a manual load, empty
   * composite] gives true from the first child; an empty task gives false.
   */
  public static boolean hasEnabledChild(CompositeTask task) {
    boolean hasAny = false;
    List<Task4> children = task.getChildren();

    int id = children.size();
    for (int i = 0; i < id; i++) {
      Task4 child = children.get(i);
      // A thread-switch wrapper is judged by the task it wraps
      if (child instanceof ThreadSwitchTask) {
        child = ((ThreadSwitchTask) child).targetTask;
        // A wrapper with no target ends the whole search with false after the assertion, even if
        // earlier children matched.
        if (child == null) {
          Checks.assertFailed("task.target is null");
          return false;
        }
      }

      if (child instanceof CompositeTask) {
        if (!hasEnabledChild((CompositeTask) child)) continue;
      } else {
        if (!((WeatherLoadTask) child).request.isManual()) continue;
      }

      hasAny = true;
    }

    return hasAny;
  }

  /**
   * The skin is hit only while the panel is flipped and isHit() holds; the weather display is
   * redrawn afterwards, since its debug branch also reads flipped.
   */
  public void updateHitState() {
    boolean hit = flipped && isHit();

    // Applying a dirty skin first ensures currentSkin is the current one before it is tested and
    // given the hit state.
    if (skinDirty) {
      applySkin();
    }
    if (currentSkin instanceof ToggleDisplay) {
      if (skinDirty) {
        applySkin();
      }
      DisplayObject skin = currentSkin;
      ((ToggleDisplay) skin).setHit(hit);
    }

    this.updateWeatherDisplay();
  }

  /** Refreshes the panel for a changed connection or state (StateUpdateAction2 case 9): the weather display. */
  public final void update() {
    this.updateWeatherDisplay();
  }

  /**
   * Must run on the component's own thread. It reads the model, picks the label text by priority,
   * sets the visibility of the reload, change and details buttons, then fades the panel in or out.
   * All four buttons and horizontalContainer must already exist, so it throws before doInit.
   */
  public void updateWeatherDisplay() {
    this.getThreadController().checkThread();
    LiveMomentModel livemomentState = this.weatherState;
    WeatherInfo2 weather = livemomentState.weather;
    LocationInfo location = livemomentState.locationManager.getSelectedLocation();

    LocationInfo id;
    if (location != null) {
      location.assertThread();
      // Station data is looked up on the parent location when there is one, so a sub-location
      // shows its parent's station.
      id = location.parent != null ? location.parent : location;
    } else {
      id = null;
    }

    // isWeatherExpired holds whether the source is "current", and isExpired copies weather.ready;
    // when loading, both and the error are taken from fetchState instead.
    boolean isWeatherExpired = Checks.areEqual(weather.source, "current");
    RsError weatherError = weather.error;
    boolean isExpired = weather.ready;
    // A substituted state replaces the original source, error and expiry
    if (weather.isLoading()) {
      ErrorSnapshot type = weather.fetchState;
      isWeatherExpired = Checks.areEqual(type.message, "current");
      weatherError = type.error;
      isExpired = type.active;
      MpLoggerKt.print("isSubstituted=true, weatherError=" + weatherError + ", original.weatherError=" + weather.error + ", isWeatherExpired=" + isExpired);
    }

    ObservationStation location1 = null;
    // A station is only resolved for a "current" source: first the location's own station, then
    // the layer of its location data.
    if (isWeatherExpired) {
      if (id != null) {
        id.assertThread();
        location1 = id.station;
      }

      if (location1 == null && id != null) {
        Location4 ll = id.getLocationData();
        ll.assertThread();
        location1 = ll.layer;
      }
    }

    // topLeft marks a station that passes isPwsOrMadis() while connected and either erroring or
    // expired; it drives the "Station is out of order" text and the change button.
    boolean topLeft = location1 != null && location1.isPwsOrMadis() && hasConnection && (weatherError != null || isExpired);
    LabeledButton key = this.reloadButton;
    if (key != null) {
      // The reload button shows only for a real error that a retry could clear: not updating,
      // connected, updatable and not "internetAccessLocked".
      key.setVisible(!isUpdating && weatherError != null && hasConnection && canUpdate && !Checks.areEqual(weatherError.errorId, "internetAccessLocked"));
      LayoutContainer container = this.horizontalContainer;
      if (container != null) {
        container.invalidate();
        lastWeatherError = weatherError;
        String value = null;
        String message;
        if (weatherError != null) {
          message = weatherError.message;
          // value falls back to "Update error" when the error has no message, and is used by the
          // error branch below.
          value = LocaleManager.translate(message != null ? message : "Update error");
        }

        boolean isMetric = TemperatureFormatter.getUnits().isMetric;
        key = this.labelButton;
        if (key == null) {
          Checks.throwUninitialized("labelButton");
        }

        TextField labelContent = key.label;
        if (labelContent != null) {
          boolean shouldShow = false;
          boolean clearTextForError = false;
          boolean showChangeButton = false;
          // Label text is chosen in priority order: updating, then error while the timer runs,
          // then no data, then expired and not dismissed, then the updated text. Example: not
          // updating, error id "timeout", canUpdate true and timer running gives the error text
          // with clearTextForError set.
          if (isUpdating) {
            labelContent.setText(LocaleManager.translate("Updating weather") + "...");
            key = this.labelButton;
            if (key == null) {
              Checks.throwUninitialized("labelButton");
            }

            key.setIcon(null);
            shouldShow = true;
          } else {
            RsTimer isWeatherDirty = this.refreshTimer;
            message = "internetAccessLocked";
            if (weatherError != null && canUpdate && !Checks.areEqual(weatherError.errorId, message) && isWeatherDirty.running) {
              labelContent.setText(LocaleManager.translate(value != null ? value : "Update error"));
              clearTextForError = true;
              shouldShow = true;
            } else if (!weather.hasData) {
              String noWeather = LocaleManager.translate("No weather");
              String text = hasConnection ? noWeather : LocaleManager.translate("No connection");
              labelContent.setText(text);
              shouldShow = true;
            } else if (isExpired && canUpdate && !expiredDismissed) {
              String expiredText = LocaleManager.translate("Weather expired");
              message = weather.isLoading() ? LocaleManager.translate("Forecast displayed") : expiredText;
              labelContent.setText(topLeft ? LocaleManager.translate("Station is out of order") : message);
              showChangeButton = true;
              shouldShow = true;
            } else {
              if (isWeatherDirty.running) {
                labelContent.setText(WeatherUtils.getUpdatedText(weather, isMetric));
                shouldShow = true;
              } else if (Platform.DEBUG) {
                shouldShow = flipped;
              }
            }
          }

          key = this.labelButton;
          if (key == null) {
            Checks.throwUninitialized("labelButton");
          }

          key.setVisible(true);
          key = this.changeButton;
          if (key == null) {
            Checks.throwUninitialized("changeButton");
          }

          // The change button needs topLeft plus either the error branch or the expired branch. It
          // is otherwise hidden, even when a station exists.
          key.setVisible(topLeft && (clearTextForError || showChangeButton));

          key = this.changeButton;
          if (key == null) {
            Checks.throwUninitialized("changeButton");
          }

          if (key.isVisible()) {
            key = this.changeButton;

            // A visible change button shows the station name when one was resolved, else the
            // translated "Change".
            if (location1 != null) {
              if (key != null) {
                key.setText(location1.stationName);
              } else {
                Checks.throwUninitialized("changeButton");
              }
            } else {
              if (key != null) {
                key.setText(LocaleManager.translate("Change"));
              } else {
                Checks.throwUninitialized("changeButton");
              }
            }
          }

          // A panel that is hidden and staying hidden skips the details, fade and layout work
          // below.
          if (shouldShow || isVisible()) {
            boolean showDetails = true;
            // Details are hidden only while updating with no error and no connection.
            if (isUpdating && weatherError == null && !hasConnection) {
              showDetails = false;
            }

            key = this.detailsButton;
            if (key == null) {
              Checks.throwUninitialized("detailsButton");
            }

            // Layout is requested on content and the panel only when the details visibility
            // actually flips.
            if (key.isVisible() != showDetails) {
              key = this.detailsButton;
              if (key == null) {
                Checks.throwUninitialized("detailsButton");
              }

              key.setVisible(showDetails);
              if (content == null) {
                Preconditions2.throwIllegalState("Required value was null.");
                return;
              }

              content.requestLayout();
              requestLayout();
            }

            if (showDetails) {
              String details;
              // Example: normalized id "ABC" and name "Field" on a station that fails
              // isPwsOrMadis() give "Airport ABC - Field"; an id equal to the name is not
              // repeated.
              if (Checks.areEqual(weather.source, "current") && location1 != null && (details = location1.stationName) != null) {
                message = location1.getNormalizedId();
                if (message != null && !message.equals(details)) {
                  details = StringUtils.join(message, " - ", details);
                }

                if (!location1.isPwsOrMadis()) {
                  details = StringUtils.join(LocaleManager.translate("Airport"), " ", details);
                }
              } else {
                details = "";
              }

              // For the expired branch, a second line "Observed" plus a relative time is appended,
              // using fetchState.timestamp while loading and updateTime.duration otherwise.
              if (location1 != null && showChangeButton) {
                message = StringUtils.join(details, "\n", LocaleManager.translate("Observed"));
                long time = weather.updateTime.duration;
                details = StringUtils.join(message, " ", WeatherUtils.formatRelativeTime(weather.isLoading() ? weather.fetchState.timestamp : time));
              }

              // Offline with data, the details show "No connection" in place of any station text.
              if (!hasConnection && weather.hasData) {
                details = LocaleManager.translate("No connection");
              }

              key = this.detailsButton;
              if (key == null) {
                Checks.throwUninitialized("detailsButton");
              }

              key.ensureLabel().setText(details);
              key = this.detailsButton;
              if (key == null) {
                Checks.throwUninitialized("detailsButton");
              }

              // An empty details string hides the button rather than leaving a blank line.
              key.setVisible(!details.equals(""));
              key = this.detailsButton;
              if (key == null) {
                Checks.throwUninitialized("detailsButton");
              }

              key.requestLayout();
              requestLayout();
            }

            // Resetting alpha to zero makes a hidden panel that is about to show fade in from
            // invisible rather than jump.
            if (shouldShow && !isVisible()) {
              setAlpha(0.0F);
            }

            // Fades to fully opaque when shouldShow is true and to transparent otherwise, then
            // relayouts the label, row and panel.
            animateAlpha(shouldShow ? 1.0F : 0.0F);
            requestLayout();

            key = this.labelButton;
            if (key == null) {
              Checks.throwUninitialized("labelButton");
            }

            key.requestLayout();
            container = this.horizontalContainer;
            if (container == null) {
              Checks.throwUninitialized("horizontalContainer");
            }

            container.invalidate();
            validate();
          }
        } else {
          Preconditions2.throwIllegalState("Required value was null.");
        }
      } else {
        Checks.throwUninitialized("horizontalContainer");
      }
    } else {
      Checks.throwUninitialized("reloadButton");
    }
  }

  @Override
  public void setFlipped(boolean flipped) {
    // A panel already in the requested state is left alone.
    if (this.flipped == flipped) return;
    super.setFlipped(flipped);
    // Redraws only on a real change, which keeps the debug branch's use of flipped current.
    this.updateHitState();
  }

  @Override
  public void doDispose() {
    // The timer is stopped before base disposal, so it no longer runs once the panel is torn down.
    this.refreshTimer.stop();
    super.doDispose();
  }

  public ThreadedComponent(LiveMomentModel weatherState) {
    // The content is a vertical stack; doInit adds the horizontal row and then the change and
    // details buttons to it in that order.
    super(new LayoutContainer(createLayout()));
    this.weatherState = weatherState;
    this.canUpdate = true;
    this.setName("weatherStatePanel");
    // Starts hidden and fully transparent, so the first shown state fades in from alpha zero.
    this.setVisible(false);
    this.setAlpha(0.0F);
    autoSize = false;
  }

  private static VerticalLayout createLayout() {
    VerticalLayout layout = new VerticalLayout();
    layout.setAlignment(5);
    return layout;
  }

  @Override
  public void doInit() {
    // Needs a stage with an overlay, whose scale sizes every child. It fails with "stage is null"
    // otherwise.
    Stage stage = this.getStage();
    if (stage != null) {
      ScaleProvider overlay = stage.getOverlay();
      if (overlay != null) {
        TypographyStyles topBars = overlay.landscapeRoot;
        TickerDialogHost drawables = AppContainer.getComponent().getUiAtlas();
        (this.pencilIcon = drawables.requireDrawable("pencil")).setScaleX(1.0F);
        ScalableDisplayObject icon = this.pencilIcon;
        if (icon == null) {
          Checks.throwUninitialized("pencilIcon");
        }

        icon.setScaleY(1.0F);
        (this.smallPencilIcon = drawables.requireDrawable("pencil")).setScaleX(0.8F);
        icon = this.smallPencilIcon;
        if (icon == null) {
          Checks.throwUninitialized("smallPencilIcon");
        }

        icon.setScaleY(0.8F);
        ColumnLayout columnLayout = new ColumnLayout();
        columnLayout.setAlignmentCenter();
        (this.horizontalContainer = new LayoutContainer(columnLayout)).setFitContent(true);

        if (content != null) {
          LayoutContainer container = this.horizontalContainer;
          if (container == null) {
            Checks.throwUninitialized("horizontalContainer");
          }

          content.addChild(container);
          float scale = overlay.getScale();

          LabeledButton label = new LabeledButton();
          label.autoSize = true;
          label.setName("RsButtonTransparent");
          label.setAlphaStyle("alpha");
          label.setColorStyle("color");
          label.ensureLabel();
          label.ensureLabel().setText("");
          TextField labelActor = label.ensureLabel();
          // Label and details widths are capped at 300 units times the overlay scale; at scale 2
          // that is 600.
          float maxWidth = 300.0F * scale;
          labelActor.setMaxWidth(maxWidth);
          label.setInteractive(false);
          this.labelButton = label;
          container = this.horizontalContainer;
          if (container == null) {
            Checks.throwUninitialized("horizontalContainer");
          }

          container.addChild(label);
          label.validate();

          LabeledButton reload = new LabeledButton();
          reload.autoSize = true;
          reload.setAlphaStyle("alpha");
          reload.setColorStyle("color");
          this.reloadButton = reload;
          reload.setName("RsButtonTransparent");
          reload.onClick.add(this.reloadClickListener);
          reload.setIcon(drawables.requireDrawable("reload"));
          float pivot = 0.0F * scale;
          reload.setPivotX(pivot);
          reload.setPivotY(pivot);
          // The reload button is at least 44 by 44 units times the scale, independent of its icon
          // size.
          reload.setMinHeight(44.0F * scale);
          reload.setMinWidth(44.0F * scale);

          container = this.horizontalContainer;
          if (container == null) {
            Checks.throwUninitialized("horizontalContainer");
          }

          container.addChild(reload);

          LabeledButton change = new LabeledButton();
          change.autoSize = true;
          change.setName("RsButtonTransparent");
          change.setAlphaStyle("alpha");
          change.setColorStyle("color");
          change.ensureLabel();
          change.setPaddingX(0.0F);
          change.setPaddingY(0.0F);
          change.ensureLabel().setText(LocaleManager.translate("Change"));
          icon = this.pencilIcon;
          if (icon == null) {
            Checks.throwUninitialized("pencilIcon");
          }

          change.setIcon(icon);
          change.setAlignment(2);
          // The change button is not interactive itself, so taps reach the panel's motion
          // handling, which the settings and host signals describe.
          change.setInteractive(false);
          this.changeButton = change;
          change.validate();
          // The change button goes under the row in the vertical content, not inside the
          // horizontal row.
          content.addChild(change);
          change.setVisible(false);

          LabeledButton details = new LabeledButton();
          details.setName("RsButtonTransparent");
          details.autoSize = true;
          details.setAlphaStyle("alpha");
          details.setColorStyle("color");
          details.ensureLabel();
          details.setPaddingX(0.0F);
          details.setPaddingY(0.0F);
          // Details use the overlay's small font style so they read as secondary to the label.
          details.ensureLabel().setStyle(topBars.getSmallFontStyle());
          details.ensureLabel().setMaxWidth(maxWidth);
          details.setInteractive(false);
          details.setAlignment(1);
          this.detailsButton = details;
          details.setVisible(false);
          details.setInteractive(false);
          details.validate();
          content.addChild(details);
          return;
        }

        Preconditions2.throwIllegalState("Required value was null.");
        return;
      }
    }

    // Reached when either the stage or its overlay is missing.
    Checks.assertFailed("stage is null");
  }

  @Override
  public void doStageAdded() {
    super.doStageAdded();
    this.getThreadController().checkThread();

    Stage stage = this.getStage();
    if (stage != null) {
      ScaleProvider overlay = stage.getOverlay();
      if (overlay != null) {
        float scale = overlay.getScale();
        LayoutContainer container = this.horizontalContainer;
        if (container != null) {
          ((ColumnLayout) container.layout).setItemSpacing(10.0F * scale);

          this.refreshTimer.tickSignal.add(this.timerListener);
          this.getOnMotion().add(this.motionListener);

          LiveMomentModel state = this.weatherState;
          state.onChange.add(this.weatherChangeListener);
          state.locationManager.options.changed.add(this.settingsListener);

          // The posted kind-0 action is matched by the kind-1 action posted on removal.
          EngineLocator.main().post(new LifecycleAction2(this, 0));

          // Draws once at once, so the panel reflects the model without waiting for the first
          // change or tick.
          this.updateWeatherDisplay();
          return;
        }

        Checks.throwUninitialized("horizontalContainer");
        return;
      }
    }

    Checks.assertFailed("stage is null");
  }

  @Override
  public void doStageRemoved() {
    // Posted before the listeners are removed, mirroring doStageAdded.
    EngineLocator.main().post(new LifecycleAction2(this, 1));

    LiveMomentModel state = this.weatherState;
    state.onChange.remove(this.weatherChangeListener);
    state.locationManager.options.changed.remove(this.settingsListener);
    this.refreshTimer.tickSignal.remove(this.timerListener);
    this.getOnMotion().remove(this.motionListener);
    super.doStageRemoved();
  }

  @Override
  public String getStyleName() {
    // The style name is the fixed "WeatherStatePanel" text, unlike the component name
    // "weatherStatePanel" set in the constructor.
    return this.panelName;
  }
}
