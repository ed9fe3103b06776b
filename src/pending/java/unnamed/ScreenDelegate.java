package unnamed;

public interface ScreenDelegate extends ScreenLifecycle {
  void onResume();

  /**
   * Called with the target controller and the state source describing the navigation.
   */
  void onNavigate(ActivityResultController screen, StateSource options);
}
