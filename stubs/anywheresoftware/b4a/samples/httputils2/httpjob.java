// Stand-in for the B4A runtime (no registry serves it): HttpUtils2's HttpJob, a GET request whose end raises "jobdone".
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * _download makes the request and posts its submission to the main looper, so headers and the
 * timeout set right after it apply. When it ends, "jobdone" (with this job) is raised on the
 * target's BA; _success tells whether the answer was HTTP 2xx.
 */
public class httpjob {
    public boolean _success;
    private Object target;
    private Request request;
    private byte[] body;

    /** What _getrequest returns. */
    public static class Request {
        final String url;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        int timeout = 30000;

        Request(String url) {
            this.url = url;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        /** Connect and read timeout, in milliseconds. */
        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    /** target is the B4A class instance that gets "jobdone". */
    public String _initialize(BA ba, String name, Object target) {
        this.target = target;
        return "";
    }

    public String _download(String url) {
        request = new Request(url);
        BA.handler.post(() -> httputils2service._submitjob(this));
        return "";
    }

    public Request _getrequest() {
        return request;
    }

    /** The answer's body as UTF-8 text. */
    public String _getstring() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public String _release() {
        body = null;
        return "";
    }

    /** Called on the main looper when the request has ended. */
    void complete(boolean success, byte[] body) {
        this._success = success;
        this.body = body;
        ((B4AClass) target).getBA().raiseEvent(this, "jobdone", this);
    }
}
