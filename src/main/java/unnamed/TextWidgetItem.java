/*
 * One label or button inside a host widget, chosen by variant, that shows a single weather or
 * status line. update reads the host's infoHolder and sets text and visibility. updateColors and
 * the view helpers copy the host's color and alpha. applyStyle gives the button the host's
 * secondary font. For label variants, content is a LazyValue, so the LabelActor is built on the
 * first getValue and reused after that. Any method that casts content to LazyValue throws
 * ClassCastException on the button variant.
 */
package unnamed;

import java.util.HashMap;

/**
 * A widget label whose content depends on variant: variants 0 to 8 get a lazily created label,
 * every other variant gets a button.
 */
public final class TextWidgetItem extends WidgetItem {
    public final int variant;
    public final Object content;

    public TextWidgetItem(int variant) {
        super();
        this.variant = variant;
        // Each label variant wraps a different factory object in a LazyValue, and nothing is built
        // until a view is first requested.
        switch(variant) {
            case 1: {
                this.content = new LazyValue(new ContinuationDispatcher(this, 6));
                break;
            }
            case 2: {
                this.content = new LazyValue(new ContinuationDispatcher(this, 8));
                break;
            }
            case 3: {
                this.content = new LazyValue(new ContinuationDispatcher(this, 16));
                break;
            }
            case 4: {
                this.content = new LazyValue(new DeferredAction5(this, 3));
                break;
            }
            case 5: {
                this.content = new LazyValue(new Initializer(this, 27));
                break;
            }
            case 6: {
                this.content = new LazyValue(new ActionRunner4(this, 9));
                break;
            }
            case 7: {
                this.content = new LazyValue(new ActionRunner4(this, 15));
                break;
            }
            case 8: {
                this.content = new LazyValue(new ActionRunner4(this, 20));
                break;
            }
            default: {
                HashMap stageCache = Stage.cache;
                // The display scale sets both the button's scale and its minimum width. At scale 2
                // the minimum width is 50 * 2 = 100.
                float scale = Engine.getInstance().getDisplay().getScale();
                LabeledButton button = new LabeledButton();
                this.content = button;
                button.setName("RsButtonTransparent");
                button.initControl();
                button.isFlat = true;
                button.setBackgroundColor(0);
                button.setAlphaStyle("alpha");
                button.setColorStyle("color");
                button.setScale(scale);
                button.setPaddingX(0f);
                button.setPaddingY(0f);
                button.setMinWidth(50f * scale);
                break;
            }
            case 0: {
                this.content = new LazyValue(new ContinuationDispatcher(this, 3));
                break;
            }
        }
    }

    private final void refreshTitle() {
    }

    private final void refreshValue() {
    }

    private final void refreshIcon() {
    }

    private final void refreshUnit() {
    }

    private final void refreshColor() {
    }

    private final void refreshSize() {
    }

    private final void refreshBackground() {
    }

    private final void refreshAlpha() {
    }

    private final void refreshBadge() {
    }

    private final void refreshLayout() {
    }

    private final void refreshShadow() {
    }

    private final void refreshBorder() {
    }

    private final void refreshPadding() {
    }

    private final void refreshMargin() {
    }

    private final void refreshFont() {
    }

    private final void refreshVisibility() {
    }

    private final void refreshTint() {
    }

    private final void refreshOffset() {
    }

    /**
     * Both view getters return the same lazy label. Variant 5 uses the primary one and variant 1
     * the secondary one.
     */
    public LabelActor getPrimaryView() {
        return (LabelActor)((LazyValue)this.content).getValue();
    }

    public LabelActor getSecondaryView() {
        return (LabelActor)((LazyValue)this.content).getValue();
    }

    private final void refreshLabel() {
    }

    /**
     * Pushes the host's current color and alpha onto the label, which creates it on first use.
     */
    public void updateSecondaryView() {
        this.getSecondaryView().setMultColor(this.getHost().color);
        this.getSecondaryView().setAlpha(this.getHost().alpha);
        this.getSecondaryView().setAlpha(this.getHost().alpha);
    }

    public void updatePrimaryView() {
        this.getPrimaryView().setMultColor(this.getHost().color);
        this.getPrimaryView().setAlpha(this.getHost().alpha);
    }

