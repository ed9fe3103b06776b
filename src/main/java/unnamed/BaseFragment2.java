package unnamed;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.TitleHelper;
import androidx.leanback.widget.TitleView;

import yo.app.R;

/**
 * A fragment with a leanback title bar (the leanback BrandedSupportFragment copy): initContent
 * (installTitleView) inflates the theme's title layout into a parent, the title view shows
 * title, titleCallback is its adapter (SearchOrbFocusHelper: the search orb's focus animation runs
 * only while the fragment is resumed), and titleTransition slides the title in and out as
 * showTitle asks. The browse fragment (FragmentHost) and the message fragment (MessageFragment)
 * build on it.
 */
public class BaseFragment2 extends Fragment {
    public static final String TITLE_SHOW = "titleShow";

    public String title;
    public TitleView titleView;
    public BooleanCallback2 titleCallback;
    public TitleHelper titleTransition;
    public boolean showingTitle = true;

    /** Inflates the title layout (the theme's browseTitleViewLayout, else the default) into parent. */
    public final void initContent(LayoutInflater inflater, ViewGroup parent) {
        TypedValue typedValue = new TypedValue();
        boolean found = parent.getContext().getTheme().resolveAttribute(R.attr.browseTitleViewLayout, typedValue, true);
        int layoutId = found ? typedValue.resourceId : R.layout.lb_browse_title;
        View titleLayoutRoot = inflater.inflate(layoutId, parent, false);
        if (titleLayoutRoot != null) {
            parent.addView(titleLayoutRoot);
            setTitleView(titleLayoutRoot.findViewById(R.id.browse_title_group));
        } else {
            setTitleView(null);
        }
    }

    public final void setTitleView(View view) {
        this.titleView = (TitleView) view;
        if (this.titleView == null) {
            this.titleCallback = null;
            this.titleTransition = null;
            return;
        }
        this.titleCallback = new SearchOrbFocusHelper(this.titleView);
        this.titleView.setTitle(this.title);
        if (getView() instanceof ViewGroup) {
            this.titleTransition = new TitleHelper((ViewGroup) getView(), this.titleView);
        }
    }

    public final void setTitle(String title) {
        this.title = title;
        if (this.titleView != null) {
            this.titleView.setTitle(title);
        }
    }

    /** Shows the title bar's parts given by flags (TitleViewAdapter's visibility flags) and the bar. */
    public final void showTitle(int flags) {
        if (this.titleView != null) {
            this.titleView.updateComponentsVisibility(flags);
        }
        showTitle(true);
    }

    public final void showTitle(boolean show) {
        if (show == this.showingTitle) {
            return;
        }
        this.showingTitle = show;
        if (this.titleTransition != null) {
            this.titleTransition.showTitle(show);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            this.showingTitle = savedInstanceState.getBoolean(TITLE_SHOW);
        }
        if (this.titleView != null && view instanceof ViewGroup) {
            this.titleTransition = new TitleHelper((ViewGroup) view, this.titleView);
            this.titleTransition.showTitle(this.showingTitle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.titleTransition = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(TITLE_SHOW, this.showingTitle);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.titleCallback != null) {
            showTitle(this.showingTitle);
            this.titleCallback.onResult(true);
        }
    }

    @Override
    public void onPause() {
        if (this.titleCallback != null) {
            this.titleCallback.onResult(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.titleCallback != null) {
            this.titleCallback.onResult(true);
        }
    }
}
