package uk.fenrator.saver.ui.viewModels;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.repository.queries.DataRepository;

import uk.fenrator.saver.data.db.entities.Media;

import z0.n_2;

/**
 * isLoading starts false, so the preview shows no loading until something sets it.
 */
public final class PreviewViewModel extends ViewModel {
    public DataRepository repository;
    public final n_2<Boolean> isLoading;

    public PreviewViewModel(Context delagate, DataRepository repository) {
        this.repository = repository;
        new WeakReference<>(delagate);
        n_2 loading = new n_2<>();
        loading.l(false);
        n_2<Boolean> loading2 = new n_2<>();
        loading2.l(false);

        this.isLoading = loading2;
    }

    /**
     * Saves through repository.mediaFiles, as MainViewModel.saveMedia does. media must be
     * non-null.
     */
    public final void saveMedia(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.repository.mediaFiles.save(media);
    }
}
