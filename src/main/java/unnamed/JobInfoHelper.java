/*
 * Static one-line wrappers. Three set content-trigger options on a JobInfo.Builder, one builds a
 * TriggerContentUri from a Uri and flags, and two move or read a SeekableByteChannel. Arguments
 * pass straight through and any IOException propagates.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

public abstract class JobInfoHelper {
    public static void noOp() {
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentUpdateDelay(j);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static void seekChannel(SeekableByteChannel seekableByteChannel, long newPosition) throws IOException {
        seekableByteChannel.position(newPosition);
    }

    /**
     * The byte count that read returns is discarded. It can be less than dst's remaining space, or
     * -1 at end of stream, so progress shows only in dst's position.
     */
    public static void readChannel(SeekableByteChannel seekableByteChannel, ByteBuffer dst) throws IOException {
        seekableByteChannel.read(dst);
    }
}
