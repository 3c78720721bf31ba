package uk.fenrator.saver.workers

import androidx.lifecycle.MutableLiveData

class DownloadWorker {

    /**
     * The values that a download's progress LiveData holds besides a percentage.
     */
    enum class DownloadStatus(private val code: Int) {
        Idle(-3),
        Completed(-2),
        Indeterminate(-1);

        fun toInt(): Int = code
    }

    companion object {
        /**
         * Progress of each running download, by its work id.
         */
        @JvmField
        val progressMap = HashMap<String, MutableLiveData<Int>>()
    }
}
