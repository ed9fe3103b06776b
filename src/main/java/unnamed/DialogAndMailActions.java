/*
 * Handles two-argument callbacks for the comments screen, chosen by kind. Kinds 0 and 1 show a
 * confirm dialog whose OK listener receives the fragment, the given number and the kind. Kind 2
 * inserts a new comment into the adapter's tree, and any other kind opens a mail chooser with the
 * given subject and text. Every branch returns Unit.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class DialogAndMailActions implements BinaryFunction {

    public final int kind;
    public final CommentsFragment fragment;

    public DialogAndMailActions(CommentsFragment commentsFragment, int kind) {
        this.kind = kind;
        this.fragment = commentsFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CommentsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int n = (Integer) p1;
                String message = (String) p2;
                message.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setMessage(message);
                builder.setPositiveButton("OK", new DialogChoiceListener(fragment, n, 0));
                builder.setNegativeButton(LocaleManager.translate("Cancel"), new DialogClickListener4(1));
                // Because the dialog is not cancelable, back presses and outside taps cannot
                // dismiss it; the user must choose OK or Cancel.
                builder.setCancelable(false);
                builder.create().show();
                return unit;
            }
            case 1: {
                int n = (Integer) p1;
                String message = (String) p2;
                message.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setMessage(message);
                builder.setPositiveButton("OK", new DialogChoiceListener(fragment, n, 1));
                builder.setNegativeButton(LocaleManager.translate("Cancel"), new DialogClickListener4(1));
                builder.setCancelable(false);
                builder.create().show();
                return unit;
            }
            case 2: {
                int n = (Integer) p1;
                CommentNode comment = (CommentNode) p2;
                CommentsAdapter adapter = fragment.commentsAdapter;
                // An n of -1 puts the comment in as a new section at index 0 with depth 1. Any
                // other n is the index of the existing section item it is added under.
                if (n == -1) {
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                        throw null;
                    }
                    adapter.insertSection(0, new ListItem2(null, comment, 1, fragment.itemListener, null));
                } else {
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                        throw null;
                    }
                    ListItem2 item = adapter.sectionItem(n);
                    item.getClass();
                    // If the comment has more than one reply, or the item already has a group, the
                    // new item joins that group one level deeper than the item. If the group is
                    // null, nothing is added.
                    if (comment.getReplies().size() > 1 || item.pendingAction != null) {
                        CompositeTreeNode group = item.pendingAction;
                        if (group != null) {
                            group.addChild(new ListItem2(item.item, comment, item.depth + 1, fragment.itemListener, group));
                        }
                    } else {
                        // Otherwise the item is taken out of its parent and wrapped in a new
                        // group, which becomes its pendingAction, is inserted back into the parent
                        // and is expanded. If the item has no parent, nothing changes.
                        CompositeTreeNode parent = item.listener;
                        if (parent != null) {
                            int position = parent.indexOf(item);
                            parent.removeChild(item);
                            CompositeTreeNode group = new CompositeTreeNode(item);
                            item.pendingAction = group;
                            if (position <= parent.children.size()) {
                                parent.insertChild(position - 1, group);
                            } else {
                                parent.addChild(group);
                            }
                            group.expand();
                        }
                    }
                }
                return unit;
            }
            default: {
                String subject = (String) p1;
                CharSequence text = (CharSequence) p2;
                subject.getClass();
                text.getClass();
                // A SENDTO intent with a bare mailto: URI is offered only to mail handlers; the
                // recipient, subject and body travel as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setType("message/rfc822");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"abuse@vendor.example"});
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", text);
                try {
                    // If no activity can handle the chooser, a short toast is shown and the
                    // exception goes no further.
                    fragment.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
        }
    }

}
