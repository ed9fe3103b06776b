/*
 * Holds the single "Random landscape" tile of an organizer list, view type 5. The constructor
 * looks up the child views once. bind shows the first item's selection state and sets the click
 * handler, the translated title and subtitle, and the archived badge. It then makes the thumbnail
 * a square as tall as its frame measures. A square crop of a bundled drawable is built on the
 * first bind and cached, and a ThumbnailLoadTask is launched on the main dispatcher with that
 * drawable, the item and the corner radius.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import yo.lib.mp.model.mp.R;
import kotlin.coroutines.CoroutineContext;

public final class RandomLandscapeViewHolder extends ListItemHolder {
    public final Context context;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dailyBadge;
    public final View checkmark;
    public final OrganizerCallbacks selectionHandler;
    public final ImageView thumbnailView;
    public BitmapDrawable cachedDrawable;

    public RandomLandscapeViewHolder(View view, OrganizerCallbacks organizerCallbacks) {
        super(view);
        this.selectionHandler = organizerCallbacks;
        Context viewContext = view.getContext();
        // Each getClass() is a null check, so a missing view fails here at construction rather
        // than later in bind.
        viewContext.getClass();
        this.context = viewContext;
        View checkmarkView = view.findViewById(R.id.checkmark);
        checkmarkView.getClass();
        this.checkmark = checkmarkView;
        View titleTextView = view.findViewById(R.id.title);
        titleTextView.getClass();
        this.titleView = (TextView) titleTextView;
        View subtitleTextView = view.findViewById(R.id.subtitle);
        subtitleTextView.getClass();
        this.subtitleView = (TextView) subtitleTextView;
        View badgeView = view.findViewById(R.id.iv_badge);
        badgeView.getClass();
        this.dailyBadge = badgeView;
        View thumbnailImageView = view.findViewById(R.id.iv_thumbnail);
        thumbnailImageView.getClass();
        this.thumbnailView = (ImageView) thumbnailImageView;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public void bind(int position, ItemCategory categoryViewItem) {
        // Only the first item of the category is shown; an empty category throws here.
        LandscapeViewItem viewItem = categoryViewItem.items.get(0);
        View thumbnailFrame = this.itemView.findViewById(R.id.thumbnail_frame);
        EasingBase.setVisible(this.checkmark, viewItem.isSelected);
        View background = this.itemView.findViewById(R.id.background);
        background.setSelected(viewItem.isSelected);
        this.itemView.findViewById(R.id.selection).setSelected(viewItem.isSelected);
        // A tap anywhere on the row goes to ClickHandler3 with this holder and the item.
        this.itemView.setOnClickListener(new ClickHandler3(15, this, viewItem));
        String title = LocaleManager.translate("Random landscape");
        this.titleView.setText(title);
        String subtitle = LocaleManager.translate("New landscape every day");
        this.subtitleView.setText(subtitle);
        // The badge shows only for an archived category.
        this.dailyBadge.setVisibility(categoryViewItem.archived ? View.VISIBLE : View.GONE);
        IntBox intBox = new IntBox();
        intBox.value = this.itemView.getResources().getDimensionPixelSize(R.dimen.landscape_tile_width);
        // measure(0, 0) passes UNSPECIFIED specs, so the frame reports its natural height. That
        // height replaces the tile width just stored and becomes the side of the square.
        thumbnailFrame.measure(0, 0);
        intBox.value = thumbnailFrame.getMeasuredHeight();
        ImageView img = this.thumbnailView;
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // The image and the background both become side-by-side squares.
        layoutParams.width = layoutParams.height = intBox.value;
        img.setLayoutParams(layoutParams);
        background.setLayoutParams(new FrameLayout.LayoutParams(intBox.value, intBox.value));
        BitmapDrawable cachedDrawable = this.cachedDrawable;
        // Built once per holder; later binds reuse it even if the side has changed.
        if (cachedDrawable == null) {
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.new_york_no_ads);
            drawable.getClass();
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // For example, a 400x200 source with side 100 scales by 0.5 to 200x100. Its width of
            // 400 exceeds 100, so the crop starts at x = (200 - 100) / 2 = 50.
            float scale = (float) intBox.value / bitmap.getHeight();
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, CollectionUtils2.roundToInt(bitmap.getWidth() * scale), intBox.value, true);
            scaledBitmap.getClass();
            Bitmap croppedBitmap;
            if (bitmap.getWidth() > intBox.value) {
                croppedBitmap = Bitmap.createBitmap(scaledBitmap, (scaledBitmap.getWidth() - intBox.value) / 2, 0, intBox.value, intBox.value);
            } else {
                // Here the scaled height already equals the side, so the y offset is 0.
                croppedBitmap = Bitmap.createBitmap(scaledBitmap, 0, (scaledBitmap.getHeight() - intBox.value) / 2, intBox.value, intBox.value);
            }
            croppedBitmap.getClass();
            // The scaled copy is recycled only when it is neither the crop nor the source
            // bitmap.
            if (scaledBitmap != croppedBitmap && scaledBitmap != bitmap) {
                scaledBitmap.recycle();
            }
            Resources resources = this.context.getResources();
            resources.getClass();
            cachedDrawable = new BitmapDrawable(resources, croppedBitmap);
            this.cachedDrawable = cachedDrawable;
        }
        Resources resources2 = this.context.getResources();
        resources2.getClass();
        // Corner radius in pixels, handed to the load task.
        int dimensionPixelSize = resources2.getDimensionPixelSize(R.dimen.thumbnail_radius);
        CoroutineContext scope = BaseContexts.root;
        kotlinx.coroutines.CoroutineDispatcher defaultStyle = DefaultStyles2.defaultStyle;
        MainDispatcher mainDispatcher = MainDispatcherLoader.MAIN_DISPATCHER;
        // The task runs in a scope built from the root context and the main dispatcher; the
        // trailing 3 is passed as given.
        CoroutineUtils.launchCoroutine(AbstractState.createScope(ViewBridge.combineContext(scope, mainDispatcher)), null, new ThumbnailLoadTask(this, cachedDrawable, viewItem, dimensionPixelSize, intBox, null), 3);
    }
}
