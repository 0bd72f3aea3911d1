/*
 * Bottom dialog that lists players for selection in a vertical RecyclerView. The constructor
 * stores the players, the selected id and the listener; the base dialog inflates getResId and
 * calls initView, which sets the content, makes the dialog cancelable and builds the adapter.
 * BeautyCameraPlayerAdapter receives the selection id and listener, so marking the current player
 * and reporting a choice happen there.
 */
package net.renleria.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.dialog.BottomPopupDialog;
import net.renleria.fragment.adapter.BeautyCameraPlayerAdapter;
import net.renleria.fragment.listener.PlayerSelectListener;
import net.renleria.model.SelectPlayer;

/**
 * Description: 球员列表弹窗
 */
public class BeautyCameraSelectPlayerDialog extends BottomPopupDialog {

    public List<SelectPlayer> players;
    public BeautyCameraPlayerAdapter adapter;
    /**
     * Id of the player already selected, passed to the adapter when it is created.
     */
    public long selectionId;
    public PlayerSelectListener listener;
    public Activity activity;
    public RecyclerView recyclerView;


    public BeautyCameraSelectPlayerDialog(final Activity activity, List<SelectPlayer> players, long selectionId, PlayerSelectListener playerSelectListener) {
        super(activity);
        // Sets the context field inherited from BottomPopupDialog, which setupRecyclerView passes
        // to the adapter.
        this.context = activity;
        this.activity = activity;
        this.players = players;
        this.selectionId = selectionId;
        listener = playerSelectListener;
    }

    @Override
    public void initView(final View view) {
        View close = view.findViewById(R.id.dialog_close_icon);

        // recyclerView must be found before setupRecyclerView runs, since that method uses it
        // directly.
        recyclerView = view.findViewById(R.id.recycler_view);
        setContentView(view);
        setCancelable(true);
        setupRecyclerView();

        //关闭按钮
        close.setOnClickListener(v -> dismiss());
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BeautyCameraPlayerAdapter(context, players, selectionId, listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getResId() {
        return R.layout.renleria_dialog_beauty_camera_select_player;
    }

}
