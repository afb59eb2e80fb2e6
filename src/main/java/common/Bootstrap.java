/*
 * Its static initializer reads AuthResultViewModel.INSTANCE, which forces AuthResultViewModel to
 * initialize whenever Bootstrap is initialized.
 */
package common;

import auth.AuthResultViewModel;

public abstract class Bootstrap {
    static {
        Object instance = AuthResultViewModel.INSTANCE;
    }
}
