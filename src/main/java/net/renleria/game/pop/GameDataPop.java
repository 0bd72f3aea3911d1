/*
 * Shows a full-screen list of GameData rows with a dismiss button. The list given to the
 * constructor is handed to a GameDataAdapter and laid out vertically by a LinearLayoutManager when
 * the popup is created.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.List;

import net.renleria.R;
import net.renleria.game.adapter.GameDataAdapter;

import app.data.entity.GameData;

public class GameDataPop extends FullScreenPopupView {
    private Context context;
    /**
     * This list is only read in onCreate, where it is passed to the adapter.
     */
    private List<GameData> gameDataList;
    public GameDataPop(@NonNull Context context, List<GameData> data) {
        super(context);
        this.context = context;
        this.gameDataList = data;
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_iv_dismiss).setOnClickListener((view)->onDismissClick(view));

        RecyclerView recyclerView = findViewById(R.id.mGameDataRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new GameDataAdapter(gameDataList));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_game_data;
    }
}
