/*
 * Picasso request handler that claims every request, then fails any load with an
 * IllegalStateException that names the request.
 */
package unnamed;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public final class UnknownRequestHandler extends RequestHandler {
        @Override
        public Result load(
                Request request, int flags) throws IOException {
            throw new IllegalStateException("Unrecognized type of request: " + request);
        }

        @Override
        public boolean canHandleRequest(Request request) {
            // Returning true makes this handler accept any request offered to it.
            return true;
        }
    }
