package y7;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for Crashlytics' report model: the charset of its texts. */
public final class a0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
