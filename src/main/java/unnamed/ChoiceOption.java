package unnamed;

/**
 * What a choice row shows for its item: a label (the weather text, null while unknown) and a
 * weather icon index (IconType.UNKNOWN while unknown).
 */
public final class ChoiceOption {
    public String label;
    public int icon = IconType.UNKNOWN;
}
