/*
 * A no-argument task whose kind, fixed by the chosen constructor, selects one of three actions
 * over four shared slots. Kind 0 registers a sound stream, kind 1 opens the reply input for a
 * comment, and kind 2 builds a zip download path. The meaning of target, payload, label and number
 * differs per kind, as each constructor shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class ThunkTask implements NoArgAction {
    // Selects which of the three actions invoke() runs; set by the constructor used.
    public final int kind;
    public final String label;
    public final int number;
    public final Object target;
    public final Object payload;

    /**
     * Kind 0: target is the sound effect, label is the stream name, payload is the stream, and
     * number is its index.
     */
    public ThunkTask(SoundEffect2 soundEffect, String str, SoundStream soundStream, int i) {
        this.kind = 0;
        this.target = soundEffect;
        this.label = str;
        this.payload = soundStream;
        this.number = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Stores the same stream under its name and under its numeric index, so it can be
            // found by either.
            case 0:
                SoundEffect2 soundEffect = (SoundEffect2) this.target;
                String str = this.label;
                SoundStream soundStream = (SoundStream) this.payload;
                int i = this.number;
                soundEffect.itemsByName.put(str, soundStream);
                soundEffect.streams.put(i, soundStream);
                return UnitValue.INSTANCE;
            // Adds a layout listener bound to number, stores the comment node in the reply
            // fragment, and prepares its input. Each access to binding checks again that it is
            // initialised and throws through throwUninitialized if it is not.
            case 1:
                LandscapeCardFragment landscapeCardFragment = (LandscapeCardFragment) this.target;
                CommentNode commentNode = (CommentNode) this.payload;
                String str2 = this.label;
                int i2 = this.number;
                EasingBase.addLayoutListener(landscapeCardFragment.getRecyclerView(), new SwitchAction2(i2, 1, landscapeCardFragment));
                SearchOverlayFragment replyFragment = landscapeCardFragment.getReplyFragment();
                Context requireContext = replyFragment.requireContext();
                requireContext.getClass();
                replyFragment.inputHelper = commentNode;
                // An empty label hides both the label text view and its companion view. A
                // non-empty label shows them and sets the text.
                boolean equals = str2.equals("");
                boolean z = !equals;
                ReplyBinding quadRenderer = replyFragment.binding;
                if (quadRenderer == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                View findViewById = ((ViewGroup) quadRenderer.root).findViewById(2131363021);
                findViewById.getClass();
                EasingBase.setVisibleOrGone((TextView) findViewById, z);
                ReplyBinding quadRenderer2 = replyFragment.binding;
                if (quadRenderer2 == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                View findViewById2 = ((ViewGroup) quadRenderer2.root).findViewById(2131362199);
                findViewById2.getClass();
                EasingBase.setVisibleOrGone(findViewById2, z);
                if (!equals) {
                    ReplyBinding quadRenderer3 = replyFragment.binding;
                    if (quadRenderer3 == null) {
                        AppUtilsKt.throwUninitialized("binding");
                        throw null;
                    }
                    View findViewById3 = ((ViewGroup) quadRenderer3.root).findViewById(2131363021);
                    findViewById3.getClass();
                    ((TextView) findViewById3).setText(str2);
                }
                ReplyBinding quadRenderer4 = replyFragment.binding;
                if (quadRenderer4 == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                View findViewById4 = ((ViewGroup) quadRenderer4.root).findViewById(2131362229);
                findViewById4.getClass();
                findViewById4.setVisibility(View.VISIBLE);
                ReplyBinding quadRenderer5 = replyFragment.binding;
                if (quadRenderer5 == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                // The edit text is cleared, focused and given the "Add a comment" hint before the
                // soft keyboard is requested with flag 1 (SHOW_IMPLICIT).
                quadRenderer5.getEditText().setText("");
                ReplyBinding quadRenderer6 = replyFragment.binding;
                if (quadRenderer6 == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                quadRenderer6.getEditText().requestFocus();
                ReplyBinding quadRenderer7 = replyFragment.binding;
                if (quadRenderer7 == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                quadRenderer7.getEditText().setHint(LocaleManager.translate("Add a comment"));
                Object systemService = requireContext.getSystemService("input_method");
                systemService.getClass();
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                ReplyBinding quadRenderer8 = replyFragment.binding;
                if (quadRenderer8 == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                inputMethodManager.showSoftInput(quadRenderer8.getEditText(), 1);
                // The visibility callback, when set, is told FALSE once the reply input is open.
                LandscapeCardCallback landscapeCardCallback = replyFragment.visibilityCallback;
                if (landscapeCardCallback != null) {
                    landscapeCardCallback.invoke(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
            // Builds the path as target + "/" + label + "_" + number + ".zip", and appends "?"
            // plus the retry count only when that count is non-zero. For example, target "base",
            // label "tree", number 3 gives "base/tree_3.zip", and with retryCount 2 it gives
            // "base/tree_3.zip?2".
            default:
                SpriteTreeDownloadTask spriteTreeDownloadTask = (SpriteTreeDownloadTask) this.payload;
                String str3 = this.label;
                String str4 = (String) this.target;
                int i3 = this.number;
                String format = str3 + "_" + i3 + ".zip";
                String path = StringConcat.concat(str4, "/", format);
                int i4 = spriteTreeDownloadTask.retryCount;
                if (i4 == 0) {
                    return path;
                }
                return new StringBuilder(path).append("?").append(i4).toString();
        }
    }

    /**
     * Kind 1: target is the fragment, payload is the comment node, label is the text for the label
     * view, and number is passed to the layout listener.
     */
    public ThunkTask(LandscapeCardFragment landscapeCardFragment, CommentNode commentNode, String str, int i) {
        this.kind = 1;
        this.target = landscapeCardFragment;
        this.payload = commentNode;
        this.label = str;
        this.number = i;
    }

    /**
     * Kind 2: label is the file name prefix, number its suffix, target the base path, and payload
     * the task supplying retryCount.
     */
    public ThunkTask(String str, int i, String str2, SpriteTreeDownloadTask spriteTreeDownloadTask) {
        this.kind = 2;
        this.label = str;
        this.number = i;
        this.target = str2;
        this.payload = spriteTreeDownloadTask;
    }
}
