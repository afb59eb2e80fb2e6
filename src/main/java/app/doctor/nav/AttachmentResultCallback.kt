/*
 * Handles activity results for the symptom screen. For kind 0 the output is a picked content Uri:
 * the code resolves a display name, splits it into base and extension, cleans both, copies the
 * content into a new temp file in the app cache, and appends an Attachment to the view model's
 * list. If the file cannot be created or copied, it sends attachmentError instead. Any other kind
 * forwards the result code to the host activity and finishes it.
 */
package app.doctor.nav

import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galvara.doctor.model.Attachment
import com.galvara.doctor.ui.SymptomGatheringFragment
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class AttachmentResultCallback(
    val fragment: SymptomGatheringFragment,
    val kind: Int,
): ActivityResultCallback<Any?> {
    override fun onActivityResult(output: Any?) {
        when(kind) {
            0 -> {
                // A null Uri, such as after a cancelled pick, returns without touching the view
                // model.
                val uri = output as Uri? ?: return
                val vm = fragment.viewModel
                val ctx = fragment.requireContext()
                val cacheDir = ctx.cacheDir
                val cr = ctx.contentResolver

                // 1) Resolve display name
                val displayName = runCatching {
                    // A query failure, a null cursor or an empty cursor all yield null here, so
                    // the name falls back to the Uri's last path segment and then to "tmp".
                    cr.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        ?.use { c ->
                            if (c.moveToFirst()) c.getString(0) else null
                        }
                }.getOrNull() ?: uri.lastPathSegment ?: "tmp"

                // 2) Split base + ext
                val dot = displayName.lastIndexOf('.')
                val nameOnly: String
                val extCandidate: String
                // A dot at index 0 (".env") or at the end ("a.") counts as no extension. For
                // example, "scan.PDF" gives base "scan" and extension "PDF", which is later
                // lowercased to "pdf".
                if (dot > 0 && dot < displayName.length - 1) {
                    nameOnly = displayName.substring(0, dot)
                    extCandidate = displayName.substring(dot + 1)
                } else {
                    nameOnly = displayName
                    // try mime-based extension
                    val mime = cr.getType(uri)
                    // With no MIME type or no known mapping, the extension stays empty and the
                    // file later gets a ".tmp" suffix.
                    extCandidate = mime?.let {
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
                    } ?: ""
                }

                // 3) normalize
                val safeExt = extCandidate.lowercase()
                // Characters outside letters, digits, dot, underscore and hyphen become "_". The
                // base is padded to at least 3 characters ("x" becomes "x__"), because
                // File.createTempFile rejects shorter prefixes, and it is cut to 48 characters. A
                // leading dot gets an "x" prefix.
                val safeBase = nameOnly
                    .replace(Regex("""[^A-Za-z0-9._-]"""), "_")
                    .let { if (it.length < 3) (it + "___").take(3) else it }
                    .let { if (it.length > 48) it.take(48) else it }
                    .let { if (it.startsWith(".")) "x$it" else it }

                // 4) create temp file with base + .ext
                val dest: java.io.File? = runCatching {
                    val suffix = if (safeExt.isNotBlank()) ".$safeExt" else ".tmp"
                    // createTempFile inserts random characters between prefix and suffix, so
                    // repeated picks of the same name do not collide. Any failure leaves dest
                    // null, which leads to the error action.
                    File.createTempFile(safeBase, suffix, cacheDir)
                }.getOrNull()

                // 5) copy
                val finalFile: java.io.File? = dest?.let { tmp ->
                    try {
                        // A null stream means the provider gave no content: the empty temp file is
                        // deleted and the result is null.
                        val stream = cr.openInputStream(uri)
                        if (stream == null) {
                            tmp.delete()
                        } else {
                            stream.use { input ->
                                FileOutputStream(tmp).use { out ->
                                    input.copyTo(out)
                                }
                            }
                        }
                        if (stream == null) null else tmp
                    } catch (e: Exception) {
                        // A failed copy deletes the partly written file so that no broken file
                        // stays in the cache.
                        tmp.delete()
                        null
                    }
                }

                if (finalFile == null) {
                    vm.sendAction(DoctorViewModel.attachmentError)
                } else {
                    // Copies the current list, so the LiveData receives a new list instance rather
                    // than a mutated one.
                    val cur = vm.attachments.value.orEmpty()
                    val newAttachments = cur.toMutableList().apply {
                        // Time-ordered (version 6) UUID
                        val generator = C2.b_2.a
                        // The lock holds the generator while its values are read. The high half
                        // places the time bits around a version nibble of 6. The low half packs a
                        // 14-bit sequence value above a 48-bit node, clears the top two bits and
                        // sets the highest one, giving variant bits 10.
                        val uuid = synchronized(generator) {
                            val time = generator.b.asLong - E2.d.e
                            val node = generator.c.asLong
                            val clockSeq = generator.d.applyAsLong(time and 0xfffffffffffffffL) and 0x3fffL
                            UUID(
                                time and 0xfffL or ((time and 0xffffffffffff000L) shl 4) or 0x6000L,
                                ((clockSeq shl 48) or (node and 0xffffffffffffL)) and 0x3fffffffffffffffL or Long.MIN_VALUE
                            )
                        }
                        add(Attachment(uuid, uri, finalFile))
                    }
                    // postValue can be called from any thread; observers see the new list later on
                    // the main thread.
                    vm.attachments.postValue(newAttachments)
                }
            }
            else -> {
                // Any kind other than 0 expects an ActivityResult; any other output type throws
                // ClassCastException.
                val result: ActivityResult = output as ActivityResult
                // If the fragment is detached, activity is null and both calls do nothing.
                fragment.activity?.setResult(result.resultCode)
                fragment.activity?.finish()
            }
        }
    }
}
