/*
 * Keeps one interstitial ad for an ad unit id and reports its events through two signals. The
 * anonymous ad listener dispatches onLoadFinish with a null payload after both a successful and a
 * failed load unless the owner is disposing, and on close clears isReady, dispatches onClosed and
 * calls load again. wasLoaded records that load was called and gates isLoaded, isLoading and
 * dispose, which skip the interstitial while it is false.
 */
package yo.lib.mp.model.ad;

import unnamed.Checks;
import rs.core.MpLoggerKt;

import unnamed.AdListenerAdapter;
import unnamed.AssertUtils;
import unnamed.Diagnostics;
import unnamed.Interstitial;
import unnamed.Lazy;
import unnamed.LazyImpl;
import unnamed.Signal;
import unnamed.ThrowHelpers;

public class InterstitialOwner {
    private final String admobUnitId;
    private boolean wasLoaded;
    private boolean isDisposing;
    private boolean isReady;
    /**
     * Wraps createInterstitialDelegate; getInterstitial reads its value.
     */
    private final Lazy interstitial$delegate;
    private Signal onLoadFinish;
    private Signal onClosed;
    private final AdListenerAdapter adListener;

    public final Interstitial getInterstitial() {
        if (this.interstitial$delegate.getValue() == null) {
            return null;
        }
        Checks.fail();
        return null;
    }

    public final boolean getWasLoaded() {
        return this.wasLoaded;
    }

    public final void setWasLoaded(boolean value) {
        this.wasLoaded = value;
    }

    public final Signal getOnLoadFinish() {
        return this.onLoadFinish;
    }

    public final void setOnLoadFinish(Signal value) {
        this.onLoadFinish = value;
    }

    public final Signal getOnClosed() {
        return this.onClosed;
    }

    public final void setOnClosed(Signal value) {
        this.onClosed = value;
    }

    public final boolean isLoaded() {
        // Returns false whenever load has never been called.
        if (this.wasLoaded) {
            Interstitial interstitial = this.getInterstitial();
            throw null;
        }
        return false;
    }

    public final boolean isLoading() {
        if (this.wasLoaded) {
            Interstitial interstitial = this.getInterstitial();
            throw null;
        }
        return false;
    }

    public static final Interstitial createInterstitialDelegate(InterstitialOwner owner) {
        YoAdvertisingAccess.INSTANCE.getPrimaryAdvertising();
        throw new IllegalStateException("Required value was null.");
    }

    public final void load() {
        // Set before the disposing check, so a call after dispose still records the request but
        // returns before loading.
        this.wasLoaded = true;
        if (this.isDisposing) {
            return;
        }
        YoAdvertisingAccess.INSTANCE.getPrimaryAdvertising();
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void dispose() {
        // Set first, so later load callbacks dispatch nothing and the load started from onAdClosed
        // returns at once.
        this.isDisposing = true;
        if (this.wasLoaded) {
            Interstitial interstitial = this.getInterstitial();
            throw null;
        }
    }

    public InterstitialOwner(String admobUnitId) {
        this.admobUnitId = admobUnitId;
        this.onLoadFinish = new Signal(false);
        this.onClosed = new Signal(false);
        this.interstitial$delegate = new Lazy(() -> createInterstitialDelegate(this));
        this.adListener = new AdListenerAdapter(){

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                boolean trace = Diagnostics.trace;
                MpLoggerKt.p("rs.ads", "Admob.interstitial.onAdLoaded()");
                if (InterstitialOwner.this.isDisposing) {
                    return;
                }
                InterstitialOwner.this.getOnLoadFinish().dispatch(null);
            }

            public void onAdFailedToLoad(int errorCode, String msg) {
                MpLoggerKt.severe("Admob.interstitial.onAdFailedToLoad()");
                if (InterstitialOwner.this.isDisposing) {
                    return;
                }
                // A failure sends the same null payload as a success, so the signal alone does not
                // tell the outcome.
                InterstitialOwner.this.getOnLoadFinish().dispatch(null);
            }

            public void onAdClosed() {
                InterstitialOwner.this.isReady = false;
                InterstitialOwner.this.getOnClosed().dispatch(null);
                // Starts the next load right after the close has been reported.
                InterstitialOwner.this.load();
            }

            @Override
            public void onAdImpression() {
            }
        };
    }
}
