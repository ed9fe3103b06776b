/*
 * Screen callback extending LayoutTransform with a resume hook and a navigation hook that takes a
 * controller and a pointer event pass.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface ScreenDelegate extends LayoutTransform {
  void onResume();

  void onNavigate(ActivityResultController screen, PointerEventPass options);
}
