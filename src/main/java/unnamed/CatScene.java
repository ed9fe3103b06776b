/*
 * A cat script that pauses the actor's own script, places it below the road at depth -400 and runs
 * a wander behavior holding one reversed go command. Any input event ends it, and actions pass
 * through unhandled.
 */
package unnamed;

public final class CatScene extends CatBase {

	@Override
	public InputResult handleEvent(LiteralMatcher token) {
		requestFinishWith(null);
		return InputResult.ACCEPT;
	}

	@Override
	public void onStartRequest() {
		((CatActor) getActor()).setScriptPaused(true);
		refreshArena();
		((CatActor) getActor()).setIdleDirection(-1);
		((CatActor) getActor()).setLevelId(PlaceType.BELOW_ROAD);
		((CatActor) getActor()).setWorldZ(-400.0f);
		setArenaDirection(2);
		// The go command is submitted to the wander behavior first, and that wrapper is then
		// queued as this script's child.
		ScriptArenaActor wander = new CatWanderBehavior(null);
		CommandGo command = new CommandGo();
		command.reverse = true;
		wander.submitScript(command, null);
		submitScript(wander, null);
	}

	@Override
	public void onThink() {

	}

	@Override
	public void onDispose() {

	}

	@Override
	public InputResult handleAction(String action) {
		return InputResult.PASS;
	}

	public CatScene(String name) {
		super(name);
	}
}
