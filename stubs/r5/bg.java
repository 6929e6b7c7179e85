package r5;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a built ad request. */
public class bg {
    public final Bundle networkExtras;
    public final Set<String> testDevices;

    public bg(ag builder) {
        this.networkExtras = new Bundle(builder.b);
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
