package unnamed;

/**
 * mode 0 retranslates on error; any other mode handles the response normally. Always returns
 * UnitValue.
 */
public final class CallbackDispatcher implements ScopeInitializer {
  public final int switching_field;
  public final Translator translator;

  @Override
  public Object invoke(Object obj) {
    switch (switching_field) {
      case 0:
        PendingResponse pendingResponse = (PendingResponse) obj;
        this.translator.retranslateOnError(pendingResponse);
        break;
      default:
        Translator.handleResponse(this.translator, (PendingResponse) obj);
        break;
    }
    return UnitValue.INSTANCE;
  }

  public CallbackDispatcher(Translator translator, int mode) {
    this.switching_field = mode;
    this.translator = translator;
  }
}
