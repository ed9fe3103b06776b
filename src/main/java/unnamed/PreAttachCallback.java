package unnamed;

/**
 * A step a fragment runs just before it attaches (the tree's form of Fragment's pre-attach
 * listener, which the served fragment library keeps package-private):
 * ActivityResultRegistration registers its result contract here.
 */
public abstract class PreAttachCallback {
    public abstract void beforeAttach();
}
