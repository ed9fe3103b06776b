package unnamed;

/**
 * The sitting script that ActionTask's "sit" mode drives: its actor's spine plays the first of
 * sitAnimations, and each update advances the sitting.
 */
public abstract class SitScript {
    public String[] sitAnimations;

    public abstract SpineGaitActor getSpineRunner();

    public abstract void tickSitting(float dt);
}
