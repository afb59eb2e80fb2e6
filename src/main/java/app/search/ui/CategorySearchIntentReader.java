/*
 * Static helpers that read typed Parcelable extras from an Intent or Bundle under fixed keys. Each
 * returns the object found, or null when the key is absent.
 */
package app.search.ui;

import android.content.Intent;
import android.os.Bundle;

import com.galvara.search.model.CategorySearchGroupUI;
import com.galvara.search.model.CategorySearchItemUI;

public abstract class CategorySearchIntentReader {
    public static Object getCategorySearchResult(Intent intent) {
        return intent.getParcelableExtra("category-search-result", CategorySearchItemUI.class);
    }

    /**
     * Unlike the other two readers, which fix their target class, this one takes the class to read
     * from the caller.
     */
    public static Object getExerciseRoute(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.health.connect.extra.EXERCISE_ROUTE", cls);
    }

    public static Object getCategorySearchGroup(Bundle bundle) {
        return bundle.getParcelable("category-search-group-extra", CategorySearchGroupUI.class);
    }
}
