/*
 * Action that adds its listener to the owner when invoked: kind 0 goes to secondaryActions, and
 * any other kind goes to primaryActions. It returns UnitValue.
 */
package unnamed;

public final class ListenerRegistration2 implements NoArgAction {
    public final int kind;
    public final Renderer2 owner;
    public final NoArgAction listener;

    public ListenerRegistration2(Renderer2 owner, NoArgAction listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        NoArgAction listener = this.listener;
        Renderer2 owner = this.owner;
        switch (kind) {
           case 0:
              owner.secondaryActions.add(listener);
              return unit;
           case 1:
              owner.primaryActions.add(listener);
              return unit;
           default:
              owner.primaryActions.add(listener);
              return unit;
        }
    }
}
