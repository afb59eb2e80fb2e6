/*
 * Collects report files from the directory returned by g.b, turns each into an e_2 with W0.c_2.j,
 * keeps those whose a() returns true, and orders them with t_2.C0. Up to five of the ordered
 * reports go out as a JSONArray under the key "anr_reports" through g.f. A ReportSendCallback of
 * kind 0 handles the response. The work runs only when n1.a_2.b and W_2.y both return false, and
 * any Throwable is passed to n1.a_2.a instead of being thrown.
 */
package app.anr;

import O8.h;

import com.facebook.internal.U_2;
import com.facebook.internal.W_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.compose.foundation.lazy.layout.a_2;

import k1.e_2;
import k1.g;

import org.json.JSONArray;

import t1.g0_2;

import v8.t_2;

public abstract class AnrReportUploader {
    public static final AtomicBoolean uploadInProgress = new AtomicBoolean(false);

    public static final void uploadReports() {
        if (!n1.a_2.b(AnrReportUploader.class)) {
            try {
                if (!W_2.y()) {
                    File anrDir = g.b();
                    // A null directory and a null listFiles result both become an empty array. The
                    // loops then run zero times and an empty JSONArray is still sent.
                    File[] fArrListFiles = anrDir == null ? new File[0] : anrDir.listFiles(new U_2(4));
                    if (fArrListFiles == null) {
                        fArrListFiles = new File[0];
                    }
                    ArrayList arrayList = new ArrayList(fArrListFiles.length);
                    for (File file : fArrListFiles) {
                        arrayList.add(W0.c_2.j(file));
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : arrayList) {
                        if (((e_2) obj).a()) {
                            arrayList2.add(obj);
                        }
                    }
                    List filteredAndSorted = t_2.C0(arrayList2, new a_2(15));
                    JSONArray jSONArray = new JSONArray();
                    // Send at most five of the sorted reports.
                    h it = g0_2.t(0, Math.min(filteredAndSorted.size(), 5)).iterator();
                    while (it.c) {
                        jSONArray.put(filteredAndSorted.get(it.nextInt()));
                    }
                    // The callback gets the whole filtered list, not only the batch put into the
                    // array, so its success handling walks every kept report.
                    g.f("anr_reports", jSONArray, new ReportSendCallback(filteredAndSorted, 0));
                }
            } catch (Throwable th) {
                n1.a_2.a(AnrReportUploader.class, th);
            }
        }
    }
}
