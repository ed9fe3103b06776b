package yo.lib.mp.model.landscape.saf;

import rs.core.RsError;
import unnamed.NpSource;
import unnamed.ScopedExecutionTask;

/**
 * The task LandscapeSafRepository.saveFile(id, fileName, text) returns: writes the text file into
 * the landscape's folder on the worker (LandscapeSafRepository.writeText) and finishes with the
 * error that the write reports, if any.
 */
public final class LandscapeSafRepository$saveFile$1 extends ScopedExecutionTask {
    final String $fileName;
    final String $id;
    final LandscapeSafRepository this$0;
    final String $content;

    public LandscapeSafRepository$saveFile$1(String fileName, String id, LandscapeSafRepository repository, String content, NpSource scope) {
        super(scope);
        this.$fileName = fileName;
        this.$id = id;
        this.this$0 = repository;
        this.$content = content;
        setName("LandscapeSafRepository.saveFile " + fileName);
    }

    @Override
    public void doRun() {
        RsError error = this.this$0.writeText(this.$id, this.$fileName, this.$content);
        if (error != null) {
            errorFinish(error);
        }
    }
}
