package unnamed;

/**
 * Show, hide and level callbacks keyed by an int index.
 */
public interface ProjectorListener {
    void onShow(int i);
    void onHide(int i);
    void setLevel(int i, float l);
}
