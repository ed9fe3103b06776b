/*
 * Runs one of two actions on a VillageArena, picked by kind. Kind 0 builds a SoundEffect2 from the
 * sound manager that owns the arena context. Any other kind refreshes the arena's motion listener
 * and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class LazyInit implements NoArgAction {
	public final int kind;
	public final VillageArena host;

	public LazyInit(VillageArena villageArena, int i) {
		this.kind = i;
		this.host = villageArena;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		VillageArena villageArena = this.host;
		switch (i) {
			case 0:
				SoundManager soundManager = villageArena.getContext().owner;
				return new SoundEffect2(soundManager, 3);
			default:
				villageArena.updateMotionListener();
				return UnitValue.INSTANCE;
		}
	}
}
