package ehr

/** A row of the health-record list; date is the record's date text (empty when unknown). */
sealed class EhrListItem(val date: String)
