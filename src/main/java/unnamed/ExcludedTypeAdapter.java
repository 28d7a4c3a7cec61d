/*
 * Gson adapter for one type under an Excluder. A skipped direction reads as null or writes JSON
 * null. Otherwise the work goes to the next adapter Gson would choose after the excluder, which is
 * looked up on first use and cached.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ExcludedTypeAdapter extends TypeAdapter {
  /**
   * Stays null until the first read or write that is not skipped; later calls reuse it.
   */
  public TypeAdapter delegate;
  public final Excluder excluder;
  public final boolean skipDeserialize;
  public final boolean skipSerialize;
  public final Gson registry;
  public final TypeToken type;

  public ExcludedTypeAdapter(Excluder excluder, boolean skipDeserialize, boolean skipSerialize,
      Gson registry, TypeToken type) {
    this.excluder = excluder;
    this.skipDeserialize = skipDeserialize;
    this.skipSerialize = skipSerialize;
    this.registry = registry;
    this.type = type;
  }

  @Override public Object read(JsonReader reader) throws IOException {
    if (this.skipDeserialize) {
      // skipValue consumes the whole value, nested arrays and objects included, so the reader
      // stays positioned at the next token.
      reader.skipValue();
      return null;
    }
    TypeAdapter delegate = this.delegate;
    if (delegate == null) {
      delegate = registry.getDelegateAdapter(excluder, type);
      this.delegate = delegate;
    }
    return delegate.read(reader);
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    if (this.skipSerialize) {
      writer.nullValue();
      return;
    }
    TypeAdapter delegate = this.delegate;
    if (delegate == null) {
      delegate = registry.getDelegateAdapter(excluder, type);
      this.delegate = delegate;
    }
    delegate.write(writer, value);
  }
}
