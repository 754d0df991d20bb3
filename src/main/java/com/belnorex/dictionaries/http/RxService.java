package com.belnorex.dictionaries.http;

import com.blankj.utilcode.util.SPUtils;
import com.raldator.zh.bafenyilib.request.http_config.ClientFactory;
import com.raldator.zh.bafenyilib.request.http_config.NullOnEmptyConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxService {

    public static Retrofit retrofit;

    static {
        // Built once, when the class loads. Every createApi call shares this instance and its base
        // URL.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://hanyu.baidu.com") + "/");
        retrofitBuilder.client(ClientFactory.INSTANCE.getOkHttpClient());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Both converter factories go into the same list, the null-on-empty one first. Their order
        // in the list is the order they are added here.
        retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    /**
     * The one app setting for the web services' base address (the dictionary pages and ajax, and
     * the weather API), without a trailing slash; realBase, the real server, when it is unset.
     */
    public static String baseUrl(String realBase) {
        return SPUtils.getInstance().getString("server_base_url", realBase);
    }

    public static <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
