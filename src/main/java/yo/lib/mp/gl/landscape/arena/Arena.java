package yo.lib.mp.gl.landscape.arena;

/**
 * A landscape's arena: a place where a scripted scene of actors plays. The landscape keeps the
 * current one; the arena is told when one of its scripts is done.
 */
public abstract class Arena {
    public abstract void onScriptDone();
}
