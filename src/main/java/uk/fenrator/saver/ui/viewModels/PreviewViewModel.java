/*
 * Backs a preview screen with a loading flag that starts false, plus delete operations. The delete
 * operations go to repository.database, while removeMedia goes through repository.mediaFiles.
 * Callers choose the method by what they remove: one media row, a post with its media list, or a
 * story with its media.
 */
package uk.fenrator.saver.ui.viewModels;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.data.db.entities.Post;
import uk.fenrator.saver.data.db.entities.Story;
import app.repository.queries.DataRepository;

import uk.fenrator.saver.data.db.entities.Media;

import androidx.lifecycle.MutableLiveData;

public final class PreviewViewModel extends ViewModel {
    public DataRepository repository;
    public final MutableLiveData<Boolean> isLoading;

    public PreviewViewModel(Context context, DataRepository repository) {
        this.repository = repository;
        new WeakReference<>(context);
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        loading.setValue(false);

        // Unlike MainViewModel.isLoading, this flag starts with a value, so observers get false
        // right away.
        this.isLoading = loading;
    }

    /**
     * Deletes the media's file through repository.mediaFiles, as MainViewModel.removeMedia does.
     * media must be non-null.
     */
    public final void removeMedia(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.repository.mediaFiles.deleteMedia(media);
    }

    /**
     * Deletes the media's row only, for one page of a post that keeps others.
     */
    public final void deleteMedia(Media media) {
        // Passes null as the last argument, as the other database deletes in this class do.
        this.repository.database.deleteMedia(media, null);
    }

    public final void deletePost(Post post, List<Media> media) {
        this.repository.database.deletePost(post, media, null);
    }

    public final void deleteStory(Story story, Media media) {
        this.repository.database.deleteStory(story, media, null);
    }
}
