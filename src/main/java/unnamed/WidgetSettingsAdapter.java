/*
 * Lists widget options for the widget settings screen. Each row shows the option's title and a
 * preview image that Picasso loads, resized to fit a box one dimension resource tall and 100 dp
 * wide while keeping the drawable's aspect ratio. Item ids are simply positions.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import yo.app.R;
import yo.host.ui.options.WidgetSettingsActivity;

public final class WidgetSettingsAdapter extends BaseAdapter {
    public final ArrayList items;
    public final LayoutInflater inflater;
    public final WidgetSettingsActivity activity;

    public WidgetSettingsAdapter(ArrayList items, LayoutInflater inflater, WidgetSettingsActivity activity) {
        this.items = items;
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        WidgetOption widgetOption = (WidgetOption)this.items.get(i);
        // Recycled rows are reused as they are; only a null view is inflated.
        if (view == null)
            view = this.inflater.inflate(R.layout.widget_select_list_item, viewGroup, false);
        ((TextView)view.findViewById(R.id.title)).setText(widgetOption.title);
        ImageView imageView = (ImageView)view.findViewById(R.id.image);
        AppCompatActivity activityBase = this.activity;
        // The drawable is fetched here only to read its intrinsic size, and Picasso loads the same
        // resource id separately.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activityBase, widgetOption.previewImageId);
        Resources r = activityBase.getResources();
        int preferredHeight = r.getDimensionPixelSize(2131165728);
        int preferredWidth = ViewBridge.dpToPx(activityBase, 100);
        float hRatio = (float)preferredHeight / drawable.getIntrinsicHeight();
        float wRatio = (float)preferredWidth / drawable.getIntrinsicWidth();
        int h, w;
        // The smaller ratio wins so the image fits both limits; for example, a 200×100 drawable in
        // a 150×80 box gives ratios 0.8 and 0.75, so the image is 150 wide and 75 tall.
        if (hRatio < wRatio) {
            h = preferredHeight;
            w = Math.round(drawable.getIntrinsicWidth() * hRatio);
        } else {
            w = preferredWidth;
            h = Math.round(drawable.getIntrinsicHeight() * wRatio);
        }
        Picasso picasso = Picasso.get();
        RequestCreator requestCreator = picasso.load(widgetOption.previewImageId);
        requestCreator.resize(w, h).into(imageView);
        return view;
    }
}
