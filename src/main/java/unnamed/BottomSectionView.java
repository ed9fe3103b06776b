/*
 * Binds one list item's data into a card whose bottom section holds a title, a download count,
 * lock, trial and selected icons, and a night marker. bind sets each part's visibility from the
 * item's flags and ORs into hasBottomSection whether the item has a title or downloads.
 * setActivated reads that flag, so bind has to run first. The bottom container is then shown only
 * while the card is activated and the flag is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yo.app.R;

public final class BottomSectionView extends ListItemBaseView {
   /**
    * Set only to true by bind, never cleared there; a reused view keeps true until
    * setHasBottomSection(false) is called.
    */
   public boolean hasBottomSection;

   private final ViewGroup getBottomContainer() {
      View view = this.findViewById(R.id.bottom_container);
      return (ViewGroup)view;
   }

   private final ViewGroup getDownloadsContainer() {
      View view = this.getBottomContainer().findViewById(R.id.downloads_container);
      return (ViewGroup)view;
   }

   private final TextView getDownloadsCount() {
      View view = this.getDownloadsContainer().findViewById(R.id.text);
      return (TextView)view;
   }

   private final ViewGroup getLockedContainer() {
      View view = this.findViewById(R.id.locked_container);
      return (ViewGroup)view;
   }

   private final View getLockedIcon() {
      View view = this.getLockedContainer().findViewById(R.id.iv_locked);
      return view;
   }

   private final ViewGroup getNightContainer() {
      View view = this.findViewById(R.id.night_container);
      return (ViewGroup)view;
   }

   private final View getSelectedIcon() {
      // The selected badge sits inside the locked container, so it can only be seen while that
      // container is visible.
      View view = this.getLockedContainer().findViewById(R.id.selected);
      return view;
   }

   private final TextView getTitle() {
      View view = this.getTitleContainer().findViewById(R.id.text);
      return (TextView)view;
   }

   private final LinearLayout getTitleContainer() {
      View view = this.getBottomContainer().findViewById(R.id.title_container);
      return (LinearLayout)view;
   }

   private final ImageView getTitleImage() {
      View view = this.getTitleContainer().findViewById(R.id.image);
      return (ImageView)view;
   }

   private final View getTrialIcon() {
      View view = this.getLockedContainer().findViewById(R.id.trial);
      return view;
   }

   public final void bind(ItemKey2 item) {
      LandscapeViewItem viewItem = item.orientation;
      // OR-accumulates: a later bind of an item without a title cannot turn the flag off.
      this.hasBottomSection |= viewItem.showTitle;
      this.hasBottomSection |= viewItem.downloads != null;
      if (viewItem.showTitle) {
         this.getTitle().setText(viewItem.title);
      }

      EasingBase.setVisible(this.getTitleImage(), viewItem.isAvailable);
      // The container is needed whenever any of its three icons might show.
      boolean showLocked = viewItem.isPremium | viewItem.isAvailable | viewItem.isSelected;
      EasingBase.setVisible(this.getLockedContainer(), showLocked);
      EasingBase.setVisible(this.getLockedIcon(), viewItem.isPremium);
      EasingBase.setVisible(this.getSelectedIcon(), false);
      EasingBase.setVisible(this.getTrialIcon(), viewItem.isAvailable);
      // Availability overrides premium: with isPremium and isAvailable both true, the container
      // and the trial icon show but the lock icon is hidden.
      if (viewItem.isAvailable) {
         EasingBase.setVisible(this.getLockedIcon(), false);
      }

      EasingBase.setVisible(this.getDownloadsContainer(), viewItem.downloads != null);
      Number downloads = viewItem.downloads;
      // A download count replaces the title, even when showTitle set its text above.
      if (downloads != null) {
         long downloadCount = downloads.longValue();
         EasingBase.setVisible(this.getTitle(), false);
         this.getDownloadsCount().setText(NumberFormats.formatCompact(downloadCount));
      }

      EasingBase.setVisible(this.getNightContainer(), viewItem.hasNightView);
      // Selection is applied last so it overrides the earlier choices: the container is forced
      // visible and only the selected badge remains.
      if (viewItem.isSelected) {
         EasingBase.setVisible(this.getLockedContainer(), true);
         EasingBase.setVisible(this.getLockedIcon(), false);
         EasingBase.setVisible(this.getSelectedIcon(), true);
         EasingBase.setVisible(this.getTrialIcon(), false);
      }

   }

   public final boolean getHasBottomSection() {
      return this.hasBottomSection;
   }

   public final ImageView getImage() {
      View view = this.findViewById(R.id.image);
      return (ImageView)view;
   }

   @Override
   public void setActivated(boolean activated) {
      super.setActivated(activated);
      // Both conditions are required; an activated card with no title or downloads keeps its
      // bottom hidden.
      EasingBase.setVisible(this.getBottomContainer(), this.hasBottomSection && activated);
   }

   public final void setHasBottomSection(boolean hasBottomSection) {
      this.hasBottomSection = hasBottomSection;
   }

   public BottomSectionView(Context context) {
      super(context);
   }
}
