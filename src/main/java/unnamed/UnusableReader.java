/*
 * Reader whose read and close both throw AssertionError, so any use of it fails immediately.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class UnusableReader extends Reader {

    @Override
    public void close() throws IOException {
        throw new AssertionError();
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        throw new AssertionError();
    }

}
