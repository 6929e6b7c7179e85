package z7;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Crashlytics' report JSON reader: frames and lists of items. */
public final class a_2 {
    public static final h8.a_2 a = new h8.a_2();

    /** Reads one frame object into its keys and values; a reader that fails throws IllegalStateException. */
    public static Map<String, Object> a(JsonReader reader) {
        try {
            return readFrame(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> readFrame(JsonReader reader) throws IOException {
        Map<String, Object> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // Every key with a number or string value is kept, whereas the Crashlytics transform
            // reads only a frame's known keys into a frame record and skips the rest.
            if (reader.peek() == JsonToken.NUMBER) {
                frame.put(key, reader.nextLong());
            } else if (reader.peek() == JsonToken.STRING) {
                frame.put(key, reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return frame;
    }

    /** Reads an array, each item through the parser. */
    public static y7.b0_2 c(JsonReader reader, a_3 parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.b(reader));
        }
        reader.endArray();
        return new y7.b0_2<>(items);
    }

    /** Reads one item. */
    public interface a_3 {
        Object b(JsonReader reader) throws IOException;
    }
}
