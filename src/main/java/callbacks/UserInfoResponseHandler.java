/*
 * Converts the untyped network result into a UserResponse and stores the device id in AppGlobals
 * when the reply has code 200 and carries the id.
 */
package callbacks;

import com.google.gson.Gson;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.network.ResponseHandler;
import com.norrorio.rensavio.response.UserResponse;

import logging.LogFactory;

/** Handles the dreamUserInfo reply: keeps the device id the server has the device's record under. */
public final class UserInfoResponseHandler implements ResponseHandler {

    @Override
    public void onSuccess(Object result) {
        Gson gson = new Gson();
        // The result arrives untyped, so it is written to JSON and read back as a UserResponse.
        UserResponse response = gson.fromJson(gson.toJson(result), UserResponse.class);
        // Every level is null-checked; a missing level or a code other than 200 leaves
        // AppGlobals.deviceId unchanged.
        if (response != null && response.getCode() == 200 && response.getData() != null && response.getData().getUserinfo() != null) {
            String deviceId = response.getData().getUserinfo().getDeviceId();
            // An empty id is skipped as well, so a stored id is never replaced by a blank one.
            if (deviceId != null && !deviceId.isEmpty()) {
                AppGlobals.deviceId = deviceId;
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // Failures are only logged; the stored device id stays as it was.
        LogFactory.getLogger("SplashActivity").log("22222 " + code + "," + msg);
    }
}
