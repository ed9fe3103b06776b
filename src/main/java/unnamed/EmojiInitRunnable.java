/*
 * Runs EmojiCompat loading inside a named trace section when created with type 0; any other type
 * does nothing.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {
    public final int type;

    public EmojiInitRunnable(int type) {
        this.type = type;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The trace section is ended on both the normal and the throwing path, so the
                // begin and end calls stay paired. Any Throwable is rethrown after endSection.
                // load is called only when EmojiCompat is already configured.
                try {
                    int apiLevel = android.os.Build.VERSION.SDK_INT; // TraceCompat's API level read
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
                        androidx.emoji2.text.EmojiCompat.get().load();
                    }
                } catch (Throwable th) {
                    int apiLevel = android.os.Build.VERSION.SDK_INT; // TraceCompat's API level read
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                return;
            default:
                return;
        }
    }
}
