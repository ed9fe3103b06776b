/*
 * Keeps an owner's attached render node in step with a configuration value read locally from the
 * owner. Mode 0 only performs the read. Any other mode detaches the node when the value is null,
 * or builds and attaches a node when a value exists and none is attached yet.
 */
package unnamed;

public final class ConditionalUpdater extends FunctionBase2 implements NoArgAction {
	public final int mode;
	public final StyledCardView owner;

	public ConditionalUpdater(StyledCardView owner, int mode) {
		super(0);
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		int mode = this.mode;
		StyledCardView owner = this.owner;
		switch(mode) {
			case 0:
				AnimatableOps.readLocal(owner, ConfigKeys.CONFIG);
				return UnitValue.INSTANCE;
			default:
				ConfigValue binding = (ConfigValue) AnimatableOps.readLocal(owner, ConfigKeys.CONFIG);
				LayoutTransform listener = owner.detachedListener;
				// Detach the node when no config is present, create and attach one otherwise
				if(binding == null) {
					if(listener != null) {
						owner.undelegate(listener);
						owner.detachedListener = null;
					}
				} else if(listener == null) {
					Cache callbacks = new Cache(owner, 5);
					// The new node receives a mode-0 updater bound to the same owner.
					ConditionalUpdater updater = new ConditionalUpdater(owner, 0);
					EventChannel channel = owner.dataSource;
					boolean flag = owner.hasBorder;
					float radius = owner.cornerRadius;
					RenderTransformFactory contextStateTransformer = AnimationDefaults.defaultSpec;
					// The platform flag picks which of two node classes is built; both take the
					// same arguments.
					if(PlatformFlags.isSupported) {
						listener = new PrecipitationLayer(channel, flag, radius, callbacks, updater);
					} else {
						listener = new TextureComposeSurface(channel, flag, radius, callbacks, updater);
					}

					owner.delegateTo(listener);
					owner.detachedListener = listener;
				}

				return UnitValue.INSTANCE;
		}
	}
}
