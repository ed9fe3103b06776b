package unnamed;

/**
 * A step of the gift scene for the character it is made for (SwitchFactory's kind
 * 0); it holds that character.
 */
public final class FirstGiftStep {
    public final GiftLandscapeActor character;

    public FirstGiftStep(GiftLandscapeActor character) {
        this.character = character;
    }
}
