/*
 * A CachePolicy subtype that passes its four constructor arguments unchanged to the CachePolicy
 * constructor and adds nothing else.
 */
package companyinfo;

import java.util.concurrent.TimeUnit;

import app.core.CachePolicy;

import analytics.AnalyticsTracker;

public final class TimeoutRequest extends CachePolicy {
   public TimeoutRequest(int successNodes, TimeUnit timeUnit, String cacheKey, AnalyticsTracker tracker) {
      super(successNodes, timeUnit, cacheKey, tracker);
   }
}
