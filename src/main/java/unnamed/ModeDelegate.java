/*
 * Drives one info tile whose layout depends on a mode fixed at construction. The constructor fills
 * the three lazy fields with different kinds of object per mode, and every other method switches
 * on mode to cast them back. The constructor treats every mode except 1 as the moon layout, while
 * the other methods treat every mode except 0 as the panel layout, so only modes 0 and 1 give
 * matching fields and methods. attachListeners and unbind must be called as a pair so that the
 * panel press handler is added once and removed again.
 */
package unnamed;

import java.util.HashMap;

/**
 * Tile delegate: mode 0 shows the moon phase, mode 1 shows the weather source.
 */
public final class ModeDelegate extends TileBase {
    /**
     * Selects both the object kinds built in the constructor and the branch taken in every
     * overridden method.
     */
    public final int mode;
    public final LazyValue lazyView;
    /**
     * Not final because mode 1 leaves it null at first and later caches the antenna sprite in it.
     */
    public Object lazyLabel;
    /**
     * Holds a lazy rotating icon in the moon layout, but the panel press handler itself in mode 1.
     */
    public final Object lazyIcon;

    public ModeDelegate(int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1: {
                SwitchTask viewFactory = new SwitchTask(this, 25);
                this.lazyView = new LazyValue(viewFactory);
                TaskEventHandler handler = new TaskEventHandler(this, 27);
                this.lazyIcon = handler;
                break;
            }
            default: {
                this.lazyView = new LazyValue(new MoonPhaseSupplier(this, 0));
                this.lazyLabel = new LazyValue(new MoonPhaseSupplier(this, 1));
                this.lazyIcon = new LazyValue(new StateFactory(0));
                break;
            }
        }
    }

    private final void clearFirst() {
    }

    private final void clearSecond() {
    }

    @Override
    public final void attachListeners() {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                // The secondary font must be set on the host before attaching; otherwise
                // throwUninitialized is called.
                LabeledButton panel = this.getPanel();
                TextStyle lineStyle = this.getHost().secondaryFont;
                if (lineStyle == null) {
                    AppUtilsKt.throwUninitialized("smallFontStyle");
                    throw null;
                }
                panel.fontStyle = lineStyle;
                // unbind removes this same handler instance, so lazyIcon must not be replaced
                // between the two calls.
                this.getPanel().pressSignal.add(((TaskEventHandler)this.lazyIcon));
                break;
            }
        }
    }

    @Override
    public final void unbind() {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                this.getPanel().pressSignal.remove(((TaskEventHandler)this.lazyIcon));
            }
        }
    }

    @Override
    public final DisplayObject getScene() {
        switch (this.mode) {
            case 0: {
                // Reading the lazy value builds the moon layout on first use.
                return (LayoutContainer)this.lazyView.getValue();
            }
            default: {
                return this.getPanel();
            }
        }
    }

    @Override
    public void applyColors() {
        switch (this.mode) {
            case 0: {
                ((LayoutContainer)this.lazyView.getValue()).setColorLight(this.getHost().color);
                ((LayoutContainer)this.lazyView.getValue()).setAlpha(this.getHost().alpha);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void bindData() {
        switch (this.mode) {
            case 0: {
                String s = LocaleManager.translate("Moon Phase");
                // The phase length is scaled to a percentage before rounding, so a length of 0.5
                // becomes 50.0 and the label reads "Moon Phase 50%".
                String label = StringConcat.concat(s, " ", CollectionUtils2.round(this.getHost().infoHolder.astro.getSunMoonState().length * 100.0) + "%");
                ((TextField)((LazyValue)this.lazyLabel).getValue()).setText(label);
                // Southern-hemisphere locations tilt the icon to -155 degrees and others to -25;
                // for example, -25 × π / 180 ≈ -0.436 radians.
                float angle = this.getHost().liveMomentModel.location.getInfo().isSouthern() ? -155.0f : -25.0f;
                // Degrees to radians.
                ((RotatingSprite)((LazyValue)this.lazyIcon).getValue()).rotate((float)(angle * 3.141592653589793 / 180.0));
                ((LayoutContainer)this.lazyView.getValue()).invalidate();
                ((LayoutContainer)this.lazyView.getValue()).setColorLight(this.getHost().color);
                ((LayoutContainer)this.lazyView.getValue()).setAlpha(this.getHost().alpha);
                return;
            }
            default: {
                LiveMomentModel liveMomentModel = (LiveMomentModel) this.getHost().infoHolder;
                WeatherInfo2 weather = liveMomentModel.weather;
                LandscapeController2 provider = liveMomentModel.controller;
                // When the current landscape's location has a parent, the parent is used instead.
                // assertThread is called before each read of a location field.
                LocationInfo location = provider.getCurrentLandscape();
                if (location != null) {
                    location.assertThread();
                    LocationInfo parent = location.parent;
                    if (parent != null) {
                        location = parent;
                    }
                }
                else {
                    location = null;
                }
                ObservationStation observationStation = null;
                if (location != null) {
                    location.assertThread();
                    observationStation = location.station;
                }
                String currentObservationId = weather.providerId;
                HourMinuteFormat actualPublishTime = weather.link;
                String utc = actualPublishTime == null ? null : actualPublishTime.hourFormat;
                // The panel accepts presses only when the weather link carries an hour format.
                this.getPanel().setInteractive(utc != null);
                String value = null;
                // The label comes from the station name when a station exists and the weather is
                // not loading. Otherwise it comes from the alternate source map, falling back to
                // getMappedSource for the provider id, and finally to the translated "Unknown".
                if (observationStation != null && !weather.isLoading()) {
                    value = observationStation.stationName;
                }
                else if (currentObservationId != null) {
                    String s2 = (String)((HashMap)WeatherRequestCache.alternateSourceMap.getValue()).get(currentObservationId);
                    value = s2 == null ? WeatherRequestCache.getMappedSource(currentObservationId) : s2;
                }
                String label = value == null ? LocaleManager.translate("Unknown") : value;
                this.getPanel().ensureLabel().setText(label);
                // The antenna sprite is created once and cached.
                ScalableDisplayObject antennaSprite = (ScalableDisplayObject)this.lazyLabel;
                if (antennaSprite == null) {
                    Stage stage = this.getHost().requireStage();
                    antennaSprite = ((ResourceIds)stage).getUiAtlas().createSprite("antenna");
                    this.lazyLabel = antennaSprite;
                    antennaSprite.pivotMode = 2;
                }
                this.getPanel().setIcon(antennaSprite);
                this.getPanel().refreshLayout();
            }
        }
    }

    /**
     * Casts the lazy view to LabeledButton, which matches the object built for mode 1.
     */
    public LabeledButton getPanel() {
        return (LabeledButton)this.lazyView.getValue();
    }
}
