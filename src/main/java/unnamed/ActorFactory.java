package unnamed;

/**
 * Instances factory interface.
 */
public interface ActorFactory {
    /**
     * Creates an instance for the given descriptor.
     *
     * @param descriptor descriptor
     * @return created instance
     */
    ResourceHandle create(RoadSegmentPlacement descriptor);

    /**
     * Makes a street creature by its armature name (TownActorsLoader loads "gentleman", "woman",
     * "boy", "girl", "cat" and "dog") with its body built from that armature. The
     * mapping: the body classes name their hosts (SantaAppearance -> GentlemanActor, AvatarRenderer
     * -> ScaledItem, AvatarDrawable -> ResizableSprite, ColoredPetSprite -> the cat); no street
     * dog class is in the tree, so "dog" and unknown names are rejected.
     */
    static AbstractLandscapeActor create(Scene context, String name) {
        switch (name) {
            case "gentleman":
                return new GentlemanActor(context);
            case "boy": {
                ScaledItem boy = new ScaledItem(context);
                boy.setBody(new AvatarRenderer(boy, context.getArmatureFactoryCollection().load(name)));
                return boy;
            }
            case "woman":
            case "girl": {
                ResizableSprite person = new ResizableSprite(context);
                person.setBody(new AvatarDrawable(person, context.getArmatureFactoryCollection().load(name)));
                return person;
            }
            case "cat": {
                CatActor2 cat = new CatActor2(context);
                cat.setBody(new ColoredPetSprite(cat, context.getArmatureFactoryCollection().load(name)));
                return cat;
            }
            default:
                throw new IllegalArgumentException("unknown street creature name=" + name);
        }
    }
}
