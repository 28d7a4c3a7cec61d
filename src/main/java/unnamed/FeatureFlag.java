/*
 * Mutable holder for one boolean flag, which starts false.
 */
package unnamed;

public final class FeatureFlag {
    public boolean enabled;
}
