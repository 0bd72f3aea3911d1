/*
 * Screen for viewing and editing one competition stage. onResume fetches the stage by league,
 * season and stage id, and setupViews fills the name field. Except for Warmup and Allstar stages,
 * loadStageGroups then turns the stage's groups into FileBean rows for a drag-capable tree list.
 * Editing the name shows the save button, which sends the new name with a StageUpdateListener that
 * closes the screen. The sort button enters sortMode, where drags reorder the visible rows and
 * save posts the new id order. While sortMode is set, reloadStage does nothing and the long-press
 * delete menu offers no entries.
 */
package net.renleria.admin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhy.tree.bean.Node;
import com.zhy.tree.bean.TreeHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.admin.model.FileBean;
import net.renleria.common.adapter.StageGroupTreeAdapter;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.Stage;
import net.renleria.network.service.StageService;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CanDragListView;
import net.renleria.view.dialog.OneMessageDialog;

public class StageDetailActivity extends AppCompatBaseActivity {

    OneMessageDialog dialog;
    /**
     * Parsed from the last successful getStage response; null until then, which is why the add-row
     * click returns early.
     */
    Stage stage;
    //记录点击的那个赛事阶段下面的分组列表
    List<SeasonGroup> seasonGroups;
    //分组树的全部数据
    List<FileBean> fileBeans;
    //全局可见列表的组
    List<FileBean> visibleBeans;
    //记录赛事和赛季Id,用来更新赛事所用
    private Long leagueId, seasonId, stageId, selectedGroupId = 0L;
    private String matchType;
    /**
     * Visible tree nodes in display order; each rebuild replaces this list, and the sort save
     * sends their ids in this order.
     */
    List<Node> nodes = new ArrayList<>();
    private CanDragListView groupTreeView;
    private StageGroupTreeAdapter<FileBean> treeAdapter;
    private LinearLayout emptyLayout, stageListLayout;
    private TextView groupExistHint, addText, emptyText;
    /**
     * Last edited name that differs from the loaded one; save reads it only outside sort mode.
     */
    private String pendingStageName;
    private boolean sortMode = false;
    private int selectedPosition;
    private EditText stageNameEdit;
    /**
     * Kept so setupViews can detach it before calling setText; otherwise loading the name would
     * run applyStageName, and each reload would add another watcher.
     */
    private TextWatcher stageNameWatcher;
    /**
     * Filled fresh on each node click with every descendant group of the clicked node.
     */
    private List<SeasonGroup> childSeasonGroups;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.add_lay)
    public LinearLayout addLay;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.save_btn)
    public Button saveBtn;

    @BindView(R.id.sort_lay)
    public LinearLayout mSortLay;

    @BindView(R.id.hint_text)
    public TextView mHintText;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.stage_detail);

        // Fills the @BindView fields, so it must follow setContentView and come before those
        // fields are used below.
        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);


        toolbarTitle.setText(R.string.tx_stage_detail);

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        stageNameEdit = (EditText) findViewById(R.id.tx_stage_name_value);

        mSortLay.setOnClickListener(v -> {

            sortMode = true;//用来表明操作为排序
            stageNameEdit.setEnabled(false);//不能编辑组名
            treeAdapter.seting();//隐藏加号
            //显示保存按钮
            saveBtn.setVisibility(View.VISIBLE);
            mHintText.setVisibility(View.VISIBLE);
            addLay.setVisibility(View.GONE);
            //隐藏排序按钮
            mSortLay.setVisibility(View.GONE);
            groupTreeView.setCanDrag(true);//允许拖动排序

            // Row clicks are switched off while sorting, so a tap cannot open group detail;
            // setupNodeClick restores them when sorting is saved.
            treeAdapter.setOnTreeNodeClickListener(null);
            groupTreeView.setOnChangeListener((fromPositon, toPosion) -> {

                // These are the view's own drag rows, so the swaps below reorder them in place.
                List<FileBean> dataSore = groupTreeView.getUserCanDragDatas();

                //修改Item顺序
                if ((fromPositon < toPosion)) {
                    for (int i = fromPositon; i < toPosion; i++) {
                        Collections.swap(dataSore, i, i + 1);
                    }
                } else if ((fromPositon > toPosion)) {
                    for (int i = fromPositon; i > toPosion; i--) {
                        Collections.swap(dataSore, i, i - 1);
                    }
                }
                //更新可见列表
                nodes.clear();
                visibleBeans.clear();
                try {
                    List<FileBean> nodeDataSource = dataSore;
                    // Rebuilds the tree from the reordered rows and keeps only visible nodes; the
                    // loop then rebuilds visibleBeans in that node order by matching ids.
                    nodes = TreeHelper.filterVisibleNode(TreeHelper.getSortedNodes(nodeDataSource, 10));
                    for (Node node : nodes) {
                        for (FileBean fileBean : nodeDataSource) {
                            if (fileBean.get_id() == node.getId()) {
                                visibleBeans.add(fileBean);
                                break;
                            }
                        }
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                groupTreeView.setAllNodes(nodes);
                groupTreeView.setUserCanDragDatas(visibleBeans);

                // A new adapter is built on the updated rows instead of notifying the old one.
                rebuildAdapter();
            });
        });


        //初始化集合
        visibleBeans = new ArrayList<>();
        fileBeans = new ArrayList<>();

        // Each id falls back to 0 when the extra is absent.
        leagueId = getIntent().getLongExtra("leagueId", 0L);
        stageId = getIntent().getLongExtra("stageId", 0L);
        seasonId = getIntent().getLongExtra("seasonId", 0L);
        matchType = getIntent().getStringExtra("matchType");
        // The add row is shown for every match type except Warmup and Allstar.
        if (!"Warmup".equals(matchType) && !"Allstar".equals(matchType))
            addLay.setVisibility(View.VISIBLE);

         addLay.setOnClickListener(v -> {
            if (stage == null) return;
            Intent intent = new Intent(StageDetailActivity.this, LeagueSettingCommonActivity.class);

            intent.putExtra("item", "groupAdd");
            intent.putExtra("value", "");
            intent.putExtra("leagueId", leagueId);
            intent.putExtra("seasonId", stage.getSeasonId());
            intent.putExtra("matchType", matchType);
            // Passed as it stands; null until loadStageGroups has succeeded.
            intent.putExtra("seasonGroups", (Serializable) seasonGroups);
            startActivity(intent);
        });

         saveBtn.setOnClickListener(v -> {


            String idString = "", index = "";
            // The same button saves either the renamed stage or the new group order, depending on
            // sortMode.
            if (!sortMode) {
                //调用更新赛事流程

                LeagueAdminUtil.context = StageDetailActivity.this;
                LeagueAdminUtil.listener = new StageUpdateListener(StageDetailActivity.this);
                LeagueAdminUtil.updateStage("stageName", pendingStageName, leagueId + "", seasonId, stageId);

            }
            else {//调用分组排序流程逻辑

                // Ranks start at 1 and follow the order of nodes.
                int i = 1;
                //构造新的分组顺序字符串
                for (Node node : nodes) {
                    idString = idString + node.getId() + ",";
                    index = index + i + ",";
                    i++;
                }
                // Cleared before the request so that the reloadStage called on success really reloads
                // the stage and groups.
                sortMode = false;
                String finalIndex = index;
                // Each string loses its trailing comma, e.g. nodes with ids 7, 3, 9 send index
                // "1,2,3" and ids "7,3,9".
                StageService.getInstance().getSort(finalIndex.substring(0, finalIndex.length() - 1), idString.substring(0, idString.length() - 1)).subscribe(response -> {
                    if (response != null && response.getState() == 1) {
                        // sortMode was already cleared, so this reload really fetches the stage
                        // and regroups the tree.
                        reloadStage();
                    } else {
                        // Rebuilds from fileBeans, which drags never touch, so the tree returns to
                        // the last loaded order.
                        refreshTree();
                        if (response != null) {
                            ToastUtil.makeLongText(StageDetailActivity.this, response.getMessage());
                        }
                    }
                }, error -> {
                    refreshTree();
                    if (!NetWorkAvaliable.isNetworkAvailable(StageDetailActivity.this)) {
                        ToastUtil.badNetWork(StageDetailActivity.this);
                    } else {
                        ToastUtil.tryAgainError(StageDetailActivity.this);
                    }
                });
                // The controls leave sort mode here in the click handler itself, undoing each
                // change the sort click made.
                stageNameEdit.setEnabled(true);
                // Second seting call, paired with the one made when sort mode began.
                treeAdapter.seting();
                saveBtn.setVisibility(View.GONE);
                mHintText.setVisibility(View.GONE);
                addLay.setVisibility(View.VISIBLE);
                mSortLay.setVisibility(View.VISIBLE);
                groupTreeView.setCanDrag(false);
                setupNodeClick();
            }
        });

        groupTreeView = findViewById(R.id.stage_group_tree);
        emptyLayout = findViewById(R.id.empty);
        emptyText = findViewById(R.id.emty_text);
        groupExistHint = findViewById(R.id.tx_stage_group_exist_hint);
        addText = findViewById(R.id.tx_stage_add);
        //如果是淘汰赛
        if (Stage.Contracts.knockout.equals(matchType)) {
            addText.setText(getString(R.string.tx_against_add));
            emptyText.setText(getString(R.string.no_against_hint_view));
        }
        stageListLayout = findViewById(R.id.stage_List_layout);

        // Long-pressing a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(groupTreeView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // position indexes the visible rows, the same order as visibleBeans.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int groupPosition = info.position;
        // In sort mode no entry is added, so no menu appears.
        if (!sortMode) {
            if (seasonGroups != null && groupPosition < seasonGroups.size()) {
                // 0L + widens the int id to long before boxing.
                selectedGroupId = 0L + visibleBeans.get(groupPosition).get_id();
                selectedPosition = groupPosition;
                menu.add(getString(R.string.text_delete));
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        String title = item.toString();
        // The selected entry is recognised only by its title, the same string added in
        // onCreateContextMenu.
        if (getString(R.string.text_delete).equals(title)) {
            String msg;
            if (Stage.Contracts.knockout.equals(matchType)) {
                msg = StageDetailActivity.this.getString(R.string.tx_group_delete_against);
            } else {
                msg = StageDetailActivity.this.getString(R.string.tx_group_delete_certain);
            }
            dialog = new OneMessageDialog(StageDetailActivity.this, msg, getString(R.string.text_positive), getString(R.string.renleria_common_cancel_text));
            dialog.show();
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                               @Override
                                               public void sureBtnClick() {
                                                   LeagueAdminUtil.context = StageDetailActivity.this;
                                                   LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                                                       @Override
                                                       public void onFail() {
                                                           ToastUtil.badNetWork(StageDetailActivity.this);
                                                       }

                                                       @Override
                                                       public void onSuccess() {
                                                           // The old adapter is dropped before reloadStage reloads
                                                           // the stage and its groups.
                                                           groupTreeView.setAdapter(null);
                                                           reloadStage();
                                                       }
                                                   };
                                                   // Deletes the group whose id was stored when its row
                                                   // was long-pressed.
                                                   LeagueAdminUtil.deleteGroup(leagueId, stage.getSeasonId(), selectedGroupId);
                                               }

                                               @Override
                                               public void negativeClick() {

                                               }
                                           }
            );

        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume under the same name.
        MobclickAgent.onPageEnd("详情设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("详情设置");
        MobclickAgent.onResume(this);
        // Reloading on every resume lets groups added or edited in the launched screens show up on
        // return.
        reloadStage();
    }

    private void reloadStage() {
        // Skipped while sorting, so returning to the screen does not throw away an unsaved drag
        // order.
        if (!sortMode) {
            StageService.getInstance().getStage(leagueId + "", seasonId + "", stageId + "").subscribe(res -> {
                    // Status 1 with a non-empty message carries the stage as JSON; any other reply
                    // closes the screen.
                    if (res != null && res.getStatus() == 1) {
                        String msg = res.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            Gson gson = new Gson();
                            stage = gson.fromJson(msg, Stage.class);
                            setupViews();

                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                },error->{
                    // A failed request shows a network toast and closes the screen.
                    ToastUtil.badNetWork(getApplicationContext());
                    finish();
                });
        }
    }


    /**
     * 内容更新，创建新的treeAdapter
     */
    private void rebuildAdapter() {
        try {
            // Unlike updateViewState, this sets no node-click listener, so rows stay unclickable
            // in sort mode, the only context that calls it.
            treeAdapter = new StageGroupTreeAdapter<FileBean>(groupTreeView, this, visibleBeans, 10);
            // The new adapter needs seting applied again, as the sort click applied it to the old
            // one.
            treeAdapter.seting();
            groupTreeView.setAdapter(treeAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same visible-row rebuild as loadStageGroups, but it uses the current fileBeans without a
     * request.
     */
    private void refreshTree() {
        //更新可见列表
        nodes.clear();
        visibleBeans.clear();
        try {
            nodes = TreeHelper.filterVisibleNode(TreeHelper.getSortedNodes(fileBeans, 10));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        for (Node node : nodes) {
            for (FileBean fileBean : fileBeans) {
                if (fileBean.get_id() == node.getId()) {
                    visibleBeans.add(fileBean);
                    break;
                }
            }
        }
        groupTreeView.setAllNodes(nodes);
        groupTreeView.setUserCanDragDatas(visibleBeans);

        updateViewState();
    }

    /**
     * Fetches the stage's groups and rebuilds fileBeans, the visible nodes and the adapter. An
     * empty result clears the tree and shows the empty view.
     */
    private void loadStageGroups() {
        StageService.getInstance()
                .getSeasonStageGroup(stage.getSeasonId() + "", stage.getStageId() + "")
                .subscribe(result -> {
                    // A null result leaves the tree and seasonGroups as they were.
                    if (result != null)
                        try {
                            seasonGroups = result;
                            //更新treeadapter 的item来源列表
                            fileBeans.clear();
                            for (int i = 0; i < seasonGroups.size(); i++) {
                                SeasonGroup seasonGroup = seasonGroups.get(i);
                                // Only groups with a nonzero parent id become rows, so groups
                                // whose parent id is null or 0 never appear in the tree.
                                if (seasonGroup.getSuperSeasonGroupId() != null && seasonGroup.getSuperSeasonGroupId() != 0L) {
                                    // Ids are narrowed from Long to int for FileBean.
                                    FileBean fileBean = new FileBean(seasonGroup.getSeasonGroupId().intValue(), seasonGroup.getSuperSeasonGroupId().intValue(), seasonGroup.getShowName(), seasonGroup.getTeamCount());
                                    fileBeans.add(fileBean);
                                }
                            }
                            //更新可见列表
                            nodes.clear();
                            visibleBeans.clear();
                            nodes = TreeHelper.filterVisibleNode(TreeHelper.getSortedNodes(fileBeans, 10));
                            for (Node node : nodes) {
                                for (FileBean fileBean : fileBeans) {
                                    if (fileBean.get_id() == node.getId()) {
                                        visibleBeans.add(fileBean);
                                        break;
                                    }
                                }
                            }
                            groupTreeView.setAllNodes(nodes);
                            groupTreeView.setUserCanDragDatas(visibleBeans);
                            updateViewState();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                },error->{
                    // Errors show a network toast when offline and a try-again toast otherwise.
                    if (NetWorkAvaliable.isNetworkAvailable(StageDetailActivity.this)) {
                        ToastUtil.tryAgainError(StageDetailActivity.this);
                    } else {
                        ToastUtil.badNetWork(StageDetailActivity.this);
                    }
                });
    }

    private void setupViews() {

        //更新stageName
        stageNameEdit.removeTextChangedListener(stageNameWatcher);
        // Set while the old watcher is detached, so loading the stored name does not show the save
        // button.
        stageNameEdit.setText(stage.getStageName());
        stageNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text is never saved, so clearing the field hides the save button.
                if (!charSequence.toString().isEmpty()) {
                    applyStageName(charSequence.toString());
                } else {
                    saveBtn.setVisibility(View.GONE);
                    if (!"Warmup".equals(matchType) && !"Allstar".equals(matchType)) {
                        addLay.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        stageNameEdit.addTextChangedListener(stageNameWatcher);


        // This check uses the loaded stage's match type, while the other checks use the intent
        // extra.
        if (!"Warmup".equals(stage.getMatchType()) && !"Allstar".equals(stage.getMatchType())) {

            findViewById(R.id.ll_group_add).setOnClickListener(v -> {
                Intent intent = new Intent(StageDetailActivity.this, LeagueSettingCommonActivity.class);
                intent.putExtra("item", "groupAdd");
                intent.putExtra("value", "");
                intent.putExtra("leagueId", leagueId);
                intent.putExtra("seasonId", stage.getSeasonId());
                intent.putExtra("matchType", matchType);
                intent.putExtra("seasonGroups", (Serializable) seasonGroups);
                startActivity(intent);
            });

            // For Warmup and Allstar stages no groups are fetched, and the tree keeps its current
            // state.
            loadStageGroups();
        }
    }

    /**
     * 根据可见列表的长度设置赛事群组的可见性
     */
    private void updateViewState() {
        // Any visible row shows the hint and the list; the sort button appears only for match
        // types other than Warmup and Allstar.
        if (visibleBeans.size() > 0) {
            groupExistHint.setVisibility(View.VISIBLE);
            //如果是淘汰赛
            if (Stage.Contracts.knockout.equals(matchType)) {
                groupExistHint.setText(getString(R.string.tx_group_has_against));
            }
            if (!"Warmup".equals(matchType) && !"Allstar".equals(matchType)) {
                mSortLay.setVisibility(View.VISIBLE);//显示排序按钮

            }
            stageListLayout.setVisibility(View.VISIBLE);
            try {
                // A fresh adapter is built on every call, and clicks are wired before it is
                // attached.
                treeAdapter = new StageGroupTreeAdapter<>(groupTreeView, StageDetailActivity.this, visibleBeans, 10);
                setupNodeClick();
                groupTreeView.setAdapter(treeAdapter);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            mSortLay.setVisibility(View.GONE);
            //没有组
            groupExistHint.setVisibility(View.GONE);
            // The list layout is hidden only once an adapter exists, so on a first load with no
            // groups it keeps its initial visibility.
            if (treeAdapter != null) {
                stageListLayout.setVisibility(View.GONE);
            }
            // The list view shows emptyLayout when it has no rows.
            groupTreeView.setEmptyView(emptyLayout);
        }
    }

    private void setupNodeClick() {
        // Requires treeAdapter to be set; the activity calls this only after building one.
        treeAdapter.setOnTreeNodeClickListener((node, position) -> {
            Intent intent = new Intent(StageDetailActivity.this, GroupDetailActivity.class);
            intent.putExtra("leagueId", this.leagueId);
            intent.putExtra("stageId", stage.getStageId());
            //为空时传空字符串
            intent.putExtra("matchType", matchType == null ? "" : matchType);
            // Converts the node id to a long by way of its string form.
            intent.putExtra("seasonGroupId", Long.parseLong(node.getId() + ""));
            intent.putExtra("seasonGroups", (Serializable) seasonGroups);
            // Nodes without a parent send no parentName extra.
            if (node.getParent() != null) {
                intent.putExtra("parentName", node.getParent().getName());
            }
            childSeasonGroups = new ArrayList<>();
            collectChildGroups(node);
            intent.putExtra("childSeasonGroups", (Serializable) childSeasonGroups);
            startActivity(intent);
        });
    }

    /**
     * Adds descendants depth-first, parent before its children, e.g. A with child B and grandchild
     * C gives [B, C]; children that match no group are skipped but still searched.
     */
    private void collectChildGroups(Node node) {
        for (Node childNode : node.getChildren()) {
            for (SeasonGroup seasonGroup : seasonGroups) {
                if (seasonGroup.getSeasonGroupId().longValue() == childNode.getId()) {
                    childSeasonGroups.add(seasonGroup);
                    break;
                }
            }
            if (childNode.getChildren().size() > 0)
                collectChildGroups(childNode);
        }
    }


    private void applyStageName(String s) {
        // With no stored name, any non-empty text counts as a change.
        if (stage.getStageName() != null) {
            if (!stage.getStageName().equals(s)) {
                saveBtn.setVisibility(View.VISIBLE);
                addLay.setVisibility(View.GONE);
                pendingStageName = s;
            } else {
                saveBtn.setVisibility(View.GONE);
                if (!"Warmup".equals(matchType) && !"Allstar".equals(matchType)) {
                    addLay.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //没有被补充信息，此时的条件就是name!=stagename
            pendingStageName = s;
            saveBtn.setVisibility(View.VISIBLE);
            addLay.setVisibility(View.GONE);

        }
    }
}
