/*
 * One ContentObserver whose kind selects its target and its reaction. Kind 0 refreshes a
 * ClockWidgetController2, 1 requeries a CursorHolder's cursor, 2 tells a Loader its content
 * changed, 3 refreshes a TextTime's format and time, and 4 offers Unit to a SendChannel.
 * onChange(boolean, Uri) handles kinds 0, 3 and 4 itself and passes the others to the platform
 * method, which calls onChange(boolean), where kinds 1 and 2 are handled.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import rs.core.MpLoggerKt;

import yo.alarm.lib.widget.TextTime;

public final class TaggedContentObserver
extends ContentObserver {
    public final int kind;
    public final Object target;

    @Override
    public boolean deliverSelfNotifications() {
        // Kinds 1 and 2 also receive changes that they cause themselves.
        switch (kind) {
            case 1: {
                return true;
            }
            case 2: {
                return true;
            }
        }
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean bl) {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            case 2: {
                ((androidx.loader.content.Loader<?>)object).onContentChanged();
                return;
            }
            case 1: {
                object = (CursorHolder)object;
                // Requeries only when autoRequery is on and the cursor exists and is open;
                // dataValid then holds the result of requery.
                if (!((CursorHolder)object).autoRequery) return;
                if (((CursorHolder)object).cursor == null) return;
                if (((CursorHolder)object).cursor.isClosed()) return;
                ((CursorHolder)object).dataValid = ((CursorHolder)object).cursor.requery();
                return;
            }
            case 3: {
                object = (TextTime)object;
                ((TextTime)object).updateFormat();
                ((TextTime)object).updateTime();
                return;
            }
        }
        super.onChange(bl);
    }

    @Override
    public void onChange(boolean bl, Uri uri) {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            case 4: {
                ((kotlinx.coroutines.channels.SendChannel)object).offer(UnitValue.INSTANCE);
                return;
            }
            case 3: {
                object = (TextTime)object;
                ((TextTime)object).updateFormat();
                ((TextTime)object).updateTime();
                return;
            }
            case 0: {
                object = (ClockWidgetController2)object;
                MpLoggerKt.d(((ClockWidgetController2)object).getLogTag(), "onAlarmsUpdated");
                ((ClockWidgetController2)object).updateViews();
                return;
            }
        }
        super.onChange(bl, uri);
    }

    /**
     * Fixes kind 2; new Handler() binds to the calling thread's Looper, so notifications arrive on
     * that thread.
     */
    public TaggedContentObserver(androidx.loader.content.Loader<?> contentNotifier) {
        super(new Handler());
        this.kind = 2;
        this.target = contentNotifier;
    }

    public TaggedContentObserver(Object object, Handler handler, int n) {
        super(handler);
        this.kind = n;
        this.target = object;
    }

    /**
     * Fixes kind 1, with the same Handler setup.
     */
    public TaggedContentObserver(CursorHolder cursorHolder) {
        super(new Handler());
        this.kind = 1;
        this.target = cursorHolder;
    }
}
