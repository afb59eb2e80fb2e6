/*
 * Backs RequestContext with values taken from a RequestBuilder at construction, while the
 * coroutine context comes from the ClientCall on each call.
 */
package app.http4;

import attributes.AttributeMap;

import client.ClientCall;

import httpmodel.HeaderMap;
import httpmodel.MessageHeaders;
import httpmodel.RequestConfig;
import httpmodel.RequestMethod;

import kotlin.coroutines.CoroutineContext;

public final class RequestContextImpl implements RequestContext
{
    public final ClientCall client;
    public final RequestMethod method;
    public final RequestConfig url;
    public final HeaderMap headers;
    public final AttributeMap attributes;

    /**
     * Keeps the builder's field references as they stand now. Reassigning a builder field later
     * does not change this context, but the referenced objects themselves remain shared.
     */
    public RequestContextImpl(ClientCall paramClientCall, RequestBuilder paramRequestBuilder)
    {
        client = paramClientCall;
        this.method = paramRequestBuilder.method;
        this.url = paramRequestBuilder.url;
        this.headers = paramRequestBuilder.headers;
        this.attributes = paramRequestBuilder.attributes;
    }

    @Override
    public final AttributeMap getAttributes()
    {
        return this.attributes;
    }

    @Override
    public final CoroutineContext getCoroutineContext()
    {
        // Delegates on each call instead of caching the client's context.
        return this.client.getCoroutineContext();
    }

    @Override
    public final MessageHeaders getHeaders()
    {
        return this.headers;
    }

    @Override
    public final RequestMethod getMethod()
    {
        return this.method;
    }

    @Override
    public final RequestConfig getUrl()
    {
        return this.url;
    }
}
