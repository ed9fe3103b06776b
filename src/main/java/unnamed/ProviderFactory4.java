/*
 * Callback that builds a new action around the stored GrandpaSingleAction on each invoke, chosen
 * by type: 0 ShakeFistAction, 1 SayCommand, 2 GunScene, 3 PeepOutAnimation, any other value
 * SnowScript.
 */
package unnamed;

public final class ProviderFactory4 implements Callback2 {
    public final int type;
    public final GrandpaSingleAction source;

    public ProviderFactory4(GrandpaSingleAction source, int i) {
        this.type = i;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Object[]: any other type throws ClassCastException and null
        // throws NullPointerException, and its contents are never read.
        switch (this.type) {
            case 0:
                ((Object[]) obj).getClass();
                return new ShakeFistAction(this.source);
            case 1:
                ((Object[]) obj).getClass();
                return new SayCommand(this.source);
            case 2:
                ((Object[]) obj).getClass();
                return new GunScene(this.source);
            case 3:
                ((Object[]) obj).getClass();
                return new PeepOutAnimation(this.source);
            default:
                ((Object[]) obj).getClass();
                return new SnowScript(this.source);
        }
    }
}
