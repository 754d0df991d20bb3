package com.belnorex.dictionaries.http;

import com.raldator.zh.bafenyilib.request.http_config.ClientFactory;
import com.raldator.zh.bafenyilib.request.http_config.NullOnEmptyConverterFactory;

import java.util.List;

import q.c_2;
import q.e0;
import q.i0;
import q.j0.a.h_2;
import q.j_2;
import q.k0.a.a;

public class RxService {

    public static e0 retrofit;

    static {
        // Built once, when the class loads. Every createApi call shares this instance and its base
        // URL.
        e0.b retrofitBuilder = new e0.b();
        retrofitBuilder.a("https://hanyu.baidu.com/");
        retrofitBuilder.a(ClientFactory.INSTANCE.getOkHttpClient());
        h_2 callAdapterFactory = h_2.a();
        List<c_2.a> callAdapterFactories = retrofitBuilder.e;
        i0.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        // Both converter factories go into the same list, the null-on-empty one first. Their order
        // in the list is the order they are added here.
        NullOnEmptyConverterFactory nullOnEmptyFactory = new NullOnEmptyConverterFactory();
        List<j_2.a> converterFactories = retrofitBuilder.d;
        i0.a(nullOnEmptyFactory, "factory == null");
        converterFactories.add(nullOnEmptyFactory);
        a converterFactory = a.a();
        converterFactories = retrofitBuilder.d;
        i0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        retrofit = retrofitBuilder.a();
    }

    public static <T> T createApi(Class<T> service) {
        return retrofit.a(service);
    }
}
