/*
 * Routes a FontResult by kind. Kind 0 converts it to a TypefaceResult and gives it to a
 * HomeProviders target. Any other kind treats the target as a request key: it removes that key's
 * pending callback list from FontLoader while holding FontLoader's lock, then passes the result to
 * each removed callback.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCallback implements ValueConsumer {
    public final int kind;
    public final Object target;

    public ResultCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FontResult fontResult = (FontResult) obj;
                // A null result becomes FontResult(-3), so the target still receives a result
                // code.
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }
                // FontResult and TypefaceResult are the same font-request result (resId = result
                // code, 0 with a typeface); HomeProviders takes it as TypefaceResult.
                ((HomeProviders) this.target).onTypefaceResult(fontResult.resId == 0 ? new TypefaceResult(fontResult.typeface) : new TypefaceResult(fontResult.resId));
                return;
            default:
                FontResult fontResult2 = (FontResult) obj;
                Object lock = FontLoader.lock;
                ArrayList arrayList;
                synchronized (lock) {
                    androidx.collection.SimpleArrayMap arrayMapBase = FontLoader.pendingRequests;
                    arrayList = (ArrayList) arrayMapBase.get((String) this.target);
                    // If the key has no pending list, the method returns without notifying anyone.
                    // A repeated delivery for a key that was already removed therefore does
                    // nothing.
                    if (arrayList == null) {
                        return;
                    }
                    // The list is removed while the lock is held, so a second thread holding the
                    // same lock cannot also claim it.
                    arrayMapBase.remove((String) this.target);
                }
                // notify the waiting callbacks outside of the lock
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ValueConsumer) arrayList.get(i)).accept(fontResult2);
                }
                return;
        }
    }
}
