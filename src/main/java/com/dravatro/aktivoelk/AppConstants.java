/*
 * A final class with no members besides its private constructor.
 */
package com.dravatro.aktivoelk;

public final class AppConstants {

    //Prevent Instantiation
    private AppConstants() {

    }
}
