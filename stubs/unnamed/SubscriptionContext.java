// Stand-in for the context object that the VK ID SDK's group subscription sheet passes to its
// content composable (a sign-in SDK that is not part of this build). Its one user only holds it
// and passes it on to the stand-in GroupSubscriptionSheetKt, which draws nothing, so it has no
// members.
package unnamed;

public interface SubscriptionContext {
}
