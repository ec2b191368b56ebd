/*
 * Runs one place search over HTTP and hands its outcome to a SearchListener on the main thread.
 * execute stores the keyword and setRequest stores the request, and each then calls
 * startWhenReady. startWhenReady sends the request through the shared WeatherFetcher client only
 * once both are present, and the started flag stops a later call from sending it again. The OkHttp
 * callback parses the body into SearchResponse with AddressRepository's Gson and passes either the
 * list or an error text to finish. finish posts to the main looper, closes any progress dialog and
 * then calls the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elralio.weathersdk.models.search.AddressComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One place search, run on OkHttp's threads once both the keyword (execute) and the request
 * (setRequest) are given, in either order. The found places or the error reach the listener on
 * the main thread. While showProgress is set, an activity context shows a progress dialog.
 */
public class AddressSearchTask {
    public final Context context;
    public final SearchListener listener;
    /**
     * Bound to the main looper, so finish can reach the listener from OkHttp's callback thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String keyword;
    public Request request;
    public boolean executed;
    /**
     * Set once and never cleared, so one task sends at most one request.
     */
    public boolean started;
    public boolean showProgress = true;
    /**
     * Set in startWhenReady and dismissed and cleared by finish on the main thread.
     */
    public ProgressDialog progressDialog;

    public AddressSearchTask(Context context, SearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void execute(String keyword) {
        this.keyword = keyword;
        executed = true;
        startWhenReady();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setRequest(Request request) {
        this.request = request;
        if (request == null) {
            // A null request ends the task at once with this text; if execute has not run yet, the
            // listener receives a null keyword.
            finish(null, "bad place server address");
            return;
        }
        startWhenReady();
    }

    public void startWhenReady() {
        // Whichever of execute or setRequest supplies the second input triggers the send, and a
        // third call returns here.
        if (!executed || request == null || started) {
            return;
        }
        started = true;
        // ProgressDialog needs an activity window, so with an application context no dialog is
        // shown at all.
        if (showProgress && context instanceof Activity) {
            progressDialog = ProgressDialog.show(context, null, null, true);
        }
        WeatherFetcher.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before close, because string() consumes the stream; code() is
                // still readable after close.
                String body = response.body() == null ? null : response.body().string();
                response.close();
                if (!response.isSuccessful() || body == null) {
                    // For example, a 404 answer reaches the listener as the error "HTTP 404".
                    finish(null, "HTTP " + response.code());
                    return;
                }
                try {
                    SearchResponse found = AddressRepository.GSON.fromJson(body, SearchResponse.class);
                    // An empty body or a JSON null makes Gson return null, so the listener gets
                    // onAddressesFound with an empty list rather than a failure.
                    finish(found == null || found.results == null ? new ArrayList<AddressComponent>() : found.results, null);
                } catch (RuntimeException e) {
                    finish(null, e.getMessage());
                }
            }
        });
    }

    /**
     * A non-null list means success, and null means failure, in which case error may itself be
     * null when the exception had no message.
     */
    public void finish(final List<AddressComponent> addresses, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (listener == null) {
                    return;
                }
                if (addresses != null) {
                    listener.onAddressesFound(keyword, addresses);
                } else {
                    listener.onSearchFailed(keyword, error);
                }
            }
        });
    }

    /**
     * The place server's answer: {"results":[AddressComponent...]}.
     */
    public static class SearchResponse {
        /**
         * The field name matches the JSON key "results" that Gson fills it from.
         */
        public List<AddressComponent> results;
    }
}
