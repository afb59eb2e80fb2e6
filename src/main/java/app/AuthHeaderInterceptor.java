package app;

import app.session.ChatFragmentViewModel;
import app.session.ForgotPinViewModel;
import app.session.IncomingResponse;
import app.session.OutgoingRequest;
import app.session.PaymentChannelDirections;

import interceptors.InterceptorChain;
import text.StringSearch;

public final class AuthHeaderInterceptor implements ForgotPinViewModel {
    
    @java.lang.Override()
    public final IncomingResponse intercept(ChatFragmentViewModel chain) {
        // The chain must be an InterceptorChain; any other implementation fails with
        // ClassCastException.
        InterceptorChain realChain = (InterceptorChain) chain;
        OutgoingRequest request = realChain.request;
        PaymentChannelDirections builder = request.toBuilder();
        // With no token, the request is rebuilt and sent without an Authorization header.
        String token = AuthTokenStore.currentToken();
        // Requests to the storage host are sent without the bearer token.
        if (token != null && !StringSearch.contains(request.url.host, "storage.googleapis.com", false)) {
            builder.header("Authorization", "Bearer ".concat(token));
        }
        return realChain.proceed(builder.build());
    }
}
