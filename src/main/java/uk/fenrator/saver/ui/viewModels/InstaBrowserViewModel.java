/*
 * Keeps the state of the login WebView: a loading flag, the starting URL, and two client objects
 * to attach to the WebView. When a page finishes, PageLoadClient copies the page's cookie header
 * and the csrftoken, sessionid and ds_user_id cookies into repository.config. Once both sessionid
 * and ds_user_id are present, it also sets the logged-in flag that MainViewModel.isLoggedIn reads
 * back. Finished loads and errors both clear isLoading.
 */
package uk.fenrator.saver.ui.viewModels;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.repository.queries.DataRepository;

import app.config.ConfigSource;

import uk.fenrator.saver.utils.UrlUtils;

import androidx.lifecycle.MutableLiveData;

/*
 * ViewModel for the WebView used to log into Instagram
 */

public final class InstaBrowserViewModel extends ViewModel {
  public final ConsoleChromeClient chromeClient;
  public final PageLoadClient pageLoadClient;
  public DataRepository repository;
  /**
   * The start page for the WebView. Nothing in this class changes it.
   */
  public String currentUrl;

  /**
   * Starts true, and is set false by onPageFinished or onReceivedError.
   */
  public MutableLiveData<Boolean> isLoading;

  public InstaBrowserViewModel(Context context, DataRepository repository) {
    this.repository = repository;
    new WeakReference<>(context);
    MutableLiveData<Boolean> loading = new MutableLiveData<>();
    loading.setValue(Boolean.TRUE);
    isLoading = loading;
    currentUrl = "https://www.instagram.com/";

    pageLoadClient = new PageLoadClient();
    chromeClient = new ConsoleChromeClient();
  }


  public final class PageLoadClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Defers to WebViewClient's default, which lets the WebView load the URL itself.
      return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(url, "url");
      super.onPageFinished(view, url);
      InstaBrowserViewModel.this.isLoading.setValue(Boolean.FALSE);
      // The whole cookie header for url is stored as one string. Each value below is written only
      // when it is present, so a missing cookie leaves any earlier stored value in place.
      String cookies = CookieManager.getInstance().getCookie(url);
      ConfigSource cookieData = repository.config;
      cookieData.getClass();
      if (cookies != null) {
        cookieData.putString("pref_cookie", cookies);
      }

      String csrf = UrlUtils.getCookie(url, "csrftoken");
      ConfigSource csrfPrefs = repository.config;
      csrfPrefs.getClass();
      if (csrf != null) {
        csrfPrefs.putString("pref_csrf", csrf);
      }

      String sessionId = UrlUtils.getCookie(url, "sessionid");
      String userId = UrlUtils.getCookie(url, "ds_user_id");

      ConfigSource session = repository.config;
      session.getClass();
      String sessionCookie = UrlUtils.getCookie(url, "sessionid");
      if (sessionCookie != null) {
        session.putString("pref_session", sessionCookie);
      }

      ConfigSource userid = repository.config;
      userid.getClass();
      String userIdCookie = UrlUtils.getCookie(url, "ds_user_id");
      if (userIdCookie != null) {
        userid.putString("pref_user_id", userIdCookie);
      }

      // Signal that user logged in if both necessary cookies are present
      if ((sessionId != null) && (userId != null)) {
        ConfigSource loginStatus = repository.config;
        loginStatus.getClass();
        Intrinsics.checkNotNullParameter("pref_is_logged_in", "key");
        // Writes the flag through the SharedPreferences editor directly. apply() updates the
        // in-memory preferences at once and saves to disk asynchronously.
        SharedPreferences.Editor prefEditor = loginStatus.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(prefEditor, "preferences.edit()");
        prefEditor.putBoolean("pref_is_logged_in", true);
        prefEditor.apply();
      }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(error, "error");
      // This overload is called for failed subresources too. An error on any resource therefore
      // ends the loading state, even if the main page is still loading.
      super.onReceivedError(view, request, error);
      InstaBrowserViewModel.this.isLoading.setValue(Boolean.FALSE);
    }
  }

  public final class ConsoleChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
      String message = consoleMessage.message();
      int lineNumber = consoleMessage.lineNumber();
      String sourceId = consoleMessage.sourceId();
      // Returns WebChromeClient's default result, so console messages get the default handling.
      return super.onConsoleMessage(consoleMessage);
    }
  }
}
