package yo.lib.mp.model.landscape.saf;

import rs.core.RsError;
import unnamed.NpSource;
import unnamed.ScopedExecutionTask;

/**
 * The task LandscapeSafRepository.saveFile(id, bytes, fileName, mimeType) returns: writes the file
 * into the landscape's folder on the worker (LandscapeSafRepository.writeBytes) and finishes with
 * the error that the write reports, if any.
 */
public final class LandscapeSafRepository$saveFile$2 extends ScopedExecutionTask {
    final String $fileName;
    final String $id;
    final LandscapeSafRepository this$0;
    final byte[] $content;
    final String $mimeType;

    public LandscapeSafRepository$saveFile$2(String fileName, String id, LandscapeSafRepository repository, byte[] content, String mimeType, NpSource scope) {
        super(scope);
        this.$fileName = fileName;
        this.$id = id;
        this.this$0 = repository;
        this.$content = content;
        this.$mimeType = mimeType;
        setName("LandscapeSafRepository.saveFile " + fileName);
    }

    @Override
    public void doRun() {
        RsError error = this.this$0.writeBytes(this.$id, this.$content, this.$fileName, this.$mimeType);
        if (error != null) {
            errorFinish(error);
        }
    }
}
