/*
 * Mutable holder pairing a LandscapeInfo with its image Uri and three flags.
 */
package unnamed;

import android.net.Uri;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeEntry {

	public LandscapeInfo landscapeInfo;
	public boolean builtIn;
	public boolean enabled;
	public Uri imageUri;
	public boolean locked;

}
