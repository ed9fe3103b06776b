/*
 * Shows a WeatherReport's alerts as cards in a RecyclerView. Each row inflates the
 * uix_card_location layout and is filled by FlowBuilder.bindWeatherAlert through a
 * LocationSummaryProvider. A row shows an info icon and a tap handler only when its alert has an
 * info URL or an info action, and it shows the alert's summary as a subtitle.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import yo.lib.mp.model.mp.R;

public final class LandscapeListAdapter extends RecyclerView.Adapter {
    public final WeatherReport model;
    public final String emptyText;

    public LandscapeListAdapter(WeatherReport model, String emptyText) {
        this.model = model;
        this.emptyText = emptyText;
    }

    @Override
    public final int getItemCount() {
        return this.model.alerts.size();
    }

    /**
     * Binding reads model.sortedAlerts while the count comes from model.alerts; the two hold the
     * same alerts.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view = ((ItemViewHolder) viewHolder).itemView;
        WeatherAlert todGeoLocation = (WeatherAlert) this.model.sortedAlerts.get(i);
        // The alert is wrapped once per bind and passed to bindWeatherAlert together with the row
        // view.
        LocationSummaryProvider locationSummaryProvider = new LocationSummaryProvider(todGeoLocation);
        ImageView imageView = (ImageView) view.findViewById(R.id.ic_tile);
        String infoUrl = todGeoLocation.infoUrl;
        boolean hasInfo = false;
        // The info icon and the click listener need infoUrl or infoAction. Without one, the
        // listener is cleared so a recycled row does nothing when tapped.
        if (infoUrl != null || todGeoLocation.infoAction != null) {
            hasInfo = true;
        }
        EasingBase.setVisible(imageView, hasInfo);
        if (infoUrl != null || todGeoLocation.infoAction != null) {
            viewHolder.itemView.setOnClickListener(new AlertInfoClickListener(todGeoLocation));
        } else {
            viewHolder.itemView.setOnClickListener(null);
        }
        FlowBuilder.bindWeatherAlert(view, locationSummaryProvider);
        TextView textView = (TextView) view.findViewById(R.id.subtitle);
        // GONE rather than INVISIBLE, so a missing summary takes no space; the text is set only
        // when a summary is present, so a recycled row keeps its old text behind the hidden view.
        textView.setVisibility(todGeoLocation.summary == null ? View.GONE : View.VISIBLE);
        String subtitle = todGeoLocation.summary;
        if (subtitle != null) {
            textView.setText(subtitle);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // getClass() throws NullPointerException on a null parent.
        parent.getClass();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.uix_card_location, parent, false);
        return new ItemViewHolder(Objects.requireNonNull(view));
    }
}
