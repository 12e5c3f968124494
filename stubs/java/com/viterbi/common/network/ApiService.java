// Stand-in for the app's base framework (com.viterbi.common): the HTTP service, on Retrofit, OkHttp, RxJava3 and Gson.
package com.viterbi.common.network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    ApiService INSTANCE = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService.class);

    @GET
    Observable<Object> getByUrl(@Url String url);

    @GET
    Observable<Object> get(@Url String url);

    @POST
    Observable<Object> post(@Url String url, @Body Map<String, String> params);
}
