package unnamed;

import android.view.inputmethod.BaseInputConnection;

/**
 * The lazy initializer of TextInputSetup's base input connection (Compose's TextInputServiceAndroid
 * makes it lazily as BaseInputConnection(view, false)): a plain connection on the setup's view,
 * not a full editor.
 */
public final class BaseInputConnectionInit implements NoArgAction {
    public final TextInputSetup owner;

    public BaseInputConnectionInit(TextInputSetup owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new BaseInputConnection(this.owner.view, false);
    }
}
