/*
 * Abstracts where a Session comes from behind a single getter.
 */
package unnamed;

public interface SessionSource {
    Session getSession();
}
