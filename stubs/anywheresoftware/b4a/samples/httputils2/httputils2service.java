// Stand-in for the B4A runtime (no registry serves it): HttpUtils2's service, running a job's GET on a background thread.
package anywheresoftware.b4a.samples.httputils2;

import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class httputils2service {
    /** Runs the job's request off the main thread, then completes the job on the main looper. */
    public static void _submitjob(httpjob job) {
        httpjob.Request request = job._getrequest();
        Thread thread = new Thread(() -> {
            boolean success = false;
            byte[] body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(request.timeout);
                connection.setReadTimeout(request.timeout);
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = connection.getResponseCode();
                success = code >= 200 && code < 300;
                if (success) {
                    try (InputStream in = connection.getInputStream()) {
                        body = in.readAllBytes();
                    }
                }
                connection.disconnect();
            } catch (IOException e) {
                success = false;
                Log.w("B4A", "http request failed: " + e.getClass().getSimpleName());
            }
            boolean ok = success;
            byte[] answer = body;
            BA.handler.post(() -> job.complete(ok, answer));
        }, "httpjob");
        thread.setDaemon(true);
        thread.start();
    }
}
