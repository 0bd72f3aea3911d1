package net.renleria.network.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import net.renleria.biz.AccountBiz;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit proxies of the XxxService classes: OkHttp 3, Gson, RxJava 1 Observables.
 * Every endpoint is written as an absolute URL, so the base URL only fills Retrofit's need for one.
 *
 * The host setting: when {@link #localServer} (or the system property "renleria.api.server") holds
 * a base URL such as "http://127.0.0.1:8080", every request to one of the app's *.example API hosts
 * goes to that server instead, with its path and query kept, the original host in the
 * X-Forwarded-Host header and the signed-in user's token in the "token" header (the requests that
 * name no token, such as a live studio's detail with the user's chat account). It is off (null) by
 * default.
 */
public class HttpHelper {

    public static final String LOCAL_SERVER_PROPERTY = "renleria.api.server";

    public static final String BASE_URL = "https://gateway.example/";

    /** Base URL of a server on this machine that stands for the API hosts; null sends requests as written. */
    public static volatile String localServer = System.getProperty(LOCAL_SERVER_PROPERTY);

    private static OkHttpClient client;

    private static Retrofit retrofit;

    public static <T> T createService(Class<T> service) {
        return getRetrofit().create(service);
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create(gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new LocalServerInterceptor());
            SSLSocketFactory sslSocketFactory = SSLUtil.getDefaultSSLSocketFactory();
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory, SSLUtil.trustAllManager);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * The Gson of the converter. A "message" field takes what the server sends in the form the
     * bean declares: text sent where the bean holds an object goes to its strMessage field, and an
     * object sent where the bean holds text is kept as its JSON text.
     */
    public static Gson gson() {
        return new GsonBuilder().registerTypeAdapterFactory(new MessageFieldAdapterFactory()).create();
    }

    /**
     * The same host setting for the clients that are not built here (loopj, socket.io, the
     * websockets): an *.example URL goes to the local server, a websocket one to the port after the
     * server's.
     */
    public static String toLocal(String url) {
        String server = localServer;
        if (server == null || server.isEmpty() || url == null) return url;
        try {
            java.net.URI uri = java.net.URI.create(url);
            if (uri.getHost() == null || !uri.getHost().endsWith(".example")) return url;
            HttpUrl target = HttpUrl.get(server);
            boolean socket = uri.getScheme().startsWith("ws");
            return new java.net.URI(socket ? "ws" : target.scheme(), null, target.host(), socket ? target.port() + 1 : target.port(),
                    uri.getPath(), uri.getQuery(), null).toString();
        } catch (java.net.URISyntaxException | IllegalArgumentException e) {
            return url;
        }
    }

    static class LocalServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = localServer;
            HttpUrl url = request.url();
            if (server != null && !server.isEmpty() && url.host().endsWith(".example")) {
                HttpUrl target = HttpUrl.get(server);
                HttpUrl rewritten = url.newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                Request.Builder local = request.newBuilder()
                        .url(rewritten)
                        .header("X-Forwarded-Host", url.host());
                if (AccountBiz.checkIfExistCurrentAccount()) local.header("token", String.valueOf(AccountBiz.queryCurrentCode()));
                request = local.build();
            }
            return chain.proceed(request);
        }
    }

    static class MessageFieldAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final Field messageField = findField(type.getRawType(), "message");
            if (messageField == null) {
                return null;
            }
            final Class<?> messageType = declaredType(type, messageField);
            if (messageType == null || messageType == Object.class) {
                return null;
            }
            final boolean messageIsText = messageType == String.class;
            final boolean hasStrMessage = findField(type.getRawType(), "strMessage") != null;
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement tree = JsonParser.parseReader(in);
                    if (tree.isJsonObject()) {
                        JsonObject object = tree.getAsJsonObject();
                        JsonElement message = object.get("message");
                        if (message != null && !message.isJsonNull()) {
                            if (messageIsText && !message.isJsonPrimitive()) {
                                object.addProperty("message", message.toString());
                            } else if (!messageIsText && message.isJsonPrimitive()) {
                                object.remove("message");
                                if (hasStrMessage) {
                                    object.addProperty("strMessage", message.getAsString());
                                }
                            }
                        }
                    }
                    return delegate.fromJsonTree(tree);
                }
            };
        }

        /** The class the field holds for this type, with a type parameter resolved; null if unknown. */
        private static Class<?> declaredType(TypeToken<?> type, Field field) {
            java.lang.reflect.Type generic = field.getGenericType();
            if (generic instanceof Class) {
                return (Class<?>) generic;
            }
            if (generic instanceof java.lang.reflect.TypeVariable
                    && type.getType() instanceof java.lang.reflect.ParameterizedType
                    && field.getDeclaringClass() == type.getRawType()) {
                java.lang.reflect.TypeVariable<?>[] vars = field.getDeclaringClass().getTypeParameters();
                java.lang.reflect.Type[] args = ((java.lang.reflect.ParameterizedType) type.getType()).getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    if (vars[i].equals(generic)) {
                        return TypeToken.get(args[i]).getRawType();
                    }
                }
            }
            return null;
        }

        private static Field findField(Class<?> cls, String name) {
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
            return null;
        }
    }
}
