// Stand-in for the VK ID sign-in SDK's silent-auth account record (the one the SDK's
// Parcelable creator, MultiParcelCreator kind 26, rebuilds, and SilentAuthWithWeight pairs with a
// provider weight). The SDK is not part of this build, so the record only keeps the values it is
// made from, in the order the creator reads them; nothing here talks to VK. The first four
// follow the sibling SilentTokenProviderInfo (user id, uuid, token, expire time); the rest are
// named by their position, as the creator names them.
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class MediaSessionItem {
    // The user id (a MediaInfo; typed Object so this stand-in needs nothing outside src/main).
    public final Object userId;
    public final String uuid;
    public final String token;
    public final long expireTime;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;
    public final String eighthText;
    public final String ninthText;
    public final Bundle extras;
    public final int intValue;
    public final String tenthText;
    public final String eleventhText;
    // SilentTokenProviderInfo items.
    public final List providerInfos;
    public final int lastValue;

    public MediaSessionItem(Object userId, String uuid, String token, long expireTime, String thirdText,
                            String fourthText, String fifthText, String sixthText, String seventhText,
                            String eighthText, String ninthText, Bundle extras, int intValue, String tenthText,
                            String eleventhText, List providerInfos, int lastValue) {
        this.userId = userId;
        this.uuid = uuid;
        this.token = token;
        this.expireTime = expireTime;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.extras = extras;
        this.intValue = intValue;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.providerInfos = providerInfos;
        this.lastValue = lastValue;
    }
}
