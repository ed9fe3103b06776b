package unnamed;

/** A TV guided step that may take the back press itself (TvSettingsActivity asks it first). */
public interface BackAwareGuidedStep {
    boolean handlesBack();
}
