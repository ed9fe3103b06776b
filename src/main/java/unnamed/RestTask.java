package unnamed;

/**
 * The cow's rest while its head grazes (CowGrazeTask): the body stands where it is and the task
 * never ends by itself; it lasts until the graze script finishes and interrupts it.
 */
public final class RestTask extends ScriptAction {
    @Override
    public String describe() {
        return "rest";
    }
}
