/*
 * No-argument action on an AndroidHostView whose kind picks the work. Kind 0 returns the view's
 * focus state; kind 1 builds a LocaleList from the view's configuration, falling back to the
 * default locales when that list is empty; kind 2 re-posts hover motion; any other kind refreshes
 * the view and returns null.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class AndroidViewAction extends ComposableLambdaBase implements NoArgAction {
    public final int kind;
    public final AndroidHostView view;

    public AndroidViewAction(AndroidHostView hostView, int i) {
        super(0);
        kind = i;
        view = hostView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Boolean value = (Boolean) this.view.focusState.getValue();
                // getClass() throws NullPointerException if the focus state holds null.
                value.getClass();
                return value;
            }
            case 1: {
                LocaleSet localeSet;
                Configuration configuration = this.view.getConfiguration();
                // From API 24 the configuration carries a full locale list; older versions expose
                // only the single configuration.locale.
                if (Build.VERSION.SDK_INT >= 24) {
                    localeSet = LocaleSet.wrap(PlatformCompat.getLocales(configuration));
                } else {
                    localeSet = LocaleSet.of(configuration.locale);
                }
                if (localeSet.list.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        localeSet = LocaleSet.wrap(PlatformCompat.getDefaultLocales());
                    } else {
                        localeSet = LocaleSet.of(Locale.getDefault());
                    }
                }
                java.util.List<Locale> source = localeSet.list;
                int size = source.size();
                ArrayList arrayList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // requireNonNull throws on a null locale in the list.
                    arrayList.add(new LocaleEntry(Objects.requireNonNull(source.get(i))));
                }
                return new LocaleList(arrayList);
            }
            case 2:
                MotionEvent motionEvent = this.view.previousMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Only hover move (7) and hover enter (9) of the previous motion event record
                    // the hover time and post the resend.
                    if (actionMasked == 7 || actionMasked == 9) {
                        this.view.lastHoverTime = SystemClock.uptimeMillis();
                        AndroidHostView hostView = this.view;
                        // Posting runs the resend later, not inside this call.
                        hostView.post(hostView.resendMotionRunnable);
                    }
                }
                return VoidResult.INSTANCE;
            default:
                AndroidHostView.refresh(this.view);
                return null;
        }
    }
}
