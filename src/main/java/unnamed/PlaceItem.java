package unnamed;

/**
 * A place row of a choice list (PlaceItemViewHolder): its name, subtitle (optionally bold) and
 * distance in km (NaN when unknown), whether it is parked and whether it needs a license.
 */
public final class PlaceItem extends ChoiceItem {
    public String name;
    public String subtitle;
    public boolean boldSubtitle;
    public float distance;
    public boolean isParked;
    public boolean licenseRequired;

    public PlaceItem(ItemTypes type, String id, String title, String label) {
        super(type, id, title, label);
        this.distance = Float.NaN;
    }

    public final boolean requiresLicense() {
        return this.licenseRequired;
    }
}
