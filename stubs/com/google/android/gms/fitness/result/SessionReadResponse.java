/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import java.util.ArrayList;
import java.util.List;

public class SessionReadResponse {
    private final List<Session> sessions = new ArrayList<>();

    public List<Session> getSessions() { return sessions; }
    public List<DataSet> getDataSet(Session session) { return new ArrayList<>(); }
    public List<DataSet> getDataSet(Session session, DataType dataType) { return new ArrayList<>(); }
}
