/*
 * Builds one shared Retrofit instance on first use and hands out service proxies made from it,
 * caching the two common ones. Every request passes through CurrentHostInterceptor, which reads
 * ApolloConfig.BASE_URL on each call and moves URLs made for the build-time base, then through
 * HttpLogging. ResponseConverterFactory picks the answer parser from the declared type: plain
 * text, fastjson, or a Gson with VoidAdapter and JsonTextAdapter added. Every accessor is
 * synchronized on the class, so retrofit() runs under one lock and builds once.
 */
package com.melnetro.zenvevel.retrofit;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the one Retrofit client of the app on first use. The server address is
 * ApolloConfig.BASE_URL; when the remote config later moves BASE_URL to another host, requests
 * made for the first address are sent to the current one.
 */
public class RetrofitManager {

    /**
     * Used for the connect, read and write timeouts; read and write limit each wait for data
     * rather than the whole call, and no overall call timeout is set.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Built once by retrofit() and never rebuilt, so later BASE_URL changes reach requests only
     * through CurrentHostInterceptor.
     */
    private static Retrofit sRetrofit;
    private static RetrofitService sService;
    private static TranslateService sTranslateService;

    /**
     * Caches the proxy so callers share one instance; the lock also guards the first build of
     * sRetrofit.
     */
    public static synchronized RetrofitService getService() {
        if (sService == null) {
            sService = retrofit().create(RetrofitService.class);
        }
        return sService;
    }

    public static synchronized TranslateService getTranslateService() {
        if (sTranslateService == null) {
            sTranslateService = retrofit().create(TranslateService.class);
        }
        return sTranslateService;
    }

    /**
     * Uncached: each call returns a new proxy, and ApiClient keeps its own copy of the result.
     */
    static synchronized <S> S create(Class<S> service) {
        return retrofit().create(service);
    }

    private static Retrofit retrofit() {
        if (sRetrofit == null) {
            // BASE_URL must be non-null on first use, because normalize calls endsWith on it; the
            // trailing slash is needed because Retrofit rejects a base URL that does not end in
            // one.
            String baseUrl = normalize(ApolloConfig.BASE_URL);
            // OkHttp runs interceptors in the order they are added, so HttpLogging sees the URL
            // after any host rewrite.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new CurrentHostInterceptor(baseUrl))
                    .addInterceptor(new HttpLogging())
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new ResponseConverterFactory(MyApp.getInstance().getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * Appends a slash only when it is missing: "x/api" becomes "x/api/", and "x/api/" stays as it
     * is.
     */
    private static String normalize(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Points requests made for the address the client was built with at the current
     * ApolloConfig.BASE_URL. Requests to other hosts (absolute URLs) pass unchanged.
     */
    private static class CurrentHostInterceptor implements Interceptor {
        /**
         * Normalized base the client was built with; requests are matched against it by plain
         * string prefix.
         */
        private final String builtBase;

        CurrentHostInterceptor(String builtBase) {
            this.builtBase = builtBase;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request, so a config change takes effect on the next call; a null
            // BASE_URL keeps requests on the built base.
            String current = ApolloConfig.BASE_URL == null ? builtBase : normalize(ApolloConfig.BASE_URL);
            String url = request.url().toString();
            // Worked case: built base "old/", current "new/v2/", request "old/login?a=1" becomes
            // "new/v2/login?a=1"; the path and query after the base are kept as they are.
            if (!current.equals(builtBase) && url.startsWith(builtBase)) {
                HttpUrl moved = HttpUrl.parse(current + url.substring(builtBase.length()));
                // If the joined text does not parse as an HTTP URL, the original request goes out
                // unchanged.
                if (moved != null) {
                    request = request.newBuilder().url(moved).build();
                }
            }
            return chain.proceed(request);
        }
    }

    /**
     * Request bodies are written with the app's Gson. Answers are read with fastjson when the
     * declared type holds fastjson objects (or is a plain Object), as plain text for String, and
     * with Gson otherwise. The Gson used for answers skips any payload declared as Void and hands
     * a JSON object or array declared as String over as its JSON text.
     */
    private static class ResponseConverterFactory extends Converter.Factory {
        private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

        private final Gson requestGson;
        private final Gson responseGson;

        /**
         * The request Gson stays as supplied; only the answer Gson gets the Void and String
         * adapters, and newBuilder carries the app's own settings over to it.
         */
        ResponseConverterFactory(Gson gson) {
            this.requestGson = gson;
            this.responseGson = gson.newBuilder()
                    .registerTypeAdapter(Void.class, new VoidAdapter())
                    .registerTypeAdapter(String.class, new JsonTextAdapter())
                    .create();
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The checks run in this order; String and Object match only by identity, so subtypes
            // and generic types fall through to the later branches.
            if (type == String.class) {
                return ResponseBody::string;
            }
            // For example BaseResponse<JSONObject> mentions JSONObject, so fastjson parses the
            // whole envelope, code and msg included.
            if (type == Object.class || mentionsFastjson(type)) {
                return body -> JSON.parseObject(body.string(), type);
            }
            // Retrofit creates this converter once per service method, so the adapter lookup is
            // not repeated for each response.
            TypeAdapter<?> adapter = responseGson.getAdapter(TypeToken.get(type));
            return body -> {
                try {
                    return adapter.read(responseGson.newJsonReader(body.charStream()));
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Retrofit's built-in converters come first and take RequestBody and MultipartBody
            // arguments as they are, so only beans, maps and other objects reach this Gson
            // encoding.
            return value -> RequestBody.create(JSON_TYPE, requestGson.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        /**
         * A class counts when it is JSON or a subclass such as JSONObject or JSONArray; a
         * parameterized type counts when any argument does, checked recursively, so
         * List<Map<String, JSONArray>> is true; wildcards and type variables count as false.
         */
        private static boolean mentionsFastjson(Type type) {
            if (type instanceof Class) {
                return JSON.class.isAssignableFrom((Class<?>) type);
            }
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (mentionsFastjson(argument)) {
                        return true;
                    }
                }
                return false;
            }
            if (type instanceof GenericArrayType) {
                return mentionsFastjson(((GenericArrayType) type).getGenericComponentType());
            }
            return false;
        }
    }

    /**
     * Lets a payload declared as Void be read whatever its JSON shape, leaving data null.
     */
    private static class VoidAdapter extends TypeAdapter<Void> {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            // Consumes the whole value, including any nested object or array, so the reader stays
            // positioned on the envelope's next field.
            in.skipValue();
            return null;
        }
    }

    /**
     * Registered for String only on the answer Gson, so every String field of every Gson-read
     * answer, msg included, is read through here.
     */
    private static class JsonTextAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // An object or array is rebuilt as compact JSON text, e.g. {"a": 1} becomes the string
            // {"a":1}.
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                return JsonParser.parseReader(in).toString();
            }
            if (token == JsonToken.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }
            // Strings and numbers: nextString returns a number's literal text, e.g. 12.50 stays
            // "12.50".
            return in.nextString();
        }
    }
}
