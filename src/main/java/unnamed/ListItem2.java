/*
 * Models one comment row as a list group of exactly one item and builds that row's text.
 * bindReplyView joins the comment text, an upper-cased translated "Reply" link and a like icon
 * with an optional compact like count into one SpannableStringBuilder, with CommentActionSpan
 * making the link and the icon tappable. bindExtras is the entry point for that binding.
 * applyReplyStyle bolds a range and gives it a theme colour once a viewHolder is set. The group
 * never changes, so the listener methods do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class ListItem2 implements ListItems {
    public static final AtomicLong instanceCounter = new AtomicLong(0);

    public final CommentNode item;
    public final CommentNode comment;
    public final int depth;
    /**
     * Always 3, set by the constructor.
     */
    public final int viewType;
    public final CompositeTreeNode listener;
    public final TaggedDispatcher callback;
    public CompositeTreeNode pendingAction;
    public boolean isExpanded;
    /** Set once the row's "show more" was tapped (CommentClickListener mode 1), while its replies load. */
    public boolean moreRequested;
    /**
     * Read by applyReplyStyle, which does nothing while this is null.
     */
    public BindingViewHolder viewHolder;
    /** The row's nesting level (its depth, 1 for a top-level comment) that the adapter indents by. */
    public int index;
    /** The deepest level that gets its own indent; deeper replies stay at its indent. */
    public int total = 3;

    public ListItem2(CommentNode item, CommentNode comment, int depth, TaggedDispatcher callback, CompositeTreeNode listener) {
        // Throws NullPointerException at once when comment is null.
        comment.getClass();
        ListItem2.instanceCounter.decrementAndGet();
        new HashMap();
        this.item = item;
        this.comment = comment;
        this.depth = depth;
        this.callback = callback;
        this.listener = listener;
        this.viewType = 3;
        // Starts equal to depth.
        this.index = depth;
    }

    @Override
    public final ListItem2 getItem(int position) {
        if (position == 0) {
            return this;
        } else {
            ThrowHelpers.throwIndexOutOfBounds(StringConcat.concatInt(position, "Wanted item at position ", " but an Item is a Group of size 1"));
            return null;
        }
    }

    /**
     * Nothing to register: size and getItem never change, so listeners would have no change to
     * hear about.
     */
    @Override
    public final void addListener(ItemListener listener) {
    }

    @Override
    public final void removeListener(ItemListener listener) {
    }

    public final void bindReplyView(BindingViewHolder holder, CommentNode commentItem) {
        // The image view shows only when showReply is set and is GONE otherwise, so it takes no
        // space.
        View imageView = holder.itemView.findViewById(2131361956);
        ((ImageView) imageView).setVisibility(commentItem.showReply ? View.VISIBLE : View.GONE);

        // LinkMovementMethod passes taps on to the clickable spans set below; without it they
        // never fire.
        CollectionUtils2.getTextView(holder).setMovementMethod(LinkMovementMethod.getInstance());
        String translatedResReply = LocaleManager.translate("Reply");
        Locale uppercaseLocale = Locale.getDefault();
        uppercaseLocale.getClass();
        // The label is upper-cased with the default locale after translation.
        String uppercaseReply = translatedResReply.toUpperCase(uppercaseLocale);
        uppercaseReply.getClass();

        SpannableStringBuilder commentText = new SpannableStringBuilder();
        commentText.append(commentItem.text);
        commentText.append("  ");


        // replyStart and replyEnd bracket only the label, so the four spans below leave the
        // comment text and its two separating spaces plain; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE,
        // so text inserted at either edge is not drawn into a span.
        int replyStart = commentText.length();
        commentText.append(uppercaseReply);
        int replyEnd = commentText.length();


        Object clickableSpan = new CommentActionSpan(this, holder, commentItem);
        commentText.setSpan(clickableSpan, replyStart, replyEnd, 33);
        commentText.setSpan(new StyleSpan(Typeface.BOLD), replyStart, replyEnd, 33);
        commentText.setSpan(new AbsoluteSizeSpan(12, true), replyStart, replyEnd, 33);
        commentText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff979797")), replyStart, replyEnd, 33);

        // Like segment layout from iconLikeStart: two spaces, two spaces replaced by the icon, the
        // count text, then six spaces. With likeCount 0 the segment is 10 characters long and the
        // icon covers offsets 2 and 3.
        int iconLikeStart = commentText.length();
        commentText.append("  ");
        commentText.append("  ");
        int likeCount = commentItem.likeCount;
        String formattedLikeCount = "";
        // A count of zero or below adds no text, and the size, colour and bold spans for it are
        // skipped further down.
        if (likeCount > 0) {
            formattedLikeCount = CommonHelpers.concat2("\u00a0", NumberFormats.formatCompact(likeCount));
        }
        commentText.append(formattedLikeCount);
        commentText.append("  ");
        commentText.append("  ");
        commentText.append("  ");
        int iconLikeEnd = commentText.length();
        Context context = holder.itemView.getContext();

        int giftCount = commentItem.giftCount;

        Drawable drawable;
        // Whether giftCount is positive picks between two drawable resources.
        if (giftCount > 0)
            drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131231026);
        else
            drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131231024);


        if (drawable != null) {
            // Bounds must be set before ImageSpan can draw; the icon is an 18 dp square aligned to
            // the line bottom (ALIGN_BOTTOM is 0).
            int drawableSize = ViewBridge.dpToPx(context, 18);
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            ImageSpan imageSpan = new ImageSpan(drawable, 0);
            commentText.setSpan(imageSpan, iconLikeStart + 2, iconLikeStart + 4, 33);
            // CommentActionSpan's other constructor makes the whole like segment, icon and count
            // included, tappable.
            commentText.setSpan(new CommentActionSpan(commentItem, this, holder), iconLikeStart, iconLikeEnd, 33);
            if (formattedLikeCount.length() > 0) {
                // The 16 dp size runs from the icon onward, while colour and bold start at
                // iconLikeStart + 4, where the count text begins.
                commentText.setSpan(new AbsoluteSizeSpan(16, true), iconLikeStart + 2, iconLikeEnd, 33);
                commentText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff979797")), iconLikeStart + 4, iconLikeEnd, 33);
                commentText.setSpan(new StyleSpan(Typeface.BOLD), iconLikeStart + 4, iconLikeEnd, 33);
            }
            // Text is set only after a drawable resolves; a missing drawable throws before the
            // TextView changes.
            CollectionUtils2.getTextView(holder).setText(commentText);

        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }


    }

    @Override
    public final int size() {
        // Always one row.
        return 1;
    }

    @Override
    public final int indexOf(ListItem2 other) {
        // Compares by identity: 0 for this row, -1 for any other.
        return this == other ? 0 : -1;
    }

    /**
     * Silently does nothing until viewHolder is assigned, since the theme lookup needs its
     * context.
     */
    public final void applyReplyStyle(SpannableStringBuilder spannableStringBuilder, int replyStart, int replyEnd) {

        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.viewHolder;
        if (holder == null)
            return;

        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), replyStart, replyEnd, 33);
        Context context = holder.itemView.getContext();
        context.getClass();
        TypedValue outValue = new TypedValue();
        // The attribute is resolved with references followed, and its data is used directly as the
        // colour.
        context.getTheme().resolveAttribute(2130969824, outValue, true);
        int color = outValue.data;
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), replyStart, replyEnd, 33);


    }

    /** Binds the row's extras (reply link, likes and gifts) for the adapter. */
    public final void bindExtras(BindingViewHolder holder, CommentItem commentItem) {
        // The cast throws ClassCastException unless commentItem is a CommentNode.
        bindReplyView(holder, (CommentNode) commentItem);
    }
}
