package unnamed;

/**
 * mode 0 retranslates on error; any other mode handles the response normally. Always returns
 * UnitValue.
 */
public final class CallbackDispatcher implements ScopeInitializer {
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

  public CallbackDispatcher(FileDownloadTask3 translator, int mode) {
    this.switching_field = mode;
    this.translator = translator;
  }
}
