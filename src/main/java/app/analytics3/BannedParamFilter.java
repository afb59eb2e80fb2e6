/*
 * Removes each name in the shared bannedParams set from a Bundle while the static enabled flag is
 * set, and records the removed names as a JSON array string under "_bannedParams". Nothing runs
 * once CrashReporter reports this class disabled, and any Throwable goes to CrashReporter instead
 * of propagating.
 */
package app.analytics3;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;

import crashguard.CrashReporter;

public final class BannedParamFilter {

    public static final BannedParamFilter INSTANCE = new BannedParamFilter();
    public static boolean enabled;
    public static HashSet bannedParams = new HashSet();

    public static final void stripBannedParams(Bundle bundle)
    {
        if(CrashReporter.isDisabled(BannedParamFilter.class))
        {
            return;
        }
        try
        {
            if(!enabled || bundle == null)
            {
                return;
            }
            JSONArray jsonarray = new JSONArray();
            for(Iterator iterator = bannedParams.iterator(); iterator.hasNext();)
            {
                String s = (String)iterator.next();
                if(bundle.containsKey(s))
                {
                    bundle.remove(s);
                    jsonarray.put(s);
                }
            }

            // Example: keys {a, b} with banned {b, x} leave a plus "_bannedParams" holding ["b"];
            // no match adds nothing.
            if(jsonarray.length() > 0)
            {
                bundle.putString("_bannedParams", jsonarray.toString());
                return;
            }
        }
        catch(Throwable throwable)
        {
            CrashReporter.handleThrowable(BannedParamFilter.class, throwable);
        }
    }
}
