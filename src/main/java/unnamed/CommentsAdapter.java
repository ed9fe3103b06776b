/*
 * Flattens an ordered list of comment sections into one RecyclerView position space and binds each
 * position to a comment row. Each section is subscribed to when added, and its local range insert
 * and remove callbacks become global notifications by adding the section's start offset. Positions
 * map to items by walking the sections and summing their sizes, so each lookup is linear in the
 * number of sections. Binding sets indentation, the author and reply-target title, and the
 * visibility of the more, reply and id views. When the last loaded root comment is bound, it
 * starts a request for the next page through the fragment's view model and repository.
 */
package unnamed;

import yo.app.R;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class CommentsAdapter extends RecyclerView.Adapter implements ItemListener {
    /**
     * Set by getItemViewType; onCreateViewHolder skips its model search only when this is non-null
     * and the view type is the comment layout.
     */
    public ListItem2 currentItem;
    /**
     * Order matters: a section's global start is the sum of the sizes of the sections before it.
     */
    public final ArrayList<ListItems> sections = new ArrayList<>();

    public CommentsAdapter() {
        new SparseIntArray();
        new SparseIntArray();
        setHasStableIds(true);
    }

    /**
     * Sums the sizes of sections 0..i-1; with sizes 3 and 5, sectionStart(2) is 8 and
     * sectionStart(0) is 0. i must lie in 0..sections.size() or subList throws.
     */
    public final int sectionStart(int i) {
        int count = 0;
        Iterator it = sections.subList(0, i).iterator();
        while (it.hasNext()) {
            count += ((ListItems) it.next()).size();
        }
        return count;
    }

    /**
     * Walks section end offsets until one passes i; with sizes 3 and 5, position 4 passes the
     * first end (3) and returns item 1 of the second section. A position at or past the total goes
     * to ErrorUtils.illegalState, then the method returns null.
     */
    public final ListItem2 sectionItem(int i) {
        int startIx = 0;
        Iterator it = sections.iterator();
        while (it.hasNext()) {
            ListItems section = (ListItems) it.next();
            int endIx = startIx + section.size();
            if (endIx > i) {
                return section.getItem(i - startIx);
            }
            startIx = endIx;
        }
        ErrorUtils.illegalState("Wanted item at ", i, " but there are only ", startIx, " items");
        return null;
    }

    /**
     * Same sum as sectionStart, but the section is found with indexOf; a node that is not in the
     * list gives -1.
     */
    public final int getSectionOffset(CompositeTreeNode sectionNode) {
        int sectionIndex = sections.indexOf(sectionNode);
        if (sectionIndex == -1) {
            return -1;
        }
        int offset = 0;
        for (int i = 0; i < sectionIndex; i++) {
            ListItems n = sections.get(i);
            offset += n.size();
        }
        return offset;
    }

    public final void insertSection(final int i, final ListItems items) {
        // Registered before the add so later changes inside the section reach onRangeInserted and
        // onRangeRemoved.
        items.addListener(this);
        sections.add(i, items);
        // Computed after the add, so the offset counts only the sections that now precede index i.
        notifyItemRangeInserted(sectionStart(i), items.size());
    }

    public final void appendSection(final ListItems items) {
        // The total taken before adding equals the new section's start offset.
        int at = ViewBridge.sumSizes(sections);
        CompositeTreeNode sectionNode = (CompositeTreeNode) items;
        sectionNode.addListener(this);
        sections.add(items);
        notifyItemRangeInserted(at, sectionNode.size());
    }

    @Override
    public final void onRangeInserted(CompositeTreeNode sectionNode, int localIx, int count) {
        // Local index to global: a section at offset 8 inserting 2 rows at local index 1 notifies
        // positions 9 and 10.
        int offset = getSectionOffset(sectionNode);
        notifyItemRangeInserted(offset + localIx, count);
    }

    @Override
    public final void onRangeRemoved(CompositeTreeNode sectionNode, int localIx, int count) {
        int offset = getSectionOffset(sectionNode);
        notifyItemRangeRemoved(offset + localIx, count);
    }

    @Override
    public final int getItemCount() {
        return ViewBridge.sumSizes(sections);
    }

    @Override
    public final long getItemId(int i) {
        // Stable ids are on, so the id is the comment's hashCode.
        ListItem2 model = sectionItem(i);
        return (long) model.comment.hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        ListItem2 model = sectionItem(i);
        // Every non-null item uses the single comment_item layout; a null item reports an error
        // and gets view type 0.
        this.currentItem = model;
        if (model != null) {
            return R.layout.comment_item;
        }
        DebugLog.reportError("Invalid position " + i);
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder binding = (BindingViewHolder) holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        BindingViewHolder binding = (BindingViewHolder) holder;
        ListItem2 item = sectionItem(i);
        binding.binding = item;
        CommentItem c = item.comment;
        item.viewHolder = binding;
        int gap = ViewBridge.dpToPx(binding.itemView.getContext(), 12);
        int labelSize = binding.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.comment_label_size);
        int indentSize = binding.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.comment_indent);
        int index = item.index;
        int itemsCount = item.total;
        // Indent grows with index until it reaches total: with indentSize 20, index 3 of 5 indents
        // 40px, while index 7 of 5 is capped at 100px. Index above total also adds the reply arrow
        // in the title below.
        int indent = index > itemsCount ? itemsCount * indentSize : (index - 1) * indentSize;
        int paddingStart = labelSize + gap + indent;
        View view = binding.itemView;
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        // Start padding is label + 12dp gap + indent; end padding mirrors the label width.
        view.setPaddingRelative(paddingStart, paddingTop, labelSize, paddingBottom);
        View moreButton = binding.itemView.findViewById(R.id.commentMoreButton);
        boolean expandable = item.moreRequested;
        LayoutInflaters.setVisible(moreButton, expandable);
        BindingViewHolder holder2 = item.viewHolder;
        if (holder2 != null) {
            CollectionUtils2.titleView(holder2).setText(c.text);
            CollectionUtils2.titleView(holder2).setClickable(true);
            if (!item.moreRequested) {
                boolean hasMore = true;
                // When no more has been requested, the More button shows only for a depth-3
                // comment that reports replies but has no loaded children.
                if (!(c.replyCount > 0 && c.children.isEmpty() && c.depth == 3)) {
                    hasMore = false;
                }
                LayoutInflaters.setVisible(CollectionUtils2.moreButton(holder2), hasMore);
                if (hasMore) {
                    CollectionUtils2.moreButton(holder2).setEnabled(true);
                    CollectionUtils2.moreButton(holder2).setText(LocaleManager.translate("More").concat("..."));
                    CollectionUtils2.moreButton(holder2).setOnClickListener(new CommentClickListener(holder2, item));
                }
            }
        }
        boolean withStrictMode = AnalyticsAsserts.strictMode;
        View commentIdView = binding.itemView.findViewById(R.id.commentId);
        // The raw comment id is visible only in strict mode; its text is set either way.
        LayoutInflaters.setVisible((TextView) commentIdView, withStrictMode);
        View commentIdView2 = binding.itemView.findViewById(R.id.commentId);
        ((TextView) commentIdView2).setText(c.commentHex);
        RecyclerView.ViewHolder itemHolder = item.viewHolder;
        if (itemHolder != null) {
            String host = c.author.name;
            String name;
            // Highlighted authors are shown under a fixed label, which in strict mode also carries
            // the author's name in parentheses.
            if (AnalyticsAsserts.strictMode) {
                name = "Nimbus(" + host + ")";
            } else {
                name = "Nimbus";
            }
            if (c.highlighted) {
                host = name;
            }
            SpannableStringBuilder contentSpan = new SpannableStringBuilder();
            contentSpan.append(host);
            if (c.highlighted) {
                // The label was the first text appended, so it occupies 0..name.length().
                item.applyReplyStyle(contentSpan, 0, name.length());
            }
            CommentItem t = item.item;
            // The reply target is added only for rows past the indent cap that have a parent item.
            if (t != null && index > itemsCount) {
                String host2 = t.author.name;
                if (t.highlighted) {
                    host2 = name;
                }
                String target = host2;
                // In RTL "target <- " is prepended, so a highlighted target is styled from 0; in
                // LTR " -> target" is appended and the last name.length() characters are styled.
                if (itemHolder.itemView.getContext().getResources().getBoolean(R.bool.rtl)) {
                    contentSpan.insert(0, " <- ");
                    contentSpan.insert(0, target);
                    if (t.highlighted) {
                        item.applyReplyStyle(contentSpan, 0, name.length());
                    }
                } else {
                    contentSpan.append(" -> ");
                    contentSpan.append(target);
                    if (t.highlighted) {
                        item.applyReplyStyle(contentSpan, contentSpan.length() - name.length(), contentSpan.length());
                    }
                }
            }
            View titleView = itemHolder.itemView.findViewById(R.id.commentTitle);
            ((TextView) titleView).setText(contentSpan);
        }
        View replyButton = binding.itemView.findViewById(R.id.replyButton);
        // The same flag that hides the reply button also skips bindExtras at the end.
        LayoutInflaters.setVisible(replyButton, !DisplayState.currentFlag);
        View replyButton2 = binding.itemView.findViewById(R.id.replyButton);
        replyButton2.setOnClickListener(new CommentClickListener(item, binding));
        TaggedDispatcher taggedDispatcher = item.callback;
        if (taggedDispatcher != null) {
            CommentsViewModel viewModel = ((CommentsFragment) taggedDispatcher.payload).viewModel;
            ObservableValue2 loadState = viewModel.state;
            CommentsRepository commentsRepository = viewModel.repository;
            PreferenceStore arguments = viewModel.arguments;
            // Paging needs: no "hex" argument, a comment of depth 1 or less, state DEFAULT, a
            // known nonzero server count, and fewer loaded comments than that count.
            if (arguments.getString("hex") == null && c.depth <= 1 && loadState.value == LoadState.DEFAULT
                    && commentsRepository.countState.count != 0
                    && commentsRepository.comments.size() < commentsRepository.countState.count) {
                List items = (List) viewModel.comments.value;
                // Reaching the last shown comment requests the next page
                if (items != null && c == items.get(items.size() - 1)) {
                    MpLoggerKt.p("CommentsViewModel", "onCommentItemShown: last item shown " + c);
                    int flags = AppFlags.value;
                    EngineLocator.main().checkThread();
                    // Without a short id the check fails and returns before any state changes.
                    if (viewModel.getShortId().length() <= 0) {
                        Checks.fail("Check failed.");
                        return;
                    }
                    viewModel.errorVisible.setValue(Boolean.FALSE);
                    // Moving to PROGRESS stops repeat requests, because the guard above requires
                    // DEFAULT.
                    loadState.setValue(LoadState.PROGRESS);
                    String landscapeId = viewModel.getShortId();
                    Threads.checkMainThread();
                    // In this logger mode, an existing worker means a request is already running,
                    // and the check fails.
                    if (MpLogger.INSTANCE.getRd() && commentsRepository.worker != null) {
                        Checks.fail("Check failed.");
                        return;
                    }
                    // Pages are 1-based: 40 loaded comments with a limit of 20 requests page 3.
                    int page = commentsRepository.comments.size() / commentsRepository.getCommentLimit() + 1;
                    int pageSize = commentsRepository.getCommentLimit();
                    String message = "requestCommentsWithPaging: landscape=" + landscapeId + ", page=" + page + ", size=" + pageSize;
                    MpLoggerKt.p("Comments::".concat("CommentsRepository"), message);
                    YoModel.getSettings();
                    String token = SettingsStore.getString("commenterToken");
                    // A missing commenter token falls back to "anonymous".
                    String commenterToken = token == null ? "anonymous" : token;
                    int size = commentsRepository.getCommentLimit();
                    DownloadRootCommentsTask request = new DownloadRootCommentsTask(commenterToken, page, size, landscapeId);
                    Signal onFinishSignal = request.onFinishSignal;
                    // The repository listener is added before start(); the view-model listener is
                    // added after it.
                    CommentsLoaderFunction repositoryListener = new CommentsLoaderFunction(commentsRepository, request, 2);
                    onFinishSignal.add(repositoryListener);
                    commentsRepository.worker = request;
                    request.start();
                    Signal onFinishSignal1 = request.onFinishSignal;
                    ViewModelRequestListener viewModelListener = new ViewModelRequestListener(28, request, viewModel);
                    onFinishSignal1.add(viewModelListener);
                }
            }
        }
        if (!DisplayState.currentFlag) {
            item.bindExtras(binding, c);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With currentItem set and the comment type, it inflates directly. Otherwise the loop
        // breaks at j = 0 for the comment type when rows exist; any other type, or an empty
        // adapter, ends in Checks.fail and null.
        if (this.currentItem == null || R.layout.comment_item != i) {
            int j = 0;
            while (true) {
                if (j >= ViewBridge.sumSizes(sections)) {
                    Checks.fail("Could not find model for view type: " + i);
                    return null;
                }
                sectionItem(j);
                if (R.layout.comment_item == i) {
                    break;
                }
                j++;
            }
        }
        View inflated = inflater.inflate(R.layout.comment_item, parent, false);
        return new BindingViewHolder(inflated);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        BindingViewHolder vh = (BindingViewHolder) holder;
        // Returning true tells RecyclerView to recycle the holder even though it has transient
        // state.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BindingViewHolder vh = (BindingViewHolder) holder;
        super.onViewAttachedToWindow(vh);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BindingViewHolder vh = (BindingViewHolder) holder;
        super.onViewDetachedFromWindow(vh);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BindingViewHolder vh = (BindingViewHolder) holder;
        // Drops the item reference so a recycled holder keeps no link to its last comment.
        vh.binding = null;
    }
}
