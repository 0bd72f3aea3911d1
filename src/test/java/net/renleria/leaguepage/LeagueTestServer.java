package net.renleria.leaguepage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The league tests' API host: a local server reached through HttpHelper's host setting that
 * answers each path with the body a test gave for the longest path it begins with (HTTP 500 for any other path), a signed-in
 * account, and a wait that runs the main looper while the requests' worker threads answer.
 */
public class LeagueTestServer {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    public LeagueTestServer start() throws IOException {
        // ButterKnife's click debounce re-enables itself by a post to the main looper, which
        // Robolectric drops between tests: each test starts with clicks enabled.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath();
                // "/" answers only itself (Qiniu's form upload), not every path that begins with it
                if (path.equals("/") && bodies.containsKey("/")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(bodies.get("/"));
                }
                // the longest path given that begins the request's (a team search beside the team list)
                String answer = null;
                int longest = 1;
                for (Map.Entry<String, String> entry : bodies.entrySet()) {
                    if (path.startsWith(entry.getKey()) && entry.getKey().length() > longest) {
                        answer = entry.getValue();
                        longest = entry.getKey().length();
                    }
                }
                // an empty body is answered 204 (the connectivity check)
                return answer == null ? new MockResponse().setResponseCode(500)
                        : answer.isEmpty() ? new MockResponse().setResponseCode(204) : new MockResponse().setBody(answer);
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        return this;
    }

    public void stop() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    public LeagueTestServer answer(String path, String body) {
        bodies.put(path, body);
        return this;
    }

    /**
     * Answers picture uploads as Qiniu does: an upload token in Qiniu's form (its policy names the
     * scope and deadline the SDK reads) and the form upload at "/", whose picture is then at furl.
     */
    public LeagueTestServer answerUploads(String furl) {
        String policy = "{\"scope\":\"uploads\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "ak:sign:" + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return answer("/webapi/qiniu/fetchUpToken", "{\"state\":1,\"object\":\"" + token + "\"}")
                .answer("/", "{\"key\":\"upload/k1\",\"hash\":\"h1\",\"fsize\":9,\"furl\":\"" + java.net.URLEncoder.encode(furl, java.nio.charset.StandardCharsets.UTF_8) + "\"}");
    }

    /** Signs in an account whose token the requests carry. */
    public static void signIn(String token) {
        Account account = new Account();
        account.setUserId(7L);
        account.setToken(token);
        account.setUserName("tester");
        account.setIsCurrent(true);
        AccountBiz.insertOrReplace(account);
    }

    /** The first request whose path starts with the given one, waiting up to 15 s for it. */
    public RecordedRequest request(String path) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (System.nanoTime() < end) {
            synchronized (requests) {
                for (RecordedRequest request : requests) {
                    if (request.getPath().startsWith(path)) {
                        return request;
                    }
                }
            }
            idleFor(20);
        }
        fail("no request for " + path);
        return null;
    }

    /** The bodies of the requests whose path starts with the given one, in the order they came. */
    public List<String> bodies(String path) {
        List<String> bodies = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().startsWith(path)) {
                    bodies.add(request.getBody().clone().readUtf8());
                }
            }
        }
        return bodies;
    }

    public int count(String path) {
        int n = 0;
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().startsWith(path)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Runs the main looper until the condition holds, for 15 s at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            idleFor(20);
        }
        fail("condition not met in 15 s");
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
