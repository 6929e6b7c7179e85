package pkginfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its package information lookup, through the package manager. */
public final class PackageInfoLookup {
    private final PackageManager packageManager;

    private PackageInfoLookup(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static PackageInfoLookup get(Context context) {
        return new PackageInfoLookup(context.getPackageManager());
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
