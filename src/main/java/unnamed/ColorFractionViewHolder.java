package unnamed;

import yo.app.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

/**
 * View holder that reads its block colour and two alpha fractions from the theme.
 */
public class ColorFractionViewHolder extends ItemView {
    /** The container holder wrapping this row (ViewAttachHolder), if any. */
    public ItemView adapter;
    public float alpha;
    /** The row's item click listener. */
    public LocationSearchCallback animator;
    /** The row bound to this holder. */
    public Object helper;
    /** The header view holder, when the row presenter has a header presenter. */
    public ItemView presenter;
    public int state = 0;
    public final FadePaint fadePaint;
    public boolean selected;
    public boolean expanded;
    public boolean highlighted;
    /** The row's item selected listener. */
    public ObjectListener listener;
    public Object tag;
    /** Key listener of the row (a row's unhandled keys go to it); none unless one is set. */
    public android.view.View.OnKeyListener keyListener;

    public ColorFractionViewHolder(View itemView) {
        super(itemView);
        this.alpha = 0.0f;
        Context context = itemView.getContext();
        // ColorOverlayDimmer.createDefault: the theme's dim mask colour and active/dimmed levels,
        // with leanback's defaults (the LeanbackTheme overlayDim attributes).
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(R.styleable.LeanbackTheme);
        int color = obtainStyledAttributes.getColor(R.styleable.LeanbackTheme_overlayDimMaskColor, context.getResources().getColor(R.color.lb_view_dim_mask_color));
        float fraction = obtainStyledAttributes.getFraction(R.styleable.LeanbackTheme_overlayDimActiveLevel, 1, 1, context.getResources().getFraction(R.fraction.lb_view_active_level, 1, 0));
        float fraction2 = obtainStyledAttributes.getFraction(R.styleable.LeanbackTheme_overlayDimDimmedLevel, 1, 1, context.getResources().getFraction(R.fraction.lb_view_dimmed_level, 1, 1));
        // The TypedArray must be recycled once its values are read and is not used after this
        // line.
        obtainStyledAttributes.recycle();
        this.fadePaint = new FadePaint(color, fraction, fraction2);
    }

    public final void applyActivatedState(View view) {
        int i = this.state;
        // Only states 1 and 2 change the view; any other state leaves activated as it was.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            view.setActivated(false);
        } else {
            view.setActivated(true);
        }
    }
}
