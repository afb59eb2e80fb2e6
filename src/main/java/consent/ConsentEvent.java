/*
 * Base type for consent navigation events sent through dispatchAction.
 */
package consent;

import app.core.NavigationAction;

public abstract class ConsentEvent implements NavigationAction {
    
}
