// Stand-in for the maker SDK's converter (com.raldator.zh.bafenyilib.request.http_config.NullOnEmptyConverterFactory):
// an empty response body converts to null; any other body goes to the next converter.
package com.raldator.zh.bafenyilib.request.http_config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> body.contentLength() == 0 ? null : next.convert(body);
    }
}
