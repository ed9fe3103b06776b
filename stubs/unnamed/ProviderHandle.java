// Stand-in for a credential provider of the sign-in service (androidx.credentials' CredentialProvider
// as the tree's copy knows it): the providers that the lookup hands out; callers cast to the one
// they use.
package unnamed;

public interface ProviderHandle {
}
