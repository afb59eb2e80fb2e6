/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.dravatro.aktivocore.data.models.bulkquery.schemas

class ScoreBulkQuerySchema
