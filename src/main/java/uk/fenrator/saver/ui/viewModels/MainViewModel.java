/*
 * Activity-level view model shared between fragments. UserStoriesFragment raises isLoading and
 * observes permissionsGranted, and loadReelTray lowers isLoading through its callback wrappers.
 * Settings are read through repository.config. The count-down and login getters first write a
 * default for a missing key, so later reads find a stored value. Deletions and lookups are passed
 * to repository.database or repository.mediaFiles, and results come back through callbacks.
 */
package uk.fenrator.saver.ui.viewModels;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.data.db.entities.Post;
import uk.fenrator.saver.data.db.entities.Story;

import app.instagram.MediaRepository;

import app.repository.queries.DataRepository;

import app.config.ConfigSource;
import app.config.LoginFlow;

import uk.fenrator.saver.data.remote.models.ReelTray;

import uk.fenrator.saver.R;
import uk.fenrator.saver.data.db.entities.Media;

/**
 * Activity-scoped state shared by fragments: loading, permissions and premium flags, plus
 * preference accessors over repository.config.
 */
public final class MainViewModel extends ViewModel {
  /**
   * Because it has no initial value, observers receive nothing until something calls setValue.
   */
  public final MutableLiveData<Boolean> isLoading;
  public final MutableLiveData<Boolean> permissionsGranted;
  public final MutableLiveData<Boolean> isPremium;
  public DataRepository repository;

  /**
   * isLoading gets no starting value here, while permissionsGranted and isPremium start false.
   */
  public MainViewModel(Context context, DataRepository repository) {
    // The constructor calls setValue, so the view model must be created on the main thread.
    this.repository = repository;
    new WeakReference<>(context);
    MutableLiveData<Boolean> loading = new MutableLiveData<>();
    isLoading = loading;
    MutableLiveData<Boolean> granted = new MutableLiveData<>();
    granted.setValue(false);

    this.permissionsGranted = granted;
    MutableLiveData<Boolean> premium = new MutableLiveData<>();
    premium.setValue(false);

    this.isPremium = premium;
  }

  /**
   * Goes through repository.mediaFiles, while the delete methods below go through
   * repository.database.
   */
  public final void removeMedia(Media media) {
    Intrinsics.checkNotNullParameter(media, "media");
    repository.mediaFiles.deleteMedia(media);
  }

  /**
   * Deletes the post's rows: its media, then the post.
   */
  public final void deletePost(Post post, List<Media> media) {
    repository.database.deletePost(post, media, null);
  }

  /**
   * Passes null as the last argument, as deletePost does.
   */
  public final void deleteStory(Story story, Media media) {
    repository.database.deleteStory(story, media, null);
  }

  /**
   * The flag chooses the loading path. If it is false, isLoading is set true now and both wrappers
   * get silent false, so isLoading goes false after the caller's callback runs. If it is true,
   * isLoading is left untouched throughout. Example: loadReelTray(false, r, e) followed by a
   * success gives isLoading true, then r(tray), then isLoading false.
   */
  public final void loadReelTray(boolean shouldShowLoading, Function1<? super ReelTray, Unit> onResponse, Function1<? super String, Unit> onFailure) {
    if (!shouldShowLoading) {
      isLoading.setValue(true);
    }
    DataRepository.Remote remote = repository.remote;
    SuccessCallbackWrapper onSuccess = new SuccessCallbackWrapper(onResponse, shouldShowLoading, this);
    ErrorCallbackWrapper onError = new ErrorCallbackWrapper(onFailure, shouldShowLoading, this);
    remote.getClass();
    MediaRepository mediaRepo = remote.api;
    mediaRepo.getClass();
    mediaRepo.loadReelTray(onSuccess, onError);
  }

