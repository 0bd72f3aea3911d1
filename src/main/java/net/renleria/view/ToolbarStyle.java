/*
 * Gives a Toolbar a uniform look. The title goes into its toolbar_title TextView, the built-in
 * title is blanked, a back icon is set, and tapping the icon calls the activity's onBackPressed.
 * The AppCompatActivity overloads also install the toolbar as the support action bar; the plain
 * Activity overload does not.
 */
package net.renleria.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.renleria.R;

public class ToolbarStyle {

    public static void unify(Toolbar toolbar, String title, AppCompatActivity activity) {

        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(title);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    public static void unify(Toolbar toolbar, int title, Activity activity) {

        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(title);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /**
     * Resolves the string resource and delegates to the String overload, so this overload also
     * sets the support action bar.
     */
    public static void unify(Toolbar toolbar, int title, AppCompatActivity activity) {
        unify(toolbar, activity.getString(title), activity);
    }
}
