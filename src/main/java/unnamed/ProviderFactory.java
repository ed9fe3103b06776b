/*
 * Builds one sky-scene layer per call: kind 0 gives a SkyLayer and any other kind a CloudLayer,
 * both made from the stored sky and dialog host. Every invoke creates a new instance.
 */
package unnamed;

public final class ProviderFactory
implements NoArgAction {
    public final int kind;
    public final ClassicSky source;
    public final TickerDialogHost scope;

    public ProviderFactory(ClassicSky classicSky, TickerDialogHost tickerDialogHost, int kind) {
        this.kind = kind;
        this.source = classicSky;
        this.scope = tickerDialogHost;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TickerDialogHost tickerDialogHost = this.scope;
        ClassicSky classicSky = this.source;
        switch (kind) {
            default: {
                return new CloudLayer(classicSky, tickerDialogHost);
            }
            case 0: {
                return new SkyLayer(classicSky, tickerDialogHost);
            }
        }
    }
}
