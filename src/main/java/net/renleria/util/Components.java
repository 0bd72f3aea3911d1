/*
 * Builds a ComponentName that names the given context's own runtime class within that context's
 * package.
 */
package net.renleria.util;

import android.content.ComponentName;
import android.content.Context;

public class Components {

    public static ComponentName of(Context context) {
        return new ComponentName(context, context.getClass().getName());
    }
}
