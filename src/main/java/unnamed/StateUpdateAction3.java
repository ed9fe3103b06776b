/*
 * Values are captured at construction and, when invoked, written into the LandscapeController2
 * field by field as long as its started flag is still false. The landscape is copied through
 * copyFrom into a newly built LocationInfo, so the controller gets its own instance, and the
 * pending change's all and home flags are carried over before clearPendingChange runs.
 */
package unnamed;

/**
 * Copies the captured values into the landscape controller unless it has already started.
 */
public final class StateUpdateAction3 implements NoArgAction {
	public final LandscapeController2 controller;
	public final boolean paused;
	public final float offset;
	public final boolean changed;
	public final String pendingName;
	public final boolean forcePhoto;
	public final String selectedName;
	public final boolean ready;
	public final DirtyFlags pendingChange;
	public final LocationInfo landscape;

	public StateUpdateAction3(LandscapeController2 view, boolean paused, float offset, boolean changed, String pendingName, boolean forcePhoto, String selectedName, boolean ready, DirtyFlags pendingChange, LocationInfo currentLandscape) {
		this.controller = view;
		this.paused = paused;
		this.offset = offset;
		this.changed = changed;
		this.pendingName = pendingName;
		this.forcePhoto = forcePhoto;
		this.selectedName = selectedName;
		this.ready = ready;
		this.pendingChange = pendingChange;
		this.landscape = currentLandscape;
	}

	@Override
	public final Object invoke() {
		LandscapeController2 localVideoItem = this.controller;
		boolean preferenceValue = localVideoItem.started;
		UnitValue result = UnitValue.INSTANCE;
		// Once the controller has started, invoke changes nothing and only returns UnitValue, so a
		// late action cannot overwrite live state.
		if (preferenceValue) return result;
		localVideoItem.paused = this.paused;
		localVideoItem.timeOffset = this.offset;
		localVideoItem.changed = this.changed;
		localVideoItem.pendingName = this.pendingName;
		// The new LocationInfo is built over a Location4 with a null JsonObject and then filled
		// from the captured landscape.
		LocationInfo landscapeInfo = new LocationInfo(new Location4((kotlinx.serialization.json.JsonObject) null));
		landscapeInfo.copyFrom(this.landscape);
		localVideoItem.currentLandscape = landscapeInfo;
		// forcePhoto is stored in the controller's loading field.
		localVideoItem.loading = this.forcePhoto;
		localVideoItem.selectedName = this.selectedName;
		localVideoItem.ready = this.ready;
		// getOrCreatePendingChange is called for each flag, so a missing pending change is created
		// first; clearPendingChange runs only after both flags are written.
		localVideoItem.getOrCreatePendingChange().all = this.pendingChange.all;
		localVideoItem.getOrCreatePendingChange().home = this.pendingChange.home;
		localVideoItem.clearPendingChange();
		return result;
	}
}
