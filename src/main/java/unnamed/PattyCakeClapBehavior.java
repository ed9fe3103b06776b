/*
 * Runs a patty-cake exchange between a player and a grandma character: thinkingA takes
 * ControllerScript turns and thinkingB ExitEvent turns, and any other argument fails the
 * requirement. Both advance the shared counter, thinkingA only on odd values and thinkingB only on
 * even ones, so the two sides alternate. Each turn gives the start action, a default clap, or,
 * once the clap number reaches maxClaps, a confused ending followed by consolation. The clap limit
 * and whether the ending is the confused one are drawn at construction.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class PattyCakeClapBehavior extends Behavior {
	public final Player actor;
	public final GrandmaCharacter target;
	public int phase;
	public PlaceType layer;
	public final int maxClaps;
	public final boolean isConfused;
	/** When set, the grandpa refusing the patty-cake plays no refusal animation (GrandpaActivity kind 2). */
	public boolean silent;
	/** Hands the partner back when the scene takes its place beside it (CompletionCommand). */
	public final SceneDirector director = new SceneDirector();
	public static final String[] CLAP_FRAMES;
	public static final String[] CLAP_DOWN_FRAMES;

	public PattyCakeClapBehavior(Player actor, GrandmaCharacter target) {
		super(actor, target, DisplayMode.BOTH);
		this.actor = actor;
		this.target = target;
		this.phase = 2;
		this.layer = PlaceType.ABOVE_ROAD;
		RandomSource random = RandomGenerator.PROVIDER;
		// Drawn once per exchange from the shared random provider; every clap number from here on
		// ends the game.
		this.maxClaps = random.nextInt(5, 20);
		// True when the draw falls below 0.7; it picks between the two confused and consolation
		// variants on both sides.
		this.isConfused = random.nextDouble() < 0.7;
	}

	@Override
	public final void onInit() {
		// Clears any pseudo Z and detaches the grandma if attached, so the start turn of thinkingA
		// can attach her afresh.
		Player actor = this.actor;
		actor.setPseudoZ(Float.NaN);
		GrandmaCharacter target = this.target;
		if (actor.hasAttachedSkeleton(target)) {
			actor.detachActor(target);
		}
	}

	@Override
	public final void thinkingA(ScriptArenaActor ve) {
		if (ve instanceof ControllerScript) {
			int turn = this.counter;
			if (turn % 2 == 0) {
				return;
			}

			// Example: counter 3 becomes 4, so this is clap 2.
			this.setCounter(this.counter + 1);
			int clap = this.counter / 2;
			if (clap == 0) {
				// Places the acting actor's pseudo Z 1 below the world Z of script B's actor, then
				// attaches the grandma to the player's container at an x offset of -75.
				float worldZ = ((ArenaActor)this.getScriptB().getActor()).getWorldZ();
				ve.getActor().setPseudoZ(worldZ - 1.0F);
				ScriptArenaActor.runActionInstant(ve, "patty_cake/start");
				this.actor.attachActor(this.target, "container", "container", -75.0F, 0.0F);
			} else if (clap >= this.maxClaps) {
				ve.addTask(new CommandBarrier(), null);
				boolean confused = this.isConfused;
				String confusedAction = confused ? "patty_cake/confused" : "patty_cake/confused2";
				ve.addTask(new ActionTask(this, confusedAction), null);
				// The completion command runs between the confused action and the consolation,
				// each fenced by a barrier.
				ve.addCallback(new CompletionCommand(this, ve)::invoke);
				ve.addTask(new CommandBarrier(), null);
				String consolation = "patty_cake/consolation2";
				// Not confused queues consolation2 as a task; confused runs the consolation action
				// at once.
				if (!confused) {
					ve.addTask(new ActionTask(this, confused ? "patty_cake/consolation" : consolation), null);
				} else {
					ScriptArenaActor.runActionInstant(ve, confused ? "patty_cake/consolation" : consolation);
				}

				ve.addCallback(new ArenaActionHandler(ve, 9));
				ve.addCallback(new ArenaActionHandler(ve, 10));
			} else {
				ve.addTask(new CommandBarrier(), null);
				ve.addTask(new ActionTask(this, "patty_cake/default"), null);
			}
		} else {
			ThrowHelpers.throwIllegalArgument("Failed requirement.");
		}
	}

	@Override
	public final void thinkingB(ScriptArenaActor ve) {
		if (ve instanceof ExitEvent) {
			if (this.counter % 2 != 0) {
				return;
			}

			// Example: counter 0 becomes 1, clap 0, so the start action runs; counter 4 becomes 5,
			// clap 2.
			this.setCounter(this.counter + 1);
			int clap = this.counter / 2;
			if (clap == 0) {
				ScriptArenaActor.runActionInstant(ve, "patty_cake/start");
			} else if (clap >= this.maxClaps) {
				ve.addTask(new CommandBarrier(), null);
				boolean confused = this.isConfused;
				String confusedAction = confused ? "patty_cake/confused" : "patty_cake/confused2";
				ve.addTask(new ActionTask(this, confusedAction), null);
				// Only the confused variant adds laughter here, played at once after the confused
				// action is queued.
				if (confused) {
					ScriptArenaActor.runActionInstant(ve, "patty_cake/laughter");
				}

				ve.addTask(new CommandBarrier(), null);
				ScriptArenaActor.runActionInstant(ve, confused ? "patty_cake/consolation" : "patty_cake/consolation2");
				ve.addCallback(new ArenaActionHandler(ve, 11));
			} else {
				ve.addTask(new CommandBarrier(), null);
				ve.addTask(new ActionTask(this, "patty_cake/default"), null);
			}
		} else {
			ThrowHelpers.throwIllegalArgument("Failed requirement.");
		}
	}

	static {
		// Builds nine clap frame names from suffixes 1 to 9 and six down-clap names from suffixes
		// 1 to 6, once when the class loads.
		String[] frames = new String[9];

		for(int i = 0; i < 9; ++i) {
			frames[i] = StringHelpers.suffixed(i + 1, "village/clap");
		}

		CLAP_FRAMES = frames;
		frames = new String[6];

		for(int i = 0; i < 6; ++i) {
			frames[i] = StringHelpers.suffixed(i + 1, "village/clapd");
		}

		CLAP_DOWN_FRAMES = frames;
	}
}
