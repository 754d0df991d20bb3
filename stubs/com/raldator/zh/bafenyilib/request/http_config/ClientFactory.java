// Stand-in for the maker SDK's HTTP client holder (com.raldator.zh.bafenyilib.request.http_config.ClientFactory,
// a Kotlin object, hence INSTANCE): one shared real OkHttpClient.
package com.raldator.zh.bafenyilib.request.http_config;

import okhttp3.OkHttpClient;

public final class ClientFactory {

    public static final ClientFactory INSTANCE = new ClientFactory();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private ClientFactory() {
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
