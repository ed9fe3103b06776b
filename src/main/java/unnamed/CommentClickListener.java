/*
 * Handles clicks on a comment row in one of two modes, chosen by which constructor was used. In
 * mode 0 it builds the comment actions menu from the signed-in commenter and the row's author,
 * stores a PopupAction on the view model and invokes it with that list. In the other mode it
 * disables the row, marks the item as expanded, refreshes the row in the adapter and starts a
 * coroutine on the view model to load more replies. Both modes do nothing when the list item has
 * no callback, and both read the fragment from that callback's payload.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * 0 from the (ListItem2, BindingViewHolder) constructor, 1 from the (BindingViewHolder,
     * ListItem2) one; any non-zero value takes the default branch.
     */
    public final int mode;
    public final ListItem2 commentsContext;
    public final BindingViewHolder viewHolder;

    public CommentClickListener(ListItem2 listItem2, BindingViewHolder bindingViewHolder) {
        this.mode = 0;
        this.commentsContext = listItem2;
        this.viewHolder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ListItem2 listItem2 = this.commentsContext;
        int popupMode = 1;
        BindingViewHolder bindingViewHolder = this.viewHolder;
        switch (mode) {
            case 0:
                TaggedDispatcher taggedDispatcher = listItem2.callback;
                if (taggedDispatcher != null) {
                    // The binding adapter position is read at click time, so it reflects the row's
                    // current place in the list.
                    int bindingAdapterPosition = bindingViewHolder.getBindingAdapterPosition();
                    CommentItem commentItem = listItem2.item;
                    MpLoggerKt.log("CommentsFragment", "onShowMenu: pos=" + bindingAdapterPosition + ", item=" + commentItem);
                    CommentsFragment commentsFragment = (CommentsFragment) taggedDispatcher.payload;
                    CommentsViewModel commentsViewModel = commentsFragment.viewModel;
                    if (commentsViewModel == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    // The popup action is stored on the view model before the menu is built and is
                    // read back from there to be invoked.
                    commentsViewModel.onShowCommentActionsPopup = new PopupAction(bindingAdapterPosition, popupMode, commentsFragment, view, commentItem);
                    FlagAndCount systemInfo = commentsViewModel.repository.countState;
                    CommenterInfo currentUser = commentsViewModel.repository.commenter;
                    boolean signedIn = currentUser != null;
                    ArrayList arrayList = new ArrayList();
                    MenuItemEntry replyAction = new MenuItemEntry();
                    // The ids 0 to 4 identify the actions; Reply is always present and always
                    // first.
                    replyAction.id = 0;
                    replyAction.title = LocaleManager.translate("Reply");
                    arrayList.add(replyAction);
                    boolean isOwnComment = currentUser != null ? Checks.equalsNullSafe(commentItem.author.commenterHex, currentUser.commenterHex) : false;
                    // Delete requires a signed-in commenter who either has countState.flag set or
                    // wrote the comment; a signed-out user never gets it.
                    if ((systemInfo.flag || isOwnComment) & signedIn) {
                        MenuItemEntry deleteAction = new MenuItemEntry();
                        deleteAction.id = 1;
                        deleteAction.title = LocaleManager.translate("Delete");
                        arrayList.add(deleteAction);
                    }
                    // Report appears for signed-out users and for comments by others, so a
                    // signed-in author never sees it on their own comment.
                    if (!isOwnComment | !signedIn) {
                        MenuItemEntry reportAction = new MenuItemEntry();
                        reportAction.id = 2;
                        reportAction.title = LocaleManager.translate("Report");
                        arrayList.add(reportAction);
                    }
                    // Block needs a signed-in commenter whose id differs from the author's.
                    // Shadow-ban adds the flag condition, so it appears only together with Block.
                    if (currentUser != null && !Checks.equalsNullSafe(commentItem.author.commenterHex, currentUser.commenterHex)) {
                        MenuItemEntry blockAction = new MenuItemEntry();
                        blockAction.id = 3;
                        blockAction.title = LocaleManager.format("Block {0}", commentItem.author.name);
                        arrayList.add(blockAction);
                    }
                    if (currentUser != null && !Checks.equalsNullSafe(commentItem.author.commenterHex, currentUser.commenterHex) && systemInfo.flag) {
                        MenuItemEntry shadowBanAction = new MenuItemEntry();
                        shadowBanAction.id = 4;
                        shadowBanAction.title = LocaleManager.format("Shadow-ban {0}", commentItem.author.name);
                        arrayList.add(shadowBanAction);
                    }
                    PopupAction popupAction = commentsViewModel.onShowCommentActionsPopup;
                    if (popupAction == null) {
                        AppUtilsKt.throwUninitialized("onShowCommentActionsPopup");
                        throw null;
                    }
                    popupAction.invoke(arrayList);
                    return;
                }
                return;
            default:
                // The row is disabled first so repeated taps can't start a second load.
                bindingViewHolder.itemView.setEnabled(false);
                TaggedDispatcher taggedDispatcher2 = listItem2.callback;
                if (taggedDispatcher2 != null) {
                    int bindingAdapterPosition2 = bindingViewHolder.getBindingAdapterPosition();
                    CommentItem commentItem2 = listItem2.item;
                    MpLoggerKt.log("CommentsFragment", "onShowMore: pos=" + bindingAdapterPosition2 + ", item=" + commentItem2);
                    // moreRequested is set before notifyItemChanged so the rebind at that position
                    // sees the new state.
                    listItem2.moreRequested = true;
                    CommentsFragment commentsFragment2 = (CommentsFragment) taggedDispatcher2.payload;
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = commentsFragment2.commentsAdapter;
                    if (adapter == null) {
                        AppUtilsKt.throwUninitialized("commentsAdapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(bindingAdapterPosition2);
                    CommentsViewModel commentsViewModel2 = commentsFragment2.viewModel;
                    if (commentsViewModel2 == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    ShowMoreCallback callback = new ShowMoreCallback(listItem2, commentsFragment2, bindingAdapterPosition2);
                    // The thread check of EngineLocator.main() runs before the coroutine is
                    // launched.
                    EngineLocator.main().checkThread();
                    // An empty short id fails the check and launches nothing; errors from the
                    // launched task go to CommentErrorHandler with the callback.
                    if (commentsViewModel2.getShortId().length() > 0) {
                        CommentErrorHandler errorHandler = new CommentErrorHandler(commentsViewModel2, callback);
                        CoroutineUtils.launch(AbstractState.createScope(ViewBridge.combineContext(errorHandler, MainDispatcher.dispatcher)), null, new CoroutineTask(callback, commentsViewModel2, commentItem2, null, 11), 3);
                    } else {
                        Checks.fail("Check failed.");
                    }
                    return;
                }
                return;
        }
    }

    public CommentClickListener(BindingViewHolder bindingViewHolder, ListItem2 listItem2) {
        this.mode = 1;
        this.viewHolder = bindingViewHolder;
        this.commentsContext = listItem2;
    }
}
