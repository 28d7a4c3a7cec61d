// Stand-in for the listener / back-off policy the app hands its YouTube account credential
// (YouTubeHelper). The stand-in credential has nothing to retry or report, so it asks nothing of
// it.
package unnamed;

public class YouTubeListener {
}
