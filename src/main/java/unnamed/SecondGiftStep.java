package unnamed;

/**
 * A step of the gift scene for the character it is made for (SwitchFactory's kind
 * 1); it holds that character.
 */
public final class SecondGiftStep {
    public final GiftLandscapeActor character;

    public SecondGiftStep(GiftLandscapeActor character) {
        this.character = character;
    }
}
