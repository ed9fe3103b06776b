package unnamed;

/**
 * mode 0 retranslates on error; any other mode handles the response normally. Always returns
 * UnitValue.
 */
public final class MasterTaskListener implements ScopeInitializer, OnErrorListener {
  public final int switching_field;
  public final FileDownloadTask3 translator;

  @Override
  public Object invoke(Object obj) {
    switch (switching_field) {
      case 0:
        PendingResponse pendingResponse = (PendingResponse) obj;
        this.translator.retranslateOnError(pendingResponse);
        break;
      default:
        FileDownloadTask3.onMasterTaskFinish(this.translator, (PendingResponse) obj);
        break;
    }
    return UnitValue.INSTANCE;
  }

  /**
   * FileDownloadTask3 keeps these as its OnErrorListener fields on the master's signals; an event
   * heard that way is handled as invoke handles it.
   */
  @Override
  public void onEvent(Object event) {
    invoke(event);
  }

  public MasterTaskListener(FileDownloadTask3 translator, int mode) {
    this.switching_field = mode;
    this.translator = translator;
  }
}
