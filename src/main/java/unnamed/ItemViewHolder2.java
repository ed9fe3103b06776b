/*
 * Binds one landscape item tile in a list. The constructor looks up and keeps the child views.
 * bind then sets the thumbnail, status icons, title header, selection, click handlers and download
 * count from the item and its category. Thumbnail loading and postSelection go through the
 * LandscapeItemCallbacks given at construction. The five icons are hidden at the start of each
 * bind and then shown case by case, which matters because holders are reused for different items.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public final class ItemViewHolder2 extends BaseItemViewHolder {

    public final LandscapeItemCallbacks bindingDelegate;
    public final TextView titleView;
    public final ImageView primaryIcon;
    public final View headerContainer;
    public final View bottomBar;
    public final ImageView coverImage;
    public final ViewGroup actionContainer;
    public final View bottomPanel;
    public final View bottomDivider;
    public final TextView bottomTitleView;
    public final ImageView badgeIcon;
    public final ImageView actionIcon;
    public final ImageView overlayIcon;
    public final View topDivider;

    public final ImageView secondaryIcon;

    /**
     * Shown in the badge for lockable items that are still locked. Nothing in this class assigns
     * it, so the badge gets whatever was set from outside, possibly null.
     */
    public Drawable placeholderDrawable;

    public ItemViewHolder2(View view, LandscapeItemCallbacks callbacks) {
        super(view);
        // Each getClass() is a null check, so a missing view id fails construction rather than a
        // later bind. bottomBar is the one lookup left unchecked here; bind checks it instead.
        callbacks.getClass();

        this.bindingDelegate = callbacks;

        // The title and the primary icon are found inside the header container. bottomTitleView
        // uses the same id but is looked up inside bottomPanel, and scoping each lookup is what
        // tells the two text views apart.
        this.headerContainer = view.findViewById(2131363015);
        {
            View tv = headerContainer.findViewById(2131362976);
            tv.getClass();
            this.titleView = (TextView)tv;
        }
        {
            View icon = headerContainer.findViewById(2131362415);
            icon.getClass();
            this.primaryIcon = (ImageView)icon;
        }

        {
            View icon = view.findViewById(2131362416);
            icon.getClass();
            this.secondaryIcon = (ImageView)icon;
        }

        {
            View iv = view.findViewById(2131362715);
            iv.getClass();
            this.coverImage = (ImageView)iv;
        }
        {
            View icon = view.findViewById(2131362411);
            icon.getClass();
            this.badgeIcon = (ImageView)icon;
        }
        {
            View icon = view.findViewById(2131362413);
            icon.getClass();
            this.actionIcon = (ImageView)icon;
        }
        {
            View icon = view.findViewById(2131362412);
            icon.getClass();
            this.overlayIcon = (ImageView)icon;
        }

        {
            View btnContainer = view.findViewById(2131361994);
            btnContainer.getClass();
            this.actionContainer = (ViewGroup)btnContainer;
        }

        {
            View vw = view.findViewById(2131362651);
            vw.getClass();
            this.topDivider = vw;
        }

        {
            View dim = view.findViewById(2131363126);
            dim.getClass();
            this.bottomDivider = dim;
        }

        {
            View panel = view.findViewById(2131362285);
            panel.getClass();
            this.bottomPanel = panel;
        }

        this.bottomBar = view.findViewById(2131362753);

        {
            View bottomHeader = bottomPanel.findViewById(2131362976);
            bottomHeader.getClass();
            this.bottomTitleView = (TextView)bottomHeader;
        }
    }

    @Override
    public final void bind(int theWord, ItemCategory item, LandscapeViewItem som) {
        item.getClass();
        som.getClass();

        var delegate = this.bindingDelegate;

        delegate.postSelection(som);

        bottomBar.getClass();
        EasingBase.setVisible(bottomBar, som.isSelected);

        String url = som.thumbnailUrl;
        boolean loadingArgs = item.visible;

        // Without a thumbnail to load, show the placeholder image
        if (!loadingArgs || TextUtils.isEmpty(url)) {
            // Loading through Picasso even when there is no thumbnail also replaces any earlier
            // request on the recycled cover view.
            Picasso.get()
                .load("file:///sdcard/nofileatall.jpg")
                .placeholder(2131231178)
                .into(coverImage);
        } else {
            // Loads the real thumbnail, passing the position along with the item.
            delegate.bindThumbnail(theWord, som, coverImage);
        }

        secondaryIcon.setVisibility(View.GONE);

        primaryIcon.setVisibility(View.GONE);
        badgeIcon.setVisibility(View.GONE);
        actionIcon.setVisibility(View.GONE);
        overlayIcon.setVisibility(View.GONE);

        boolean isLockable = som.isLockable;
        boolean isNew = som.isNew;

        // Lockable item: when locked, the badge shows placeholderDrawable. A new item then shows
        // actionIcon if locked and overlayIcon if unlocked.
        if (isLockable) {
            boolean unlocked = som.unlocked;

            badgeIcon.setVisibility(unlocked ? View.GONE : View.VISIBLE);
            if (!unlocked) {
                badgeIcon.setImageDrawable(placeholderDrawable);
            }

            EasingBase.setVisible(actionIcon, unlocked != true && isNew);
            EasingBase.setVisible(overlayIcon, unlocked == true && isNew);
        } else {
            // Not lockable: new and not premium shows overlayIcon; premium and not new shows
            // badgeIcon; premium and new shows actionIcon; neither shows none of them.
            boolean isPremium = som.isPremium;

            EasingBase.setVisible(overlayIcon, isPremium != true && isNew);
            EasingBase.setVisible(badgeIcon, isNew != true && isPremium);
            EasingBase.setVisible(actionIcon, isPremium && isNew);
        }

        boolean showTitle = som.showTitle && som.isPremium != true;

        headerContainer.getClass();
        EasingBase.setVisible(headerContainer, showTitle);

        // dw starts as View.GONE (8) and becomes View.VISIBLE (0) when the title text is
        // non-empty, so it can be passed straight to setVisibility.
        int dw = 8;
        int paddingLeft = 0;

        if (showTitle && som.isPremium != true) {

            String title = som.title;
            if (!TextUtils.isEmpty(title))
                dw = 0;

            titleView.setVisibility(dw);
            titleView.setText(title);

            ItemViewHolder2 holder = this;

            Context ctx = holder.itemView.getContext();
            // The left padding comes from a dimension resource unless the item is available, in
            // which case the primary icon shows and the padding is zero.
            paddingLeft = ctx.getResources().getDimensionPixelSize(2131165462);

            if (som.isAvailable) paddingLeft = 0;
            EasingBase.setVisible(primaryIcon, som.isAvailable);

            titleView.setPadding(
                paddingLeft,
                titleView.getPaddingTop(),
                titleView.getPaddingRight(),
                titleView.getPaddingBottom()
            );
        } else {
            // Without the header, an available item hides the three status icons and shows only
            // the secondary icon.
            if (som.isAvailable) {
                overlayIcon.setVisibility(View.GONE);
                actionIcon.setVisibility(View.GONE);
                badgeIcon.setVisibility(View.GONE);

                boolean secVisible = som.isAvailable;
                EasingBase.setVisible(secondaryIcon, secVisible);
            }
        }


        // Old listeners are cleared before new ones are set, so a recycled view keeps none of the
        // previous item's handlers. No focus listener is set again.
        itemView.setOnLongClickListener(null);
        itemView.setOnFocusChangeListener(null);
        itemView.setOnClickListener(null);

        boolean selected = som.isSelected;

        itemView.setSelected(selected);

        // On devices with focusOnSelect, a selected tile also takes focus.
        if (DeviceQuirks.focusOnSelect && selected) {
            itemView.setSelected(true);
            itemView.requestFocus();
        }

        itemView.setActivated(som.isLoading());

        itemView.setOnLongClickListener(new LongClickHandler(this, som, 0));
        itemView.setOnClickListener(new ClickHandler3(7, this, som));

        coverImage.setClipToOutline(true);

        // The action container appears when either marker is on. topDivider follows hasNightView
        // and bottomDivider follows isDownloaded.
        boolean showActions = som.hasNightView != false || som.isDownloaded;
        EasingBase.setVisible(actionContainer, showActions);

        EasingBase.setVisible(topDivider, som.hasNightView);
        EasingBase.setVisible(bottomDivider, som.isDownloaded);

        // A null downloads count hides the bottom panel and leaves its text untouched. Otherwise
        // the count is shown through formatCompact.
        boolean bottomAvailable = som.downloads != null;
        EasingBase.setVisible(bottomPanel, bottomAvailable);

        Number downloads = som.downloads;
        if (downloads != null) {
            long count = downloads.longValue();
            bottomTitleView.setText(NumberFormats.formatCompact(count));
        }
    }
}
