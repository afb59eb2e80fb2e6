/*
 * A BaseViewModel subclass that holds one mutable category search group field.
 */
package app.search;

import app.coroutines2.BaseViewModel;
import com.galvara.search.model.CategorySearchGroupUI;

public final class CategorySearchGroupItem extends BaseViewModel {
    public CategorySearchGroupUI categoryGroup;
}
