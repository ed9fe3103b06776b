package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Builds a value from the given context when first asked; kind 25 is the context's Firebase
 * analytics instance.
 */
public final class ContextSupplier implements NoArgAction {
    public final Context context;
    public final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return FirebaseAnalytics.getInstance(this.context);
    }
}
