package yo.activity;

/**
 * The activity's input (its intent: a landscape uri it cannot open) is not usable;
 * ActivityIntentParser.parse throws it and the main/TV fragments show "Landscape load error".
 * Unchecked, since parse declares no exceptions.
 */
public class YoActivityInputException extends RuntimeException {

    public YoActivityInputException(String message) {
        super(message);
    }
}
