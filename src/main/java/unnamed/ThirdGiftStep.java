package unnamed;

/**
 * A step of the gift scene for the character it is made for (SwitchFactory's kind
 * 2); it holds that character.
 */
public final class ThirdGiftStep {
    public final GiftLandscapeActor character;

    public ThirdGiftStep(GiftLandscapeActor character) {
        this.character = character;
    }
}
