/*
 * Supplies one fixed instance: get() hands it to ServiceLocator.checkNotNull with a null-check
 * message and returns it unchanged.
 */
package unnamed;

public final class NonNullProvider implements InstanceFactory {
  public final ProvidedInstance source;

  public NonNullProvider(ProvidedInstance source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    ServiceLocator.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static NonNullProvider of(ProvidedInstance source) {
    return new NonNullProvider(source);
  }
}
