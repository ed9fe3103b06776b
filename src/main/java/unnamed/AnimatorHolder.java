package unnamed;

import android.animation.TimeAnimator;
import android.view.animation.Interpolator;

/**
 * The per-row extra of the rows fragment (leanback RowsSupportFragment.RowViewHolderExtra): animates
 * the row's select level from startProgress by delta over startAlign milliseconds, eased by interp.
 * GridFragment2.setRowSelected starts it; each tick sets the level on the row view holder and lets
 * the row presenter apply it.
 */
public final class AnimatorHolder implements TimeAnimator.TimeListener {
    public final GridFragment2 owner;
    public final RowPresenter presenter;
    public final ItemView viewHolder;
    public final TimeAnimator animator = new TimeAnimator();
    /** The duration of the running animation, in milliseconds. */
    public int startAlign;
    public Interpolator interp;
    public float startProgress;
    public float delta;

    public AnimatorHolder(GridFragment2 owner, ViewHolderItem row) {
        this.owner = owner;
        this.presenter = (RowPresenter) row.type;
        this.viewHolder = row.itemContent;
        this.animator.setTimeListener(this);
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        if (!this.animator.isRunning()) {
            return;
        }
        float fraction;
        if (totalTime >= this.startAlign) {
            fraction = 1f;
            this.animator.end();
        } else {
            fraction = (float) (totalTime / (double) this.startAlign);
        }
        if (this.interp != null) {
            fraction = this.interp.getInterpolation(fraction);
        }
        ColorFractionViewHolder vh = RowPresenter.getRowViewHolder(this.viewHolder);
        vh.alpha = this.startProgress + fraction * this.delta;
        this.presenter.onAttach(vh);
    }
}
