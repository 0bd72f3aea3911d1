/*
 * Bottom sheet that searches, as the user types, for players of one match who have no sign-up.
 * Each non-empty keyword is passed to the no-sign-up DAO together with the match id, and the
 * matches fill a horizontal list. Tapping a result closes the sheet. Once the dismiss finishes,
 * the tapped player is handed to the subclass's selectPlayer.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.game.adapter.SearchNoSignPlayerAdapter;
import net.renleria.util.AppUtils;

import net.renleria.util.DisplayUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.TextWatcherAdapter;
import support.common.dao.NoSignUpPlayerDao;

public abstract class SearchNoSignPlayerPop extends BottomPopupView {

    private Context context;
    /**
     * Scopes every keyword query to this match.
     */
    private long matchId;



    public SearchNoSignPlayerPop(@NonNull Context context,  long matchId) {
        super(context);
        this.context = context;
        this.matchId = matchId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_search_no_sign_player;
    }



    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * The item is read from the adapter after the dismiss, using the position captured when the
     * item was tapped.
     */
    private void selectPlayerAt(SearchNoSignPlayerAdapter adapter,int position) {
        selectPlayer(adapter.getItem(position));
    }

    private void onItemClick(SearchNoSignPlayerAdapter adapter,BaseQuickAdapter qAdapter, View view, int position) {
        // Taps within 500 ms of the previous one are ignored, so one tap cannot select twice.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        dismissWith(() -> selectPlayerAt(adapter,position));
    }




    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.pop_tv_cancel).setOnClickListener(v -> {
            onCancelClick(v);
        });


        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        EditText searchEdit = findViewById(R.id.pop_et_search);

        // Results scroll sideways rather than down.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The 8 dp spacing is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dp2px( context, 8.0F)));

        // Starts empty; nothing is listed until the user types.
        SearchNoSignPlayerAdapter adapter = new SearchNoSignPlayerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((qAdapter, view, position) -> {
            onItemClick(adapter,qAdapter, view, position);
        });

        searchEdit.setFilters(AppUtils.searchFilters);

        searchEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // Each non-empty change runs the DAO query on the calling thread. Clearing the
                // field runs no query, so the previous results stay on screen.
                if (editable != null && !TextUtils.isEmpty( editable.toString())) {
                    List<GameNoSignUpPlayer> noSignUpPlayers = NoSignUpPlayerDao.queryNoSignUpPlayerByKeyword(matchId, editable.toString());
                    if (!CollectionUtil.isEmpty(noSignUpPlayers)) {
                        adapter.setList( noSignUpPlayers);
                    } else {
                        // A null or empty result empties the list in place, and
                        // notifyDataSetChanged redraws it.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }



    /**
     * Called after the sheet has closed, with the tapped no-sign-up player.
     */
    public abstract void selectPlayer(GameNoSignUpPlayer player);



}
