/*
 * Reaches the sky model and renderer through the host's landscape, cast to
 * SeasonalLandscapeScreen. Each getter throws ClassCastException if the landscape is of another
 * type.
 */
package unnamed;

public final class HostAccessor {
	public final VillageArena host;

	public HostAccessor(VillageArena villageArena) {
		this.host = villageArena;
	}

	public final SeasonalLandscapeScreen getActivity() {
		return (SeasonalLandscapeScreen) this.host.getLandscape();
	}

	public final SkyModel getSkyModel() {
		return getActivity().getView().getSkyRenderState();
	}

	public final ClassicSky getRenderer() {
		return getActivity().getView().skyActor.getSkyPlane();
	}
}
