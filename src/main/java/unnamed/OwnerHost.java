package unnamed;

/**
 * The owner of a show/hide callback (OwnerCallback2): the callback hands each show and hide index
 * to it unchanged.
 */
public interface OwnerHost {
    void onShow(int value);

    void onHide(int value);

    static void superOnShow(OwnerHost owner, int value) {
        owner.onShow(value);
    }

    static void superOnHide(OwnerHost owner, int value) {
        owner.onHide(value);
    }
}
