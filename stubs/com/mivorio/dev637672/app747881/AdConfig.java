/*
 * A private constructor prevents instances, and the enum holds a single constant.
 */
package com.mivorio.dev637672.app747881;

/**
 * Stand-in for the ad service's settings, which this app cannot reach: only the ad positions
 * that the screens name.
 */
public final class AdConfig {
   private AdConfig() {
   }

   public enum Position {
      CONTENT
   }
}
