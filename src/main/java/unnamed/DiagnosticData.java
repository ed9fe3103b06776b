package unnamed;

import java.util.HashMap;

/**
 * Diagnostic values kept as text under their keys (StateUpdateAction2, kind 7, stores a flag's
 * boolean there as "true" or "false"). Written from its caller: the one member it uses.
 */
public final class DiagnosticData {
    /** Key to text value; a later value for a key replaces the earlier one. */
    public static final HashMap<String, String> values = new HashMap<>();

    private DiagnosticData() {
    }
}
