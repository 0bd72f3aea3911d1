package norvetra.ui.liveSchedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.live.db.League;
import net.renleria.network.service.LeagueService;
import net.renleria.pojo.SearchTeam;
import net.renleria.view.WoaoEmptyView;

/**
 * 开播时选择联赛或球队: lists the leagues and teams the user manages (filtered by the search
 * box); a tap opens ScheduleListActivity for that league or team.
 */
public class ChoseLeagueOrTeamActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public EditText filter;
    public RecyclerView choseListView;
    public SwipeRefreshLayout ltsSwip;
    public LinearLayout topSearch;
    public LinearLayout emptyClickLay;
    public WoaoEmptyView mChooseEmpty;
    public ProgressBar mProgressBar1;
    public ImageView mDelete;

    /** The rows shown: leagues first, then teams. */
    public List<Object> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_live_league_or_team);
        ButterKnife.bind(this);
        choseListView.setLayoutManager(new LinearLayoutManager(this));
        choseListView.setAdapter(new ChoseAdapter());
        ltsSwip.setOnRefreshListener(this);
        emptyClickLay.setOnClickListener(v -> onRefresh());
        mDelete.setOnClickListener(v -> filter.setText(""));
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public void loadData() {
        mProgressBar1.setVisibility(View.VISIBLE);
        String key = filter.getText().toString().trim();
        LeagueService.getInstance().searchTeamOrLeague(key.isEmpty() ? null : key).subscribe(homeSearch -> {
            items.clear();
            if (homeSearch != null && homeSearch.getLeagues() != null) {
                items.addAll(homeSearch.getLeagues());
            }
            if (homeSearch != null && homeSearch.getTeams() != null) {
                items.addAll(homeSearch.getTeams());
            }
            showData();
        }, throwable -> {
            items.clear();
            showData();
        });
    }

    public void showData() {
        mProgressBar1.setVisibility(View.GONE);
        ltsSwip.setRefreshing(false);
        choseListView.getAdapter().notifyDataSetChanged();
        emptyClickLay.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mChooseEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the schedule list of the chosen league or team, the extras ScheduleListActivity reads. */
    public void choose(Object item) {
        Intent intent = new Intent(this, ScheduleListActivity.class);
        if (item instanceof League) {
            intent.putExtra("leagueId", String.valueOf(((League) item).getLeagueId()));
            intent.putExtra("leagueName", ((League) item).getLeagueName());
            intent.putExtra("teamOrleague", false);
        } else {
            intent.putExtra("leagueId", String.valueOf(((SearchTeam) item).getTeamId()));
            intent.putExtra("teamName", ((SearchTeam) item).getTeamName());
            intent.putExtra("teamOrleague", true);
        }
        startActivity(intent);
    }

    public class ChoseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            name.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            ((TextView) holder.itemView).setText(item instanceof League
                    ? ((League) item).getLeagueName() : ((SearchTeam) item).getTeamName());
            holder.itemView.setOnClickListener(v -> choose(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
