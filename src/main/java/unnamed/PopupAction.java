package unnamed;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

/**
 * The comment actions popup (CommentsViewModel.onShowCommentActionsPopup), built by
 * CommentClickListener for the comment at position: invoke shows the given actions
 * (MenuItemEntry: id and title) as a popup menu anchored at the clicked view, and a chosen item
 * goes to ClickHandler2 for that comment, which runs reply (0), delete (1), report (2), block (3)
 * or shadow-ban (4).
 */
public final class PopupAction {
    public final int position;
    public final int kind;
    public final CommentsFragment fragment;
    public final View anchor;
    public final CommentItem item;

    public PopupAction(int position, int kind, CommentsFragment fragment, View anchor, CommentItem item) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
        this.anchor = anchor;
        this.item = item;
    }

    public final void invoke(List entries) {
        PopupMenu popup = new PopupMenu(this.fragment.requireActivity(), this.anchor);
        Menu menu = popup.getMenu();
        for (Object entry : entries) {
            MenuItemEntry action = (MenuItemEntry) entry;
            menu.add(Menu.NONE, action.id, Menu.NONE, action.title);
        }
        final ClickHandler2 handler = new ClickHandler2(this.fragment, this.position);
        popup.setOnMenuItemClickListener(menuItem -> {
            handler.onMenuItemClick(menuItem);
            return true;
        });
        popup.show();
    }
}
