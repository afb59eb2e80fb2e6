/*
 * Passes the from and to date strings unchanged to Query.
 */
package com.dravatro.aktivocore.data.models.queries

class MindScoreQuery (fromDate: String, toDate: String) : Query(
    fromDate,
    toDate
)
