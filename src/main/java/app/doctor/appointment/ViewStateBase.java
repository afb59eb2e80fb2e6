/*
 * Memberless abstract base that makes every subclass a NavigationAction.
 */
package app.doctor.appointment;

import app.core.NavigationAction;

public abstract class ViewStateBase implements NavigationAction
	{
	}
