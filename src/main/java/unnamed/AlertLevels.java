package unnamed;

/**
 * The alert levels in rank order, as the warning button names them: the alert severities.
 */
public final class AlertLevels {
    public static final String[] statusLevels = AlertValues.severityNames;
}
