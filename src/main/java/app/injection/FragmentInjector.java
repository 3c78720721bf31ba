/*
 * Base type of the fragment component. It joins Hilt's FragmentComponent, the fragment view model
 * factory entry point and one injector interface per fragment. AppComponent's FragmentC implements
 * all of them: it delegates view model factory creation to its parent activity component and
 * injects no members into any fragment. One class therefore serves every listed fragment type.
 */
package app.injection;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import uk.fenrator.saver.ui.fragments.downloads.DownloadsFragmentInjector;
import uk.fenrator.saver.ui.fragments.downloads.DownloadsPagerFragmentInjector;

import uk.fenrator.saver.ui.fragments.home.HomeFragmentBinder;

import uk.fenrator.saver.ui.fragments.howTo.HowToFragmentInjector;

import uk.fenrator.saver.ui.fragments.preview.PageFragmentInjector;

import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesFragmentInjector;

import uk.fenrator.saver.ui.fragments.stories.StoriesFragmentInjector;
import uk.fenrator.saver.ui.fragments.stories.UserStoriesFragmentInjector;

public abstract class FragmentInjector implements
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        DownloadsPagerFragmentInjector,
        DownloadsFragmentInjector,
        FrequentProfilesFragmentInjector,
        HomeFragmentBinder,
        HowToFragmentInjector,
        PageFragmentInjector,
        StoriesFragmentInjector,
        UserStoriesFragmentInjector
{
}
