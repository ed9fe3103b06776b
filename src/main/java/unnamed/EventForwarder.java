/*
 * Routes a UI event to a screen: kinds 0 to 3 post a MainMenuAction carrying that same kind to the
 * main engine queue, and any other kind only updates the screen's layout.
 */
package unnamed;

public final class EventForwarder implements EventHandler5 {
	public final int kind;
	public final HudScreenBase target;

	public EventForwarder(HudScreenBase target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onEvent(Object o) {
		int kind = this.kind;
		HudScreenBase target = this.target;
		switch (kind) {
			// In kinds 0 to 3 the cast and getClass call fail fast if the event is null or not a
			// LabeledButton, before anything is posted.
			case 0:
				{
					((LabeledButton) o).getClass();
					EngineLocator.main().post(new MainMenuAction(target, 0));
					return;
				}
			case 1:
				{
					((LabeledButton) o).getClass();
					EngineLocator.main().post(new MainMenuAction(target, 1));
					return;
				}
			case 2:
				{
					((LabeledButton) o).getClass();
					EngineLocator.main().post(new MainMenuAction(target, 2));
					return;
				}
			case 3:
				{
					((LabeledButton) o).getClass();
					EngineLocator.main().post(new MainMenuAction(target, 3));
					return;
				}
			default:
				target.updateLayout();
				return;
		}
	}
}
