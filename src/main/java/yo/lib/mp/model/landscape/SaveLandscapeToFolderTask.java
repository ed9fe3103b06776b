package yo.lib.mp.model.landscape;

import unnamed.CompositeTask;

/**
 * Writes the files of an authored landscape that the editor has gathered (the photo, the sky mask,
 * a .nomedia marker) into its folder through the disk repository, one after another.
 */
public final class SaveLandscapeToFolderTask extends CompositeTask {
    public final LandscapeDiskRepository repository;
    public final String landscapeId;
    private boolean includeNomediaFile;
    private byte[] photoJpg;
    private byte[] maskPng;

    public SaveLandscapeToFolderTask(LandscapeDiskRepository repository, String landscapeId) {
        this.repository = repository;
        this.landscapeId = landscapeId;
        setName("SaveLandscapeToFolderTask, landscapeId=" + landscapeId);
    }

    public final void setIncludeNomediaFile(boolean value) {
        this.includeNomediaFile = value;
    }

    public final void setPhotoJpg(byte[] bytes) {
        this.photoJpg = bytes;
    }

    public final void setMaskPng(byte[] bytes) {
        this.maskPng = bytes;
    }

    @Override
    public void doInit() {
        if (this.includeNomediaFile) {
            add(this.repository.saveFile(this.landscapeId, LandscapeInfo.NO_MEDIA_FILE_NAME, ""), false, "successive");
        }
        if (this.photoJpg != null) {
            add(this.repository.saveFile(this.landscapeId, this.photoJpg, LandscapeInfo.PHOTO_FILE_NAME, LandscapeInfo.PHOTO_MIME_TYPE), false, "successive");
        }
        if (this.maskPng != null) {
            add(this.repository.saveFile(this.landscapeId, this.maskPng, LandscapeInfo.MASK_FILE_NAME, LandscapeInfo.MASK_MIME_TYPE), false, "successive");
        }
    }
}
