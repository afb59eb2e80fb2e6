/*
 * Provides factory methods that build error dialogs, a loading fragment and an agreement prompt.
 * It also holds a binary search that finds a line matching a dotted label sequence in a sorted,
 * newline-separated byte table, and turns a parsed SVG document into a PictureDrawable sized from
 * its width, height and view box. The class also implements storage and frame-source interfaces
 * with fixed results: each storage read, delete and check throws IllegalStateException, isEmpty
 * reports true, and the scale range stays fixed at 0 to 1. The companion members keep no state, so
 * they can be called in any order.
 */
package app.dialog

import android.graphics.drawable.PictureDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import animation.FrameSource
import com.facebook.internal.J_2
import com.orhanobut.hawk.h
import common.Registrable
import drawable.DrawableResource
import engine.LoadedResource
import frame.Frame
import load.LoadOptions
import sdk.LogBehavior
import sdk.SdkSettings
import svg.SvgDocument
import svg.SvgUnit
import transcode.Transcoder

class DialogHelper : DialogProvider, Transcoder<SvgDocument, PictureDrawable>, Registrable, h, FrameSource {

    companion object {

        /**
         * Wraps primaryAction in a lambda that tolerates null, so ErrorDialog always gets a
         * callable action. Passing onClose as null keeps the dialog's secondary button hidden.
         */
        fun createDialog(
            title: String?,
            @DrawableRes icon: Int?,
            message: String?,
            subtitle: String?,
            @ColorInt tint: Int?,
            buttonText: String?,
            primaryAction: (() -> Unit)?,
            cancelable: Boolean?,
        ): ErrorDialog = ErrorDialog(
            title = title,
            iconRes = icon,
            message = message,
            subtitle = subtitle,
            tint = tint,
            buttonText = buttonText,
            buttonAction = { primaryAction?.invoke() },
            cancelable = cancelable,
            onClose = null,
        )


        /**
         * No icon is passed, so ErrorDialog falls back to its default error drawable. The dialog
         * can always be cancelled. A non-null onDismiss becomes onClose, which shows the secondary
         * button, runs the callback and then dismisses.
         */
        fun createSimpleDialog(
            title: String?,
            message: String?,
            subtitle: String?,
            buttonText: String?,
            primaryAction: (() -> Unit)?,
            onDismiss: (() -> Unit)?,
        ): ErrorDialog = ErrorDialog(
            title = title,
            iconRes = null,
            message = message,
            subtitle = subtitle,
            tint = null,
            buttonText = buttonText,
            buttonAction = { primaryAction?.invoke() },
            cancelable = true,
            onClose = onDismiss,
        )


        fun createDescriptionFragment(): LoadingDialogFragment {
            return LoadingDialogFragment().apply {
                arguments = bundleOf("extra-description" to "")
            }
        }


        /**
         * Arguments go to AgreementAcceptanceCoroutine by position, so this order must match its
         * constructor. A null primaryAction becomes a lambda that does nothing.
         */
        fun createWithDefaults(
            title: CharSequence?,
            icon: Int?,
            message: CharSequence?,
            tint: Int?,
            primaryActionText: CharSequence?,
            primaryAction: (() -> Unit)?,
            isPrimaryPositive: Boolean = false,
            primaryIcon: String = "",
            secondaryIcon: String = "",
        ): AgreementAcceptanceCoroutine {
            return AgreementAcceptanceCoroutine(
                title,
                icon,
                message,
                tint,
                primaryActionText,
                { primaryAction?.invoke() },
                isPrimaryPositive,
                primaryIcon,
                secondaryIcon,
            )
        }

        /**
         * Binary search over bytes, which must hold lines sorted by unsigned byte value, each
         * ending in a newline. The line is compared with lines[labelIndex..] joined by dots. It
         * returns the matching line as UTF-8, or null when nothing matches or bytes is empty. For
         * example, with bytes "com\nnet\norg\n" and labels ["net"], the midpoint 6 walks back to
         * start 4, the line "net" has end 3, and all bytes match, so the search returns "net".
         */
        internal fun findRule(
            bytes: ByteArray,
            lines: Array<ByteArray>,
            labelIndex: Int
        ): String? {
            var pos = 0
            var limit = bytes.size
            while (pos < limit) {
                // The midpoint can land anywhere in a line, so the loop below walks back to the
                // previous newline, or to -1 at the buffer start.
                var modulePos = (pos + limit) / 2
                // Move to start of this line.
                while (modulePos > -1 && bytes[modulePos] != '\n'.code.toByte()) {
                    modulePos--
                }
                val start = modulePos + 1
                // Find the end of this line.
                var end = 1

                // end begins at 1, which assumes every line has at least one byte before its
                // newline.
                while (bytes[start + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineIndexOf = start + end

                // Compare the line with the labels, joined by dots.
                var domainChar = false
                var domainOffset = 0
                var rowIndex = labelIndex
                var charIndex = 0
                var comparison = 0
                while (true) {
                    var publicSuffixByte: Int
                    // After a label runs out, one loop pass compares a dot instead of a label
                    // byte. charIndex is then -1, and the increment below brings it to 0 for the
                    // next label.
                    if (domainChar) {
                        // A dot separates two labels.
                        publicSuffixByte = '.'.code
                        domainChar = false
                    } else {
                        val b = lines[rowIndex][charIndex]
                        // Both sides are masked to 0..255, so bytes compare as unsigned and match
                        // the table's sort order.
                        publicSuffixByte = b.toInt() and 255
                    }
                    val b = bytes[start + domainOffset]
                    val byteToInt = b.toInt() and 255
                    comparison = publicSuffixByte - byteToInt
                    if (comparison != 0) {
                        break
                    }

                    // The loop stops on a mismatch, at the end of the line, or when the last label
                    // is used up.
                    domainOffset++
                    charIndex++
                    if (domainOffset == end) {
                        break
                    }
                    if (lines[rowIndex].size == charIndex) {
                        if (rowIndex == lines.size - 1) {
                            break
                        }

                        rowIndex++
                        domainChar = true
                        charIndex = -1
                    }
                }

                // A negative result means the labels sort before this line, so the upper half is
                // dropped. A positive result drops this line and everything before it.
                if (comparison < 0) {
                    limit = start - 1
                } else if (comparison > 0) {
                    pos = lineIndexOf + 1
                } else {
                    // With equal prefixes, whichever side has bytes left sorts after the other.
                    // The lengths decide the direction, and equal lengths mean a full match.
                    val domainRemaining = end - domainOffset
                    var lineLines = lines[rowIndex].size - charIndex
                    for (i in rowIndex + 1 until lines.size) {
                        lineLines += lines[i].size
                    }

                    if (lineLines < domainRemaining) {
                        limit = start - 1
                    } else if (lineLines > domainRemaining) {
                        pos = lineIndexOf + 1
                    } else {
                        return String(bytes, start, end, Charsets.UTF_8)
                    }
                }
            }
            return null

        }

        internal fun logString(
            behavior: LogBehavior, tag: String, string: String,
        ) {
            logMessage(behavior, tag, string)
        }

        internal fun logFormatted(
            behavior: LogBehavior, tag: String, format: String, vararg args: Any?,
        ) {
            SdkSettings.isDebugEnabled(behavior)
        }

        private fun logMessage(behavior: LogBehavior, tag: String, string: String) {
            SdkSettings.isDebugEnabled(behavior)
        }
    }

    /**
     * Each storage operation throws IllegalStateException with the not-built message instead of
     * reading or writing.
     */
    override fun c(`object`: Any, key: String): Boolean {
        throw IllegalStateException(
            "Hawk is not built. Please call build() and wait the initialisation finishes."
        )
    }


    /**
     * Registers the access token so that it is replaced in log output.
     */
    @Synchronized
    internal fun removeAccessToken(accessToken: String) {
        SdkSettings.isDebugEnabled(LogBehavior.INCLUDE_ACCESS_TOKENS)
        J_2.e.put(accessToken, "ACCESS_TOKEN_REMOVED")
    }

    override fun h(key: String, defaultObject: Any?): Any? {
        throw IllegalStateException(
            "Hawk is not built. Please call build() and wait the initialisation finishes."
        )

    }

    override fun delete(key: String): Boolean {
        throw IllegalStateException(
            "Hawk is not built. Please call build() and wait the initialisation finishes."
        )
    }

    override fun isEmpty(): Boolean = true

    /**
     * Unlike setMaxScale, which returns false, this override throws.
     */
    override fun setMinScale(minScale: Float): Boolean {
        throw IllegalStateException(
            "not implemented"
        )
    }

    override fun setMaxScale(maxScale: Float): Boolean {
        return false
    }

    override fun getMinScale(): Float {
        return 0f
    }

    override fun getMaxScale(): Float {
        return 1f
    }

    override fun getCache(): Frame {
        throw IllegalStateException(
            "not implemented"
        )
    }

    /**
     * Width and height in percent units count as absent. Each computed side is rounded up.
     */
    override fun transcode(
        toTranscode: LoadedResource<SvgDocument>,
        options: LoadOptions
    ): LoadedResource<PictureDrawable> {
        val svg = toTranscode.get()
        val root = svg.root
        val documentViewBox = root.viewBox
        val width = root.width
        val height = root.height
        // Use absolute width and height if both are set, else derive the missing side from the view box.
        val renderPicture = if (width != null && width.unit != SvgUnit.percent &&
            height != null && height.unit != SvgUnit.percent
        ) {
            svg.renderToPicture(
                Math.ceil(width.floatValue().toDouble()).toInt(),
                Math.ceil(height.floatValue().toDouble()).toInt()
            )
        } else if (width != null && width.unit != SvgUnit.percent && documentViewBox != null) {
            val documentWidth = width.floatValue()
            svg.renderToPicture(
                Math.ceil(documentWidth.toDouble()).toInt(),
                Math.ceil((documentViewBox.height * documentWidth / documentViewBox.width).toDouble()).toInt()
            )
        } else if (height != null && height.unit != SvgUnit.percent && documentViewBox != null) {
            val documentHeight = height.floatValue()
            svg.renderToPicture(
                Math.ceil((documentViewBox.width * documentHeight / documentViewBox.height).toDouble()).toInt(),
                Math.ceil(documentHeight.toDouble()).toInt()
            )
        } else {
            // Without usable sizes or a view box, the picture is rendered at a fixed 512x512.
            svg.renderToPicture(512, 512)
        }
        return DrawableResource(PictureDrawable(renderPicture))
    }
}
