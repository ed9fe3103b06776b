/*
 * Multi-purpose task whose meaning depends on the delegate and kind. run executes one of four
 * actions that push the enabled flag into a screen, a wallpaper, a weather component or a window.
 * Other methods use the delegate in different roles: a text buffer for JSON-style output, a
 * toolbar host for menu callbacks, a context for shutdown checks in preferences, or a source for a
 * load task. The enabled flag is shared state: a value passed on by run, a reentrancy guard in
 * onCloseMenu and the fallback answer of isRtlText.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

public class TaggedTask implements Runnable, TaskBuilder, MenuCallback, androidx.appcompat.view.menu.MenuPresenter.Callback, NoArgAction, Task2 {
    /**
     * Its type depends on the method called. Each method casts it, so a delegate of the wrong type
     * throws ClassCastException.
     */
    public Object delegate;
    public boolean enabled;
    public int kind;

    public TaggedTask(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.enabled = true;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public SharedPreferences getPrefs() {
        // Side effect: opening the preferences also sets enabled to true.
        this.enabled = true;
        Context context = (Context) this.delegate;
        String name = "tracer-com.vk.id.tracking.tracer";
        SharedPreferences prefs = context.getSharedPreferences(name, 0);
        prefs.getClass();
        return prefs;
    }

    public Task4 buildTask() {
        return new LoadSpriteTreeTask((SpriteTreeDownloadTask) this.delegate, this.enabled);
    }

    /** The task that a ThreadSwitchTask starts: buildTask(). */
    @Override
    public Task4 build() {
        return buildTask();
    }

    public void enable() {
        this.enabled = true;
    }

    public boolean isShutdown(String customTag) {
        // The checks run only when enabled or off the main thread; otherwise the answer is false
        // without touching preferences. Because getPrefs sets enabled, after one check has run,
        // later calls on the main thread are checked too.
        if (this.enabled || !AppUtilsKt.equalsNullSafe(Looper.myLooper(), Looper.getMainLooper())) {
            long now = System.currentTimeMillis();
            // The task counts as shut down while now is before either the global deadline or the
            // tag-specific one. A missing key defaults to Long.MIN_VALUE, so a missing key can
            // never cause a shutdown.
            if (now < this.getPrefs().getLong("system.shutdown.until.ts", Long.MIN_VALUE)
                    || now < this.getPrefs().getLong(StringConcat.concat("system.", customTag, ".shutdown.until.ts"), Long.MIN_VALUE)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRtlText(CharSequence str, int index) {
        // Requires non-null text and 0 <= index <= length, and only the first index characters are
        // examined.
        if (str == null || index < 0 || str.length() - index < 0) {
            Checks.throwIllegalArgument();
            return false;
        }
        // With no delegate, the answer is just the enabled flag.
        if ((ArrayUtil) this.delegate == null) {
            return this.isEnabled();
        } else {
            int result = 2;

            // Scanning stops at the first strong character: 0 means right-to-left and 1 means
            // left-to-right. A value of 2, for weak or neutral characters, keeps the scan going.
            for(int i = 0; i < index && result == 2; ++i) {
                byte directionality = Character.getDirectionality(str.charAt(i));
                int strength;
                TaggedTask defaultTask = SkySchedules.defaultSchedule;
                switch (directionality) {
                    // Directionality 0 is LEFT_TO_RIGHT, and 14 and 15 are the left-to-right
                    // embedding and override.
                    case 0:
                        strength = 1;
                        break;
                    // 1 and 2 are the right-to-left classes, and 16 and 17 are the right-to-left
                    // embedding and override.
                    case 1:
                    case 2:
                        strength = 0;
                        break;
                    case 14:
                    case 15:
                        strength = 1;
                        break;
                    case 16:
                    case 17:
                        strength = 0;
                        break;
                    default:
                        strength = 2;
                }

                result = strength;
            }

            // Example: for text that starts with a digit and then a Hebrew letter, the digit is
            // weak (2) and the letter gives 0, so the result is true. With no strong character in
            // range, the enabled flag decides.
            if (result != 0) {
                if (result != 1) {
                    return this.isEnabled();
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public void disable() {
        this.enabled = false;
    }

    public void suspend() {
        this.enabled = false;
    }

    public void writeByte(byte value) {
        PooledBuffer buffer = (PooledBuffer) this.delegate;
        // The number is written as its decimal text, so -5 becomes -5 in the buffer.
        buffer.appendString(String.valueOf((long) value));
    }

    public void writeChar(char ch) {
        PooledBuffer buffer = (PooledBuffer) this.delegate;
        // Reserves one slot at count before storing the character and advancing count.
        buffer.ensureCharCapacity(buffer.count, 1);
        ((char[]) buffer.storage)[buffer.count++] = ch;
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder callback) {
        ToolbarActionBarWrapper host = (ToolbarActionBarWrapper) this.delegate;
        host.windowCallback.onMenuOpened(108, callback);
        return true;
    }

    public void writeInt(int value) {
        PooledBuffer buffer = (PooledBuffer) this.delegate;
        buffer.appendString(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((PooledBuffer) this.delegate).appendString(String.valueOf(value));
    }

    public void writeString(String str) {
        str.getClass();
        ((PooledBuffer) this.delegate).appendString(str);
    }

    public void writeShort(short value) {
        PooledBuffer buffer = (PooledBuffer) this.delegate;
        buffer.appendString(String.valueOf((long) value));
    }

    public void writeJsonString(String value) {
        value.getClass();
        PooledBuffer buffer = (PooledBuffer) this.delegate;
        // Reserves room for the value plus two quotes. With count 10 and a 3-character value, the
        // opening quote goes at 10, the text at 11 to 13 and the closing quote at 14, leaving
        // count at 15.
        int required = value.length() + 2;
        buffer.ensureCharCapacity(buffer.count, required);
        char[] chars = (char[]) buffer.storage;
        int start = buffer.count;
        int pos = start + 1;
        chars[start] = '"';
        int length = value.length();
        // The fast path copies the whole value first, then scans the copy for any character whose
        // escape marker is set.
        value.getChars(0, length, chars, pos);
        int end = length + pos;

        for (int i = pos; i < end; i++) {
            char ch = chars[i];
            byte[] escapes = BooleanParser.escapeMarkers;
            // At the first such character, i is its buffer position and i - pos is its index in
            // value, so the slow path rewrites the text from there on.
            if (ch < escapes.length && escapes[ch] != 0) {
                // Slow path: write the rest of the string again, escaping as needed
                int valueLength = value.length();
                for (int k = i - pos; k < valueLength; k++) {
                    buffer.ensureCharCapacity(i, 2);
                    char charAt = value.charAt(k);
                    escapes = BooleanParser.escapeMarkers;
                    int next;
                    if (charAt < escapes.length) {
                        byte escape = escapes[charAt];
                        if (escape != 0) {
                            // Marker 1 means a full replacement string from the escape symbol
                            // table. Any other nonzero marker is written as a backslash followed
                            // by that marker as a character.
                            if (escape == 1) {
                                String symbol = BooleanParser.escapeSymbols[charAt];
                                symbol.getClass();
                                buffer.ensureCharCapacity(i, symbol.length());
                                char[] storage = (char[]) buffer.storage;
                                symbol.getChars(0, symbol.length(), storage, i);
                                i = buffer.count = symbol.length() + i;
                                continue;
                            }
                            char[] storage = (char[]) buffer.storage;
                            storage[i] = '\\';
                            storage[i + 1] = (char) escape;
                            i += 2;
                            buffer.count = i;
                            continue;
                        }
                        // Unmarked characters, and characters beyond the table, are copied
                        // unchanged.
                        char[] storage = (char[]) buffer.storage;
                        next = i + 1;
                        storage[i] = charAt;
                    } else {
                        char[] storage = (char[]) buffer.storage;
                        next = i + 1;
                        storage[i] = charAt;
                    }
                    i = next;
                }

                // The closing quote goes after the escaped text, and count ends one past it.
                buffer.ensureCharCapacity(i, 1);
                ((char[]) buffer.storage)[i] = '"';
                buffer.count = i + 1;
                return;
            }
        }

        // When no escapes are needed, the quote goes right after the copied text.
        chars[end] = '"';
        buffer.count = end + 1;
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder callback, boolean isUpperBar) {
        ToolbarActionBarWrapper host = (ToolbarActionBarWrapper) this.delegate;
        // enabled works as a reentrancy guard. It is true while popups are dismissed and the panel
        // close is reported, so a nested close during that work does nothing.
        if (!this.enabled) {
            this.enabled = true;
            host.toolbarView.toolbar.dismissPopupMenus();
            host.windowCallback.onPanelClosed(108, callback);
            this.enabled = false;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Posted to a thread controller as an action: runs the kind's branch of run(). */
    @Override
    public Object invoke() {
        run();
        return UnitValue.INSTANCE;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Kind 5 forwards enabled to the screen's controller, unless the screen has already
            // been disposed.
            case 5:
                AppTabletScreenController screen = (AppTabletScreenController) this.delegate;
                if (!screen.isDisposed()) {
                    screen.getController().setActive(this.enabled);
                }
                break;
            case 9:
                // Kind 9 applies the parallax setting and then updates the pan so the setting
                // takes effect.
                LandscapeWallpaperLayer window = (LandscapeWallpaperLayer) this.delegate;
                window.context.setParallaxEnabled(this.enabled);
                window.updatePan();
                break;
            case 10:
                // Kind 10 clears the pending change. When enabled, the refresh timer restarts with
                // a 3000 ms delay, since success is always true inside that branch. The weather
                // display is updated either way.
                ThreadedComponent component = (ThreadedComponent) this.delegate;
                RsTimer timer = component.refreshTimer;
                boolean success = this.enabled;
                component.hasPendingChange = false;
                if (success) {
                    long delay = success ? 3000L : 1000L;
                    timer.setDelay(delay);
                    timer.restart();
                }

                component.updateWeatherDisplay();
                break;
            default:
                ((EggHuntWindow) this.delegate).context.setParallaxEnabled(this.enabled);
                break;
        }

    }

    public TaggedTask() {
        // Kind 3, with no delegate and enabled left false.
        this.kind = 3;
    }

    /**
     * The boolean is not stored, so enabled stays false.
     */
    public TaggedTask(Object delegate, int kind, boolean ignored) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public TaggedTask(Object delegate, boolean enabled, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.enabled = enabled;
    }

    /**
     * Kind 6. isRtlText reads the delegate as the ArrayUtil, and enabled becomes its fallback
     * answer.
     */
    public TaggedTask(ArrayUtil algorithm, boolean enabled) {
        this(algorithm, 6, false);
        this.enabled = enabled;
    }
}
