package unnamed;

import java.util.ArrayList;

/**
 * One row of a location list (search results, recents, favorites, home): what it shows, its
 * weather, and which controls it offers.
 */
public final class LocationItem extends ListEntry {
    public String id;
    public String locationId;
    public String name;
    public String title;
    public String subtitle;
    public String description;
    public String hint;
    public String localTime;
    public String infoUrl;
    public Runnable infoAction;
    public ListItemKind kind = ListItemKind.NONE;
    public ListItemKind iconKind = ListItemKind.NONE;
    public ListItemKind actionKind = ListItemKind.NONE;
    public ListItemKind buttonIconKind = ListItemKind.NONE;
    public boolean isHome;
    public boolean isFavorite;
    public boolean isNew;
    public boolean isSuggestion;
    public boolean isSelectable = true;
    public boolean isDeletable;
    public boolean isRemovable;
    public boolean isEditable;
    public boolean isDraggable;
    public boolean isLoading;
    public boolean isWeatherLoading;
    public boolean isProgressVisible;
    public boolean isActionVisible;
    public boolean highlighted;
    public boolean matched;
    public boolean showMenuButton;
    public boolean showDetails;
    public boolean hasButton;
    public boolean iconClickable;
    public String actionText;
    public String secondaryActionText;
    public String buttonText;
    public String linkText;
    public String badgeText;
    public WeatherInfo weather;
    public ArrayList menuItems;

    public LocationItem() {
    }

    /** The row of a location: its id is the location id. */
    public LocationItem(String locationId) {
        this.id = locationId;
        this.locationId = locationId;
    }

    /** The row's label in the location list: its title. */
    @Override
    public String getLabel() {
        return title;
    }
}
