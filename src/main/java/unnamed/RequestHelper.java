package unnamed;

import dev.brasano.like4likepro.net.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends backend requests and hands their outcome to a Callback.
 */
public class RequestHelper {

    /**
     * A reply whose success is "true" goes to onResponse. A refused reply goes to onError with its
     * error code, an HTTP error with its status, and a failed connection with code -1.
     */
    public static <T extends BaseResponse> void enqueue(final Callback callback, Call<T> call) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callback.onError("Server error " + response.code(), response.code());
                } else if ("true".equals(body.success)) {
                    callback.onResponse(body);
                } else {
                    callback.onError("Server error " + body.errorCode, parseCode(body.errorCode));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(t.getMessage(), -1);
            }
        });
    }

    public static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
