/*
 * Function reference mapping a ViewParent to its own parent; the shared INSTANCE describes
 * getParent with arity one, and non-ViewParent input fails with ClassCastException.
 */
package unnamed;

import android.view.ViewParent;

public final class ViewParentGetterRef extends ClassFunctionReference implements ScopeInitializer {
    public ViewParentGetterRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        return ((ViewParent)object).getParent();
    }

    public static final ViewParentGetterRef INSTANCE = new ViewParentGetterRef(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);
}
