/*
 * Application subclass whose onCreate only defers to BaseApplication's onCreate.
 */
package uk.fenrator.saver.applications;

import app.injection.BaseApplication;

public final class FenraTorApplication extends BaseApplication {
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
