package com.dravatro.aktivocore.data.models.queries;

public class RiseGameDailyPointsQuery extends Query {

    public RiseGameDailyPointsQuery(String fromDate, String toDate) {
        super(fromDate, toDate);
    }
}
