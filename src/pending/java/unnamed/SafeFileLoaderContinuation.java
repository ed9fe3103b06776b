/*
 * A continuation that keeps SafeFileLoader.load's locals across a suspension. invokeSuspend stores
 * the resumed result and re-enters load with this object.
 */
package unnamed;

public final class SafeFileLoaderContinuation extends ContinuationImpl2 {
    public SafeFileLoader savedLoader;
    public SafeFileReader reader;
    public boolean flag;
    public Object result;
    public int label;

    public final SafeFileLoader owner;

    public SafeFileLoaderContinuation(SafeFileLoader owner, ContinuationImpl2 instance) {
        super(instance);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed before load is called
        // again with it.
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
