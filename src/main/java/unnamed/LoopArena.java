/*
 * An arena actor whose light transform runs the base transform first and then applies light color
 * to the String array held by loopNamesLazy.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class LoopArena extends ArenaActor {
	public static final String[] LOOP_NAMES;
	public static final Lazy loopNamesLazy = new Lazy(new SwitchSupplier2(8));

	static {
		String[] loopNames = new String[2];
		for (int i = 0; i < 2; i++) {
			// Numbers start at 1, so the two entries use 1 and 2 after the "loop_" prefix.
			loopNames[i] = StringConcat.appendInt(i + 1, "loop_");
		}
		LOOP_NAMES = loopNames;
	}

	public LoopArena(VillageArena villageArena) {
		super(villageArena);
	}

	@Override
	public final void applyLightTransform() {
		super.applyLightTransform();
		applyLightColor((String[]) loopNamesLazy.getValue());
	}
}
