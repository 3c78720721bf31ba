/*
 * Holds the DataRepository passed at construction in a public final field;
 * FrequentProfilesFragment reaches the owners DAO through it. The Context argument is kept in no
 * field.
 */
package uk.fenrator.saver.ui.fragments.frequentProfiles;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.repository.queries.DataRepository;

import androidx.lifecycle.ViewModel;

public final class FrequentProfilesViewModel extends ViewModel {

    public final DataRepository repository;

    public FrequentProfilesViewModel(Context context, DataRepository dataRepository) {
        this.repository = dataRepository;
        new WeakReference<>(context);
    }

}
