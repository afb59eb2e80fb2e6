/*
 * Handles activity results for the symptom screen. Code 0 takes a picked image Uri, copies its
 * content into a temp file in the app cache, and appends an Attachment with a fresh UUID to the
 * view model's attachments. When no copy is made, it dispatches NoFileSelected instead. Any other
 * code treats the result as an ActivityResult and decides whether to finish the host activity with
 * that result code.
 */
package app.doctor.detail

import android.app.Activity
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galvara.doctor.model.Attachment
import com.galvara.doctor.ui.SymptomGatheringFragment
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/** Activity result callbacks of [SymptomGatheringFragment], selected by [actionType]. */
class SymptomGatheringResultCallback(
    val actionType: Int,
    val fragment: SymptomGatheringFragment
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(value: Any?) {
        when (actionType) {
            0 -> (value as Uri?)?.let { uri ->
                // copy into cache dir
                val vModel = fragment.viewModel
                val context = fragment.requireContext()
                val cacheDir = context.cacheDir
                val contentResolver = context.contentResolver
                var file: File? = null

                // If the display-name query fails or finds no row, the name falls back to the
                // Uri's last path segment, then to tmp.
                val displayName = runCatching {
                    contentResolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) cursor.getString(0) else null
                    }
                }.getOrNull()
                val name = displayName ?: uri.lastPathSegment ?: "tmp"

                // The name is split at its last dot only when that dot is neither first nor last.
                // For example, scan.final.JPG gives scan.final and, after lowercasing, jpg. Names
                // like .bashrc or photo. keep the whole name as the base and take the extension
                // from the MIME type, or an empty one.
                val dotIndex = name.lastIndexOf('.')
                val nameParts = if (dotIndex > 0 && dotIndex < name.length - 1) {
                    Pair(name.substring(0, dotIndex), name.substring(dotIndex + 1))
                } else {
                    val type = contentResolver.getType(uri)
                    val extensionFromMimeType =
                        if (type != null) MimeTypeMap.getSingleton().getExtensionFromMimeType(type) else null
                    Pair(name, extensionFromMimeType ?: "")
                }
                val baseName = nameParts.first
                val extension = nameParts.second.lowercase(Locale.ROOT)

                // temp file prefix: safe characters only, 3..48 characters, no leading dot
                var prefix = Pattern.compile("[^A-Za-z0-9._-]").matcher(baseName).replaceAll("_")
                // File.createTempFile rejects prefixes shorter than three characters, so a name
                // like a is padded to a__.
                if (prefix.length < 3) {
                    prefix = (prefix + "___").take(3)
                }
                if (prefix.length > 48) {
                    prefix = prefix.take(48)
                }
                if (prefix.startsWith(".")) {
                    prefix = "x$prefix"
                }
                val suffix = if (!extension.isBlank()) ".$extension" else ".tmp"

                // Any failure to create the temp file leaves file null, which ends in
                // NoFileSelected.
                val tempFile = runCatching { File.createTempFile(prefix, suffix, cacheDir) }.getOrNull()
                if (tempFile != null) {
                    try {
                        val input = contentResolver.openInputStream(uri)
                        // A null stream means the provider gave no content, so the empty temp file
                        // is removed and file stays null. Copy errors likewise delete the partial
                        // file in the catch below.
                        if (input == null) {
                            tempFile.delete()
                        } else {
                            input.use {
                                FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                            }
                        }
                        if (input != null) file = tempFile
                    } catch (e: Exception) {
                        tempFile.delete()
                    }
                }

                if (file == null) {
                    vModel.dispatchAction(NoFileSelected)
                } else {
                    val attachments = vModel.attachments
                    // The current list is copied, so the posted value is a new list rather than
                    // the one observers already hold.
                    val list = ArrayList<Attachment>()
                    list.addAll(vModel.attachments.value ?: emptyList())
                    // time-ordered (version 6) UUID
                    val generator = W1.b_2.a
                    // The lock serialises concurrent callers of this block. In the most
                    // significant word, bits 12 and up of time sit above a 4-bit version field and
                    // the low 12 bits sit below it. The least significant word sets its top two
                    // bits to 10, above 14 bits of clock sequence and 48 node bits.
                    val uuid = synchronized(generator) {
                        val time = generator.b.asLong - Y1.d.e
                        val node = generator.c.asLong
                        val clockSeq = generator.d.applyAsLong(0xfffffffffffffffL and time) and 0x3fffL
                        UUID(
                            (time and 0xfffL) or ((0xffffffffffff000L and time) shl 4) or 0x6000L,
                            (((clockSeq shl 48) or (node and 0xffffffffffffL)) and 0x3fffffffffffffffL) or Long.MIN_VALUE
                        )
                    }
                    list.add(Attachment(uuid, uri, file))
                    attachments.postValue(list)
                }
            }
            else -> {
                val result = value as ActivityResult
                // A cancelled result while pendingSymptoms is set leaves the activity open. Any
                // other result finishes the activity with the same result code.
                if (result.resultCode != Activity.RESULT_CANCELED || fragment.viewModel.pendingSymptoms == null) {
                    fragment.activity?.setResult(result.resultCode)
                    fragment.activity?.finish()
                }
            }
        }
    }
}
