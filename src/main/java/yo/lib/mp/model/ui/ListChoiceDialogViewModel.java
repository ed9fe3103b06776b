/*
 * Base for single-choice list dialogs. Subclasses supply the items and the title, and this class
 * holds the selected id and show flag as observables; show starts false and the selected id starts
 * null. findSelectedItem joins the two by mapping the current id back to an item.
 */
package yo.lib.mp.model.ui;

import java.util.Iterator;
import java.util.List;

import unnamed.AppUtilsKt;
import unnamed.ChoiceItem2;
import unnamed.ObservableValue2;
import unnamed.ViewModelBase;

public abstract class ListChoiceDialogViewModel extends ViewModelBase {
    private ObservableValue2 selectedId = new ObservableValue2(null);
    private ObservableValue2 show = new ObservableValue2(Boolean.FALSE);

    /**
     * Scans the items in order and returns the first whose id equals selectedId.value, comparing
     * null-safely, so a null selection matches an item with a null id. With no match it returns
     * the first item, e.g. a null selection with ids "a" and "b" yields "a". An empty item list
     * makes get(0) throw.
     */
    public final ChoiceItem2 findSelectedItem() {
        Object found;
        Iterator it = getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (AppUtilsKt.equalsNullSafe(((ChoiceItem2) found).id, this.selectedId.value)) {
                break;
            }
        }
        ChoiceItem2 choiceItem2 = (ChoiceItem2) found;
        if (choiceItem2 != null) {
            return choiceItem2;
        }
        return getItems().get(0);
    }

    public abstract List<ChoiceItem2> getItems();

    public final ObservableValue2 getSelectedId() {
        return this.selectedId;
    }

    public final ObservableValue2 getShow() {
        return this.show;
    }

    public abstract String getTitle();

    public final void setSelectedId(ObservableValue2 selectedId) {
        this.selectedId = selectedId;
    }

    public final void setShow(ObservableValue2 show) {
        this.show = show;
    }

    @Override
    public void onDispose() {
    }
}
