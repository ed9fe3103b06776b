package unnamed;

/**
 * Every kind, including the default, does the same thing: it tells the fragment that the native
 * activity has closed (onAfterNativeActivityClosed2) when the first argument is true.
 */
public final class BooleanEventHandler implements EventHandler5 {
	public final int kind;
	public final ScreenshotSharer owner;
	
	public BooleanEventHandler(ScreenshotSharer owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final void onEvent(Object eventData) {
		switch (kind) {
			case 0: {
				IntentExtras data = (IntentExtras) eventData;
				
				Object arg1 = data.args[0];
				// This throws if args[0] is null, before the Boolean cast.
				arg1.getClass();
				
				if (((Boolean) arg1).booleanValue()) this.owner.fragment.onAfterNativeActivityClosed2();
				break;
			}
			case 1: {
				IntentExtras data = (IntentExtras) eventData;
				
				Object arg1 = data.args[0];
				arg1.getClass();
				if (((Boolean) arg1).booleanValue()) this.owner.fragment.onAfterNativeActivityClosed2();
				break;
			}
			default: {
				IntentExtras data = (IntentExtras) eventData;
				
				Object arg1 = data.args[0];
				arg1.getClass();
				if (((Boolean) arg1).booleanValue()) this.owner.fragment.onAfterNativeActivityClosed2();
			}
		}
	}
}
