/*
 * Stateless provider that always returns the boxed Integer 7; its shared INSTANCE can be reused.
 */
package unnamed;

import javax.inject.Provider;

public final class SevenProvider implements Provider {
    public static final SevenProvider INSTANCE = new SevenProvider();

    @Override
    public final Object get() {
        return Integer.valueOf(7);
    }
}
