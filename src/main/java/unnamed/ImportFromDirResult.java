/*
 * Immutable value holding two flags from an import: whether author landscapes and recent
 * landscapes were found. Equality, hashing and the string form all use both flags.
 */
package unnamed;

public final class ImportFromDirResult {
   public final boolean hasAuthorLandscapes;
   public final boolean hasRecentLandscapes;

    public ImportFromDirResult(boolean hasAuthorLandscapes, boolean hasRecentLandscapes) {
    this.hasAuthorLandscapes = hasAuthorLandscapes;
    this.hasRecentLandscapes = hasRecentLandscapes;
}

    @Override
    public final boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    if (!(obj instanceof ImportFromDirResult)) {
        return false;
    }
    ImportFromDirResult other = (ImportFromDirResult) obj;
    // Two results are equal only when both flags match.
    if (this.hasAuthorLandscapes != other.hasAuthorLandscapes) {
        return false;
    }
    if (this.hasRecentLandscapes != other.hasRecentLandscapes) {
        return false;
    }
    return true;
}

    @Override
    public final int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231 ×
    // 31 + 1237 = 39398.
    int hashCode = (Boolean.hashCode(this.hasAuthorLandscapes) * 31) + Boolean.hashCode(this.hasRecentLandscapes);
    return hashCode;
}

    @Override
    public final String toString() {
    return "ImportFromDirResult(hasAuthorLandscapes=" + this.hasAuthorLandscapes + ", hasRecentLandscapes=" + this.hasRecentLandscapes + ")";
}
}
