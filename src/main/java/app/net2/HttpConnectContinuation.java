/*
 * Resumption object for HttpTransport.execute. It keeps the transport passed in, plus fields for
 * the connection, request data, request content and suspend state. invokeSuspend stores the result
 * and sets the top bit of state. It then calls execute on that same transport, with null as the
 * first argument and itself as the continuation.
 */
package app.net2;

import content.RequestContent;

import continuation.ContinuationInterceptorHolder;

import coroutine.ContinuationImpl;

import request.RequestData;

import state.SuspendData;

import java.net.HttpURLConnection;

public final class HttpConnectContinuation extends ContinuationImpl {
    public HttpURLConnection connection;
    public RequestData ctx;
    public Object result;
    public final HttpTransport transport;
    public int state;
    public SuspendData suspendData;
    public ContinuationInterceptorHolder suspendFlow;
    public RequestContent suspendRequest;

    public HttpConnectContinuation(HttpTransport httpTransport, ContinuationImpl continuation) {
        super(continuation);
        this.transport = httpTransport;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.transport.execute(null, this);
    }
}
