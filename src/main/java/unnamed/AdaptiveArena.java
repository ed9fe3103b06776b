/*
 * Keeps an arena actor's skin matched to the current season. Once its skeleton is ready, the actor
 * shows itself and applies a seasonal skin built from the landscape host's house. It also
 * subscribes to day-change and culture-change callbacks. Disposal removes those callbacks only
 * when the actor had started.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AdaptiveArena extends ArenaActor {
	public static final Vector2 defaultPosition = new Vector2(-500.0f, 1300.0f);
	public String lastCulture;

	/**
	 * Rebuilds only when the season id differs from the cached one. lastCulture starts as null, so
	 * the first call with a non-null id rebuilds.
	 */
	public final void updateCulture() {
		String currentCulture = getContext().model.day.getSeasonId();
		if (Intrinsics.areEqual(lastCulture, currentCulture)) {
			return;
		}
		lastCulture = currentCulture;
		VillageArena landscapeHost = this.landscapeHost;
		landscapeHost.getClass();
		KennelScene housePart = landscapeHost.kennelPart;
		if (housePart == null) {
			Intrinsics.throwUninitializedPropertyAccessException("house");
			throw null;
		}
		// Actor bounds are copied from the new skin's bounds, which keeps hit and layout bounds in
		// step with whichever seasonal skin is current.
		setCompositeSkin(housePart.getHouse().createSeasonSkin(this, currentCulture));
		getBounds().copyFrom(getSkinBounds());
	}

	@Override
	public final void onSpineReady() {
		setVisible(true);

		updateCulture();
		getLandscape().getContext().model.day.notifier.add(new ReceiverInvoker(0, this, AdaptiveArena.class, "onDayChange", "onDayChange()V", 0, 6));
		getLandscape().getContext().locationListener.modeListeners.subscribe(new EventFunctionReference(1, this, AdaptiveArena.class, "onCultureChange", "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 16));
	}

	@Override
	public final void doDispose() {
		if (isStarted) {
			// Removal passes fresh wrappers that name the same receiver and methods as the ones
			// added in onSpineReady.
			getLandscape().getContext().model.day.notifier.remove(new ReceiverInvoker(0, this, AdaptiveArena.class, "onDayChange", "onDayChange()V", 0, 5));
			getLandscape().getContext().locationListener.modeListeners.unsubscribe(new EventFunctionReference(1, this, AdaptiveArena.class, "onCultureChange", "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 15));
		}
	}

	public AdaptiveArena(VillageArena model) {
		super(model);
	}
}
