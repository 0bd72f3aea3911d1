/*
 * Abstract Fragment base that leaves SwipeRefreshLayout's onRefresh to subclasses.
 */
package net.renleria.fragment;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
}
