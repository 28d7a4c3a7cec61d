package unnamed;

import java.io.IOException;

public final class UnknownRequestHandler extends RequestHandler {
        @Override
        public Result handle(
                Request request, int flags) throws IOException {
            throw new IllegalStateException(Strings.concat("Unrecognized type of request: ", request));
        }

        @Override
        public boolean canHandle(Request request) {
            return true;
        }
    }
