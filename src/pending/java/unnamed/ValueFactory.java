package unnamed;

/**
 * A lazy value's initializer, chosen by kind: 25 makes the Commento web client that VK ID sign-in
 * (VkIdSignInProvider.lazyValue) fetches the commenter token with.
 */
public final class ValueFactory implements NoArgAction {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 25:
                return new CommentoWebClient();
            default:
                throw new IllegalStateException("ValueFactory: unknown kind " + this.kind);
        }
    }
}
