/*
 * Relays each integer status from one download's progress LiveData into HomeViewModel.statusCode.
 * On the Completed status it detaches itself from that LiveData, held in DownloadWorker's shared
 * progressMap, and removes the map entry for its workId.
 */
package uk.fenrator.saver.ui.fragments.home;

import java.util.HashMap;

import uk.fenrator.saver.workers.DownloadWorker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class DownloadProgressObserver implements Observer {
    public final HomeViewModel viewModel;
    public final String workId;

    public DownloadProgressObserver(HomeViewModel homeViewModel, String workId) {
        this.viewModel = homeViewModel;
        this.workId = workId;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null Number; a null throws NullPointerException here.
        int status = ((Number) obj).intValue();
        // Every value, including the final Completed, is published before cleanup.
        this.viewModel.statusCode.setValue(status);
        DownloadWorker.DownloadStatus completed = DownloadWorker.DownloadStatus.Completed;
        // the download has completed: stop observing its progress
        if (status == completed.toInt()) {
            HashMap<String, MutableLiveData<Integer>> progressLiveData = DownloadWorker.progressMap;
            MutableLiveData<Integer> progress = progressLiveData.get(this.workId);
            if (progress != null) {
                progress.removeObserver(this);
            }
            // The entry is removed even when no LiveData was found under workId.
            progressLiveData.remove(this.workId);
        }
    }
}
