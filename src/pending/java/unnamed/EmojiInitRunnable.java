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
        // Only type 0 does any work; other types do nothing.
        switch (this.type) {
            case 0:
                try {
                    int apiLevel = TraceUtils.apiLevel;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (BidiTextHelper.isInitialized()) {
                        BidiTextHelper.getInstance().load();
                    }
                } catch (Throwable th) {
                    int apiLevel = TraceUtils.apiLevel;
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
