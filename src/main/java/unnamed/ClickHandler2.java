/*
 * One callback class serving three hosts, each method casting owner to the type it expects and
 * reading kind as its argument: a Maps SDK renderer notice is forwarded to YoGoogleMap together
 * with kind, an accessibility command sets a SideSheetBehavior to state kind, and a menu click on
 * a CommentsFragment acts on the comment at position kind. An instance fits only the callback
 * matching its owner, since the other methods cast owner to a different type.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.List;

import yo.host.map.YoGoogleMap;

public final class ClickHandler2 implements ViewCallback, androidx.core.view.accessibility.AccessibilityViewCommand, OnMapsSdkInitializedCallback {
    public final Object owner;
    public final int kind;

    public ClickHandler2(Object owner, int i) {
        this.owner = owner;
        this.kind = i;
    }

    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        YoGoogleMap.handleRendererInitialized((YoGoogleMap) this.owner, this.kind, renderer);
    }

    @Override
    public final boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments commandInfo) {
        ((SideSheetBehavior) this.owner).setState(this.kind); return true;
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        CommentsFragment commentsFragment = (CommentsFragment) this.owner;
        int itemId = menuItem.getItemId();
        int i2 = this.kind;
        // Menu item ids 0 to 4 select the action; any other id falls through every branch and does
        // nothing.
        if (itemId != 0) {
            if (itemId == 1) {
                CommentsViewModel commentsViewModel = commentsFragment.viewModel;
                // A missing view model is reported through throwUninitialized, and the throw null
                // keeps the branch from continuing.
                if (commentsViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                DispatchingLambda commentClickAction = commentsViewModel.commentClickAction;
                // Id 1 passes only the position; a null action makes the click a no-op.
                if (commentClickAction != null) {
                    commentClickAction.invoke(i2);
                }
            } else if (itemId != 2) {
                // Ids 3 and 4 build a confirmation question naming the comment's author and hand
                // it with the position to the block or shadow-ban action.
                if (itemId == 3) {
                    CommentsViewModel commentsViewModel2 = commentsFragment.viewModel;
                    if (commentsViewModel2 != null) {
                        List<CommentItem> list2 = (List) commentsViewModel2.comments.value;
                        // Until the comments list has a value the request is silently dropped; the
                        // same holds in the other list-reading branches.
                        if (list2 != null) {
                            String message = LocaleManager.format("Are you sure to block {0}?", CommentsViewModel.findCommentAt(i2, list2).author.name);
                            DialogAndMailActions shadowBlockAction = commentsViewModel2.shadowBlockAction;
                            if (shadowBlockAction != null) {
                                shadowBlockAction.invoke(i2, message);
                            }
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                } else if (itemId == 4) {
                    CommentsViewModel commentsViewModel3 = commentsFragment.viewModel;
                    if (commentsViewModel3 != null) {
                        List<CommentItem> list3 = (List) commentsViewModel3.comments.value;
                        if (list3 != null) {
                            String message = LocaleManager.format("Are you sure to shadow-ban {0}?", CommentsViewModel.findCommentAt(i2, list3).author.name);
                            DialogAndMailActions shadowBanAction = commentsViewModel3.shadowBanAction;
                            if (shadowBanAction != null) {
                                shadowBanAction.invoke(i2, message);
                            }
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                }
            } else {
                CommentsViewModel commentsViewModel4 = commentsFragment.viewModel;
                if (commentsViewModel4 != null) {
                    List<CommentItem> list4 = (List) commentsViewModel4.comments.value;
                    if (list4 != null) {
                        CommentItem findComment3 = CommentsViewModel.findCommentAt(i2, list4);
                        // Id 2 builds a report body: quoted comment text, a blank line, a link
                        // built from the current locale, the landscape short id and the comment
                        // hex, another blank line, the author line, then three newlines. For text
                        // hi by author X it starts with "hi" and ends with Author: X followed by
                        // three newlines.
                        String str = "\"" + findComment3.text + "\"";
                        StringBuilder sb = new StringBuilder(str);
                        sb.append("\n\n");
                        sb.append("http://landscape." + StoreFeatures.getCurrentLocale() + "/l/" + commentsViewModel4.getShortId() + "#commento-" + findComment3.commentHex);
                        sb.append("\n\n");
                        sb.append("Author: ".concat(findComment3.author.name));
                        sb.append("\n\n\n");
                        String sb2 = sb.toString();
                        DialogAndMailActions badCommentAction = commentsViewModel4.badCommentAction;
                        if (badCommentAction != null) {
                            // The body is sent with the fixed subject Bad comment.
                            badCommentAction.invoke("Bad comment", sb2);
                        }
                    }
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
            }
        } else {
            CommentsViewModel commentsViewModel5 = commentsFragment.viewModel;
            if (commentsViewModel5 == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            List<CommentItem> list5 = (List) commentsViewModel5.comments.value;
            if (list5 != null) {
                // Id 0 hands both the position and the found comment to the card command.
                CommentItem findComment4 = CommentsViewModel.findCommentAt(i2, list5);
                DispatchingLambda2 openAction = commentsViewModel5.cardCommand;
                if (openAction != null) {
                    openAction.invoke(i2, findComment4);
                }
            }
        }
    }
}
