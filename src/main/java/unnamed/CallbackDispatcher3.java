/*
 * Sends one callback entry point to one of five actions on a comments fragment, chosen by the kind
 * fixed at construction. Each kind casts its argument to the type it expects: a loading flag, a
 * change event, a comment list, a send-button flag, or top comments. A successful call returns
 * UnitValue.INSTANCE, while kinds 2 and 3 call Preconditions2.fail and return null when given
 * null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher3 implements Callback2 {

    /**
     * Chooses the branch in invoke. Values 0 to 3 have their own cases, and any other value shows
     * the argument as the top comments list.
     */
    public final int kind;

    public final CommentsFragment host;

    public CallbackDispatcher3(CommentsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        CommentsFragment host = this.host;

        switch (kind) {
            case 0 -> {
                Boolean loading = (Boolean) p1;
                View view = host.recyclerView;
                // The list refresh is posted to run after pending view work; the loading flag is
                // ignored.
                view.post(new TaskRunner(host, 9));
                return UnitValue.INSTANCE;
            }
            case 1 -> {
                ChangeEvent pair2 = (ChangeEvent) p1;
                // A null event is ignored, and so is any event that arrives while the fragment has
                // no eventListener.
                if (pair2 != null) {
                    ScopeInitializer callback = host.eventListener;
                    if (callback != null) {
                        callback.invoke(pair2);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2 -> {
                List p = (List) p1;
                if (p != null) {
                    CommentsAdapter commentsAdapter = host.commentsAdapter;
                    // If ViewBridge.sumSizes gives zero for the adapter's sections, the new list
                    // is shown as it is. Otherwise only an empty list acts, clearing the adapter,
                    // and a non-empty list leaves the current content in place.
                    if (ViewBridge.sumSizes(commentsAdapter.sections) == 0) {
                        host.showComments(p);
                    } else if (p.isEmpty()) {
                        commentsAdapter = host.commentsAdapter;

                        ArrayList sections = commentsAdapter.sections;
                        int size = sections.size();
                        // The adapter is removed as a listener from each section before the
                        // section list is cleared and the adapter is told its data changed.
                        for (int i = 0; i < size; i++) {
                            ListItems section = (ListItems) sections.get(i);
                            section.removeListener(commentsAdapter);
                        }

                        sections.clear();
                        commentsAdapter.notifyDataSetChanged();
                    }

                    return UnitValue.INSTANCE;
                } else {
                    Preconditions2.fail("Required value was null.");
                    return null;
                }
            }
            case 3 -> {
                Boolean sendButtonEnable = (Boolean) p1;
                if (sendButtonEnable != null) {
                    androidx.fragment.app.Fragment feedbackFragment = host.getChildFragmentManager().findFragmentByTag("CommentEditFragment");
                    FeedbackFragment feedbackFragment1 = feedbackFragment != null ? (FeedbackFragment) feedbackFragment : null;
                    if (feedbackFragment1 != null) {
                        // The flag is inverted, so true disables sending in the edit fragment and
                        // false enables it. Nothing happens when no fragment is tagged
                        // CommentEditFragment.
                        feedbackFragment1.setSendEnabled(!sendButtonEnable);
                    }
                    return UnitValue.INSTANCE;
                } else {
                    Preconditions2.fail("Required value was null.");
                    return null;
                }
            }
            default -> {
                List topComments = (List) p1;
                host.showComments(topComments);
                return UnitValue.INSTANCE;
            }
        }
    }
}
