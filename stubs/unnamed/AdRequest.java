// Stand-in for Google Mobile Ads' AdRequest (what an ad load asks for; the app asks for nothing
// in particular).
package unnamed;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
