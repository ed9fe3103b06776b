package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers of the landscape files' moves (FileTask copies each file of a move with copyFile).
 */
public final class FileHelper {

    /**
     * Copies source to target, replacing a target that exists; false when the copy fails.
     */
    public static boolean copyFile(File source, File target) {
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
