/*
 * Tints and mirrors pet skeletons. createArmature loads a skeleton by animation name through the
 * listener, flips it horizontally, then colors it from the instance fields bodyColor and
 * stripeColor. For the two sit poses it colors the "body" and "stripe" slots directly; for
 * "Profile" it passes each named part through applyColor. A stripeColor of -1 hides the stripe.
 * The static block reserves ids from the shared idCounter and builds LAZY_VALUE.
 */
package unnamed;

public final class ColoredPetSprite extends AnimationTrackController {
    public static int idCounter;
    public static final int FIRST_ID;
    public static final int SECOND_ID;
    public static final LazyValue LAZY_VALUE;
    /** The coat (an index into LAZY_VALUE's coats) that a street scene's cat gets: the first reserved one. */
    public static final int defaultColoringIndex;
    public int bodyColor;
    public int stripeColor;

    @Override
    public final DisplayObjectGroup createArmature(String name) {
        DisplayObjectGroup animator2 = this.listener.loadSkeleton(name);
        DisplayObject root2 = animator2.owner;
        // Multiplying scale X by -1 mirrors whatever scale the loaded root already has, so a root
        // that was already negative ends up positive.
        root2.setScaleX(root2.getScaleX() * -1.0f);
        // Names are matched by hash and then by equals, and "SitDown" falls into the next case,
        // whose check accepts either sit name, so both poses take the same coloring path.
        switch (name.hashCode()) {
            case -531280256: {
                if (!name.equals("SitDown")) break;
            }
            case 79894521: {
                if (!name.equals("SitUp") && !name.equals("SitDown")) break;
                DisplayObject body2 = (DisplayObject) animator2.requireValue("body").getDisplay();
                SpriteNode spriteNode2 = animator2.requireValue("stripe");
                DisplayObject stripe2 = (DisplayObject) spriteNode2.getDisplay();
                body2.setColor(bodyColor);
                // The stripe is hidden for -1, but its color is still set to stripeColor on this
                // path whether or not it is visible.
                spriteNode2.setVisible(stripeColor != -1);
                stripe2.setColor(stripeColor);
                break;
            }
            case 1355227529: {
                // Only the body, head, tail and the listed leg parts are tinted; other profile
                // parts keep their loaded colors.
                if (!name.equals("Profile")) break;
                applyColor(animator2, "Head");
                applyColor(animator2, "Body");
                applyColor(animator2, "Tail");
                applyColor(animator2, "L11");
                applyColor(animator2, "L12");
                applyColor(animator2, "L13");
                applyColor(animator2, "L14");
                applyColor(animator2, "L21");
                applyColor(animator2, "L22");
                applyColor(animator2, "L23");
                applyColor(animator2, "L24");
                applyColor(animator2, "L31");
                applyColor(animator2, "L32");
                applyColor(animator2, "L33");
                applyColor(animator2, "L41");
                applyColor(animator2, "L42");
                applyColor(animator2, "L43");
            }
        }
        return animator2;
    }

    public final void applyColor(DisplayObjectGroup armature, String name) {
        // A part's display may be a group holding "body" and "stripe" children; when it is not a
        // group, or the group has no "body" child, the display itself gets the body color.
        DisplayObject body2 = (DisplayObject) armature.findValueByName(name).getDisplay();
        if (body2 instanceof GroupActor) {
            GroupActor pet2 = (GroupActor) body2;
            DisplayObject displayObject = pet2.getChildByNameOrNull("body");
            if (displayObject != null) {
                body2 = displayObject;
            }
            DisplayObject stripe3 = pet2.getChildByNameOrNull("stripe");
            if (stripe3 != null) {
                // Visibility is set first and the color is applied only when visible, so a hidden
                // stripe keeps its previous color.
                stripe3.setVisible(stripeColor != -1);
                if (stripe3.isVisible()) {
                    stripe3.setColor(stripeColor);
                }
            }
        }
        body2.setColor(bodyColor);
    }

    public ColoredPetSprite(AbstractLandscapeActor actor2, SpineSkeletonLoader armatureLoader) {
        super(actor2, armatureLoader);
    }

    static {
        // Each step advances idCounter; starting from its value b, FIRST_ID becomes b+1, SECOND_ID
        // b+4, and the counter ends at b+5, so with b = 0 the ids are 1 and 4.
        int base = idCounter;
        int first = idCounter = base + 1;
        idCounter = base + 2;
        FIRST_ID = first;
        idCounter = base + 3;
        int second = idCounter = base + 4;
        idCounter = base + 5;
        SECOND_ID = second;
        defaultColoringIndex = first;
        StateFactory factory = new StateFactory(22);
        LAZY_VALUE = new LazyValue(factory);
    }
}
