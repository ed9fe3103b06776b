/*
 * An action on an OptionsOwner whose kind picks the step: kind 0 subscribes the owner's listener
 * to the global options change event and refreshes at once, kind 1 unsubscribes it, and any other
 * kind only refreshes.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class OptionsTask2 implements NoArgAction {
    public final OptionsOwner owner;
    public final int kind;

    public OptionsTask2(OptionsOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue result = UnitValue.INSTANCE;
        OptionsOwner owner = this.owner;
        switch (kind) {
            case 0:
                YoModel.INSTANCE.getOptions().onChange.add(owner.listener);
                owner.refresh();
                break;
            case 1:
                YoModel.INSTANCE.getOptions().onChange.remove(owner.listener);
                break;
            default:
                owner.refresh();
        }
        return result;
    }
}
