package unnamed;

import com.google.gson.internal.Excluder;

import java.io.IOException;

/**
 * Wraps a type matched by the Excluder, skipping it in the excluded direction and deferring to the
 * next adapter otherwise.
 */
public class ExcludedTypeAdapter extends ValueAdapter {
  public ValueAdapter delegate;
  public final Excluder excluder;
  public final boolean skipDeserialize;
  public final boolean skipSerialize;
  public final AdapterRegistry registry;
  public final TypeKey type;

  public ExcludedTypeAdapter(Excluder excluder, boolean skipDeserialize, boolean skipSerialize,
      AdapterRegistry registry, TypeKey type) {
    this.excluder = excluder;
    this.skipDeserialize = skipDeserialize;
    this.skipSerialize = skipSerialize;
    this.registry = registry;
    this.type = type;
  }

  @Override public Object read(JsonInput reader) throws IOException {
    if (this.skipDeserialize) {
      // The value is consumed so that the reader stays positioned on the next token.
      reader.skipValue();
      return null;
    }
    // The delegate is looked up on first use and cached; the field is not volatile, so two first
    // calls may each look it up.
    ValueAdapter delegate = this.delegate;
    if (delegate == null) {
      delegate = registry.getDelegateAdapter(excluder, type);
      this.delegate = delegate;
    }
    return delegate.read(reader);
  }

  @Override public void write(JsonOutput writer, Object value) throws IOException {
    if (this.skipSerialize) {
      // An excluded value is written as JSON null in its place.
      writer.nullValue();
      return;
    }
    ValueAdapter delegate = this.delegate;
    if (delegate == null) {
      delegate = registry.getDelegateAdapter(excluder, type);
      this.delegate = delegate;
    }
    delegate.write(writer, value);
  }
}
