/*
 * Builds ContactListViewModel instances, passing the Application that was given to the
 * constructor, so a ViewModelProvider can create that view model. Any other class is rejected with
 * an exception.
 */
package com.samsung.android.sure.merchant.customerhub.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class ContactListViewModelFactory implements ViewModelProvider.Factory {
    public static final int $stable = 8;
    private final Application application;

    public ContactListViewModelFactory(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Hands off to the interface's default implementation, which in androidx lifecycle ends up
        // in the single-argument create below.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class returns a
        // ContactListViewModel too. Any unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(ContactListViewModel.class)) {
            return (T) new ContactListViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
