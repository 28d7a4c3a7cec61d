package unnamed;

import dev.brasano.like4likepro.net.response.BaseResponse;

/**
 * Receives the outcome of one backend request sent through RequestHelper.
 */
public interface Callback {
    void onResponse(BaseResponse response);

    void onError(String errorMessage, int responseCode);
}
