package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

/**
 * The system's PDF renderer under Robolectric, which has no PDF engine: a document's pages are its `/Type /Page`
 * objects, each as large as its MediaBox (in points, as the system measures a page), and a page draws the text of
 * its content stream's `x y Td (text) Tj` runs in black on the bitmap, at the font size its `Tf` sets. That is the
 * shape of the PDF files the backend stand-in serves. A test that uses it lists both shadows.
 */
object PdfPages {
    class Page(val width: Int, val height: Int, val texts: List<Text>)
    class Text(val size: Float, val x: Float, val y: Float, val text: String)

    private val textRun = Regex("""/F\w+\s+([\d.]+)\s+Tf\s+([\d.-]+)\s+([\d.-]+)\s+Td\s*\(((?:\\.|[^\\)])*)\)\s*Tj""")

    fun read(bytes: ByteArray): List<Page> {
        val pdf = String(bytes, Charsets.ISO_8859_1)
        val objects = Regex("""(\d+) 0 obj(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(pdf).associate { it.groupValues[1] to it.groupValues[2] }
        return objects.values.filter { Regex("""/Type\s*/Page\b(?!s)""").containsMatchIn(it) }.map { page ->
            val box = Regex("""/MediaBox\s*\[([^\]]*)]""").find(page)?.groupValues?.get(1)?.trim()?.split(Regex("\\s+"))?.map { it.toFloat() }
            val contents = Regex("""/Contents\s+(\d+) 0 R""").find(page)?.groupValues?.get(1)?.let { objects[it] }.orEmpty()
            val texts = textRun.findAll(contents).map {
                Text(it.groupValues[1].toFloat(), it.groupValues[2].toFloat(), it.groupValues[3].toFloat(), it.groupValues[4].replace(Regex("""\\(.)"""), "$1"))
            }.toList()
            Page((box?.get(2) ?: 612f).toInt(), (box?.get(3) ?: 792f).toInt(), texts)
        }
    }

    @Implements(PdfRenderer::class)
    class Renderer {
        @RealObject
        lateinit var real: PdfRenderer
        lateinit var pages: List<Page>
        private var input: ParcelFileDescriptor? = null

        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) {
            this.input = input
            pages = read(FileInputStream(input.fileDescriptor).readBytes())
        }

        @Implementation
        protected fun getPageCount(): Int = pages.size

        @Implementation
        protected fun openPage(index: Int): PdfRenderer.Page {
            return Shadow.newInstance(PdfRenderer.Page::class.java, arrayOf(PdfRenderer::class.java, Int::class.java), arrayOf(real, index))
        }

        /** Closes the document's file, as the system's renderer does. */
        @Implementation
        protected fun close() = input?.close() ?: Unit
    }

    @Implements(PdfRenderer.Page::class)
    class PageShadow {
        private lateinit var page: Page

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            page = Shadow.extract<Renderer>(renderer).pages[index]
        }

        @Implementation
        protected fun getWidth(): Int = page.width

        @Implementation
        protected fun getHeight(): Int = page.height

        @Implementation
        protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
            val canvas = Canvas(bitmap)
            canvas.concat(transform ?: Matrix().apply { setScale(bitmap.width / page.width.toFloat(), bitmap.height / page.height.toFloat()) })
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
            for (t in page.texts) canvas.drawText(t.text, t.x, page.height - t.y, paint.apply { textSize = t.size })
        }

        @Implementation
        protected fun close() = Unit
    }
}
