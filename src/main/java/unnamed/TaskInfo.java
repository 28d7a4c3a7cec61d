package unnamed;

/**
 * What a finished YouTube lookup reports beside its result: the token of the next page, if any.
 */
public class TaskInfo {
    public final String nextPageToken;

    public TaskInfo(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
