/*
 * Runs a cat's butterfly-hunt scene. onStartRequest activates the cat if it has not started,
 * creates a butterfly insect on the cat's landscape host and queues a wait on that butterfly's
 * move action. Each onThink then plays one randomly picked catch animation, adds a move callback
 * only for the first animation, and runs the queue. The butterfly field is set only in
 * onStartRequest, so onDispose and getButterfly must not run before it.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ButterflyHuntScript extends CatBase { // ScriptCatButterflyHunt
    /**
     * Names of the catch animations, built in order from the prefix "catch_" and the numbers 1
     * through 4; onThink picks from them by a 1-based number.
     */
    public static final String[] CATCH_NAMES;
    
    static {
        String[] names = new String[4];
        int i = 0;
        while (i < names.length) {
            int index = i + 1;
            names[i] = StringConcat.appendInt(1 + i, "catch_");
            i = index;
        }
        CATCH_NAMES = names;
    }
    
    public InsectActor butterfly;
    
    public ButterflyHuntScript() {
        super("ScriptCatButterflyHunt");
    }
    
    /**
     * Throws through throwUninitialized when onStartRequest has not yet created the butterfly; the
     * throw null line after it is never reached.
     */
    public final InsectActor getButterfly() {
        InsectActor fly = this.butterfly;
        if (fly == null) {
            AppUtilsKt.throwUninitialized("fly");
            throw null;
        }
        return fly;
    }
    
    @Override
    public final void onDispose() {
        getButterfly().dispose();
    }
    
    @Override
    public final void onStartRequest() {
        var catActor = (CatActor) getActor();
        // Activates the cat only if it is not already started, so a second start request does not
        // activate it again.
        if (!catActor.isStarted) {
            ((CatActor) getActor()).activate();
        }
        
        this.butterfly = new InsectActor(((ArenaActor) getActor()).landscapeHost, InsectType.BUTTERFLY);
        submitAction(
                new WaitingTask(getButterfly().runAction(new EntityMoveAction(this, 1))),
                null
        );
    }
    
    @Override
    public final void onThink() {
        
        var generator = RandomGenerator.DEFAULT_INSTANCE;
        String[] names = CATCH_NAMES;
        // Draws a 1-based number, and the next line subtracts one to index the names. A draw of 1
        // plays the first name and also triggers the move callback below.
        var moveNumber = RandomGenerator.PROVIDER.nextIntRange(1, names.length);
        
        String animName = names[moveNumber - 1];
        var actionTask = new ButterflyAnimationTask(this, animName);
        submitAction(actionTask, null);
        
        // Only the first catch animation adds a move callback (kind 0). The start request used
        // kind 1 for the butterfly's move.
        if (moveNumber == 1) {
            var callback = new EntityMoveAction(this, 0);
            submitCallback(callback);
        }
        
        runQueue();
    }
}
