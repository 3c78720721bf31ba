/*
 * Copies one story's download progress into that story's state LiveData, and detaches itself once
 * the value equals DownloadWorker's Completed status. The progress source is the LiveData stored
 * under the story's storyId in the shared static DownloadWorker.progressMap. On completion this
 * observer also removes that map entry.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import uk.fenrator.saver.data.remote.models.ResponseStory;

import uk.fenrator.saver.workers.DownloadWorker;

import androidx.lifecycle.MutableLiveData;

public final class DownloadProgressObserver implements Observer {
    public final ResponseStory model;

    public DownloadProgressObserver(ResponseStory model) {
        this.model = model;
    }

    @Override
    public void onChanged(Object o) {
        // Values arrive untyped. Any Number is accepted and truncated to int, and anything else
        // throws ClassCastException.
        final int progress = ((Number) o).intValue();
        MutableLiveData<Integer> state = this.model.getState();
        if (state != null) {
            state.setValue(progress);
        }

        DownloadWorker.DownloadStatus completed = DownloadWorker.DownloadStatus.Completed;
        // Once completed, stop observing this story
        if (progress == completed.toInt()) {
            HashMap<String, MutableLiveData<Integer>> progressMap = DownloadWorker.progressMap;
            LiveData<Integer> progressData = progressMap.get(this.model.storyId);
            if (progressData != null) {
                progressData.removeObserver(this);
            }
            // The entry is removed only after the observer is detached, because the lookup above
            // needs the entry to find the LiveData. The key is removed even when no LiveData was
            // found.
            progressMap.remove(this.model.storyId);
        }
    }
}
