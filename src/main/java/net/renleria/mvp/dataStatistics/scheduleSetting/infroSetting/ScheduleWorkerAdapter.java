/*
 * Lists the workers assigned to one schedule as swipeable rows. Each row shows the worker's name
 * and role and a portrait, taken from a locally captured photo when one is stored and from a
 * remote URL otherwise. Tapping the role opens a picker that enforces per-schedule limits by
 * counting non-deleted workers in the database. Swiping reveals a delete action, and tapping the
 * portrait opens the camera. Role changes and deletions are applied to the worker and the list
 * first, and are passed to the presenter only if one has been set.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.io.File;
import java.util.List;

import net.renleria.R;
import net.renleria.mvp.dataStatistics.customCamera.CameraActivity;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LivePortrait;
import net.renleria.schedulelive.db.LivePortraitDao;
import net.renleria.schedulelive.db.Models;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.schedulelive.db.ScheduleWorkerDao;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DirUtil;
import net.renleria.util.LogoUrls;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

public class ScheduleWorkerAdapter extends RecyclerView.Adapter<ScheduleWorkerAdapter.VHItem> {

    /**
     * This id is the one passed to the presenter on delete; the role and portrait paths use the
     * worker's own schedule id instead.
     */
    public final long scheduleId;

    public Context context;

    public List<ScheduleWorker> workers;

    public SetFragmentPresenter presenter;

    /**
     * Keeps at most one row swiped open at a time and remembers open state by key across
     * rebinding.
     */
    public ViewBinderHelper viewBinderHelper;

    public ScheduleWorkerAdapter(long scheduleId, Context context) {
        this.viewBinderHelper = new ViewBinderHelper();
        this.scheduleId = scheduleId;
        this.viewBinderHelper.setOpenOnlyOne(true);
        this.context = context;
    }

    private ScheduleWorker getItem(int position) {
        return workers.get(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null or empty, so the adapter can be used before setWorkers
        // is called.
        return CollectionUtil.isEmpty(workers) ? 0 : workers.size();
    }

    public void setPresenter(SetFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setWorkers(List<ScheduleWorker> workers) {
        // Keeps the caller's list object itself, so later removals change that list too; the whole
        // list is then redrawn.
        this.workers = workers;
        notifyDataSetChanged();
    }

    @Override
    public ScheduleWorkerAdapter.VHItem
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scd_setting_worker, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(final VHItem holder, int position) {
        // Every listener below is set again on each bind, because holders are recycled and would
        // otherwise keep callbacks for an earlier worker.
        ScheduleWorker worker = getItem(position);

        holder.name.setText(worker.getUserName());

        holder.role.setText(worker.getRoleName());

        holder.role.setOnClickListener(v -> showRoleDialog(worker, holder));
        holder.delete.setOnClickListener(v -> removeWorker(worker));

        holder.portrait.setOnClickListener(v -> openPortraitCamera(worker, holder));
        // Looks up a locally stored portrait of type 0 for this worker in this schedule.
        List<LivePortrait> list = Daos.livePortraitDao.queryBuilder().where
                (LivePortraitDao.Properties.scheduleId.eq(worker.getScheduleId()),
                        LivePortraitDao.Properties.userId.eq(worker.getUserId()),
                        LivePortraitDao.Properties.portraitType.eq(0)).list();

        // With no local portrait, the remote head image is loaded, falling back to the placeholder
        // on error.
        if (CollectionUtil.isEmpty(list)) {
            Glide.with(holder.itemView.getContext())
                    .load(LogoUrls.workerOrDef(worker.getHeadPath()))
                    .dontAnimate()
                    .placeholder(R.drawable.portrait_bg)
                    .error(R.drawable.portrait_bg)
                    .into(holder.portrait);
        } else {
            // Only the first match is used. Memory and disk caching are skipped, so a file
            // rewritten at the same path is read again instead of served from cache.
            File img = new File(list.get(0).getFilePath());
            Glide.with(holder.itemView.getContext())
                    .load(img)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.portrait_bg)
                    .error(R.drawable.portrait_bg)
                    .into(holder.portrait);
        }

        // The arrow icon follows the swipe state: left when the row is closed, right when it is
        // open.
        holder.swipe.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                holder.slideStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.slide_left));
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                holder.slideStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.slide_right));
            }
        });
        // The icon starts in the closed state for every bind, before the helper restores any saved
        // open state.
        holder.slideStatus
                .setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.slide_left));
        // The worker id as a string is the key the helper uses to store and restore this row's
        // open state.
        viewBinderHelper.bind(holder.swipe, worker.getId() + "");
    }

    private void showRoleDialog(ScheduleWorker worker, VHItem holder) {
        Models.ScheduleWorker.ROLE[] roles = Models.ScheduleWorker.ROLE.values();
        CharSequence[] names =
                Stream.of(roles).map(r -> r.name).toArray(CharSequence[]::new);
        new AlertDialog.Builder(holder.itemView.getContext())
                .setItems(names,
                        (dialog, item) -> {
                            // The tapped index maps straight into roles, because names was built
                            // from the same array in the same order.
                            Models.ScheduleWorker.ROLE role = roles[item];
                            // Picking the role the worker already holds does nothing.
                            if (worker.getRoleId() != null && worker.getRoleId().equals(role.id)) {
                                return;
                            } else {
                                // Counts the non-deleted workers in this schedule who already hold
                                // the chosen role.
                                long count = Daos.scdWorker.queryBuilder()
                                        .where(ScheduleWorkerDao.Properties.scheduleId.eq(worker.getScheduleId()),
                                                ScheduleWorkerDao.Properties.isDelete.eq(false),
                                                ScheduleWorkerDao.Properties.roleId.eq(role.id)).count();
                                // Chief referee: blocked when referees already total 3, or when a
                                // chief already exists. For example, with 0 chiefs and 2 vices the
                                // combined count is 2 and the chief count is 0, so the change goes
                                // ahead.
                                if (role.equals(Models.ScheduleWorker.ROLE.CHIFE_REFEREE)) {
                                    if (isRefereeLimitReached(worker, holder)) return;
                                    if (count > 0) {
                                        ToastUtil.makeShortText
                        (holder.itemView.getContext(), "「主裁」最多1人");
                                        return;
                                    }
                                } else if (role.equals(Models.ScheduleWorker.ROLE.VICE_REFEREE)) {
                                    if (isRefereeLimitReached(worker, holder)) return;
                                    if (count >= 2) {
                                        ToastUtil.makeShortText
                        (holder.itemView.getContext(), "「副裁」最多2人");
                                        return;
                                    }
                                } else if (role.equals(Models.ScheduleWorker.ROLE.TECHNICAL_DELEGATE)) {
                                    if (count > 0) {
                                        ToastUtil.makeShortText
                        (holder.itemView.getContext(), "「技术代表」最多1人");
                                        return;
                                    }
                                }


                                // The row and the worker object change right away; without a
                                // presenter the change stays in memory only.
                                holder.role.setText(role.name);
                                worker.setRoleId(role.id);
                                worker.setRoleName(role.name);
                                if (presenter != null) {
                                    presenter.updateRole(worker);
                                }
                            }
                        })
                .show();
    }

    // Chief and vice referees together are capped at three per schedule.
    private boolean isRefereeLimitReached(ScheduleWorker worker, VHItem holder) {
        // Counts non-deleted workers in the worker's schedule whose role is either chief or vice
        // referee, and shows a toast when the limit is hit.
        long count = Daos.scdWorker.queryBuilder()
                .where(ScheduleWorkerDao.Properties.scheduleId.eq(worker.getScheduleId()),
                        ScheduleWorkerDao.Properties.isDelete.eq(false),
                        ScheduleWorkerDao.Properties.roleId.in(
                                Models.ScheduleWorker.ROLE.CHIFE_REFEREE.id,
                                Models.ScheduleWorker.ROLE.VICE_REFEREE.id))
                .count();
        if (count >= 3) {
            ToastUtil.makeShortText
                    (holder.itemView.getContext(), "「裁判员」最多3人");
            return true;
        }
        return false;
    }

    private void openPortraitCamera(ScheduleWorker worker, VHItem holder) {
        // The target path combines the worker's directory, the user id and a fixed suffix, so each
        // user has one portrait file.
        String portraitPath = DirUtil.getScheduleWorkerDir(worker) + worker.getUserId() + "uri.png";
        // The camera activity starts only when the camera is usable; otherwise the tap does
        // nothing.
        if (NetWorkAvaliable.IsCameraUseable()) {
            context.startActivity(CameraActivity.instance(context, 2, portraitPath, worker.getUserId(), worker.getScheduleId()));
        }
    }

    private void removeWorker(ScheduleWorker worker) {
        // Removal uses equals on the shared list, and then the presenter is asked to delete the
        // worker for this adapter's schedule id.
        workers.remove(worker);
        if (presenter != null) {
            presenter.deleteWorker(worker, scheduleId);
        }
    }

    /**
     * Holds one row's views; ButterKnife fills them in the constructor.
     */
    public static class VHItem extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe)
        public SwipeRevealLayout swipe;

        @BindView(R.id.engine_type)
        public TextView role;

        @BindView(R.id.engine_userName)
        public TextView name;

        @BindView(R.id.tvDelet)
        public TextView delete;

        @BindView(R.id.engine_portrait)
        public CircleImageView portrait;

        @BindView(R.id.slide_status)
        public ImageView slideStatus;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
