package unnamed;

import androidx.datastore.core.CorruptionException;

/**
 * What a data store does when its file cannot be read: return the data to use instead, or throw.
 */
public interface CorruptionRecovery {
    Object handleCorruption(CorruptionException exception);
}
