/*
 * Base for HTTP responses: subclasses supply the call context, headers, request and response
 * times, status and body channel. As a CoroutineScope, the response can launch work tied to its
 * lifetime.
 */
package app.http2;

import PrineTra.GmtDate;
import app.http.call.RewardType;
import app.http.response.ResponseUtils;
import app.http.url.ContentSlotRenderer;
import app.http.url.EndDragAnimation;
import app.http.url.ImageLoader;

import kotlinx.coroutines.CoroutineScope;

import io.ktor.utils.io.ByteReadChannel;

public abstract class HttpResponseBase implements EndDragAnimation, CoroutineScope {
    public abstract RewardType getCallContext();

    public abstract ContentSlotRenderer getHeaders2();

    public abstract GmtDate getRequestTime();

    public abstract GmtDate getResponseTime();

    public abstract ImageLoader getStatus();

    public abstract ByteReadChannel getContent();

    public final String toString() {
        return "HttpResponse[" + ResponseUtils.getRequest(this).getUrl() + ", " + getStatus() + "]";
    }
}
