package unnamed;

/**
 * The insets builder for API 30 to 33: as the API 29 builder (InsetsBuilderBase), but single
 * types are set on the platform builder directly, mapped with the API 30 type table
 * (InsetsTypeMapper.toPlatform, which has no system overlays type). ForwardingDispatcher is the
 * API 34 one.
 */
public class InsetsBuilder30 extends InsetsBuilderBase {
    public InsetsBuilder30() {
    }

    public InsetsBuilder30(WindowInsetsCompat insets) {
        super(insets);
    }

    @Override
    public void bind(int n, EdgeInsets insets) {
        InsetsCalls.setInsets(platformBuilder, InsetsTypeMapper.toPlatform(n), insets.toPlatform());
    }
}
