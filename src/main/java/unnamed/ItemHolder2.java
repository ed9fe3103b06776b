/*
 * A RecyclerView view holder for one action row in a leanback guided-actions style list. The
 * constructor looks up the row's subviews by id and installs a CheckedAccessibilityDelegate built
 * from this holder. getFacet gives the grid one shared alignment definition that lines rows up on
 * a text baseline. animateSelection plays a pressed or unpressed animator taken from the current
 * theme, and it cancels any animator that is still running first.
 */
package unnamed;

import yo.app.R;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements androidx.leanback.widget.FacetProvider {
    public final View badgeView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final View dividerView;
    public final boolean selectable;

    /**
     * Starts at 0 in the constructor.
     */
    public int state;

    /**
     * The selection animator that is currently running, if any; animateSelection cancels it and
     * clears it before loading the next one.
     */
    public Animator animator;

    public ItemState itemState;

    public ItemHolder2(View itemView, boolean selectable) {
        super(itemView);
        this.state = 0;
        CheckedAccessibilityDelegate accessibilityDelegate =
                new CheckedAccessibilityDelegate(this);

        // findViewById returns null when the layout has no view with that id, so any of these view
        // fields can be null for layouts that leave out a part.
        this.badgeView = itemView.findViewById(R.id.badge);
        this.titleView = itemView.findViewById(R.id.title);
        this.dividerView = itemView.findViewById(R.id.divider);
        this.subtitleView = itemView.findViewById(R.id.subtitle);
        this.iconView = itemView.findViewById(R.id.image);
        this.leftIconView = itemView.findViewById(R.id.icon_left);
        this.rightIconView = itemView.findViewById(R.id.icon_right);
        this.selectable = selectable;

        itemView.setAccessibilityDelegate(accessibilityDelegate);
    }

    /**
     * The grid asks rows for their item alignment: rows align on their title's text baseline
     * (leanback GuidedActionsStylist's sGuidedActionItemAlignFacet).
     */
    @Override
    public final Object getFacet(Class facetClass) {
        // The check is an identity test on the requested class; any other facet type gets null,
        // meaning this holder provides no such facet.
        if (facetClass == androidx.leanback.widget.ItemAlignmentFacet.class) {
            return TITLE_ALIGNMENT;
        }
        return null;
    }

    /**
     * Built once in the static initializer and shared by every holder, so all rows align the same
     * way.
     */
    public static final androidx.leanback.widget.ItemAlignmentFacet TITLE_ALIGNMENT;

    static {
        androidx.leanback.widget.ItemAlignmentFacet facet = new androidx.leanback.widget.ItemAlignmentFacet();
        androidx.leanback.widget.ItemAlignmentFacet.ItemAlignmentDef alignedDef = new androidx.leanback.widget.ItemAlignmentFacet.ItemAlignmentDef();
        // Aligns on the baseline of the view with id guidedactions_item_title, with zero pixel and
        // zero percent offset, and with padding included in the offset.
        alignedDef.setItemAlignmentViewId(R.id.guidedactions_item_title);
        alignedDef.setAlignedToTextViewBaseline(true);
        alignedDef.setItemAlignmentOffset(0);
        alignedDef.setItemAlignmentOffsetWithPadding(true);
        alignedDef.setItemAlignmentOffsetPercent(0);
        facet.setAlignmentDefs(new androidx.leanback.widget.ItemAlignmentFacet.ItemAlignmentDef[]{alignedDef});
        TITLE_ALIGNMENT = facet;
    }

    public final void animateSelection(boolean selected) {
        // Cancelling first stops two animators from driving itemView at the same time when
        // selection flips quickly.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        // theme attributes that point to the selected / unselected animator
        int animResId = selected
                ? yo.app.R.attr.guidedActionPressedAnimation
                : yo.app.R.attr.guidedActionUnpressedAnimation;
        Context context = itemView.getContext();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true the attribute resolves to a resource id. If the theme does not
        // define the attribute, no animation plays and animator stays null.
        if (context.getTheme().resolveAttribute(animResId, typedValue, true)) {
            animator = AnimatorInflater.loadAnimator(context, typedValue.resourceId);
            animator.setTarget(itemView);
            // The listener receives this holder, so it can act on the holder when the animation
            // ends or is cancelled.
            animator.addListener(new SwitchingAnimatorListener(this, 2));
            animator.start();
        }
    }
}
