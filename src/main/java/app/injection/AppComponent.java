/*
 * Builds the dependency graph as a tree of nested components. AppComponent is the root and owns
 * the application context module and one lazily built Room database. ActivityRetainedC hands out
 * ActivityC builders, and an ActivityC hands out FragmentC builders plus the view model factory.
 * That factory creates a ViewModelC per request; its map of eight SwitchingProviders builds each
 * view model with a fresh DataRepository. The view model class names listed in ActivityC must
 * match the keys of that map. Builders check their required argument before build, and nested
 * components reach shared state through the references passed down to them.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.config.ConfigSource;

import uk.fenrator.saver.ui.fragments.downloads.DownloadsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.instagram.MediaRepository;

import uk.fenrator.saver.ui.fragments.preview.PageFragment;

import app.repository.queries.DataRepository;

import uk.fenrator.saver.applications.FenraTorApplication;
import uk.fenrator.saver.data.db.AppDatabase;
import uk.fenrator.saver.ui.activities.InfoActivity;
import uk.fenrator.saver.ui.activities.InstaBrowserActivity;
import uk.fenrator.saver.ui.activities.MainActivity;
import uk.fenrator.saver.ui.activities.PlayerActivity;
import uk.fenrator.saver.ui.activities.PreviewActivity;
import uk.fenrator.saver.ui.activities.SettingsActivity;
import uk.fenrator.saver.ui.activities.SplashActivity;
import uk.fenrator.saver.ui.fragments.downloads.DownloadsPagerFragment;
import uk.fenrator.saver.ui.fragments.downloads.DownloadsViewModel;
import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesFragment;
import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesViewModel;
import uk.fenrator.saver.ui.fragments.home.HomeFragment;
import uk.fenrator.saver.ui.fragments.home.HomeViewModel;
import uk.fenrator.saver.ui.fragments.howTo.HowToFragment;
import uk.fenrator.saver.ui.fragments.stories.StoriesFragment;
import uk.fenrator.saver.ui.fragments.stories.StoriesViewModel;
import uk.fenrator.saver.ui.fragments.stories.UserStoriesFragment;
import uk.fenrator.saver.ui.viewModels.InstaBrowserViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;
import uk.fenrator.saver.ui.viewModels.PlayerViewModel;
import uk.fenrator.saver.ui.viewModels.PreviewViewModel;

/**
 * Root component. Every nested component keeps a reference to it for the context module and the
 * shared database.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Self reference handed to child builders so nested components can reach this root's fields.
     */
    public final AppComponent appComponent = this;
    /**
     * Holds a Sentinel until the first dataRepository() call stores the AppDatabase here. It is
     * volatile so the unlocked read in that double check sees a fully published instance. All
     * ViewModelC components under this root share it.
     */
    public volatile Object appDatabase = new Sentinel();
    /**
     * Source of the application Context for every provideContext call in this file.
     */
    public final ApplicationContextModule contextModule;

    /**
     * No null check here; Builder.build rejects a missing module before this runs.
     */
    public AppComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
    }

    /**
     * Entry point used to create the root; contextModule must be set before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call. Each ActivityRetainedC it builds therefore has its
        // own lifecycle field.
        return new ActivityRetainedCBuilder(appComponent);
    }

    /**
     * Nothing is injected into the application; the call returns at once.
     */
    @Override
    public void injectApplication(FenraTorApplication application) {}

    /**
     * One retained scope. The ActivityC and ViewModelC instances built from it keep a reference to
     * it and to the root.
     */
    public static final class ActivityRetainedC extends ActivityRetainedInjector {
        public final ActivityRetainedC activityRetainedC = this;
        /**
         * Starts as a Sentinel and is replaced by the lifecycle on the first
         * getActivityRetainedLifecycle call, by the same double-check pattern used for
         * appDatabase.
         */
        public volatile Object lifecycle = new Sentinel();
        public final AppComponent appComponent;

        public ActivityRetainedC(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new activity builder on each call, tied to this retained scope and its root.
            return new ActivityCBuilder(appComponent, activityRetainedC);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Lazily creates the lifecycle once; the sentinel marks "not yet created".
            Object current = lifecycle;
            if (current instanceof Sentinel) {
                // Locks on the Sentinel object that was read. Threads that race on first use all
                // see the same Sentinel, so they take turns here.
                synchronized (current) {
                    // Re-reads inside the lock because a thread that held it earlier may already
                    // have stored the lifecycle.
                    Object created = lifecycle;
                    if (created instanceof Sentinel) {
                        created = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        // Passes the still-unset field value and the new lifecycle to
                        // DoubleCheck.reentrantCheck before the lifecycle is published.
                        DoubleCheck.reentrantCheck(lifecycle, created);
                        lifecycle = created;
                    }
                    // Both the creating thread and late arrivals leave the lock with the stored
                    // lifecycle.
                    current = created;
                }
            }
            return (ActivityRetainedLifecycle) current;
        }

        /**
         * Short-lived component created through ViewModelCBuilder for one view model request. Its
         * providers are created lazily and cached on this instance.
         */
        public static final class ViewModelC extends ViewModelInjector {
            /**
             * Null until getHiltViewModelMap first runs. After that the same provider object is
             * reused on later calls to the map.
             */
            public volatile Provider<DownloadsViewModel> downloadsViewModelProvider;
            public volatile Provider<FrequentProfilesViewModel> frequentProfilesViewModelProvider;
            public volatile Provider<HomeViewModel> homeViewModelProvider;
            public volatile Provider<InstaBrowserViewModel> instaBrowserViewModelProvider;
            public volatile Provider<MainViewModel> mainViewModelProvider;
            public volatile Provider<PlayerViewModel> playerViewModelProvider;
            public volatile Provider<PreviewViewModel> previewViewModelProvider;
            public volatile Provider<StoriesViewModel> storiesViewModelProvider;
            public final ViewModelC viewModelC = this;
            public final AppComponent appComponent;
            public final ActivityRetainedC activityRetainedC;

            /**
             * The state handle is required by the builder but is not kept in any field.
             */
            public ViewModelC(AppComponent appComponent, ActivityRetainedC activityRetainedC, SavedStateHandle stateHandle) {
                this.appComponent = appComponent;
                this.activityRetainedC = activityRetainedC;
            }

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Capacity 8 matches the eight entries put below.
                MapBuilder builder = MapBuilder.newMapBuilder(8);
                Provider<DownloadsViewModel> downloadsProvider = downloadsViewModelProvider;
                // This check is not synchronized, so two threads can each create a provider. Both
                // are equivalent because a SwitchingProvider holds only the component and its id.
                if (downloadsProvider == null) {
                    // Id 0 selects the DownloadsViewModel branch of SwitchingProvider.get; ids 1
                    // to 7 below map the same way to their cases.
                    downloadsProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 0);
                    downloadsViewModelProvider = downloadsProvider;
                }
                // The key is the view model's fully qualified class name. It must equal the string
                // listed in ActivityC.getHiltInternalFactoryFactory, or that view model cannot be
                // looked up.
                builder.put("uk.fenrator.saver.ui.fragments.downloads.DownloadsViewModel", downloadsProvider);
                Provider<FrequentProfilesViewModel> frequentProfilesProvider = frequentProfilesViewModelProvider;
                if (frequentProfilesProvider == null) {
                    frequentProfilesProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 1);
                    frequentProfilesViewModelProvider = frequentProfilesProvider;
                }
                builder.put("uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesViewModel", frequentProfilesProvider);
                Provider<HomeViewModel> homeProvider = homeViewModelProvider;
                if (homeProvider == null) {
                    homeProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 2);
                    homeViewModelProvider = homeProvider;
                }
                builder.put("uk.fenrator.saver.ui.fragments.home.HomeViewModel", homeProvider);
                Provider<InstaBrowserViewModel> instaBrowserProvider = instaBrowserViewModelProvider;
                if (instaBrowserProvider == null) {
                    instaBrowserProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 3);
                    instaBrowserViewModelProvider = instaBrowserProvider;
                }
                builder.put("uk.fenrator.saver.ui.viewModels.InstaBrowserViewModel", instaBrowserProvider);
                Provider<MainViewModel> mainProvider = mainViewModelProvider;
                if (mainProvider == null) {
                    mainProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 4);
                    mainViewModelProvider = mainProvider;
                }
                builder.put("uk.fenrator.saver.ui.viewModels.MainViewModel", mainProvider);
                Provider<PlayerViewModel> playerProvider = playerViewModelProvider;
                if (playerProvider == null) {
                    playerProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 5);
                    playerViewModelProvider = playerProvider;
                }
                builder.put("uk.fenrator.saver.ui.viewModels.PlayerViewModel", playerProvider);
                Provider<PreviewViewModel> previewProvider = previewViewModelProvider;
                if (previewProvider == null) {
                    previewProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 6);
                    previewViewModelProvider = previewProvider;
                }
                builder.put("uk.fenrator.saver.ui.viewModels.PreviewViewModel", previewProvider);
                Provider<StoriesViewModel> storiesProvider = storiesViewModelProvider;
                if (storiesProvider == null) {
                    storiesProvider = new SwitchingProvider<>(appComponent, activityRetainedC, viewModelC, 7);
                    storiesViewModelProvider = storiesProvider;
                }
                builder.put("uk.fenrator.saver.ui.fragments.stories.StoriesViewModel", storiesProvider);
                // The returned map has eight keys. A lookup by any other class name finds no
                // provider.
                return builder.build();
            }

            /**
             * Builds a new DataRepository on each call, with two new ConfigSource instances and a
             * new MediaRepository. Only the AppDatabase is shared, through the root.
             */
            public final DataRepository dataRepository() {
                // Every provideContext call reads the same module, so all the contexts passed
                // below come from that one module.
                Context repositoryContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                Context configContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                ConfigSource configSource = new ConfigSource(configContext);
                AppComponent component = appComponent;
                // Lazily builds the database once; the sentinel marks "not yet created".
                Object database = component.appDatabase;
                if (database instanceof Sentinel) {
                    // Locks on the Sentinel that was read, so concurrent first calls build the
                    // database only once.
                    synchronized (database) {
                        // Re-read under the lock; another thread may have finished building while
                        // this one waited.
                        Object created = component.appDatabase;
                        if (created instanceof Sentinel) {
                            // Opens the Room database file "data.db" with the application context.
                            // Only the first caller reaches this line for a given root.
                            created = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), AppDatabase.class, "data.db").build();
                            // The unset field value and the new database go to
                            // DoubleCheck.reentrantCheck before the field is overwritten.
                            DoubleCheck.reentrantCheck(component.appDatabase, created);
                            component.appDatabase = created;
                        }
                        database = created;
                    }
                }
                // After the check, the field holds an AppDatabase, so this cast holds for every
                // caller.
                AppDatabase appDatabase = (AppDatabase) database;
                Context mediaContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                Context mediaConfigContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                ConfigSource mediaConfigSource = new ConfigSource(mediaConfigContext);
                // The media repository gets its own ConfigSource, separate from the one given to
                // DataRepository.
                MediaRepository mediaRepository = new MediaRepository(mediaContext, mediaConfigSource);
                return new DataRepository(repositoryContext, configSource, appDatabase, mediaRepository);
            }

            /**
             * One class serves all eight view model types, picked by id. Each get() call builds a
             * new instance and caches nothing.
             */
            public static final class SwitchingProvider<T> implements Provider<T> {
                public final ViewModelC viewModelC;
                public final int id;

                public SwitchingProvider(AppComponent appComponent, ActivityRetainedC activityRetainedC, ViewModelC viewModelC, int id) {
                    this.viewModelC = viewModelC;
                    this.id = id;
                }

                @Override
                public T get() {
                    // The id is fixed at construction, so a given provider always returns the same
                    // view model type.
                    switch (id) {
                        case 0:
                            {
                                ViewModelC component = viewModelC;
                                // For id 0 this builds a DownloadsViewModel from the application
                                // context and a fresh DataRepository. Two get() calls give two
                                // view models with separate repositories that share one
                                // AppDatabase.
                                return (T) new DownloadsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        case 1:
                            {
                                ViewModelC component = viewModelC;
                                return (T) new FrequentProfilesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        case 2:
                            {
                                ViewModelC component = viewModelC;
                                return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        case 3:
                            {
                                ViewModelC component = viewModelC;
                                return (T) new InstaBrowserViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        case 4:
                            {
                                ViewModelC component = viewModelC;
                                return (T) new MainViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        case 5:
                            {
                                ViewModelC component = viewModelC;
                                return (T) new PlayerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        case 6:
                            {
                                ViewModelC component = viewModelC;
                                return (T) new PreviewViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        case 7:
                            {
                                ViewModelC component = viewModelC;
                                return (T) new StoriesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextModule), component.dataRepository());
                            }
                        default:
                            // Ids outside 0 to 7 end here; the AssertionError carries the bad id.
                            throw new AssertionError(id);
                    }
                }
            }
        }

        /**
         * Builds a ViewModelC. savedStateHandle must be called with a non-null handle before
         * build.
         */
        public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
            public SavedStateHandle stateHandle;
            public final AppComponent appComponent;
            public final ActivityRetainedC activityRetainedC;

            public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedC activityRetainedC) {
                this.appComponent = appComponent;
                this.activityRetainedC = activityRetainedC;
            }

            @Override
            public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
                // Rejects null with a NullPointerException at set time rather than at build time.
                this.stateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelC build() {
                // Throws IllegalStateException if savedStateHandle was never called.
                Preconditions.checkBuilderRequirement(stateHandle, SavedStateHandle.class);
                return new ViewModelC(appComponent, activityRetainedC, stateHandle);
            }
        }

        /**
         * Activity component used for every listed activity type. It also supplies the view model
         * factory inputs and fragment builders.
         */
        public static final class ActivityC extends CompositeActivityInjector {
            public final ActivityC activityC = this;
            public final AppComponent appComponent;
            public final ActivityRetainedC activityRetainedC;

            public ActivityC(AppComponent appComponent, ActivityRetainedC activityRetainedC, Activity activity) {
                this.appComponent = appComponent;
                this.activityRetainedC = activityRetainedC;
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // The application context is cast to Application. This throws ClassCastException
                // if the module's context does not return an Application.
                Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule).getApplicationContext();
                // Fails fast if the application context came back null.
                Preconditions.checkNotNullFromProvides(applicationContext);
                // These eight names must match the keys of ViewModelC.getHiltViewModelMap one for
                // one.
                ArrayList list = new ArrayList<>(8);
                list.add("uk.fenrator.saver.ui.fragments.downloads.DownloadsViewModel");
                list.add("uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesViewModel");
                list.add("uk.fenrator.saver.ui.fragments.home.HomeViewModel");
                list.add("uk.fenrator.saver.ui.viewModels.InstaBrowserViewModel");
                list.add("uk.fenrator.saver.ui.viewModels.MainViewModel");
                list.add("uk.fenrator.saver.ui.viewModels.PlayerViewModel");
                list.add("uk.fenrator.saver.ui.viewModels.PreviewViewModel");
                list.add("uk.fenrator.saver.ui.fragments.stories.StoriesViewModel");
                // With eight entries, the third branch always applies and gives an unmodifiable
                // HashSet. One entry would give a singleton set; none would give the empty set.
                Set set = list.isEmpty() ? Collections.emptySet()
                        : list.size() == 1 ? Collections.singleton(list.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(list));
                // A fresh builder on each call, bound to this activity's retained scope. All view
                // models created through it share that scope's root database.
                ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedC);
                // The library factory receives the application, the allowed view model names and
                // the builder it uses to create a ViewModelC per request.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationContext, set, viewModelCBuilder);
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Each fragment builder carries this ActivityC, so fragments reach the same view
                // model setup as their activity.
                return new FragmentCBuilder(appComponent, activityRetainedC, activityC);
            }

            /**
             * No members are injected into the activity. This and the other activity inject
             * methods below return at once.
             */
            @Override
            public void injectMainActivity(MainActivity activity) {}

            @Override
            public void injectInfoActivity(InfoActivity activity) {}

            @Override
            public void injectPreviewActivity(PreviewActivity activity) {}

            @Override
            public void injectSplashActivity(SplashActivity activity) {}

            @Override
            public void injectSettingsActivity(SettingsActivity activity) {}

            @Override
            public void injectPlayerActivity(PlayerActivity activity) {}

            @Override
            public void injectInstaBrowserActivity(InstaBrowserActivity activity) {}

            /**
             * Fragment component used for every listed fragment type. It relies on its parent
             * ActivityC for view model creation.
             */
            public static final class FragmentC extends FragmentInjector {
                public final ActivityC activityC;

                public FragmentC(AppComponent appComponent, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
                    this.activityC = activityC;
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Delegates to the activity, so a fragment gets the same eight view model
                    // names and a builder bound to the same retained scope.
                    return activityC.getHiltInternalFactoryFactory();
                }

                /**
                 * No members are injected into the fragment. The other fragment inject methods
                 * below do the same.
                 */
                @Override
                public void injectHowToFragment(HowToFragment fragment) {}

                @Override
                public void injectUserStoriesFragment(UserStoriesFragment fragment) {}

                @Override
                public void injectDownloadsPagerFragment(DownloadsPagerFragment fragment) {}

                @Override
                public void injectHomeFragment(HomeFragment fragment) {}

                @Override
                public void injectDownloadsFragment(DownloadsFragment fragment) {}

                @Override
                public void injectStoriesFragment(StoriesFragment fragment) {}

                @Override
                public void injectFrequentProfilesFragment(FrequentProfilesFragment fragment) {}

                @Override
                public void injectPageFragment(PageFragment fragment) {}
            }

            /**
             * Builds a FragmentC. fragment must be set with a non-null value before build.
             */
            public static final class FragmentCBuilder implements FragmentComponentBuilder {
                public Fragment fragment;
                public final AppComponent appComponent;
                public final ActivityRetainedC activityRetainedC;
                public final ActivityC activityC;

                public FragmentCBuilder(AppComponent appComponent, ActivityRetainedC activityRetainedC, ActivityC activityC) {
                    this.appComponent = appComponent;
                    this.activityRetainedC = activityRetainedC;
                    this.activityC = activityC;
                }

                @Override
                public FragmentCBuilder fragment(Fragment fragment) {
                    // A null fragment fails here with a NullPointerException.
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentC build() {
                    // Throws IllegalStateException if fragment was never set.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentC(appComponent, activityRetainedC, activityC, fragment);
                }
            }
        }

        /**
         * Builds an ActivityC for one activity under this retained scope.
         */
        public static final class ActivityCBuilder implements ActivityComponentBuilder {
            public Activity activity;
            public final AppComponent appComponent;
            public final ActivityRetainedC activityRetainedC;

            public ActivityCBuilder(AppComponent appComponent, ActivityRetainedC activityRetainedC) {
                this.appComponent = appComponent;
                this.activityRetainedC = activityRetainedC;
            }

            @Override
            public ActivityCBuilder activity(Activity activity) {
                // A null activity fails here with a NullPointerException.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityC build() {
                // Throws IllegalStateException if activity was never set.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityC(appComponent, activityRetainedC, activity);
            }
        }
    }

    /**
     * Needs no input besides the root, so build cannot fail on a missing argument.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedC build() {
            // A new retained scope each time, with its own lifecycle and the shared root.
            return new ActivityRetainedC(appComponent);
        }
    }

    /**
     * Collects the context module for the root component.
     */
    public static final class Builder {
        public ApplicationContextModule contextModule;

        public Builder() {}

        /**
         * Accepts null without complaint; the check happens in build.
         */
        public Builder contextModule(ApplicationContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        public AppComponentBase build() {
            // Throws IllegalStateException when contextModule was never set or was set to null.
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            return new AppComponent(contextModule);
        }
    }
}
