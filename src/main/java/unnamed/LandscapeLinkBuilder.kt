/*
 * Turns a landscape id into a Firebase short dynamic link and returns the pending Task, so callers
 * receive the short URL, or the failure, asynchronously. Native landscapes are first rewritten to
 * a server URL ending in their short id. Any other id is parsed as the link exactly as given.
 */
package unnamed

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeServer
import yo.lib.mp.model.landscape.NativeLandscapeIds

abstract class LandscapeLinkBuilder {
    companion object {
        @JvmStatic
        fun createShortLink(landscape: String): Task<ShortDynamicLink> {
            var link = landscape
            if (LandscapeInfo.isNative(landscape)) {
                val shortId = NativeLandscapeIds.findShortId(landscape)
                link = "${LandscapeServer.getLandscapeBaseUrl()}/$shortId"
            }
            return FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(link)).setDomainUriPrefix("https://links.example").setAndroidParameters(DynamicLink.AndroidParameters.Builder().setMinimumVersion(844).build()).setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").build()).buildShortDynamicLink(2)
        }
    }
}
