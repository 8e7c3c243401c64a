/*
 * Adds client and user headers to each outgoing request, times the call, and passes the response
 * through a step that may buffer its body. intercept builds the headers from the app singleton and
 * the current user info. It appends an extra device header for URLs chosen by needsImeiHeader,
 * then proceeds and hands the response to logForResponse. Plain-text bodies are read fully into
 * memory and re-wrapped so callers further up the chain can still read them; other bodies pass
 * through untouched. toByteArray and write do that buffering.
 */
package com.melnetro.zenvevel.retrofit;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qcloud.core.http.HttpLoggingInterceptor;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Constant;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

/**
 * 请求拦截
 */
public class HttpLogging implements Interceptor {

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Fixed at BODY, so logBody and logHeaders in logForResponse are both always true.
     */
    private final HttpLoggingInterceptor.Level printLevel = HttpLoggingInterceptor.Level.BODY;

    private static Charset getCharset(MediaType contentType) {
        // charset(UTF8) returns the default when the media type has no charset parameter. For
        // example, "application/json; charset=GBK" gives GBK, plain "application/json" gives
        // UTF-8, and a null type also gives UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }

    // We consider a content-type to be plain text, if the following is true:
    //   1) Its type is "text/???"
    // - OR -
    //   2) Its subtype contains any one of the following: json, xml, html, x-www-form-urlencoded
    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if ("text".equals(mediaType.type())) return true;
        // Lower-casing makes the check case-insensitive, and substring matching also accepts
        // suffixed types, so "application/vnd.api+json" counts as text while "image/png" does not.
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded")|| subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("html");
    }


    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        String channel = ReleaseUtils.getChannel();
        String userSign = "";
        // A missing or empty sign becomes "", so the ut header never gets a null value.
        if (!TextUtils.isEmpty(MyApp.getInstance().getUserSign())){
            userSign = MyApp.getInstance().getUserSign();
        }
        // addHeader appends rather than replaces, so a same-named header already on the request is
        // kept alongside these. Each user-derived value falls back to "" when the user info or
        // that field is absent.
        Request request = chain.request().newBuilder()
                .addHeader("ut", userSign)
                .addHeader("system","1")
                .addHeader("talkId",userInfo!=null && !TextUtils.isEmpty(userInfo.getTalkId())?userInfo.getTalkId():"")
                .addHeader("country",userInfo!=null && !TextUtils.isEmpty(userInfo.getCountry())?userInfo.getCountry():"")
                .addHeader("appName",MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .addHeader("language",userInfo!=null && !TextUtils.isEmpty(userInfo.getLanguage())?userInfo.getLanguage():"")
                .addHeader("channel",TextUtils.isEmpty(channel)?"":channel)
                .addHeader("version", "V6.5.1")
                .addHeader("phoneModel", android.os.Build.MODEL)
                .addHeader("phoneSystemVersion", android.os.Build.VERSION.RELEASE)
                .build();
        // The URL is taken from the original request, and the device header is added only when
        // needsImeiHeader matches it.
        if (needsImeiHeader(chain.request().url().toString())){
            request = request.newBuilder()
                    .addHeader("imei",MyApp.getInstance().getImei())
                    .build();
        }

        // The elapsed time covers everything after this interceptor, including later interceptors
        // and the network exchange.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        return logForResponse(response, tookMs);
    }


    /**
     * A plain substring test on the whole URL, query string included. Any one match is enough.
     */
    public boolean needsImeiHeader(String url){
        // Null or empty URLs return false before any substring test runs.
        if (TextUtils.isEmpty(url)){
            return false;
        }
        if (url.contains(Constant.imeiUrlLogin)){
            return true;
        }
        if (url.contains(Constant.imeiUrlAccountRegister)){
            return true;
        }
        if (url.contains(Constant.imeiUrlCodeLogin)){
            return true;
        }
        if (url.contains(Constant.imeiUrlThirdLogin)){
            return true;
        }
        if (url.contains(Constant.imeiUrlOnekeyLogin)){
            return true;
        }
        if (url.contains(Constant.imeiUrlAuthCodeLogin)){
            return true;
        }
        if (url.contains("perfection_user_data")){
            return true;
        }
        if (url.contains(Constant.imeiUrlBindPhoneOrEmail)){
            return true;
        }
        //用户登出
        if (url.contains("user_logout")){
            return true;
        }
        return false;
    }

    private void logForRequest(Request request, Connection connection) throws IOException {
        // Without a connection, the protocol is reported as HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            LogUtils.e("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
        }catch (Exception e){
            // logging failures are ignored
        }finally {
            // The finally block logs the END marker even when the first log call throws.
            LogUtils.e("--> END " + request.method());
        }
    }


    private Response logForResponse(Response response, long tookMs) {
        Response.Builder builder = response.newBuilder();
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();

        boolean logBody = printLevel == HttpLoggingInterceptor.Level.BODY;
        boolean logHeaders = printLevel == HttpLoggingInterceptor.Level.BODY || printLevel == HttpLoggingInterceptor.Level.HEADERS;

        try {
            if (logHeaders) {
                // hasBody excludes responses that cannot carry a body, such as replies to HEAD, so
                // those skip body handling.
                if (logBody && HttpHeaders.hasBody(clone)) {
                    // Returning here still runs the finally block, so the END marker is logged on
                    // every path.
                    if (responseBody == null) return response;
                    if (isPlaintext(responseBody.contentType())) {
                        // the original stream is consumed here, so the body is rebuilt from the bytes
                        byte[] bytes = toByteArray(responseBody.byteStream());
                        responseBody = ResponseBody.create(responseBody.contentType(), bytes);
                        // The rebuilt response is the one returned, so later readers get the
                        // buffered copy; the whole text body is held in memory.
                        return response.newBuilder().body(responseBody).build();
                    } else {
                        LogUtils.e("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        }catch (Exception e){
            // A failure while buffering is logged, and the original response is returned after the
            // finally block.
            LogUtils.e(e.toString());
        }finally {
            LogUtils.e("<-- END HTTP");
        }

        return response;
    }


    private void bodyToString(final Request request) {
        try {
            // Writing the body into an okio Buffer and decoding it with its content type's charset
            // turns it into text. A request without a body returns early, and any error is
            // swallowed.
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) return;
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = getCharset(body.contentType());
            LogUtils.e(buffer.readString(charset));
        } catch (Exception e) {
        }
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Copies the whole stream and then returns its bytes; closing a ByteArrayOutputStream has
        // no effect, and the input stream is not closed here.
        write(input,output);
        output.close();
        return output.toByteArray();
    }


    public static void write(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 4096-byte chunks until read returns -1. Neither stream is closed, so the
        // caller keeps ownership of both.
        byte[] buffer = new byte[4096];
        int len;
        while ((len = inputStream.read(buffer)) != -1){
            outputStream.write(buffer, 0, len);
        }
    }
}
