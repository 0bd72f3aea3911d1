package net.renleria.allleague;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.renleria.common.adapter.RecommendAdapter;
import net.renleria.framework.utils.KLog;
import net.renleria.live.db.NewLeague;
import net.renleria.network.Obs;
import net.renleria.network.service.LeagueService;

/**
 * One tab of RecommendActivity: the leagues of one type, narrowed by an optional search keyword.
 * The activity loads a tab the first time it is shown and marks it with isFirstIn.
 */
public class LeagueFragment extends Fragment {
    private static final int PAGE_SIZE = 20;

    public boolean isFirstIn;
    private final List<NewLeague> leagues = new ArrayList<>();
    private RecommendAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new RecommendAdapter(inflater.getContext(), leagues);
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Fetches the first page of leagues of the given type; a null keyword fetches them all. The
     * list is replaced by the answer.
     */
    public void getLeague(String type, String keyword) {
        Obs.dataOrErrAsync(LeagueService.leagueApi.getPopLeagues(type, keyword, 0, PAGE_SIZE))
                .subscribe(result -> {
                    leagues.clear();
                    if (result != null) {
                        leagues.addAll(result);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> KLog.e("zzz", "getPopLeagues, throwable=" + throwable.getMessage()));
    }
}
