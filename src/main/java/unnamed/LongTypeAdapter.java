/*
 * Gson adapter that writes any Number as a quoted JSON string via toString() and reads JSON null
 * as null, otherwise as a long.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LongTypeAdapter extends TypeAdapter {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            Number dResult = (Number) value;
            if (dResult == null) {
                out.nullValue();
            } else {
                // For example, 42L is written as the string "42", not as a bare number.
                out.value(dResult.toString());
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextLong accepts a number or a numeric string, so values written above read back; a
            // fractional value such as 1.5 throws NumberFormatException.
            return in.nextLong();
        }
    }
