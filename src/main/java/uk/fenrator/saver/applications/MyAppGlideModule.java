package uk.fenrator.saver.applications;

import android.content.Context;

import c3.a_2;

import i2.d_2;

public final class MyAppGlideModule extends a_2 {
  @Override
  public void b(Context context, d_2 builder) {
    // The only change made to the builder: its field l is set to 6.
    builder.l = 6;
  }
}
