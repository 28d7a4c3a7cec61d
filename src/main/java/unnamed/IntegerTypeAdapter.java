/*
 * Gson adapter that reads JSON numbers as Integer and writes Numbers back; JSON null reads as
 * null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerTypeAdapter extends TypeAdapter {
  @Override public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      return Integer.valueOf(in.nextInt());
    } catch (NumberFormatException e) {
      // nextInt fails on fractions or values outside int range, such as 1.5 or 3000000000; the
      // error surfaces as JsonSyntaxException.
      throw new JsonSyntaxException(e);
    }
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    out.value((Number) value);
  }
}
