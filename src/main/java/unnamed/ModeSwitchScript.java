package unnamed;

/**
 * Brings a horse's head to the position that the next step needs: mode 4 is head down (grazing,
 * walking with the head down), any other mode head up. ScriptTrackTask queues it when the track's
 * mode asks for the other head position, GrazeController before grazing with the head up. The
 * track stack's "head_down" clip plays forward to lower the head and backward to raise it;
 * headDown takes the new position once the clip has played, and the script then finishes.
 */
public final class ModeSwitchScript extends ContainerBase {
    public int mode;
    /** The head clip's script while it plays. */
    public ScheduledSoundScene track;

    public ModeSwitchScript(HorseTrackController horse) {
        super(horse);
    }

    @Override
    public final void onStartRequest() {
        HorseTrackController horse = (HorseTrackController) getActor();
        final boolean down = this.mode == 4;
        // Already in the wanted position: nothing to play.
        if (horse.headDown == down) {
            finish();
            return;
        }
        MovieClipPlayer clip = horse.getTrackStack().selectTrackByName("head_down");
        clip.forward = down;
        ScheduledSoundScene script = new ScheduledSoundScene(clip);
        script.stateListener = finished -> {
            onTrackFinish((Script) finished, down);
            return null;
        };
        script.setEnabled(this.enabled);
        this.track = script;
        script.start();
    }

    /** A clip that played to its end sets the head position; a cancelled one leaves it. */
    public final void onTrackFinish(Script finished, boolean down) {
        if (finished != this.track || finished.cancelled) {
            return;
        }
        this.track = null;
        ((HorseTrackController) getActor()).headDown = down;
        finish();
    }

    @Override
    public final void onEnabledChanged(boolean value) {
        ScheduledSoundScene script = this.track;
        if (script != null) {
            script.setEnabled(value);
        }
    }

    @Override
    public final void onDispose() {
        ScheduledSoundScene script = this.track;
        this.track = null;
        if (script != null && script.running) {
            script.cancel();
        }
    }
}
