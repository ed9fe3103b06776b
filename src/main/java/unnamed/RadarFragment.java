package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import yo.app.R;
import yo.app.view.ads.AndroidBannerController;
import yo.host.map.YoGoogleMap;
import yo.radar.view.MapTouchInterceptView;
import yo.radar.view.RadarPlayButton;
import yo.radar.view.RadarTimeControlBar;

/**
 * The rain radar (RadarActivity): a map with the radar's tile overlays, a time line of the radar
 * moments with a play button, the time badge over the time line and a banner. The radar state
 * (RadarSource) comes from the arguments (extra_lat, extra_long, extra_resolved_location_id); the
 * rest is set up when the map is ready (RadarFragmentCallback kind 5).
 */
public final class RadarFragment extends Fragment {
    public RadarSource viewModel;
    public YoGoogleMap map;
    public YoProjection mapProjection;
    public RadarTileOverlayController tileOverlayController;
    public NativeBannerController weatherCellsController;
    public RadarTimeControlBar controlBar;
    public RadarPlayButton playButton;
    public View myLegendSection;
    public View timeControlTouchInterceptor;
    public MapTouchInterceptView mapTouchInterceptView;
    public View progressView;
    public TextView timeBadge;
    public AndroidBannerController bannerController;
    /** The error tile that a touch hit, for the tap that follows it. */
    public PeriodicStatePoint extraController;
    /** Decides whether a touch on the map falls on a failed tile (kind 4). */
    public final RadarFragmentCallback eventListener = new RadarFragmentCallback(this, 4);
    public boolean mapLoaded;
    public boolean viewDestroyed;
    public boolean stopped;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The radar state is built from the arguments and the home location.
        new QuadRenderer(this).run();
        // The weather cells' controller (NativeBannerController's cells role): its load state (none
        // yet) and the radar's location, whose weather its loadWeather loads.
        this.weatherCellsController = new NativeBannerController();
        this.weatherCellsController.host = new ObservableValue2(LoadState.DEFAULT);
        this.weatherCellsController.view = new RadarLocation(this.viewModel.label);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.radar_fragment, container, false);
        this.viewDestroyed = false;
        this.controlBar = (RadarTimeControlBar) view.findViewById(R.id.control_bar);
        this.playButton = this.controlBar.getPlayButton();
        // The play button works once the moments are loaded.
        this.playButton.setAlpha(0.5f);
        this.playButton.setEnabled(false);
        this.myLegendSection = view.findViewById(R.id.legend_section);
        this.timeControlTouchInterceptor = view.findViewById(R.id.time_control_touch_interceptor);
        this.mapTouchInterceptView = (MapTouchInterceptView) view.findViewById(R.id.map_touch_intercept);
        this.progressView = view.findViewById(R.id.progress);
        this.timeBadge = (TextView) view.findViewById(R.id.time_badge);
        this.controlBar.getTimeLineSeekBar().setOnTouchListener(new TimeLineTouchListener(this, this.controlBar.getTimeLineSeekBar()));
        View banner = view.findViewById(R.id.banner_container);
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(0, banner, this));
        this.map = new YoGoogleMap(requireActivity());
        this.map.getOnMapReady().subscribe(new EventDispatcher2(new RadarFragmentCallback(this, 5), 20));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.stopped = false;
        YoGoogleMap map = this.map;
        if (map != null) {
            if (!map.isMapServiceAvailable()) {
                map.showErrorDialog();
            }
            if (!this.mapLoaded) {
                map.createMapAndLoadAsync(R.id.map_container);
            }
            map.onStart();
        }
        AndroidBannerController banner = this.bannerController;
        if (banner != null) {
            banner.setWindowStopped(false);
        }
    }

    @Override
    public final void onStop() {
        this.stopped = true;
        YoGoogleMap map = this.map;
        if (map != null) {
            map.onStop();
        }
        AndroidBannerController banner = this.bannerController;
        if (banner != null) {
            banner.setWindowStopped(true);
        }
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        this.viewDestroyed = true;
        this.bannerController = null;
        YoGoogleMap map = this.map;
        if (map != null) {
            map.dispose();
        }
        super.onDestroyView();
    }

    public final <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void setProgressVisible(boolean visible) {
        if (this.viewDestroyed) {
            return;
        }
        this.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The play button and the time line work only with more than one radar moment. */
    public final void updateBarState() {
        if (this.viewDestroyed || this.tileOverlayController == null) {
            return;
        }
        boolean playable = this.tileOverlayController.radarState.history.size() > 1;
        this.playButton.setEnabled(playable);
        this.playButton.setAlpha(playable ? 1.0f : 0.5f);
        this.controlBar.getTimeLineSeekBar().setEnabled(playable);
    }

    /** Shows the time of the radar moment at index over the time line. */
    public final void updateTimeBadge(int index) {
        if (this.viewDestroyed) {
            return;
        }
        this.timeBadge.setText(this.controlBar.getTimeLineSeekBar().getSeekBarWithLabel().labelForIndex(index));
        this.timeBadge.setVisibility(View.VISIBLE);
    }

    public final void hideTimeBadge() {
        if (this.viewDestroyed) {
            return;
        }
        this.timeBadge.setVisibility(View.GONE);
    }
}
