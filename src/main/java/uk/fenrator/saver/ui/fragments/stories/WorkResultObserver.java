/*
 * Watches the WorkInfo of one story download and turns its final state into callbacks. On
 * SUCCEEDED it prunes finished work, records the story with its owner in the database and calls
 * onDone. On FAILED it passes a localized check-your-internet message to onError. Any other state,
 * and a null WorkInfo, is ignored, so the observer can see several updates before reaching one of
 * these.
 */
package uk.fenrator.saver.ui.fragments.stories;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.data.remote.models.User;

import uk.fenrator.saver.data.remote.models.ResponseStory;
import app.repository.queries.DataRepository;

public final class WorkResultObserver implements Observer {
    /**
     * onDone and onError may be null; each is invoked only when non-null.
     */
    public final Function1 onError;

    public final StoriesViewModel viewModel;
    public final Context context;

    public final Function0 onDone;

    /**
     * pruneWork is called on this WorkManager and clears all of its finished work, not only this
     * request.
     */
    public final WorkManager workManager;
    public final ResponseStory responseStory;
    public final User user;

    public WorkResultObserver(WorkManager workManager, StoriesViewModel viewModel, User user, ResponseStory responseStory, Function0 onDone, Function1 onError, Context context) {
        this.workManager = workManager;
        this.viewModel = viewModel;
        this.user = user;
        this.responseStory = responseStory;
        this.onDone = onDone;
        this.onError = onError;
        this.context = context;
    }

    @Override
    public final void onChanged(final Object value) {
        final WorkInfo workInfo = (WorkInfo) value;
        if (workInfo != null) {
            final WorkInfo.State state = workInfo.getState();
            // On success, workManager.pruneWork() runs first. The story and user are then handed
            // to saveStory on the repository scope, and only then does onDone run.
            if (state == WorkInfo.State.SUCCEEDED) {
                this.workManager.pruneWork();
                final DataRepository.Database database = this.viewModel.repository.database;
                final User user = this.user;
                final ResponseStory responseStory = this.responseStory;
                // A null user or story throws here, after pruneWork has already run and before
                // anything is saved or onDone is called.
                Intrinsics.checkNotNullParameter(user, "user");
                Intrinsics.checkNotNullParameter(responseStory, "rStory");
                database.saveStory(responseStory, user, null);
                final Function0 onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke();
                }
            }
            else if (state == WorkInfo.State.FAILED) {
                final Function1 onError = this.onError;
                if (onError != null) {
                    // The message is read from resources through the stored context, and only when
                    // onError is set.
                    String string = this.context.getString(R.string.check_your_internet_and_try_again);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.check_your_internet_and_try_again)");
                    onError.invoke(string);
                }
            }
        }
    }
}
