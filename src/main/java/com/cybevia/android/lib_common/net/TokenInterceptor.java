package com.cybevia.android.lib_common.net;

import com.cybevia.android.lib_common.app.UserPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the new token that a login answer (user/login, user/smsCodeLogin) hands back in its
 * "token" header (their data is only the account status); later calls send it from UserPreferences.
 */
class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String token = response.header("token");
        if (token != null && !token.isEmpty()) {
            UserPreferences.getInstance().setToken(token);
        }
        return response;
    }
}
