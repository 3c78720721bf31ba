/*
 * Declares the call that injects members into the application object.
 */
package app.injection;

import uk.fenrator.saver.applications.FenraTorApplication;

public interface ApplicationInjector {

  void injectApplication(FenraTorApplication application);
}
