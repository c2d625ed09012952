/*
 * Declares how app-wide dependencies are built: the Context given at construction, a Retrofit
 * client with its OkHttp stack and Jackson mapper, the MmsService created from that client, and a
 * two-thread executor. The OkHttp client runs a header interceptor and then a logging interceptor.
 * The mapper tolerates unexpected JSON shapes. The base URL comes from the mms.base.url system
 * property, with BASE_URL_PRODUCTION as the fallback. RetrofitClientFactory and OtgMmsApiFactory
 * call the Retrofit and MmsService methods, and AppComponentImpl memoizes the results.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talnora.otg.mms.OTGApplication;

import app.api.mms.MmsService;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
public class AppModule {

    public static final String BASE_URL_WITH_SSL = "https://uat-gateway.example:8443/otguat_enc/";
    public static final String BASE_URL_WITHOUT_SSL = "http://uat-gateway.example:8443/otguat_enc/";
    public static final String BASE_URL_PRODUCTION = "https://prod-gateway.example:9443/otgappprod_sb/";

    public static final String URL_WITH_SSL = "https://uat-gateway.example:8443/otguat_enc/";
    public static final String URL_WITHOUT_SSL = "http://uat-gateway.example:8443/otguat_enc/";
    public static final String URL_PRODUCTION = "http://uat-gateway.example:8443/otguat_enc/";

    /**
     * Held for the module's lifetime; read by the header interceptor on every request to reach the
     * session manager.
     */
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context context() {
        return context;
    }


    @Singleton
    @Provides
    public Retrofit getRetrofitClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies; only headers named in redactHeader are
        // masked. Bodies carry tokens and user data, so only a debuggable build logs them.
        httpLoggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // keep the session token out of the logged headers
        httpLoggingInterceptor.redactHeader("Authorization");

        // adds the JSON content type and the session token to every request
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // getToken() must not return null, since OkHttp's addHeader throws on a null
                // value. addHeader appends rather than replaces, so a request that already carries
                // one of these headers ends up with two.
                Request request = original.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", OTGApplication.getSessionManager(context).getToken())
                        .build();

                return chain.proceed(request);
            }
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // callTimeout bounds the whole call, connect through body, so a call stops at 120 seconds
        // overall even when each phase alone stays within its own 120-second limit.
        httpClient.readTimeout(120, TimeUnit.SECONDS);
        httpClient.writeTimeout(120, TimeUnit.SECONDS);
        httpClient.callTimeout(120, TimeUnit.SECONDS);
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        // Application interceptors run in the order added. Adding the header interceptor before
        // the logger lets the log show the added headers, with Authorization redacted.
        httpClient.addInterceptor(headerInterceptor);
        httpClient.addInterceptor(httpLoggingInterceptor);

        OkHttpClient okHttpClient = httpClient.build();

        ObjectMapper objectMapper = new ObjectMapper();

        // Fields the response models do not declare are skipped instead of failing the whole
        // response.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        objectMapper.disable(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES);

        // Lets a single JSON object land in a list field. For example, "items": {…} deserializes
        // as a one-element list.
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);


        return new Retrofit.Builder()
                .baseUrl(System.getProperty("mms.base.url", "").isEmpty() ? BASE_URL_PRODUCTION : System.getProperty("mms.base.url"))
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public MmsService getOtgMMSApi(Retrofit retrofit) {
        // Retrofit builds an implementation of MmsService from its annotated methods, using the
        // converter and call adapter configured above.
        return retrofit.create(MmsService.class);
    }

    @Provides
    @Singleton
    public Executor getExecutor() {
        // At most two tasks run at once; further submissions wait in the pool's queue.
        return Executors.newFixedThreadPool(2);
    }

}
