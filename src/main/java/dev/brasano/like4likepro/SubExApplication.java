/*
 * Keeps process-wide state: the application context and one shared YouTubeHelper built with the
 * YouTube scope. onCreate initialises the app, records the version code and creates the helper;
 * setAccount hands a signed-in account to it, creating the helper first if none exists.
 */
package dev.brasano.like4likepro;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.BaseApplication;
import unnamed.InitCallback;
import unnamed.PrefsStore;
import unnamed.YouTubeHelper;
import unnamed.YouTubeListener;

public class SubExApplication extends BaseApplication {

  public static Context appContext;
  public static YouTubeHelper youTubeHelper;

  public static final String[] scopes = new String[] {"https://www.googleapis.com/auth/youtube"};

  /**
   * Creates the helper with the same scope and listener as onCreate when the field is still null,
   * then applies the account.
   */
  public static void setAccount(Account account) {
    if (youTubeHelper == null) {
      List<String> listScopeAsString = Arrays.asList(scopes);

      YouTubeHelper helper = YouTubeHelper.create(appContext, listScopeAsString);
      helper.setListener(new YouTubeListener());

      youTubeHelper = helper;
    }

    youTubeHelper.applyAccount(account);
  }

  @Override
  public  void onCreate() {
    super.onCreate();
    AppInitializer.initialize(this, new InitCallback());

    // Set before the helper is built here, and used by setAccount when it has to create the helper
    // itself.
    appContext = getApplicationContext();

    try {
      PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      PrefsStore.put("pref_versioncode", "" + pInfo.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    List<String> listScopeAsString = Arrays.asList(scopes);

    YouTubeHelper helper = YouTubeHelper.create(getApplicationContext(), listScopeAsString);
    helper.setListener(new YouTubeListener());

    // singleton instance
    youTubeHelper = helper;
  }
}
