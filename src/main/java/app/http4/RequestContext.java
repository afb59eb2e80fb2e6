/*
 * Read-only view of an outgoing request. Attributes, method and URL config are declared here,
 * headers come through HeaderCarrier, and the coroutine context comes through CoroutineScope.
 */
package app.http4;

import attributes.AttributeMap;

import httpmodel.HeaderCarrier;
import httpmodel.RequestConfig;
import httpmodel.RequestMethod;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract interface RequestContext
  extends HeaderCarrier, CoroutineScope
{
  public abstract AttributeMap getAttributes();
  
  @Override
  public abstract CoroutineContext getCoroutineContext();
  
  public abstract RequestMethod getMethod();
  
  public abstract RequestConfig getUrl();
}
