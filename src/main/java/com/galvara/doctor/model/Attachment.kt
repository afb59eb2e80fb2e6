/*
 * Groups a UUID with a URI and a file; equality compares all three.
 */
package com.galvara.doctor.model

import android.net.Uri
import java.io.File
import java.util.UUID

data class Attachment(val uuid: UUID, val uri: Uri, val file: File)
