/*
 * Pairs a selector, one Object target and a boolean flag and uses them in two roles. As a
 * bottom-navigation listener the target is cast to a NavController; as a Completable body the same
 * target is cast to a FitManagerController. Which role applies depends only on the interface a
 * caller uses it through.
 */
package com.dravatro.aktivocore.controllers;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Completable body and navigation listener in one. {@link #subscribe} forwards to
 * {@code FitManagerController.setFlagEmitter} when {@code selector == 0}, else to
 * {@code FitManagerController.updateFlagEmitter}; as a
 * {@link NavigationBarView.OnItemSelectedListener} it forwards to {@link NavigationUI#f}.
 */
public final class NavigationSelectionSubscriber implements CompletableOnSubscribe, NavigationBarView.OnItemSelectedListener {
    public final int selector;
    /**
     * Cast to NavController in onNavigationItemSelected and to FitManagerController in subscribe,
     * so an instance works only in the role its target's type matches.
     */
    public final Object navController;
    public final boolean flag;

    public NavigationSelectionSubscriber(final int selector, final Object navController, final boolean flag) {
        this.selector = selector;
        this.navController = navController;
        this.flag = flag;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Returns NavigationUI.f's result unchanged; the selector plays no part here.
        return NavigationUI.f((NavController) this.navController, this.flag, item);
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) {
        switch (this.selector) {
            case 0:
                FitManagerController.setFlagEmitter((FitManagerController) this.navController, this.flag, emitter);
                break;
            default:
                FitManagerController.updateFlagEmitter((FitManagerController) this.navController, this.flag, emitter);
                break;
        }
    }
}
