/*
 * A coroutine scheduler task that runs a wrapped Runnable. Its text form is "Task[", the
 * runnable's simple class name, "@" and its hex address, then the submission time and "Blocking"
 * or "Non-blocking", followed by "]".
 */
package unnamed;

public final class RunnableTask2 extends kotlinx.coroutines.scheduling.Task {
    public final Runnable block;

    public RunnableTask2(Runnable block, long submissionTime, boolean isImportant) {
        super(submissionTime,isImportant);
        this.block = block;
    }

    public final void run() {
        // Runs the block directly on the calling thread and lets its exceptions pass out.
        this.block.run();
    }

    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder().append("Task").append('[');
        Runnable runnable = this.block;
        StringBuilder value = stringBuilder.append(runnable.getClass().getSimpleName()).append('@').append(BitmapUtils.hexAddress(runnable)).append(", ").append(this.submissionTime).append(", ");
        
        // taskContext is read as a boolean: true prints "Blocking", false prints "Non-blocking".
        return StringConcat.appendAndClose(value, this.taskContext ? "Blocking" : "Non-blocking", ']');
    }
}