    /**
     * Label variants need no styling. The button takes the host's secondary font style.
     */
    @Override  // unnamed.WidgetItem
    public final void applyStyle() {
        switch(this.variant) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: {
                return;
            }
            default: {
                LabeledButton button = (LabeledButton)this.content;
                TextStyle style = this.getHost().fontStyleSecondary;
                // The host's secondary font style must be set before applyStyle runs. Otherwise
                // this throws an uninitialized-property error that names "smallFontStyle".
                if(style == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smallFontStyle");
                    throw null;
                }

                button.fontStyle = style;
                return;
            }
        }
    }

    /**
     * The switch has no cases, so detach does nothing for any variant.
     */
    @Override  // unnamed.WidgetItem
    public final void detach() {
        switch(this.variant) {
        }
    }

    /**
     * Returns the label for variants 0 to 8, building it on the first call, and the button for
     * every other variant.
     */
    @Override  // unnamed.WidgetItem
    public final DisplayObject getView() {
        DisplayObject view;
        switch(this.variant) {
            case 0: {
                view = (LabelActor)((LazyValue)this.content).getValue();
                break;
            }
            case 1: {
                view = this.getSecondaryView();
                break;
            }
            case 2: {
                view = (LabelActor)((LazyValue)this.content).getValue();
                break;
            }
            case 3: {
                view = (LabelActor)((LazyValue)this.content).getValue();
                break;
            }
            case 4: {
                view = (LabelActor)((LazyValue)this.content).getValue();
                break;
            }
            case 5: {
                view = this.getPrimaryView();
                break;
            }
            case 6: {
                view = (LabelActor)((LazyValue)this.content).getValue();
                break;
            }
            case 7: {
                view = (LabelActor)((LazyValue)this.content).getValue();
                break;
            }
            case 8: {
                view = (LabelActor)((LazyValue)this.content).getValue();
                break;
            }
            default: {
                view = (LabeledButton)this.content;
                break;
            }
        }

        return view;
    }

    /**
     * Only label variants are recoloured. The button variant is left as it is.
     */
    @Override  // unnamed.WidgetItem
    public void updateColors() {
        switch(this.variant) {
            case 0: {
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 1: {
                this.updateSecondaryView();
                break;
            }
            case 2: {
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 3: {
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 4: {
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 5: {
                this.updatePrimaryView();
                break;
            }
            case 6: {
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 7: {
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 8: {
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
        }
    }

    /**
     * Sets each variant's text from the host's infoHolder. Where a weather value may be missing,
     * visibility follows the data and stale text stays in place while the label is hidden.
     */
    @Override  // unnamed.WidgetItem
    public final void update() {
        switch(this.variant) {
            case 0: {
                // Variant 0 always sets its text and colors and never changes visibility.
                String text = JsonErrors.describe(this.getHost().infoHolder);
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setText(text);
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 1: {
                WeatherInfo2 weather = this.getHost().infoHolder.weather;
                // Without weather data the description text is left unchanged and the label is
                // hidden.
                boolean visible = weather.hasData;
                if(visible) {
                    String text = WeatherUtils.getDescriptionText(weather);
                    this.getSecondaryView().setText(text);
                }

                this.getSecondaryView().setVisible(visible);
                this.updateSecondaryView();
                break;
            }
            case 2: {
                WeatherInfo2 weather = this.getHost().infoHolder.weather;
                boolean visible = weather.hasData;
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setVisible(visible);
                if(visible) {
                    String text = WeatherUtils.getDewPointText(weather);
                    ((LabelActor)lazy.getValue()).setText(text);
                }

                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 3: {
                WeatherInfo2 weather = this.getHost().infoHolder.weather;
                boolean visible = weather.hasData;
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setVisible(visible);
                if(visible) {
                    String text = WeatherUtils.getFeelsLikeText(weather);
                    ((LabelActor)lazy.getValue()).setText(text);
                }

                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 4: {
                LazyValue lazy = (LazyValue)this.content;
                WeatherInfo2 weather = this.getHost().infoHolder.weather;
                boolean visible = weather.hasData;
                if(visible) {
                    String text = WeatherUtils.getHumidityText(weather);
                    ((LabelActor)lazy.getValue()).setText(text);
                }

                ((LabelActor)lazy.getValue()).setVisible(visible);
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 5: {
                // The temperature label is always updated and never hidden, even when no weather
                // data is present.
                String text = WeatherUtils.getTemperatureText(this.getHost().infoHolder.weather);
                this.getPrimaryView().setText(text);
                this.updatePrimaryView();
                break;
            }
            case 6: {
                LazyValue lazy = (LazyValue)this.content;
                WeatherInfo2 weather = this.getHost().infoHolder.weather;
                boolean visible = true;
                // The UV label shows only when there is weather data and the UV value is provided.
                if(!weather.hasData || !weather.uv.isProvided()) {
                    visible = false;
                }

                ((LabelActor)lazy.getValue()).setVisible(visible);
                if(visible) {
                    int uvValue = weather.uv.intValue;
                    String label = Localizer.translate("UV index");
                    // For an untranslated label and a UV value of 5, the text becomes "UV index
                    // 5".
                    String text = new StringBuilder(label).append(" ").append(uvValue).toString();
                    ((LabelActor)lazy.getValue()).setText(text);
                }

                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 7: {
                WeatherInfo2 weather = this.getHost().infoHolder.weather;
                boolean visible = weather.hasData;
                LazyValue lazy = (LazyValue)this.content;
                ((LabelActor)lazy.getValue()).setVisible(visible);
                if(visible) {
                    String text = WeatherUtils.getVisibilityText(weather);
                    ((LabelActor)lazy.getValue()).setText(text);
                }

                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            case 8: {
                LazyValue lazy = (LazyValue)this.content;
                WeatherInfo2 weather = this.getHost().infoHolder.weather;
                // The water value is cast to ErrorableFloatValue before hasData is checked, so
                // this cast runs even when there is no data.
                ErrorableFloatValue water = (ErrorableFloatValue)weather.water.value;
                boolean visible = true;
                if(!weather.hasData || !water.isProvided()) {
                    visible = false;
                }

                if(visible) {
                    // The text is the translated "Water" label, a space, and the water temperature
                    // formatted with both formatter flags set to false.
                    String text = StringConcat.concat(LocaleManager.translate("Water"), " ", WeatherUtils.formatTemperatureValue(weather, water, false, false));
                    ((LabelActor)lazy.getValue()).setText(text);
                }

                ((LabelActor)lazy.getValue()).setVisible(visible);
                ((LabelActor)lazy.getValue()).setMultColor(this.getHost().color);
                ((LabelActor)lazy.getValue()).setAlpha(this.getHost().alpha);
                break;
            }
            default: {
                LabeledButton button = (LabeledButton)this.content;
                // Uses the location's "forecast" provider id, and "default" when none is set.
                String key = this.getHost().infoHolder.location.getInfo().getProviderId("forecast");
                String text = WeatherUtils.getForecastSourceText((key == null ? "default" : key));
                button.ensureLabel().setText(text);
                // The button's layout is invalidated and then validated straight away after its
                // text changes.
                button.invalidateLayout();
                button.validate();
                break;
            }
        }
    }
}