  public final int getRateUsCountDown() {
    ConfigSource countDownPref = repository.config;
    countDownPref.getClass();
    Intrinsics.checkNotNullParameter("pref_rate_us_count_down", "key");
    // A missing key is first saved as 0. Because apply() updates the in-memory preferences
    // immediately, the read below returns that 0.
    if (!countDownPref.preferences.contains("pref_rate_us_count_down")) {
      SharedPreferences.Editor editor = countDownPref.preferences.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");
      editor.putInt("pref_rate_us_count_down", 0);
      editor.apply();
    }
    return countDownPref.preferences.getInt("pref_rate_us_count_down", 0);
  }

  /**
   * Returns an empty string when the config's context has been collected. Otherwise it returns
   * the stored theme, or the system default string if none is stored.
   */
  public final String getThemePreference() {
    ConfigSource themePref = repository.config;
    String defaultValue;
    Context context = themePref.context.get();
    if (context == null) {
      defaultValue = "";
    } else {
      String themeToken = context.getString(R.string.pref_select_theme_key);
      Intrinsics.checkNotNullExpressionValue(themeToken, "context.getString(R.string.pref_select_theme_key)");
      String systemTheme = context.getString(R.string.system_default);
      Intrinsics.checkNotNullExpressionValue(systemTheme, "context.getString(R.string.system_default)");
      defaultValue = themePref.getString(themeToken, systemTheme);
    }
    return defaultValue;
  }

  /**
   * Works like getThemePreference, except the fallback is the literal "auto" instead of a string
   * resource. An empty string is returned when the config's context has been collected.
   */
  public final String getLanguagePreference() {
    ConfigSource languagePref = repository.config;
    String defaultValue;
    Context context = languagePref.context.get();
    if (context == null) {
      defaultValue = "";
    } else {
      String languageToken = context.getString(R.string.pref_select_language_key);
      Intrinsics.checkNotNullExpressionValue(languageToken, "context.getString(R.string.pref_select_language_key)");
      String systemLanguage = "auto";
      defaultValue = languagePref.getString(languageToken, systemLanguage);
    }
    return defaultValue;
  }

  public final boolean isLoggedIn() {
    ConfigSource loginStatus = this.repository.config;
    loginStatus.getClass();
    Intrinsics.checkNotNullParameter("pref_is_logged_in", "key");
    // A missing key is stored as false before reading. The result becomes true once PageLoadClient
    // in InstaBrowserViewModel has seen both login cookies.
    if (!loginStatus.preferences.contains("pref_is_logged_in")) {
      SharedPreferences.Editor prefEditor = loginStatus.preferences.edit();
      Intrinsics.checkNotNullExpressionValue(prefEditor, "preferences.edit()");
      prefEditor.putBoolean("pref_is_logged_in", false);
      prefEditor.apply();
    }

    return loginStatus.preferences.getBoolean("pref_is_logged_in", false);
  }

  public final LoginFlow<Boolean> getLoginStatusFlow() {
    return this.repository.config.getLoginStatus();
  }

  /**
   * The result arrives through callBack. postId is checked for null here, while loadPost below
   * does no such check.
   */
  public final void loadPostMedia(String postId, Function1<? super List<Media>, Unit> callBack) {
    Intrinsics.checkNotNullParameter(postId, "postId");
    DataRepository.Database repo = repository.database;
    repo.getClass();
    repo.getMediaByPostId(postId, (Function1) callBack);
  }

  public final void loadPost(String postId, Function1<? super Post, Unit> onResponse) {
    DataRepository.Database database = repository.database;
    database.getPostById(postId, onResponse);
  }

  /**
   * Overwrites the stored value with any int, including negatives, with no range check.
   */
  public final void setRateUsCountDown(int time) {
    ConfigSource countDownPref = repository.config;
    countDownPref.getClass();
    Intrinsics.checkNotNullParameter("pref_rate_us_count_down", "key");
    SharedPreferences.Editor editor = countDownPref.preferences.edit();
    Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");
    editor.putInt("pref_rate_us_count_down", time);
    editor.apply();
  }
}
