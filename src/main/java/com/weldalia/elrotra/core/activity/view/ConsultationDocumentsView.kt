/*
 * Lists an activity's documents as rows inside a padded, rounded vertical layout and passes taps
 * on to callbacks set by the caller. The constructor inflates the container and keeps its
 * documents list in a binding. Each call to setDocuments rebuilds that list with one inflated row
 * per document, showing icon, title and date and wiring click handlers. It also records one
 * document per type in the documents property. Callbacks and emailEnabled can be changed at any
 * time, because rows read them only when clicked.
 */
package com.weldalia.elrotra.core.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.viewbinding.ViewBindings
import app.binding.generic.CircularImageItemBinding
import com.galvara.core.model.activities.ActivityDocument
import com.galvara.core.model.activities.ActivityDocumentType
import com.weldalia.elrotra.R
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import app.common.ActivityDocumentTitleMapper

class ConsultationDocumentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * When a callback is null, the matching tap does nothing.
     */
    var onView: ((ActivityDocument) -> Unit)? = null
    var onDownload: ((ActivityDocument) -> Unit)? = null
    var onEmail: ((ActivityDocument) -> Unit)? = null
    /**
     * Read at click time: when true, the row's download button goes to onEmail instead of
     * onDownload.
     */
    var emailEnabled: Boolean = false

    private val binding: CircularImageItemBinding

    /**
     * setDocuments fills this with the first document of each type, in input order, so it can hold
     * fewer entries than the rows shown.
     */
    var documents: Set<ActivityDocument> = emptySet()

    init {
        orientation = VERTICAL

        // Apply background and padding
        setBackgroundResource(R.drawable.background_grey_rounded)
        val paddingInDp = resources.getDimensionPixelSize(R.dimen.evx_spacing_large)
        setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp)

        // Inflate the layout and bind the views
        val inflater = LayoutInflater.from(context)
        // Inflating with this view as parent attaches the layout's views directly to it, so the
        // lookup below can find them. If layout_documents is missing, construction fails at once
        // with a NullPointerException.
        inflater.inflate(R.layout.circular_image_item, this)
        val layoutDocuments = ViewBindings.findChildViewById<LinearLayout>(this, R.id.layout_documents)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout_documents))
        // The binding's content is the documents list; kind 6 marks this layout among the binding's users.
        binding = CircularImageItemBinding(this, 6, layoutDocuments)
    }

    fun setDocuments(documents: List<ActivityDocument>) {
        (binding.content as LinearLayout).apply {
            // Clear existing views
            removeAllViews()

            // Uses the first configured locale and falls back to the JVM default when the list has
            // none.
            val locale = ConfigurationCompat.getLocales(resources.configuration)[DEFAULT_VALUE] ?: Locale.getDefault()

            val groupedDocuments = documents.groupBy { it.type }
            // For example, receipts A and C plus certificate B, given in that order, leave {A, B}
            // here while all three rows are still drawn.
            this@ConsultationDocumentsView.documents = groupedDocuments.values.map { it.first() }.toSet()

            val inflater = LayoutInflater.from(context)

            // sortedBy is stable, so documents of the same type keep their input order.
            documents.sortedBy { it.type }.forEach { doc ->
                val itemView = inflater.inflate(R.layout.document_detail_item, this, false)

                // Required child views of the item layout
                val buttonDownload = ViewBindings.findChildViewById<ImageButton>(itemView, R.id.button_download)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.button_download))
                val textView = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text_view))
                val imageIcon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.image_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.image_icon))
                val textDate = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_date)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text_date))
                val textType = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_type)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text_type))

                // Bind data
                imageIcon.apply {
                    // Both receipt types share the invoice icon, and only the medical certificate
                    // gets its own.
                    val drawable = when (doc.type) {
                        ActivityDocumentType.MEDICAL_CERTIFICATE -> R.drawable.ic_document_medical
                        ActivityDocumentType.CONSULTATION_RECEIPT,
                        ActivityDocumentType.DRUG_ORDER_RECEIPT -> R.drawable.ic_document_invoice
                    }
                    setImageResource(drawable)
                }
                textType.setText(ActivityDocumentTitleMapper.titleRes(doc.type))
                // createdAt is in seconds and is scaled to milliseconds: 86400 becomes 86,400,000
                // ms, shown as 2 Jan 1970 in UTC. Setting a Gregorian calendar keeps the year
                // Gregorian even for a locale whose default calendar is a different one.
                textDate.text = SimpleDateFormat(
                    "d MMM yyyy",
                    locale
                ).apply {
                    calendar = GregorianCalendar(TimeZone.getDefault(), locale)
                }.format(doc.createdAt * 1000)

                // Click listeners
                textView.setOnClickListener {
                    onView?.invoke(doc)
                }

                buttonDownload.setOnClickListener {
                    if (emailEnabled) onEmail?.invoke(doc) else onDownload?.invoke(doc)
                }

                addView(itemView)
            }
        }
    }

    companion object {
        /**
         * Index of the locale taken from the configuration's locale list.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
