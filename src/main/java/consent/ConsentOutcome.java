package consent;

import app.core.NavigationAction;

/**
 * Base type for the outcome of an accept or reject request.
 */
public abstract class ConsentOutcome implements NavigationAction {
    
}
