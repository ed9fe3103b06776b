package unnamed;

/** The type the dead case 9 of LambdaDispatcher2 casts to; nothing in the tree constructs or implements it. */
public interface AnimatedPart {
    void onAnimationEnd();
}
