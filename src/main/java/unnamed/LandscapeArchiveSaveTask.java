package unnamed;

/**
 * Saves an authored landscape that lives in an archive (a landscape zip): a composite holding one
 * SaveLandscapeTask for the photo data, so that later steps (a rename) can be added after it.
 */
public final class LandscapeArchiveSaveTask extends CompositeTask {
    public final PhotoData photoData;
    public final SaveLandscapeTask saveTask;

    public LandscapeArchiveSaveTask(PhotoData photoData, String name) {
        this.photoData = photoData;
        this.saveTask = new SaveLandscapeTask(photoData, name);
        add(this.saveTask);
    }
}
