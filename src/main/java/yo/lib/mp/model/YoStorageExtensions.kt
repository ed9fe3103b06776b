package yo.lib.mp.model

import yo.lib.mp.model.landscape.saf.LandscapeStorage
import yo.lib.mp.model.storage.YoStorage

/**
 * The landscape storage that the app installs (YoWindowApplication sets a LandscapeStorage as
 * YoStorage.landscapeStorageAccess).
 */
val YoStorage.landscapeStorage: LandscapeStorage
    get() = YoStorage.getLandscapeStorageAccess() as LandscapeStorage
