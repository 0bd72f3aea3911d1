/*
 * An abstract Fragment that marks its subclasses as ScrollableHelper.ScrollableContainer without
 * adding any members.
 */
package net.renleria.scrollayout;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

@SuppressLint("ValidFragment")
public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

}
