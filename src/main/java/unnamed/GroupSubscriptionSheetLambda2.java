/*
 * Holds the arguments of one of three GroupSubscriptionSheetKt composable calls so the call can
 * run later as a two-argument function of a Composer and an integer. Each constructor fixes kind
 * and places its arguments in shared fields, and invoke casts them back and forwards them with
 * flags, so the same fields carry different types per kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetStatus;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetStatusData;

/**
 * Composable content of the group subscription sheet; {@code kind} selects which sheet function is called.
 */
public final class GroupSubscriptionSheetLambda2 implements BinaryFunction {
    /**
     * Set only by the constructors. The Loaded-status constructor sets 0, the status-data
     * constructor sets 1 and the sheet-scope constructor sets 2. It decides how subject and extra
     * are cast in invoke.
     */
    public final int kind;
    public final GroupSubscriptionStyle style;
    public final GroupSubscriptionSheetState state;
    /**
     * A ScopeInitializer for kind 0, a GroupSubscriptionSheetStatusData for kind 1 and a
     * SheetScope for kind 2.
     */
    public final Object subject;
    public final ScopeInitializer callback;
    public final NoArgAction action;
    /**
     * A GroupSubscriptionSheetStatus.Loaded for kind 0 and a BinaryFunction for kinds 1 and 2.
     */
    public final Object extra;
    public final int flags;

    public GroupSubscriptionSheetLambda2(SheetScope sheetScope, GroupSubscriptionStyle groupSubscriptionStyle, NoArgAction noArgAction, GroupSubscriptionSheetState groupSubscriptionSheetState, ScopeInitializer scopeInitializer, BinaryFunction binaryFunction, int i) {
        this.kind = 2;
        this.subject = sheetScope;
        this.style = groupSubscriptionStyle;
        this.action = noArgAction;
        this.state = groupSubscriptionSheetState;
        this.callback = scopeInitializer;
        this.extra = binaryFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; any other type fails
        // the casts with ClassCastException, and a null second argument fails on unboxing.
        switch (this.kind) {
            case 0:
                return GroupSubscriptionSheetKt.f(this.callback, (ScopeInitializer) this.subject, this.style, this.state, (GroupSubscriptionSheetStatus.Loaded) this.extra, this.action, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GroupSubscriptionSheetKt.u(this.style, this.state, (GroupSubscriptionSheetStatusData) this.subject, this.callback, this.action, (BinaryFunction) this.extra, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            // Reached only by kind 2, the one value besides 0 and 1 that any constructor sets.
            default:
                return GroupSubscriptionSheetKt.o((SheetScope) this.subject, this.style, this.action, this.state, this.callback, (BinaryFunction) this.extra, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public GroupSubscriptionSheetLambda2(ScopeInitializer scopeInitializer, ScopeInitializer scopeInitializer2, GroupSubscriptionStyle groupSubscriptionStyle, GroupSubscriptionSheetState groupSubscriptionSheetState, GroupSubscriptionSheetStatus.Loaded loaded, NoArgAction noArgAction, int i) {
        this.kind = 0;
        this.callback = scopeInitializer;
        // Kept apart from callback so invoke passes the two ScopeInitializers to f in constructor
        // order: callback first, then subject.
        this.subject = scopeInitializer2;
        this.style = groupSubscriptionStyle;
        this.state = groupSubscriptionSheetState;
        this.extra = loaded;
        this.action = noArgAction;
        this.flags = i;
    }

    public GroupSubscriptionSheetLambda2(GroupSubscriptionStyle groupSubscriptionStyle, GroupSubscriptionSheetState groupSubscriptionSheetState, GroupSubscriptionSheetStatusData groupSubscriptionSheetStatusData, ScopeInitializer scopeInitializer, NoArgAction noArgAction, BinaryFunction binaryFunction, int i) {
        this.kind = 1;
        this.style = groupSubscriptionStyle;
        this.state = groupSubscriptionSheetState;
        this.subject = groupSubscriptionSheetStatusData;
        this.callback = scopeInitializer;
        this.action = noArgAction;
        this.extra = binaryFunction;
        this.flags = i;
    }
}
