package yo.lib.mp.model.landscape;

import unnamed.CompositeTask;

/**
 * Writes the files of an authored landscape that the editor has gathered (the photo, the sky mask,
 * a .nomedia marker) into its folder through the disk repository, one after another, and its
 * manifest as the landscape's info holds it now (the pages' requestSave after a pan, horizon or
 * sky edge change gathers no file: the manifest is what they change; the organizer's My landscapes
 * reads a folder's landscape from it, LandscapeItemTask). The sky eraser saves it the same way.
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
        LandscapeInfo info = LandscapeInfoCollection.getOrNull(this.landscapeId);
        if (info != null && info.hasManifest) {
            add(this.repository.saveFile(this.landscapeId, LandscapeInfo.MANIFEST_FILE_NAME, info.getManifest().serializeToString()), false, "successive");
        }
    }
}
