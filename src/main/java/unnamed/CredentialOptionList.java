/*
 * Holds a list of credential options under two field names and, unless kind is 1, checks it during
 * construction. A checked list must not be empty. When it holds more than one option, digital
 * credential options are allowed only if every option is one.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CredentialOptionList {
    public final List options;
    /** The options under the name the location search list reads them (its items). */
    public final List items;

    public CredentialOptionList(List credentialOptions, int kind) {
        switch (kind) {
            // Kind 1 stores the list as given and skips the emptiness and mixing checks.
            case 1:
                this.options = credentialOptions;
                this.items = credentialOptions;
                return;
            default:
                this.options = credentialOptions;
                this.items = credentialOptions;
                if (((Collection) credentialOptions).isEmpty()) {
                    ThrowHelpers.throwIllegalArgument("credentialOptions should not be empty");
                    throw null;
                }
                if (credentialOptions.size() > 1) {
                    Iterable iterable = credentialOptions;
                    int count = 0;
                    if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                        for (Object option : iterable) {
                            // Counts the digital options, and the negative test catches the
                            // counter overflowing. For example, three options with one digital
                            // give count 1, which is not size 3, so the constructor throws.
                            if (option instanceof androidx.credentials.GetDigitalCredentialOption && ++count < 0) {
                                CollectionUtils2.throwCountOverflow();
                                throw null;
                            }
                        }
                    }

                    // Digital options may only be requested on their own
                    if (count > 0 && count != this.options.size()) {
                        ThrowHelpers.throwIllegalArgument("Digital Credential Option cannot be used with other credential option.");
                        throw null;
                    }
                    for (Object element : this.options) {

                    }
                }
                return;
        }
    }
}
