package unnamed;

/**
 * A menu label: its action id, its title, and the text that its toString shows.
 */
public abstract class LabelBase {
    public int id;
    public String title;
    public String time;
}
