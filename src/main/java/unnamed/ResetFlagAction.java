/*
 * Action that stops its AnimationStateHolder by clearing isRunning and returns the unit value.
 * kind 0 and every other kind do the same thing.
 */
package unnamed;

public final class ResetFlagAction implements NoArgAction {
    public final int kind;
    public final AnimationStateHolder owner;
    
    public ResetFlagAction(final AnimationStateHolder owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
	
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final UnitValue instance = UnitValue.INSTANCE;
        final AnimationStateHolder owner = this.owner;
        switch (kind) {
        case 0: 
            owner.isRunning = false;
            return instance;
        default:
            owner.isRunning = false;
            return instance;
        }
    }
}
