/*
 * Builds GET requests for the dances path under the saved base URL, with page and size and an
 * optional keyword or category. It sends them asynchronously on one shared OkHttpClient and parses
 * each body as ApiResponse<DanceListResponse>. Every outcome is posted to the main thread through
 * a DanceListCallback built in request. The public methods differ only in which parameters they
 * set and which listener they adapt: forward adapts a Callback and loadPage adapts a PageCallback.
 * Get the single instance from Companion.getInstance so all calls share the client and the
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.ApiResponse;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.torsatro.zudnyiorit.entity.DanceListResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The dance API: pages of dances, optionally filtered by a keyword (on the name) or a category,
 * fetched from the base URL setting and answered on the main thread.
 */
public final class DanceRepository {
    @NotNull
    public static final Companion Companion = new Companion();
    /** Preferences file and key of the base URL setting; unset, it is the dance_base_url resource. */
    public static final String SETTINGS = "dance_api";
    public static final String BASE_URL_KEY = "base_url";
    /**
     * Page size used by the overloads that take no size argument.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static DanceRepository instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * An anonymous TypeToken subclass captures the full generic type, which a class literal cannot
     * express. Gson needs it to build the nested DanceListResponse rather than a plain map.
     */
    private final Type responseType = new TypeToken<ApiResponse<DanceListResponse>>() {
    }.getType();
    /**
     * Every result and failure is posted through this handler, so listeners always run on the UI
     * thread, even when the failure came from an OkHttp thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final synchronized DanceRepository getInstance() {
            if (instance == null) {
                instance = new DanceRepository();
            }
            return instance;
        }
    }

    /** A list request's answer, with hooks before and after it. */
    public interface Callback<T> {
        /**
         * forward calls this synchronously on the caller's thread, before the request is even
         * built.
         */
        default void onStart() {
        }

        /**
         * total is passed on unchanged from DanceCallback.onLoaded.
         */
        void onSuccess(T result, int total);

        void onFailure(@NotNull Exception e);

        /**
         * forward calls this right after onSuccess or onFailure.
         */
        default void onFinish() {
        }
    }

    /** One page's answer. */
    public interface PageCallback<T> {
        /**
         * page is the number the caller asked for, echoed back by loadPage rather than read from
         * the answer.
         */
        void onPageLoaded(T data, int page);

        void onPageError(@NotNull Exception e);

        /**
         * loadPage calls this after both onPageLoaded and onPageError.
         */
        void onLoadFinished();
    }

    /** The dances of an answer and the total that matched, or the error. */
    public interface DanceCallback<T> {
        void onLoaded(T data, int total);

        void onError(@NotNull Exception e);
    }

    /**
     * Category is always null here. A null or empty keyword sends no keyword parameter.
     */
    public final void loadDances(Context context, int page, int size, @Nullable String keyword, @NotNull Callback<List<DanceBean>> callback) {
        request(context, page, size, keyword, null, forward(callback));
    }

    public final void searchDances(Context context, int page, int size, @Nullable String keyword, @NotNull Callback<List<DanceBean>> callback) {
        // Sends the same request as loadDances.
        loadDances(context, page, size, keyword, callback);
    }

    public final void loadDances(Context context, int page, @NotNull Callback<List<DanceBean>> callback) {
        // Uses DEFAULT_PAGE_SIZE (20) and no keyword.
        loadDances(context, page, DEFAULT_PAGE_SIZE, null, callback);
    }

    public final void loadDancesByCategory(Context context, @Nullable String category, int page, @NotNull Callback<List<DanceBean>> callback) {
        // Keyword is null here and category is null in loadDances, so no public method sends both
        // filters together.
        request(context, page, DEFAULT_PAGE_SIZE, null, category, forward(callback));
    }

    public final void loadPage(Context context, int page, int size, @Nullable String category, @NotNull PageCallback<List<DanceBean>> callback) {
        request(context, page, size, null, category, new DanceCallback<List<DanceBean>>() {
            @Override
            public void onLoaded(List<DanceBean> data, int total) {
                // The total is dropped; a PageCallback learns only which page arrived.
                callback.onPageLoaded(data, page);
                callback.onLoadFinished();
            }

            @Override
            public void onError(@NotNull Exception e) {
                callback.onPageError(e);
                callback.onLoadFinished();
            }
        });
    }

    /**
     * onStart fires before request checks the URL. It therefore precedes even an invalid-URL
     * failure, which is posted for later.
     */
    private static DanceCallback<List<DanceBean>> forward(Callback<List<DanceBean>> callback) {
        callback.onStart();
        return new DanceCallback<List<DanceBean>>() {
            @Override
            public void onLoaded(List<DanceBean> data, int total) {
                callback.onSuccess(data, total);
                callback.onFinish();
            }

            @Override
            public void onError(@NotNull Exception e) {
                callback.onFailure(e);
                callback.onFinish();
            }
        };
    }

    private void request(Context context, int page, int size, @Nullable String keyword, @Nullable String category,
                         DanceCallback<List<DanceBean>> callback) {
        // Every outcome below goes through this one wrapper, which carries the context.
        DanceListCallback listCallback = new DanceListCallback(callback, context);
        HttpUrl.Builder url;
        try {
            // HttpUrl.get throws IllegalArgumentException for a saved base URL without an http or
            // https scheme. For page 2 and size 20, the request ends in a dances segment followed
            // by page=2&size=20.
            url = HttpUrl.get(baseUrl(context)).newBuilder().addPathSegment("dances")
                    .addQueryParameter("page", String.valueOf(page))
                    .addQueryParameter("size", String.valueOf(size));
        } catch (IllegalArgumentException e) {
            // Posted rather than called directly, so even this early failure reaches the listener
            // on the main thread, after request has returned.
            mainHandler.post(() -> listCallback.onFailure(e));
            return;
        }
        // Empty text is treated like null, so a cleared search field simply drops the filter.
        if (keyword != null && !keyword.isEmpty()) {
            url.addQueryParameter("keyword", keyword);
        }
        if (category != null && !category.isEmpty()) {
            url.addQueryParameter("category", category);
        }
        // enqueue runs the call on OkHttp's threads, and both outcomes come back through
        // mainHandler.
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Network-level failures arrive here, such as no connection, a timeout or a
                // cancelled call.
                mainHandler.post(() -> listCallback.onFailure(e));
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // the server answers every request, refused ones too, with the ApiResponse shape
                try (Response answer = response) {
                    // The HTTP status is not checked before parsing. A body with no JSON in it
                    // makes fromJson return null.
                    ApiResponse<DanceListResponse> body = gson.fromJson(answer.body().string(), responseType);
                    if (body == null) {
                        // A missing body becomes a failure that names the status, for example
                        // "HTTP 502".
                        throw new IOException("HTTP " + answer.code());
                    }
                    mainHandler.post(() -> listCallback.onSuccess(body));
                } catch (IOException | RuntimeException e) {
                    // A Gson syntax error or any other runtime error is wrapped in an IOException
                    // naming the status, so onFailure always receives an IOException. code() stays
                    // readable after the response is closed.
                    Exception failure = e instanceof IOException ? e : new IOException("HTTP " + response.code(), e);
                    mainHandler.post(() -> listCallback.onFailure(failure));
                }
            }
        });
    }

    private static String baseUrl(Context context) {
        // The setting is read on every request, so a newly saved base URL applies to the next
        // call; the dance_base_url string is the fallback.
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(BASE_URL_KEY, context.getString(R.string.dance_base_url));
    }
}
