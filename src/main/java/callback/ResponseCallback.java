/*
 * Bridges OkHttp's background callbacks to the request's handler on the main thread. Transport
 * errors, non-successful responses and parse failures all end in onFailure, successes in onSuccess
 * with the parsed result, and each path posts exactly one message.
 */
package callback;

import android.os.Handler;
import android.os.Looper;

import com.norrorio.rensavio.network.MRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The OkHttp callback of an {@link MRequest}: parses the body with {@link MRequest#parseResult} and hands
 * the result to the request's handler on the main thread, since the handlers touch views.
 */
public class ResponseCallback implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final MRequest req;

    public ResponseCallback(MRequest req) {
        this.req = req;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // No HTTP status exists for a transport error, so the code argument is null.
        MAIN.post(() -> req.getHandler().onFailure(null, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the body on every path, the early return included.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                String code = String.valueOf(response.code());
                String message = response.message();
                MAIN.post(() -> req.getHandler().onFailure(code, message));
                return;
            }
            // body.string() reads the whole body on this background thread; a null body passes
            // null to parseResult.
            Object result = req.parseResult(body == null ? null : body.string());
            MAIN.post(() -> req.getHandler().onSuccess(result));
        } catch (Exception e) {
            MAIN.post(() -> req.getHandler().onFailure(null, e.getMessage()));
        }
    }
}
