package unnamed;

/**
 * Hands a popup menu's chosen item id to the observer of the menu that is up (observe adds it);
 * the menu's dismissal clears the observers, so each menu's choice reaches only its own.
 */
public final class SelectionChannel extends Signal {

    public SelectionChannel() {
        super(false);
    }
}
