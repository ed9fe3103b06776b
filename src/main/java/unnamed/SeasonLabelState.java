package unnamed;

/**
 * The season row of the location properties screen (LocationPropertiesViewModel.seasonLabel):
 * the translated season name, and whether a season is chosen for the location (false: the row
 * shows the winter name but no season is fixed).
 */
public final class SeasonLabelState {
    public String label;
    public boolean seasonSelected;
}
