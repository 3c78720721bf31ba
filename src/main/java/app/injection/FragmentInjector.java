package app.injection;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.menu.DownloadsPagerFragmentInjector;
import app.menu.DownloadsPagerHiltInjector;

import home.HomeFragmentBinder;

import howto.HowToFragmentInjector;

import pages.PageFragmentInjector;

import profiles.FrequentProfilesFragmentInjector;

import uk.fenrator.saver.ui.fragments.stories.StoriesFragmentInjector;
import uk.fenrator.saver.ui.fragments.stories.UserStoriesFragmentInjector;

/**
 * Single base type that lets one fragment component serve every fragment injector and the fragment
 * factory entry point.
 */
public abstract class FragmentInjector implements
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        DownloadsPagerHiltInjector,
        DownloadsPagerFragmentInjector,
        FrequentProfilesFragmentInjector,
        HomeFragmentBinder,
        HowToFragmentInjector,
        PageFragmentInjector,
        StoriesFragmentInjector,
        UserStoriesFragmentInjector
{
}
