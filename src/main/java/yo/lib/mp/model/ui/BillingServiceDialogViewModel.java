/*
 * A list-choice dialog model for picking the billing service, with a translated title and two
 * fixed choices. It adds its own visibility observable, which starts out true.
 */
package yo.lib.mp.model.ui;

import java.util.List;

import unnamed.ChoiceItem2;
import unnamed.CollectionUtils2;
import unnamed.LocaleManager;
import unnamed.ObservableValue2;

import yo.lib.mp.model.YoModel;

public final class BillingServiceDialogViewModel extends ListChoiceDialogViewModel {
    private final String title = LocaleManager.translate("Billing service");
    /**
     * The ids "play" and "rustore_new" are the values that findSelectedItem compares against
     * selectedId.value. If no id matches, "play" is shown as selected because it comes first.
     */
    private final List<ChoiceItem2> items = CollectionUtils2.listOf(
            new ChoiceItem2("play", "Google Play", null),
            new ChoiceItem2("rustore_new", "RuStore", null));
    private ObservableValue2 visible = new ObservableValue2(Boolean.TRUE);

    @Override
    public List<ChoiceItem2> getItems() {
        return this.items;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public final ObservableValue2 getVisible() {
        return this.visible;
    }

    public final void setVisible(ObservableValue2 visible) {
        this.visible = visible;
    }

    public BillingServiceDialogViewModel() {
        getSelectedId();
        YoModel.INSTANCE.getBillingController().getService();
        throw null;
    }
}
