/*
 * Builds an android.resource URI for a resource id in the running app's package.
 */
package net.renleria.util;

import android.net.Uri;

import net.renleria.application.RenleriaApplication;

public class ResourceUri {
  public static Uri ofId(int resId) {
    return Uri.parse("android.resource://" + RenleriaApplication.context().getPackageName() + "/" + resId);
  }
}
