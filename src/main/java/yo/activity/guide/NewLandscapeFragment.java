package yo.activity.guide;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseFragment;
import unnamed.ImageViewLoader;
import unnamed.LandscapeCategoryAdapter2;
import unnamed.NewLandscapeViewModel;
import unnamed.ScrollDispatcher;
import unnamed.TaskEventHandler;

/**
 * The new landscapes of the guide: a vertical list of categories, each a horizontal row of
 * landscape thumbnails (LandscapeCategoryAdapter2). A tap selects the landscape in the view model
 * (ClickHandler3 kind 12).
 */
public final class NewLandscapeFragment extends BaseFragment {
    // Thumbnail side in dp.
    public static final float ITEM_SIZE_DP = 96.0f;

    public NewLandscapeViewModel viewModel;
    public RecyclerView categories;
    public View progressBar;
    public LandscapeCategoryAdapter2 adapter;
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    public float itemSize;
    public ImageViewLoader thumbnailLoader;
    // Set while a tap waits for the view model to take the selection.
    public boolean selectionPending;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(NewLandscapeViewModel.class);
        this.itemSize = ITEM_SIZE_DP * this.getResources().getDisplayMetrics().density;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(this.requireContext());
        RecyclerView list = new RecyclerView(this.requireContext());
        list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        list.setVisibility(View.GONE);
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(this.requireContext());
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.categories = list;
        this.progressBar = progress;

        this.thumbnailLoader = new ImageViewLoader(this.requireContext());
        this.adapter = new LandscapeCategoryAdapter2(this);
        list.setAdapter(this.adapter);
        // The list is frozen while it scrolls, so thumbnails bind only at rest.
        list.addOnScrollListener(new ScrollDispatcher(this, 4));
        // The categories arrive from the view model; the progress bar shows until then.
        this.viewModel.itemsFlow.addListener(new TaskEventHandler(this, 7));
        return root;
    }
}
