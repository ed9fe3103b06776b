/*
 * Adds a one-item copy context menu for a preference. When that item is clicked, it puts the
 * preference summary on the clipboard as plain text labelled "Preference" and shows a short toast
 * with the copied text. The same instance builds the menu and listens for the item click, so both
 * steps read from the one stored preference.
 */
package unnamed;

import yo.app.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

  public final Preference preference;

  public PreferenceCopyListener(Preference preference) {
    super();

    this.preference = preference;
  }

  @Override
  public final void onCreateContextMenu(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    Preference preference = this.preference;
    CharSequence summary = preference.getSummary();
    // The menu item appears only when copying is enabled and the summary is not empty; otherwise
    // no menu is added.
    if (preference.isCopyingEnabled()) {
      if (!TextUtils.isEmpty(summary)) {
        contextMenu.setHeaderTitle(summary);
        contextMenu.add(0, 0, 0, R.string.copy).setOnMenuItemClickListener(this);
      }
    }
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    Preference preference = this.preference;
    Context context = preference.getContext();
    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
    // The summary is read again at click time, so the copied text is the summary as it is now, not
    // necessarily the header title shown earlier.
    CharSequence text = preference.getSummary();
    clipboardManager.setPrimaryClip(ClipData.newPlainText("Preference", text));
    Toast.makeText(context, context.getString(R.string.preference_copied, text), Toast.LENGTH_SHORT).show();
    return true;
  }
}
