/*
 * Holds the DataRepository passed at construction in a public final field for callers to query;
 * the Context argument is kept in no field.
 */
package uk.fenrator.saver.ui.fragments.downloads;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.repository.queries.DataRepository;

import androidx.lifecycle.ViewModel;

public final class DownloadsViewModel extends ViewModel {

    public final DataRepository repository;

    public DownloadsViewModel(Context context, DataRepository dataRepository) {
        this.repository = dataRepository;
        new WeakReference<>(context);
    }

}
