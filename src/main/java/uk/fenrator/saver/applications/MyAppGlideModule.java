package uk.fenrator.saver.applications;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // The only change made to the builder: its log level is set to Log.ERROR.
    builder.setLogLevel(Log.ERROR);
  }
}
