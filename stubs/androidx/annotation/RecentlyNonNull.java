package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the annotation it marks non-null values with. */
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
