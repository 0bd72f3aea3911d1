/*
 * Static helpers for swapping fragments. find looks up a fragment by tag with an unchecked cast to
 * the caller's type. replaceAndAddToBackStack replaces a container's content in one transaction
 * that back can undo, and slideTB supplies the animations for it.
 */
package net.renleria.leaguepage.schedule;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.renleria.R;

public class FragmentUtil {

    public static void applyAnimations(int[] animations, FragmentTransaction transaction) {
        // Only an array of exactly four ids is used, in enter, exit, pop-enter, pop-exit order;
        // anything else leaves the default transitions.
        if (animations != null && animations.length == 4) {
            transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        }
    }

    public static <T extends Fragment> T find(FragmentManager fragmentManager, String tag) {
        // The cast is unchecked, so a fragment of another type under this tag fails with
        // ClassCastException where the caller assigns it.
        return (T) fragmentManager.findFragmentByTag(tag);
    }

    public static void replaceAndAddToBackStack(FragmentActivity activity, int containerViewId,
                                                Fragment fragment, String tag, int[] animation) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        applyAnimations(animation, transaction);
        transaction.replace(containerViewId, fragment, tag);
        // The back stack entry is named by the same tag used to find the fragment.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Returns a new array on each call, so callers may keep or change it freely.
     */
    public static int[] slideTB() {
        return new int[]{
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right};
    }

}
