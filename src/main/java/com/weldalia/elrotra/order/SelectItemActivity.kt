/*
 * Lists the PharmacyItem parcelables passed in under PharmacyItem.ITEMS_EXTRA and returns the
 * tapped one to the caller as four separate extras with RESULT_OK, then closes.
 */
package com.weldalia.elrotra.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import app.prescription.PharmacyItem
import com.weldalia.elrotra.R

/**
 * Picks one of the items PrescriptionOrderActivity hands over ([PharmacyItem.ITEMS_EXTRA]) and
 * returns it under the four extras that screen reads; backing out returns RESULT_CANCELED.
 */
class SelectItemActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_item)
        // An absent extra becomes an empty list, so the screen opens with nothing to pick instead
        // of failing.
        val items = IntentCompat.getParcelableArrayListExtra(intent, PharmacyItem.ITEMS_EXTRA, PharmacyItem::class.java).orEmpty()
        val list = ActivityCompat.requireViewById<ListView>(this, R.id.select_item_list)
        // Rows are built from items in the same order, so a row position indexes items directly.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map { "${it.name}  ${it.price}" })
        list.setOnItemClickListener { _, _, position, _ ->
            val item = items[position]
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra("pharmacyProductID", item.productId)
                    .putExtra("pharmacyName", item.name)
                    .putExtra("priceOfPharmacy", item.price)
                    .putExtra("pharmacyImageURL", item.imageUrl)
            )
            // Finishing right after setResult returns the chosen item to the caller.
            finish()
        }
    }
}
