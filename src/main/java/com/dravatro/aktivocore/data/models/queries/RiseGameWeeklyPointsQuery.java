package com.dravatro.aktivocore.data.models.queries;

public class RiseGameWeeklyPointsQuery extends Query {

    public RiseGameWeeklyPointsQuery(String fromDate, String toDate) {
        super(fromDate, toDate);
    }
}
