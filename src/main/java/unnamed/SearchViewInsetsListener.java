/*
 * Lets one SearchView serve as two insets listeners: the two-argument form forwards to
 * statusBarSpacerInsets, and the three-argument form, which also gets the view's relative padding,
 * forwards to toolbarInsets. Each passes the stored search view along and returns the helper's
 * result.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, WindowInsetsListener {
   public final SearchView searchView;

   public SearchViewInsetsListener(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return SearchViewInsets.statusBarSpacerInsets(this.searchView, view, insets);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
      return SearchViewInsets.toolbarInsets(this.searchView, view, insets, relativePadding);
   }
}
