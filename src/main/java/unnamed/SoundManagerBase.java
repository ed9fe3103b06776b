/*
 * Base for sound managers: builds a kind 3 SoundEffect2 pool on the context's sound host and
 * registers it as an observer of that context.
 */
package unnamed;

public abstract class SoundManagerBase {
    protected ModelSnapshot soundContext;
    public KeyedItemRegistry pool;

    public SoundManagerBase(ModelSnapshot soundContext) {
        this.soundContext = soundContext;
        SoundManager engine = soundContext.sceneHost;
        SoundEffect2 effect = (SoundEffect2) (this.pool = new SoundEffect2(engine, 3));
        this.soundContext.observers.add(effect);
    }
}
