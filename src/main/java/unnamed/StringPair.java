/*
 * Immutable pair of two strings with field-by-field equality. Both fields must be non-null, since
 * hashCode and equals call methods on them.
 */
package unnamed;

/**
 * Stores a pair of file path and expiration value
 */
public final class StringPair {
    public final String filePath;
    public final String expirationGmt;

    public StringPair(String filePath, String expirationGmt) {

        this.filePath = filePath;
        this.expirationGmt = expirationGmt;
    }

    @Override
    public final String toString() {
        // The printed label is Appdata_files, not the class name.
        return StringConcat.concat5("Appdata_files(file_path=", filePath, ", expiration_gmt=", expirationGmt, ")");
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * filePath hash + expirationGmt hash, which matches equals.
        int hashCode = filePath.hashCode() * 31;
        return expirationGmt.hashCode() + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StringPair) {
                StringPair stringPair = (StringPair) obj;
                return this.filePath.equals(stringPair.filePath) && this.expirationGmt.equals(stringPair.expirationGmt);
            }
            return false;
        }
        return true;
    }
}
