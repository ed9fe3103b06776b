// Stand-in for the receiver scope that the VK ID SDK's group subscription sheet content runs in
// (a sign-in SDK that is not part of this build). Its users only hold it and pass it on to the
// stand-in GroupSubscriptionSheetKt, which draws nothing, so it has no members.
package unnamed;

public interface SheetScope {
}
