package app.search.ui;

import app.base.BaseViewModel;

import com.galvara.search.model.CategorySearchGroupUI;

/**
 * View model that holds a category search group.
 */
public final class CategorySearchGroupHolder extends BaseViewModel {
    /**
     * Starts null; nothing in this class sets it.
     */
    public CategorySearchGroupUI categorySearchGroup;

    public CategorySearchGroupHolder() { }
}
