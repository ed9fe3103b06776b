package unnamed;

/**
 * The constructors that GrandpaSingleAction registers in its action registry, one per action
 * type: 0 shaking a fist, 1 feeding the chickens (SayCommand), 2 going out with a gun, 3 peeping
 * out, 4 the snow scene. Each builds its action for the script; the registry passes its
 * constructor arguments, which these actions do not need.
 */
public final class GrandpaActionFactory implements Callback2 {
    public final GrandpaSingleAction script;
    public final int kind;

    public GrandpaActionFactory(GrandpaSingleAction script, int kind) {
        this.script = script;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object args) {
        GrandpaSingleAction script = this.script;
        switch (this.kind) {
            case 0:
                return new ShakeFistAction(script);
            case 1:
                return new SayCommand(script);
            case 2:
                return new GunScene(script);
            case 3:
                return new PeepOutAnimation(script);
            default:
                return new SnowScript(script);
        }
    }
}
