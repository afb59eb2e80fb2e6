/*
 * Declares an abstract subtype of BaseWidget that adds no members of its own.
 */
package app.base;

import app.widget.BaseWidget;

public abstract class BaseHolder extends BaseWidget {}
