package unnamed;

/**
 * The API key of this session, taken from the first key of the login reply.
 */
public class Session {
    public static String apiKey;
}
