/*
 * Handles the upload response for a list of reports. When the response's c field is null and its
 * JSON body has success set to true, it passes each report's a field to g.a. Kind 0, the one
 * AnrReportUploader builds, runs only when a_2.b is false and sends other Throwables to a_2.a. Any
 * other kind does the same work without that check and catches only JSONException.
 */
package app.anr;

import I0.H_2;
import I0.P;

import java.util.Iterator;
import java.util.List;

import k1.e_2;
import k1.g;

import n1.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSendCallback implements H_2 {
    public final List f$0;
    public final int kind;

    public ReportSendCallback(List reports2, int kind2) {
        this.kind = kind2;
        this.f$0 = reports2;
    }

    @Override
    public final void a(P response) {
        switch (this.kind) {
            case 0:
                List reports = this.f$0;
                if (!a_2.b(AnrReportUploader.class)) {
                    try {
                        if (response.c == null) {
                            JSONObject jSONObj = response.d;
                            // getBoolean throws JSONException when success is missing or can't be
                            // read as a boolean. That exception is ignored, so no report is passed
                            // to g.a.
                            if (jSONObj != null && jSONObj.getBoolean("success")) {
                                Iterator it = reports.iterator();
                                while (it.hasNext()) {
                                    g.a(((e_2) it.next()).a);
                                }
                            }
                        }
                    } catch (JSONException unused) {
                    } catch (Throwable th) {
                        a_2.a(AnrReportUploader.class, th);
                    }
                }
                return;
            default:
                // Unlike kind 0, any Throwable other than JSONException thrown here propagates to
                // whoever invoked the callback.
                List list = this.f$0;
                try {
                    if (response.c == null) {
                        JSONObject jSONObj2 = response.d;
                        if (jSONObj2 != null && jSONObj2.getBoolean("success")) {
                            Iterator it2 = list.iterator();
                            while (it2.hasNext()) {
                                g.a(((e_2) it2.next()).a);
                            }
                        }
                    }
                    return;
                } catch (JSONException unused2) {
                    return;
                }
        }
    }
}
