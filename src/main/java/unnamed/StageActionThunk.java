/*
 * Runs the guide action selected by opcode, always ending with a visibility update and returning
 * the unit value. Opcode 1 records whether the timer was running and then stops it. Opcode 2
 * restarts the timer only if that record says it was running, so 1 must come first for a resume to
 * work.
 */
package unnamed;

public final class StageActionThunk implements NoArgAction {
    public final int opcode;
    public final BaseGuide host;

    public StageActionThunk(BaseGuide host, int opcode) {
        this.opcode = opcode;
        this.host = host;
    }

    @Override
    public Object invoke() {
        int opcode = this.opcode;
        UnitValue unit = UnitValue.INSTANCE;
        BaseGuide guide = this.host;
        switch (opcode) {
            case 0:
                guide.updateVisibility();
                break;
            case 1:
                RsTimer timer = guide.timer;
                guide.paused = timer.running;
                timer.stop();
                guide.updateVisibility();
                break;
            case 2:
                // paused is not cleared here, so a second opcode 2 with no opcode 1 in between
                // starts the timer again.
                if (guide.paused) {
                    guide.timer.start();
                }
                guide.updateVisibility();
                break;
            case 3:
                guide.updateVisibility();
                break;
            default:
                guide.updateVisibility();
                break;
        }
        return unit;
    }
}
