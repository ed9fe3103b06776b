package unnamed;

public final class ChoiceItem2 {

    public final String id;
    public final String title;
    public CharSequence summary;
    public boolean enabled;
    /** The row is the chosen one of its single-choice list (ListChoiceClickListener sets it, ChoiceListAdapter shows it). */
    public boolean checked;

    public ChoiceItem2(String id, String title, String summary) {
        // A null id throws here. Title and summary may be null.
        id.getClass();
        this.id = id;
        this.title = title;
        this.summary = summary;
    }
}
