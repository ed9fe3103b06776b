/*
 * Factory that makes a new gift step object for its actor each time it is invoked.
 */
package unnamed;

public final class SwitchFactory implements NoArgAction {
    public final int kind;
    public final GiftLandscapeActor context;
    
    public SwitchFactory(GiftLandscapeActor context, int kind) {
        this.kind = kind;
        this.context = context;
    }
    
    @Override
    public final Object invoke() {
        // Kinds 0–3 pick the first, second and third gift steps and the grandma unwrap step. Any
        // other kind gives a GrandpaAnimationState.
        return switch (kind) {
            case 0 -> new FirstGiftStep(context);
            case 1 -> new SecondGiftStep(context);
            case 2 -> new ThirdGiftStep(context);
            case 3 -> new GrandmaUnwrapGiftStep(context);
            
            default -> new GrandpaAnimationState(context);
        };
    }
}
