package app.payment3;

import app.ui.state.AuthEventMarker;

/**
 * Base type for payment screen UI states. Every subclass is also an AuthEventMarker.
 */
public abstract class PaymentUiState implements AuthEventMarker {
}
