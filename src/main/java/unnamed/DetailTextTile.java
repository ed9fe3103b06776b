/*
 * Weather detail tile that shows one line of text chosen by kind. The constructor picks a lazy
 * factory for the TextField. onRefresh sets visibility for the UV and water kinds and then calls
 * refreshText, which formats the text from the host's weather or state and reapplies the host's
 * color and alpha. onShow and onHide do nothing, and onUpdate only reapplies color and alpha.
 */
package unnamed;

public final class DetailTextTile extends TileBase {
    // selects which weather value this tile shows
    public final int kind;
    public final LazyValue viewLazy;

    /**
     * Each kind gets its own factory for the view; ids without a case, 0 included, fall to the
     * default factory with argument 4.
     */
    public DetailTextTile(int id) {
        this.kind = id ;
        switch (id) {
            default:
                this.viewLazy = new LazyValue(new ContinuationDispatcher(this, 4));
                break ;
            case 1:
                this.viewLazy = new LazyValue(new ContinuationDispatcher(this, 7));
                break ;
            case 2:
                this.viewLazy = new LazyValue(new ContinuationDispatcher(this, 9));
                break ;
            case 3:
                this.viewLazy = new LazyValue(new ContinuationDispatcher(this, 17));
                break ;
            case 5:
                this.viewLazy = new LazyValue(new Initializer(this, 28));
                break ;
            case 4:
                this.viewLazy = new LazyValue(new ViewProvider(this, 4));
                break ;
            case 7:
                this.viewLazy = new LazyValue(new ViewBuilder(this, 16));
                break ;
            case 6:
                this.viewLazy = new LazyValue(new ViewBuilder(this, 10));
                break ;
            case 8:
                this.viewLazy = new LazyValue(new ViewBuilder(this, 22));
                break ;
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final DisplayObject getDisplayObject() {
        return this.getView();
    }

    @Override
    public final void onUpdate() {
        applyColorAndAlpha();
    }

    /**
     * Kinds 6 and 8 are shown only when the weather has data and their uv or water value is
     * provided. Visibility is set before refreshText because refreshText reads isVisible for these
     * kinds and puts "?" into a hidden view.
     */
    @Override
    public void onRefresh() {
        boolean visible = false;
        switch (this.kind) {
            case 6:
                WeatherInfo2 uv = this.getHost().infoHolder.weather;
                if (uv.hasData && uv.uv.isProvided()) {
                    visible = true;
                }
                getView().setVisible(visible);
                this.refreshText();
                break;
            case 8:
                WeatherInfo2 value = this.getHost().infoHolder.weather;
                if (value.hasData && ((ErrorableFloatValue) value.water.value).isProvided()) {
                    visible = true;
                }
                getView().setVisible(visible);
                this.refreshText();
                break;
            // Other kinds keep their current visibility; an id outside 0–8 also ends in
            // refreshText's default branch, so it shows water text whenever its view is visible.
            default:
                this.refreshText();

        }
    }

    /**
     * Every branch, the fallback included, returns viewLazy's value cast to TextField, so the kind
     * does not change which view is returned.
     */
    public final TextField getView() {
        switch (this.kind) {
            case 0:
                return (TextField)this.viewLazy.getValue();
            case 1:
                return (TextField)this.viewLazy.getValue();
            case 2:
                return (TextField)this.viewLazy.getValue();
            case 3:
                return (TextField)this.viewLazy.getValue();
            case 5:
                return (TextField)this.viewLazy.getValue();
            case 4:
                return (TextField)this.viewLazy.getValue();
            case 7:
                return (TextField)this.viewLazy.getValue();
            case 6:
                return (TextField)this.viewLazy.getValue();
            case 8:
                return (TextField)this.viewLazy.getValue();
        }
        return (TextField)this.viewLazy.getValue();
    }

    /**
     * Text starts as "?" and stays so only for a hidden UV or water view; every path sets the text
     * and then reapplies color and alpha.
     */
    public final void refreshText() {
        String text = "?";
        TextField view = getView();

        switch (this.kind) {
            case 0:
                // Kind 0 formats the host's state rather than its weather.
                text = TileUtils3.formatTileValue(this.getHost().state);
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            case 1:
                text = WeatherUtils.getDescriptionText(this.getHost().infoHolder.weather);
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            case 2:
                text = WeatherUtils.getDewPointText(this.getHost().infoHolder.weather);
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            case 3:
                text = WeatherUtils.getFeelsLikeText(this.getHost().infoHolder.weather);
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            case 5:
                text = WeatherUtils.getTemperatureText(this.getHost().infoHolder.weather);
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            case 4:
                text = WeatherUtils.getHumidityText(this.getHost().infoHolder.weather);
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            case 7:
                text = WeatherUtils.getVisibilityText(this.getHost().infoHolder.weather);
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            // For a visible view the text is the translated label, a space and the integer index,
            // e.g. intValue 5 gives "UV index 5" in English.
            case 6:
                if (!this.getView().isVisible()) {
                    view.setText(text);
                    this.applyColorAndAlpha();
                    return;
                }

                int uvIndex = this.getHost().infoHolder.weather.uv.intValue;
                text = LocaleManager.translate("UV index") + " " + uvIndex;
                view.setText(text);
                this.applyColorAndAlpha();
                return;
            // Reached by kind 8 and by any id without a case; the water value is formatted with
            // both flags false and joined after the translated "Water" label and a space.
            default:
                if (!this.getView().isVisible()) {
                    view.setText(text);
                    this.applyColorAndAlpha();
                    return;
                }

                WeatherInfo2 value = this.getHost().infoHolder.weather;
                ErrorableFloatValue errValue = (ErrorableFloatValue) value.water.value;

                String wTitle = LocaleManager.translate("Water");
                String wValue = WeatherUtils.formatTemperatureValue(value, errValue, false, false);
                text = StringConcat.concat(wTitle, " ", wValue);

                view.setText(text);
                this.applyColorAndAlpha();
                return;
        }
    }

    /**
     * Tints the view with the host's color as a multiplier and copies its alpha; runs after every
     * text change and on each onUpdate.
     */
    public final void applyColorAndAlpha() {
        this.getView().setMultColor(this.getHost().color);
        this.getView().setAlpha(this.getHost().alpha);
    }

}
