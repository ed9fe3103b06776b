package unnamed;

/**
 * The initializer of LandscapeZipExporter.lazyFileProvider: the photo-landscape storage helper on the
 * exporter's application context. Its one reader, PhotoFileSaver, takes the lazy value as a
 * PhotoLandscapeHelper and asks it for storage directories.
 */
public final class PhotoHelperLoader implements NoArgAction {
    public final LandscapeZipExporter exporter;

    public PhotoHelperLoader(LandscapeZipExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public final Object invoke() {
        return new PhotoLandscapeHelper(this.exporter.app);
    }
}
