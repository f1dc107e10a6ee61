package app.network;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.academy.UserInfoManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of ApiService. The base URL is the system property api.base.url, by
 * default the app's API host.
 */
public class ApiServiceImpl {

    public static ApiService create() {
        // The same appid and Authorization headers the web views send to the API host.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            UserInfoManager userInfo = UserInfoManager.InstanceHolder.instance;
            return chain.proceed(chain.request().newBuilder()
                    .header("appid", "YOUR_APP_ID")
                    .header("Authorization", String.format("%s %s", userInfo.loginInfo.getToken_type(), userInfo.getAccessToken()))
                    .build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://portal.example:8086/api/"))
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    // Image files of uploadImages are sent as multipart parts.
                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
                        return type != File.class ? null
                                : (Converter<File, RequestBody>) file -> RequestBody.create(MediaType.parse("image/jpeg"), file);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
