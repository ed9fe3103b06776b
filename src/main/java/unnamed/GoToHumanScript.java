package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The script of DispatchingLambda case 9 (a case nothing in the tree builds): its actor (Script's)
 * is moved by the distance kept here for the target's name. Only what that case reads; no file in
 * the tree fills the table, so every target takes the case's own default distance.
 */
public final class GoToHumanScript extends Script {
    public static final Map<String, Float> distances = new HashMap<>();
}
