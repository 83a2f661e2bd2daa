/*
 * Stores itself in a static field during onCreate. Until that runs, getInstance returns null, and
 * static helpers such as FeatureChecker and WallpaperHelper depend on it.
 */
package com.mivorio.dev637672.app747881;

import android.app.Application;

/**
 * Keeps the running application so that code without a context of its own can reach its
 * resources and system services.
 */
public class MivorioApplication extends Application {
   private static MivorioApplication instance;

   public static MivorioApplication getInstance() {
      return instance;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;
   }
}
