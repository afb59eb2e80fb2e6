/*
 * Adds no members of its own; it passes the user id and date range unchanged to Query.
 */
package com.dravatro.aktivocore.data.models.queries;

public class StepsQuery extends Query {

    public StepsQuery(String userId, String dateRange) {
        super(userId, dateRange);
    }
}
