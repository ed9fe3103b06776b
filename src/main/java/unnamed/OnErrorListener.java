package unnamed;

/**
 * The listener type FileDownloadTask3 keeps for the shared master download's signals (its
 * onMasterError on the master's onErrorSignal, onMasterFinish on its onFinishSignal); both are
 * MasterTaskListener instances. A Signal calls it as an EventHandler5.
 */
public interface OnErrorListener extends EventHandler5 {
}
