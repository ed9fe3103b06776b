package unnamed;

/**
 * An event of the sky cutout wizard's error channel (CutoutEditViewModel.errorEvents), handled by
 * the cutout fragment (AuthorWizardHandler): an inference error to show, or the error cleared.
 */
public abstract class WizardEvent {
}
