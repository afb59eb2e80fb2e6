package com.dravatro.aktivocore.data.models.queries;

public class RiseGameWeeklyPointsQuery extends Query {

    private String riseGameId;

    public RiseGameWeeklyPointsQuery(String fromDate, String toDate) {
        super(fromDate, toDate);
    }

    /**
     * The points are read per game, so the controller needs the id of the game as well as the range.
     */
    public RiseGameWeeklyPointsQuery(String riseGameId, String fromDate, String toDate) {
        super(fromDate, toDate);
        this.riseGameId = riseGameId;
    }

    public String getRiseGameId() {
        return riseGameId;
    }

    public void setRiseGameId(String riseGameId) {
        this.riseGameId = riseGameId;
    }
}
