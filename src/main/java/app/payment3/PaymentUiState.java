package app.payment3;

import app.core.NavigationAction;

/**
 * Base type for payment screen UI states. Every subclass is also an NavigationAction.
 */
public abstract class PaymentUiState implements NavigationAction {
}
