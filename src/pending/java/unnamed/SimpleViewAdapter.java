package unnamed;

public final class SimpleViewAdapter extends BaseViewAdapter {
  /**
   * Adds nothing to BaseViewAdapter.
   */
  public SimpleViewAdapter(AdapterTarget target, ProfileInstallerCallback delegate) {
    super(target, delegate);
  }
}
