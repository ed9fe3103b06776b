/*
 * Holds the suspended state of FileLockHandler.runLocked, keeping the lock, its locked flag and
 * the input stream across suspensions; invokeSuspend stores the result, sets label's sign bit and
 * re-enters runLocked with this object.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final FileLockHandler owner;
   public CallbackResetter holder;
   public FileLock fileLock;
   public boolean isLocked;
   public FileInputStream inputStream;
   public FileLockContinuation(FileLockHandler owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runLocked(null, this);
   }
}
