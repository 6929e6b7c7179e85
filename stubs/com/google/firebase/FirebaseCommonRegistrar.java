package com.google.firebase;

/** Stand-in for firebase-common's registrar member that is not public: a name made safe to report. */
public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
