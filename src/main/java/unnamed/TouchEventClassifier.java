/*
 * Assigns a gesture type code once, in the constructor. When the event source holds a platform
 * MotionEvent, the code comes from that event; otherwise it comes from the list of pointer
 * changes. With an event, the masked action picks the code, and on API 29 and above the event's
 * classification value, 3 or 5, switches to alternative codes for press, release and move actions.
 * Without an event, the first pointer change that went up or down gives 2 or 1; otherwise the code
 * is 3. getCurrentEvent reads the event through the adapter's LazyImpl on each call.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.Collection;
import java.util.List;

public final class TouchEventClassifier {
    /**
     * Set only by the constructor. It stays 0 when an event's masked action is not one the switch
     * lists.
     */
    public int gestureType;
    public final List pointers;
    public final MultiRoleAdapter eventSource;

    public TouchEventClassifier(List pointers, MultiRoleAdapter eventSource) {
        this.pointers = pointers;
        this.eventSource = eventSource;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            MotionEvent currentEvent = getCurrentEvent();
            if (currentEvent != null) {
                currentEvent.getClassification();
            }
        }
        MotionEvent currentEvent2 = getCurrentEvent();
        if (currentEvent2 != null) {
            currentEvent2.getButtonState();
        }
        MotionEvent currentEvent3 = getCurrentEvent();
        if (currentEvent3 != null) {
            currentEvent3.getMetaState();
        }
        MotionEvent currentEvent4 = getCurrentEvent();
        int stylus = 0;
        if (currentEvent4 != null) {
            // The SDK check comes first, so getClassification is never called below API 29, and
            // there both flags stay false.
            boolean stylus1 = sdk >= 29 &&
                    currentEvent4.getClassification() == 3;
            boolean stylus3 = sdk >= 29 &&
                    currentEvent4.getClassification() == 5;
            switch (currentEvent4.getActionMasked()) {
                default:
                    break;
                // Down gives 10 for classification 3, 7 for classification 5, and 1 otherwise.
                case MotionEvent.ACTION_DOWN:
                    if (stylus1) {
                        stylus = 10;
                    } else {
                        if (stylus3) {
                            stylus = 7;
                        } else {
                            stylus = 1;
                        }
                    }
                    break;
                // Up gives 12, 9 or 2, in the same order.
                case MotionEvent.ACTION_UP:
                    if (stylus1) {
                        stylus = 12;
                    } else {
                        if (stylus3) {
                            stylus = 9;
                        } else {
                            stylus = 2;
                        }
                    }
                    break;
                // Move gives 11, 8 or 3, in the same order.
                case MotionEvent.ACTION_MOVE:
                    if (stylus1) {
                        stylus = 11;
                    } else {
                        if (stylus3) {
                            stylus = 8;
                        } else {
                            stylus = 3;
                        }
                    }
                    break;
                // Pointer down and pointer up reuse the down and up codes, except that
                // classification 5 gives 8, as for move, rather than 7 or 9.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (stylus1) {
                        stylus = 10;
                    } else {
                        if (stylus3) {
                            stylus = 8;
                        } else {
                            stylus = 1;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    if (stylus1) {
                        stylus = 12;
                    } else {
                        if (stylus3) {
                            stylus = 8;
                        } else {
                            stylus = 2;
                        }
                    }
                    break;
                // Hover move maps exactly like move: 11, 8 or 3.
                case MotionEvent.ACTION_HOVER_MOVE:
                    if (stylus1) {
                        stylus = 11;
                    } else {
                        if (stylus3) {
                            stylus = 8;
                        } else {
                            stylus = 3;
                        }
                    }
                    break;
                // Scroll, hover enter and hover exit ignore classification and give 6, 4 and 5.
                case MotionEvent.ACTION_SCROLL:
                    stylus = 6;
                    break;
                case MotionEvent.ACTION_HOVER_ENTER:
                    stylus = 4;
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    stylus = 5;
            }
        } else {
            // Without a platform event, derive the type from the pointer changes
            stylus = 3;
            // The first change that went up or down decides the result and ends the scan. An empty
            // list, or one with no such change, keeps 3. Changes [neither, down, up] give 1.
            int n = ((Collection) pointers).size();
            for (int n2 = 0; n2 < n; ++n2) {
                PointerChange change = (PointerChange) pointers.get(n2);
                // Up is tested before down on each change, so a change that reports both gives 2.
                if (AnalyticsHolder.changedToUp(change)) {
                    stylus = 2;
                    break;
                }
                if (AnalyticsHolder.changedToDown(change)) {
                    stylus = 1;
                    break;
                }
            }
        }
        this.gestureType = stylus;
    }

    public final MotionEvent getCurrentEvent() {
        MultiRoleAdapter eventSource = this.eventSource;
        // Returns null when no adapter was given. Otherwise it casts the LazyImpl's secondary
        // value to MotionEvent, which may itself be null.
        return eventSource != null ? (MotionEvent)((LazyImpl) eventSource.second).secondary : null;
    }
}
