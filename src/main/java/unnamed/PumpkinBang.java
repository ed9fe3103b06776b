/*
 * A one-shot script for the pumpkin arena. onStartRequest increments the arena's state counter,
 * launches a SpineTrackController for this script and finishes at once. TAP_NAMES holds three
 * names built from "tap_" and the numbers 1 to 3.
 */
package unnamed;

public final class PumpkinBang extends ScriptArenaActor {
	public static final String BASE_PATH = "core/pumpkin_bang";
	public static final String[] TAP_NAMES;

	static {
		String[] tapNames = new String[3];
		for (int i = 0; i < 3; i++) {
			tapNames[i] = StringConcat.appendInt(1 + i, "tap_");
		}
		TAP_NAMES = tapNames;
	}

	public PumpkinBang(String name) {
		super(name);
	}

	@Override
	public final void onStartRequest() {
		PumpkinArena pumpkinArena = (PumpkinArena) getActor();
		pumpkinArena.state++;
		launch(new SpineTrackController(this), null);
		finish();
	}
}
