package com.dravatro.aktivocore.data.models.sync

import java.time.Instant

/**
 * earliestStartTime may be null, and nextChangesToken is always present, even when
 * changesTokenExpired is true.
 */
data class GetChangesByTokenResult(
    /**
     * Returns the earliest timestamp from the pushed data.
     * **/
    val earliestStartTime: Instant?,

    /** nextChangesToken is a string you can use later to fetch only the data changed **/
    val nextChangesToken: String,

    /** changesTokenExpired is true if the provided token isn't usable **/
    val changesTokenExpired: Boolean,

    /** deletedDataRecordIdList is the list of record IDs that have been deleted * */
    val deletedDataRecordIdList: List<String>
)
