package app.injection;

import components.GeneratedComponent;

import downloads.DownloadsFragmentInjector;
import app.menu.DownloadsPagerFragmentInjector;

import factories.DefaultFactories;

import home.HomeFragmentBinder;

import howto.HowToFragmentInjector;

import pages.PageFragmentInjector;

import profiles.FrequentProfilesFragmentInjector;

import app.toast.StoriesFragmentInjector;
import app.toast.UserStoriesFragmentInjector;

/**
 * Single base type that lets one fragment component serve every fragment injector and the fragment
 * factory entry point.
 */
public abstract class FragmentInjector implements
        DefaultFactories.FragmentEntryPoint,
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
