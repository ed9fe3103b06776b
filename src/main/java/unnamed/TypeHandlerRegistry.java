/*
 * Item provider whose mode is fixed by the constructor used. The no-argument form keeps a
 * class-to-presenter map plus a list of distinct presenters, and resolves an object by walking its
 * class hierarchy. The other form wraps another provider and a fixed presenter array: it returns
 * the array as its items and delegates resolution.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class TypeHandlerRegistry extends ItemProvider {
    /**
     * Both fields are typed Object because their meaning depends on mode.
     */
    public final Object handlers;
    public final Object handlersByClass;
    public final /* synthetic */ int mode;

    public TypeHandlerRegistry() {
        this.mode = 1;
        this.handlers = new ArrayList();
        this.handlersByClass = new HashMap();
    }

    @Override // unnamed.ItemProvider
    public ItemPresenter[] getItems() {
        switch (this.mode) {
            case 0:
                return (ItemPresenter[]) this.handlersByClass;
            default:
                // Copies into a new array, so callers cannot change the registry through the
                // result.
                ArrayList arrayList = (ArrayList) this.handlers;
                return (ItemPresenter[]) arrayList.toArray(new ItemPresenter[arrayList.size()]);
        }
    }

    @Override // unnamed.ItemProvider
    public ItemPresenter resolveItem(Object obj) {
        switch (this.mode) {
            case 0:
                ((ControllerHolder) obj).getClass();
                // Mode 0 expects a ControllerHolder; any other argument fails the cast before
                // delegation.
                return ((ItemProvider) this.handlers).resolveItem(obj);
            default:
                Class<?> cls = obj.getClass();
                Object obj2;
                // Looks up the object's class and then each superclass in turn. A nested provider
                // that returns a presenter ends the search. Any non-null mapping also stops the
                // walk and is returned, so a superclass registration serves subclasses that have
                // none of their own.
                do {
                    obj2 = ((HashMap) this.handlersByClass).get(cls);
                    if (obj2 instanceof ItemProvider) {
                        ItemPresenter tItemLookup = ((ItemProvider) obj2).resolveItem(obj);
                        if (tItemLookup != null) {
                            return tItemLookup;
                        }
                    }
                    cls = cls.getSuperclass();
                } while (obj2 == null && cls != null);
                return (ItemPresenter) obj2;
        }
    }

    /**
     * A new registration replaces any earlier presenter for the class. The list keeps each
     * presenter once, even when it serves several classes, and keeps a replaced presenter.
     */
    public void register(Class cls, ItemPresenter handler) {
        ((HashMap) this.handlersByClass).put(cls, handler);
        ArrayList arrayList = (ArrayList) this.handlers;
        if (!arrayList.contains(handler)) {
            arrayList.add(handler);
        }
    }

    public TypeHandlerRegistry(ItemProvider itemProvider, RelativeLayoutDelegate relativeLayoutDelegate, ItemPresenter[] handlerArr) {
        this.mode = 0;
        this.handlers = itemProvider;
        this.handlersByClass = handlerArr;
    }
}
