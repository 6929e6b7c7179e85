package r5;

import android.os.Bundle;

import java.util.HashSet;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request being built: network extras and test devices. */
public class ag {
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
