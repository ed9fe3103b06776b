package unnamed;

public abstract class ControllerScript extends WalkActor {

    public ControllerScript(String name) {
        super(name);
        ArenaMotion motion2 = getMotion();
        // Motion for this actor runs without inertia.
        motion2.inertia = MotionMode.NO_INERTIA;
    }

    @Override
    public void initCharacters() {
        getMainCharacter().runAction(new CharacterAction(20));
        getHudLayer().runAction(new CharacterAction(21));
    }

    @Override
    public boolean isStaticTrack(String str) {
        // Tracks whose name starts with "home" (case-sensitive) are never static.
        if (StringUtil.startsWith(str, "home", false)) {
            return false;
        }
        return super.isStaticTrack(str);
    }

    public final GrandmaCharacter getHudLayer() {
        return getSlotData().getGrandma();
    }

    /**
     * The animal that the pig chase (GrandpaPigChaseLandscape.kt, its only caller) drives beside
     * the grandpa: the landscape's pig. The chase runs on the grandpa (ScriptActionCallback case 19
     * stops the pig's script and attaches the chase to the grandpa), and it cancels this one's
     * script and runs its own on it, so it cannot be the script's own actor.
     */
    public final ActorModel getGrandpa() {
        return getSlotData().getPig();
    }

    public final StretchController getSceneDelegate() {
        return ((Player) getActor()).weatherState;
    }

    /**
     * The walk back home that ends a scene: the grandpa's own home-in script, as ArenaScene takes
     * it from its actor.
     */
    public final HomeInCommand createHomeInCommand() {
        return ((Player) getActor()).createCarryScript();
    }

    @Override
    public float getTransitionCost(String str, String str2) {
        // A switch to "umbrella/end_left" uses no mix time, so it starts at once without blending.
        if (str2.equals("umbrella/end_left")) {
            return 0.0F;
        }
        return super.getTransitionCost(str, str2);
    }

    /** The character the scene is about: the grandpa (initCharacters starts him before the grandma). */
    public final Player getMainCharacter() {
        return getSlotData().getGrandpa();
    }

    /**
     * Whether this script lets its character take up the named activity; by default what the
     * script's action handling says (accepted only on ACCEPT). Grandpa scripts override it.
     */
    public boolean acceptsActivity(String name) {
        return super.handleAction(name) == InputResult.ACCEPT;
    }

    /** The script's answer to an activity asked of its character, as acceptsActivity gives it. */
    @Override
    public InputResult handleAction(String name) {
        return acceptsActivity(name) ? InputResult.ACCEPT : InputResult.REJECT;
    }
}
