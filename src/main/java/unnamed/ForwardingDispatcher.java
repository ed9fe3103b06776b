/*
 * An insets builder whose bind converts the integer type and the insets to platform forms, then
 * sets them on platformBuilder.
 */
package unnamed;

public final class ForwardingDispatcher
extends InsetsBuilderBase {
	@Override
	public void bind(int n, EdgeInsets insets) {
		InsetsCalls.setInsets(platformBuilder, InsetsTypeMapper.toPlatformType(n), insets.toPlatform());
	}

	public ForwardingDispatcher(WindowInsetsCompat windowInsetsCompat) {
		super(windowInsetsCompat);
	}

	public ForwardingDispatcher() {
	}
}
