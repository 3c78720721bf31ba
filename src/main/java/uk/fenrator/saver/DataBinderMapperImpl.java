/*
 * Turns Android layout resource ids and root-view tags into the matching generated binding objects
 * for the data binding runtime, and maps back from tags and variable ids to layout ids and names.
 * A layout id goes first through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, and that
 * constant picks a switch case. Inside the case, the tag string stored on the inflated root view
 * picks the binding constructor. getLayoutId runs the reverse path, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names
 * through InnerBrLookup. All three tables are static and filled once at class initialisation, so
 * they must stay in agreement with the switch.
 */
package uk.fenrator.saver;

import app.databinding.ActivityMainBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.AppBarBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ContentMainNavBinding;
import app.databinding.DownloadItemBinding;
import app.databinding.DownloadsBinding;
import app.databinding.FrequentProfilesFragmentBinding;
import app.databinding.HelpMethodsBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.InstaBrowserBinding;
import app.databinding.LauncherBinding;
import app.databinding.ListDialogBinding;
import app.databinding.MediaItemBinding;
import app.databinding.MenuBinding;
import app.databinding.MenuItemRowBinding;
import app.databinding.PlayerBindingImpl;
import app.databinding.PlayerBindingV21Impl;
import app.databinding.PostItemBinding;
import app.databinding.PreviewBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ProgressBinding;
import app.databinding.RateDialogBinding;
import app.databinding.StoriesBindingImpl;
import app.databinding.StoryItemBindingImpl;
import app.databinding.TabsBinding;
import app.databinding.ToggleRowBinding;
import app.databinding.UserItemBinding;
import app.databinding.UserItemBindingImpl;
import app.databinding.UserStoriesBindingImpl;
import app.databinding.WebBrowserBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 30 and never use 0. SparseIntArray.get returns 0 for a
   * missing key, so 0 has to stay free to mean the layout id is not one this mapper handles.
   */
  private static final int LAYOUT_ACTIVITYINFO = 1;

  private static final int LAYOUT_ACTIVITYINSTABROWSER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPLAYER = 4;

  private static final int LAYOUT_ACTIVITYPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_APPBARMAIN = 8;

  private static final int LAYOUT_CONTENTMAIN = 9;

  private static final int LAYOUT_DIALOGALERT = 10;

  private static final int LAYOUT_DIALOGLISTPREFERENCE = 11;

  private static final int LAYOUT_DIALOGLOADER = 12;

  private static final int LAYOUT_DIALOGRATEUS = 13;

  private static final int LAYOUT_FRAGMENTDOWNLOADS = 14;

  private static final int LAYOUT_FRAGMENTDOWNLOADSPAGER = 15;

  private static final int LAYOUT_FRAGMENTFREQUENTPROFILES = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTHOWTO = 18;

  private static final int LAYOUT_FRAGMENTPREVIEW = 19;

  private static final int LAYOUT_FRAGMENTSTORIES = 20;

  private static final int LAYOUT_FRAGMENTUSERSTORIES = 21;

  private static final int LAYOUT_ITEMFREQUENTPROFILE = 22;

  private static final int LAYOUT_ITEMLISTPREFERENCEDIALOG = 23;

  private static final int LAYOUT_ITEMMENU = 24;

  private static final int LAYOUT_ITEMPOSTDOWNLOAD = 25;

  private static final int LAYOUT_ITEMREELFRAGMENT = 26;

  private static final int LAYOUT_ITEMREELTRAY = 27;

  private static final int LAYOUT_ITEMSTORY = 28;

  private static final int LAYOUT_ITEMSTORYDOWNLOAD = 29;

  private static final int LAYOUT_POPUPMENU = 30;

  /**
   * Its capacity of 30 holds one entry per local constant. The field is public and mutable, so any
   * code can read or change it. Each key added here needs a matching switch case in getDataBinder;
   * without one, a lookup hit falls through and the method returns null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each R.layout id gets its local constant, so for example R.layout.fragment_home looks up to
    // 17 and reaches the LAYOUT_FRAGMENTHOME case. A layout id left out of this block makes
    // getDataBinder return null for that layout, and it does not throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insta_browser, LAYOUT_ACTIVITYINSTABROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_preference, LAYOUT_DIALOGLISTPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loader, LAYOUT_DIALOGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads_pager, LAYOUT_FRAGMENTDOWNLOADSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frequent_profiles, LAYOUT_FRAGMENTFREQUENTPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to, LAYOUT_FRAGMENTHOWTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_stories, LAYOUT_FRAGMENTUSERSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frequent_profile, LAYOUT_ITEMFREQUENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_preference_dialog, LAYOUT_ITEMLISTPREFERENCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_download, LAYOUT_ITEMPOSTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reel_fragment, LAYOUT_ITEMREELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reel_tray, LAYOUT_ITEMREELTRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story, LAYOUT_ITEMSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_download, LAYOUT_ITEMSTORYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu, LAYOUT_POPUPMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id gives 0 here, which skips the whole block and returns null. That
    // tells the caller this mapper has no binding for the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the string such as "layout/activity_main_0" that identifies which layout file
      // the root view came from. A root with no tag cannot be matched, so the method throws
      // instead of guessing a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names. For example, activity_info binds to
      // WebBrowserBinding and fragment_how_to to HelpMethodsBinding, so each case matches on
      // the tag alone.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINFO: {
          // The match uses String.equals on the tag, so a tag that is not a String never matches.
          // That case falls to the IllegalArgumentException below, whose message carries the tag's
          // toString value.
          if ("layout/activity_info_0".equals(tag)) {
            return new WebBrowserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTABROWSER: {
          if ("layout/activity_insta_browser_0".equals(tag)) {
            return new InstaBrowserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insta_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_player exists in two resource folders, the default one and layout-v21. Android
        // inflates the v21 variant on API 21 and above. The tag tells the two apart: the default
        // tag builds PlayerBindingImpl and the v21 tag builds PlayerBindingV21Impl. Both tags map
        // back to the same resource id in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          // This test runs only after the default tag has failed, and either tag returns at once.
          // The order of the two tests therefore does not change which class a given tag gets.
          if ("layout-v21/activity_player_0".equals(tag)) {
            return new PlayerBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new PreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new LauncherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTPREFERENCE: {
          if ("layout/dialog_list_preference_0".equals(tag)) {
            return new ListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADER: {
          if ("layout/dialog_loader_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new RateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADS: {
          if ("layout/fragment_downloads_0".equals(tag)) {
            return new DownloadsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADSPAGER: {
          if ("layout/fragment_downloads_pager_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloads_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREQUENTPROFILES: {
          if ("layout/fragment_frequent_profiles_0".equals(tag)) {
            return new FrequentProfilesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frequent_profiles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWTO: {
          if ("layout/fragment_how_to_0".equals(tag)) {
            return new HelpMethodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_to is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new MediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORIES: {
          if ("layout/fragment_stories_0".equals(tag)) {
            return new StoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSTORIES: {
          if ("layout/fragment_user_stories_0".equals(tag)) {
            return new UserStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREQUENTPROFILE: {
          if ("layout/item_frequent_profile_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frequent_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPREFERENCEDIALOG: {
          if ("layout/item_list_preference_dialog_0".equals(tag)) {
            return new ToggleRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_preference_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new MenuItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDOWNLOAD: {
          if ("layout/item_post_download_0".equals(tag)) {
            return new PostItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_download is invalid. Received: " + tag);
        }
        // item_reel_fragment builds UserItemBinding, while item_reel_tray below builds
        // UserItemBindingImpl. They are two different constructors, so a change to either case
        // must keep each layout paired with its own class.
        case  LAYOUT_ITEMREELFRAGMENT: {
          if ("layout/item_reel_fragment_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reel_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREELTRAY: {
          if ("layout/item_reel_tray_0".equals(tag)) {
            return new UserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reel_tray is invalid. Received: " + tag);
        }
        // item_story builds DownloadItemBinding, and item_story_download builds
        // StoryItemBindingImpl. Keep the tag string and the constructor paired exactly as written
        // when editing either case.
        case  LAYOUT_ITEMSTORY: {
          if ("layout/item_story_0".equals(tag)) {
            return new DownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYDOWNLOAD: {
          if ("layout/item_story_download_0".equals(tag)) {
            return new StoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_download is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMENU: {
          if ("layout/popup_menu_0".equals(tag)) {
            return new MenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not registered. It is also reached if the lookup holds a
    // positive value that no case handles. Every constant from 1 to 30 has a case, so that second
    // path only opens if the table gets a value outside that range.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup. That check is what keeps views[0] below
    // from indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. A missing tag still throws, even though no binding
      // would be built after it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss comes back as null. The line below turns that null
    // into 0 instead of unboxing it, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder class, it is initialised by Java on first access. Its table is therefore
   * built the first time convertBrIdToString runs, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 16 matches the sixteen ids, 0 through 15, put below. The keys are dense and
     * start at 0, which is why id 0 has a real name here, unlike the layout tables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "text");
      sKeys.put(2, "state");
      sKeys.put(3, "mainViewModel");
      sKeys.put(4, "media");
      sKeys.put(5, "menuItem");
      sKeys.put(6, "profile");
      sKeys.put(7, "position");
      sKeys.put(8, "postDetails");
      sKeys.put(9, "user");
      sKeys.put(10, "checked");
      sKeys.put(11, "item");
      sKeys.put(12, "storyDetails");
      sKeys.put(13, "title");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "launchMode");
    }
  }

  /**
   * Also a lazily initialised holder. It is first touched by getLayoutId, so getDataBinder can run
   * without building this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds 31 entries for 30 layouts, because activity_player has both a default tag and a v21
     * tag. Every other layout has exactly one tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is the exact string that getDataBinder compares in its switch cases. A tag
      // renamed in one place but not the other breaks the round trip between getLayoutId and
      // getDataBinder for that layout.
      sKeys.put("layout/activity_info_0", uk.fenrator.saver.R.layout.activity_info);
      sKeys.put("layout/activity_insta_browser_0", uk.fenrator.saver.R.layout.activity_insta_browser);
      sKeys.put("layout/activity_main_0", uk.fenrator.saver.R.layout.activity_main);
      sKeys.put("layout/activity_player_0", uk.fenrator.saver.R.layout.activity_player);
      // The v21 tag maps to the same resource id as the default tag on the line above. getLayoutId
      // therefore gives one id for both variants, and getDataBinder then uses the tag again to
      // pick the variant class.
      sKeys.put("layout-v21/activity_player_0", uk.fenrator.saver.R.layout.activity_player);
      sKeys.put("layout/activity_preview_0", uk.fenrator.saver.R.layout.activity_preview);
      sKeys.put("layout/activity_settings_0", uk.fenrator.saver.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", uk.fenrator.saver.R.layout.activity_splash);
      sKeys.put("layout/app_bar_main_0", uk.fenrator.saver.R.layout.app_bar_main);
      sKeys.put("layout/content_main_0", uk.fenrator.saver.R.layout.content_main);
      sKeys.put("layout/dialog_alert_0", uk.fenrator.saver.R.layout.dialog_alert);
      sKeys.put("layout/dialog_list_preference_0", uk.fenrator.saver.R.layout.dialog_list_preference);
      sKeys.put("layout/dialog_loader_0", uk.fenrator.saver.R.layout.dialog_loader);
      sKeys.put("layout/dialog_rate_us_0", uk.fenrator.saver.R.layout.dialog_rate_us);
      sKeys.put("layout/fragment_downloads_0", uk.fenrator.saver.R.layout.fragment_downloads);
      sKeys.put("layout/fragment_downloads_pager_0", uk.fenrator.saver.R.layout.fragment_downloads_pager);
      sKeys.put("layout/fragment_frequent_profiles_0", uk.fenrator.saver.R.layout.fragment_frequent_profiles);
      sKeys.put("layout/fragment_home_0", uk.fenrator.saver.R.layout.fragment_home);
      sKeys.put("layout/fragment_how_to_0", uk.fenrator.saver.R.layout.fragment_how_to);
      sKeys.put("layout/fragment_preview_0", uk.fenrator.saver.R.layout.fragment_preview);
      sKeys.put("layout/fragment_stories_0", uk.fenrator.saver.R.layout.fragment_stories);
      sKeys.put("layout/fragment_user_stories_0", uk.fenrator.saver.R.layout.fragment_user_stories);
      sKeys.put("layout/item_frequent_profile_0", uk.fenrator.saver.R.layout.item_frequent_profile);
      sKeys.put("layout/item_list_preference_dialog_0", uk.fenrator.saver.R.layout.item_list_preference_dialog);
      sKeys.put("layout/item_menu_0", uk.fenrator.saver.R.layout.item_menu);
      sKeys.put("layout/item_post_download_0", uk.fenrator.saver.R.layout.item_post_download);
      sKeys.put("layout/item_reel_fragment_0", uk.fenrator.saver.R.layout.item_reel_fragment);
      sKeys.put("layout/item_reel_tray_0", uk.fenrator.saver.R.layout.item_reel_tray);
      sKeys.put("layout/item_story_0", uk.fenrator.saver.R.layout.item_story);
      sKeys.put("layout/item_story_download_0", uk.fenrator.saver.R.layout.item_story_download);
      sKeys.put("layout/popup_menu_0", uk.fenrator.saver.R.layout.popup_menu);
    }
  }
}
