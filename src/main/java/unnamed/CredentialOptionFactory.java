/*
 * Turns a credential option type and its request Bundle into a TypedBundleRequest. The digital
 * credential, password and public key types are found by hash and then confirmed with equals; each
 * reads its own keys and has its own default priority. Every FrameworkClassParsingException,
 * including those rethrown for a missing or invalid JSON string, lands in the one outer catch,
 * which returns a generic option of the given type. Malformed input of that kind thus yields a
 * generic option rather than an exception.
 */
package unnamed;

import android.os.Bundle;

import androidx.credentials.internal.FrameworkClassParsingException;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONObject;

public final class CredentialOptionFactory {
    /**
     * The outer catch takes only FrameworkClassParsingException, so the NullPointerException from
     * type.hashCode() on a null type escapes the method.
     */
    public static BundleRequest createOption(String type, Bundle requestData, Bundle candidateQueryData, boolean requireSystemProvider, Set allowedProviders) {
        try {
            // The hash picks a branch cheaply, and each branch still checks equals; a type that
            // matches on hash alone is treated as unknown.
            int hashCode = type.hashCode();
            if (hashCode == -1678407252) {
                if (!type.equals("androidx.credentials.TYPE_DIGITAL_CREDENTIAL")) {
                    throw new FrameworkClassParsingException();
                }
                // This try turns every failure inside it, including the IllegalArgumentException
                // below, into FrameworkClassParsingException for the outer fallback.
                try {
                    String requestJson = requestData.getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON");
                    if (requestJson == null) {
                        throw new FrameworkClassParsingException();
                    }
                    boolean autoSelectAllowed = requestData.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
                    // A missing priority key defaults to 100 here, to 1000 for passwords and to
                    // 2000 in the fallback.
                    int priority = requestData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 100);
                    TypedBundleRequest option = new TypedBundleRequest(priority, requestData, candidateQueryData, "androidx.credentials.TYPE_DIGITAL_CREDENTIAL", allowedProviders, requireSystemProvider, autoSelectAllowed, 0);
                    // The option is returned only if the JSON text is non-empty and parses as a
                    // JSONObject; the parsed object itself is discarded.
                    if (requestJson.length() != 0) {
                        try {
                            new JSONObject(requestJson);
                            return option;
                        } catch (Exception ignored) {
                        }
                    }
                    // This exception never leaves the method, because the catch just below
                    // converts it.
                    throw new IllegalArgumentException("credentialJson must not be empty, and must be a valid JSON");
                } catch (Exception e) {
                    throw new FrameworkClassParsingException();
                }
            } else if (hashCode == -543568185) {
                if (!type.equals("android.credentials.TYPE_PASSWORD_CREDENTIAL")) {
                    throw new FrameworkClassParsingException();
                }
                ArrayList<String> stringArrayList = requestData.getStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS");
                if (stringArrayList != null) {
                    CollectionUtils.toSet(stringArrayList);
                }
                boolean autoSelectAllowed = requestData.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
                int priority = requestData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 1000);
                // Password options always pass false for requireSystemProvider, whatever the
                // caller gave.
                return new TypedBundleRequest(priority, requestData, candidateQueryData, "android.credentials.TYPE_PASSWORD_CREDENTIAL", allowedProviders, false, autoSelectAllowed, 0);
            } else if (hashCode != -95037569 || !type.equals("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL")) {
                throw new FrameworkClassParsingException();
            } else {
                String subtype = requestData.getString("androidx.credentials.BUNDLE_KEY_SUBTYPE");
                // A public key option also needs the get-credential subtype; any other subtype, or
                // none, goes to the fallback.
                if (subtype == null || subtype.hashCode() != -613058807
                        || !subtype.equals("androidx.credentials.BUNDLE_VALUE_SUBTYPE_GET_PUBLIC_KEY_CREDENTIAL_OPTION")) {
                    throw new FrameworkClassParsingException();
                }
                try {
                    String requestJson = requestData.getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON");
                    requestData.getByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH");
                    if (requestJson == null) {
                        throw new FrameworkClassParsingException();
                    }
                    int priority = requestData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 100);
                    // Public key options fix requireSystemProvider to false and auto-select to
                    // true, ignoring both the caller's flag and the Bundle.
                    TypedBundleRequest option = new TypedBundleRequest(priority, requestData, candidateQueryData, "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", allowedProviders, false, true, 0);
                    if (requestJson.length() != 0) {
                        try {
                            new JSONObject(requestJson);
                            return option;
                        } catch (Exception ignored) {
                        }
                    }
                    throw new IllegalArgumentException("requestJson must not be empty, and must be a valid JSON");
                } catch (Exception e) {
                    throw new FrameworkClassParsingException();
                }
            }
        } catch (FrameworkClassParsingException e) {
            // Unknown or malformed options are kept as a generic option of the given type
            boolean autoSelectAllowed = requestData.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
            int priority = requestData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000);
            // The fallback keeps the caller's type and requireSystemProvider and uses the
            // seven-argument constructor.
            return new TypedBundleRequest(priority, requestData, candidateQueryData, type, allowedProviders, requireSystemProvider, autoSelectAllowed);
        }
    }
}
