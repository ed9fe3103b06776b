package unnamed;

/** The type the dead case 5 of LambdaDispatcher2 casts to; nothing in the tree constructs or implements it. */
public interface StageDialog {
    boolean isOnStage();

    void dismiss();
}
