/*
 * Base for landscape parts that each own one SpeechBubbleBuilder, built with this node and 24,
 * exposed under two field names.
 */
package unnamed;

public abstract class AbstractTimedNode extends RoomsLandscapePart {
    public final SpeechBubbleBuilder updater = new SpeechBubbleBuilder(this, 24);
    public final SpeechBubbleBuilder bubbleBuilder = updater;

    public AbstractTimedNode(String name, float legacyId) {
        super(name, legacyId);
        name.getClass();
    }
}
