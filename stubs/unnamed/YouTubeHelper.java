// Stand-in for google-api-client-android's GoogleAccountCredential (the OAuth 2.0 credential of a
// device Google account, used as the YouTube client's request initializer). No account manager
// or token service is reached: the token is derived from the selected account's name.
package unnamed;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * A credential for one selected account. Every request it initializes carries
 * {@code Authorization: Bearer token-<accountName>}; the YouTube stand-in server reads the account
 * back from that token.
 */
public class YouTubeHelper implements HttpRequestInitializer {

    public static final String TOKEN_PREFIX = "token-";

    public final Context context;
    public final List<String> scopes;
    public YouTubeListener listener;
    public Account account;
    /** The selected account's name, or null when none is selected. */
    public String accountName;

    public YouTubeHelper(Context context, List<String> scopes) {
        this.context = context;
        this.scopes = new ArrayList<>(scopes);
    }

    /** A credential for the given OAuth 2.0 scopes, with no account selected yet. */
    public static YouTubeHelper create(Context context, List<String> scopes) {
        return new YouTubeHelper(context, scopes);
    }

    public void setListener(YouTubeListener listener) {
        this.listener = listener;
    }

    /** Selects the account, or clears the selection for null. */
    public void applyAccount(Account account) {
        this.account = account;
        this.accountName = account == null ? null : account.name;
    }

    /** The selected account's bearer token; throws IllegalStateException with no account. */
    public String getToken() {
        if (accountName == null || accountName.isEmpty()) {
            throw new IllegalStateException("No Google account selected");
        }
        return TOKEN_PREFIX + accountName;
    }

    @Override
    public void initialize(HttpRequest request) {
        request.getHeaders().setAuthorization("Bearer " + getToken());
    }
}
