package unnamed;

import yo.app.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

/**
 * View holder that reads its block colour and two alpha fractions from the theme.
 */
public class ColorFractionViewHolder extends ViewHolderBase {
    public HolderAdapter adapter;
    public float alpha;
    public HolderAnimator animator;
    public HolderHelper helper;
    public HolderPresenter presenter;
    public int state = 0;
    public final FadePaint fadePaint;
    public boolean selected;
    public boolean expanded;
    public boolean highlighted;
    public HolderListener listener;
    public Object tag;

    public ColorFractionViewHolder(View itemView) {
        super(itemView);
        this.alpha = 0.0f;
        Context context = itemView.getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrIds2.themeAttrs);
        // The attribute index is 35; the resource colour block_bk is used when the theme does not
        // set it.
        int color = obtainStyledAttributes.getColor(35, context.getResources().getColor(R.color.block_bk));
        // The full alpha fraction comes from attribute 33, falling back to the block_full_alpha
        // resource.
        float fraction = obtainStyledAttributes.getFraction(33, 1, 1, context.getResources().getFraction(R.fraction.block_full_alpha, 1, 0));
        float fraction2 = obtainStyledAttributes.getFraction(34, 1, 1, context.getResources().getFraction(R.fraction.block_disabled_alpha, 1, 1));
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
