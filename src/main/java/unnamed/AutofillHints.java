/*
 * Holds a static singleton and, when the class loads, converts a fixed list of autofill hint names
 * into content types through CommenterJsonMapper.fromHint. Only the converted "password" hint is
 * stored, as PASSWORD. The results of the other conversions are not stored anywhere.
 */
package unnamed;

public final class AutofillHints {
    public final static AutofillHints INSTANCE;
    /**
     * Assigned in the static block, so the first read of this field runs every conversion in that
     * block.
     */
    public static final AutofillContentType PASSWORD;

    static {
        INSTANCE = new AutofillHints();
        // The result of this call is dropped. Only the call itself remains.
        CommenterJsonMapper.fromHint("username");
        PASSWORD = CommenterJsonMapper.fromHint("password");
        CommenterJsonMapper.fromHint("emailAddress");
        CommenterJsonMapper.fromHint("newUsername");
        CommenterJsonMapper.fromHint("newPassword");
        CommenterJsonMapper.fromHint("postalAddress");
        CommenterJsonMapper.fromHint("postalCode");
        CommenterJsonMapper.fromHint("creditCardNumber");
        CommenterJsonMapper.fromHint("creditCardSecurityCode");
        CommenterJsonMapper.fromHint("creditCardExpirationDate");
        CommenterJsonMapper.fromHint("creditCardExpirationMonth");
        CommenterJsonMapper.fromHint("creditCardExpirationYear");
        CommenterJsonMapper.fromHint("creditCardExpirationDay");
        CommenterJsonMapper.fromHint("addressCountry");
        CommenterJsonMapper.fromHint("addressRegion");
        CommenterJsonMapper.fromHint("addressLocality");
        CommenterJsonMapper.fromHint("streetAddress");
        CommenterJsonMapper.fromHint("extendedAddress");
        CommenterJsonMapper.fromHint("extendedPostalCode");
        CommenterJsonMapper.fromHint("personName");
        CommenterJsonMapper.fromHint("personGivenName");
        CommenterJsonMapper.fromHint("personFamilyName");
        CommenterJsonMapper.fromHint("personMiddleName");
        CommenterJsonMapper.fromHint("personMiddleInitial");
        CommenterJsonMapper.fromHint("personNamePrefix");
        CommenterJsonMapper.fromHint("personNameSuffix");
        CommenterJsonMapper.fromHint("phoneNumber");
        CommenterJsonMapper.fromHint("phoneNumberDevice");
        CommenterJsonMapper.fromHint("phoneCountryCode");
        CommenterJsonMapper.fromHint("phoneNational");
        CommenterJsonMapper.fromHint("gender");
        CommenterJsonMapper.fromHint("birthDateFull");
        CommenterJsonMapper.fromHint("birthDateDay");
        CommenterJsonMapper.fromHint("birthDateMonth");
        CommenterJsonMapper.fromHint("birthDateYear");
        CommenterJsonMapper.fromHint("smsOTPCode");
    }
}
