/*
 * Reads a package's signing certificates through PackageManager. It passes flag 64,
 * PackageManager.GET_SIGNATURES, and an unknown package name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends Providers {
    @Override
    public Signature[] getSignatures(PackageManager manager, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = manager.getPackageInfo(packageName, 64);
        return packageInfo.signatures;
    }
}
