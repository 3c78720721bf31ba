package uk.fenrator.saver.ui.fragments.home;

import java.util.HashMap;

import uk.fenrator.saver.workers.DownloadWorker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Copies one work item's progress into HomeViewModel.statusCode and detaches itself once that item
 * reports completion.
 */
public final class DownloadProgressObserver implements Observer {
    public final HomeViewModel viewModel;
    public final String workId;

    public DownloadProgressObserver(HomeViewModel homeViewModel, String str) {
        this.viewModel = homeViewModel;
        this.workId = str;
    }

    @Override
    
    public final void onChanged(Object obj) {
        int iIntValue = ((Number) obj).intValue();
        // Every value, including the final -2, is published before cleanup.
        this.viewModel.statusCode.setValue(Integer.valueOf(iIntValue));
        DownloadWorker.DownloadStatus completed = DownloadWorker.DownloadStatus.Completed;
        // the download has completed: stop observing its progress
        if (iIntValue == -2) {
            DownloadWorker.Companion companion = DownloadWorker.Companion;
            HashMap<String, MutableLiveData<Integer>> progressLiveData = DownloadWorker.progressMap;
            MutableLiveData<Integer> userLiveData = progressLiveData.get(this.workId);
            if (userLiveData != null) {
                userLiveData.removeObserver(this);
            }
            // The map entry is removed as well, so a later lookup by this work id finds nothing.
            progressLiveData.remove(this.workId);
        }
    }
}
