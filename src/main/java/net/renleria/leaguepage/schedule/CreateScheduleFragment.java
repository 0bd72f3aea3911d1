/*
 * Screen for creating one match schedule in a season. On resume it loads the season's teams, the
 * season's stages and the league's sports centers together, builds a default ScheduleInfo from
 * them and shows it. The ScheduleInfo and the stage list are held in dataPack, and each editing
 * handler (team, time, stage, place) changes that same ScheduleInfo in place. Teams and place are
 * picked in child screens that report back through the two listener interfaces. The save button
 * sends the current ScheduleInfo only when both teams are set and differ, then notifies the host
 * Callback. One subscription and one progress dialog are shared by the load and submit calls and
 * released in onDestroyView.
 */
package net.renleria.leaguepage.schedule;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.renleria.R;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.network.Obs;
import net.renleria.network.pojo.ScheduleInfo;
import net.renleria.network.service.LeagueService;
import net.renleria.schedulelive.Cache;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.dialog.CutomTimePickerDialog;

import org.javatuples.Triplet;

import rx.Observable;
import rx.Subscription;

public class CreateScheduleFragment extends Fragment
        implements ChooseTeamFragment.ResultListener, ChoosePlaceFragment.SportCenterResultListener {
    public static final String TAG = CreateScheduleFragment.class.getCanonicalName();
    public static final String LEAGUE_ID_ARG = "leagueId";
    public static final String SEASON_ID_ARG = "seasonId";
    /**
     * Request codes are handed to ChooseTeamFragment with the listener and come back in
     * onChooseTeamResult to decide which side gets the picked team.
     */
    public static final int HOME_TEAM_REQUEST = 1;
    public static final int AWAY_TEAM_REQUEST = 2;

    /**
     * Filled from the arguments in onCreate; a value of -1 is rejected there.
     */
    public long leagueId;
    public long seasonId;

    /**
     * Last place picker opened from this screen; stays null until setPlace runs, which makes
     * handleActivityResult a no-op.
     */
    public ChoosePlaceFragment placeFragment;

    public CustomProgressDialog progressDialog;
    /**
     * Shared by the load and the submit requests; each one cancels the previous subscription
     * first, so at most one runs at a time.
     */
    public Subscription subscription;
    /**
     * Null until the first load succeeds. Once set it outlives the view, so later resumes rebind
     * it instead of reloading, and loadScheduleData refuses to set it twice.
     */
    public Pair<ScheduleInfo, List<Stage>> dataPack;

    public Callback callback;

    public interface Callback {
        void onCreateScheduleSuccess();
    }

    @BindView(R.id.tv_hometeam_name) public TextView mTvHomeTeamName;
    @BindView(R.id.tv_awayteam_name) public TextView mTvAwayTeamName;
    @BindView(R.id.tv_date) public TextView mTvDate;
    @BindView(R.id.tv_stage) public TextView mTvStage;
    @BindView(R.id.tv_place) public TextView mTvPlace;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.save_btn) public Button mBtnSave;

    /**
     * The ids travel in the arguments bundle so they survive fragment recreation; readArguments
     * requires both.
     */
    public static CreateScheduleFragment newInstance(long leagueId, long seasonId) {
        CreateScheduleFragment fragment = new CreateScheduleFragment();
        Bundle argBundle = new Bundle();
        argBundle.putLong(LEAGUE_ID_ARG, leagueId);
        argBundle.putLong(SEASON_ID_ARG, seasonId);
        fragment.setArguments(argBundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time when the host activity does not implement Callback, rather than
            // later on a successful save.
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("The host activity must implement CreateScheduleFragment.Callback.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLog.info(TAG, "onCreate");
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CLog.info(TAG, "onCreateView");
        final View view = inflater.inflate(R.layout.create_schedule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelSubscription();
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume loads from the server. Returning from a picker on the back stack gives
        // a fresh view, so the saved dataPack is bound again to it.
        if (dataPack == null) {
            showProgressDialog();
            loadScheduleData();
        } else {
            bindDataPack(dataPack);
        }

    }

    /**
     * Lets the host ask the open place picker to refetch its league centers and nearby gyms.
     */
    public void handleActivityResult() {
        if (placeFragment != null) {
            placeFragment.fetchLeagueSportCenterAndNearByGyms();
        }
    }

    @OnClick(R.id.hometeam)
    public void setHomeTeam() {
        openChooseTeam(HOME_TEAM_REQUEST);
    }

    @OnClick(R.id.awayteam)
    public void setcAwayTeam() {
        openChooseTeam(AWAY_TEAM_REQUEST);
    }


    @OnClick(R.id.time)
    public void setMatchTime() {
        if (dataPack != null) {
            final ScheduleInfo info = dataPack.first;
            // Starts the picker at the stored match time, or at the current time when none is
            // stored.
            long defaultTime = info.getMatchTime() == null ? System.currentTimeMillis()
                    : info.getMatchTime();
            Calendar defaultCal = Calendar.getInstance();
            defaultCal.setTimeInMillis(defaultTime);
            CutomTimePickerDialog cutomTimePickerDialog =
                    new CutomTimePickerDialog(getActivity(), defaultCal.get(Calendar.YEAR),
                            defaultCal.get(Calendar.MONTH),
                            defaultCal.get(Calendar.DAY_OF_MONTH),
                            defaultCal.get(Calendar.HOUR_OF_DAY),
                            defaultCal.get(Calendar.MINUTE),
                            true);

            cutomTimePickerDialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
                @Override
                public void sureBtnClick(String chooseTime) {
                    // The chosen string is converted to milliseconds for the model, while the
                    // label shows the string exactly as the dialog returned it.
                    long yMdHm = AppUtils.yMdHm2Milli(chooseTime);
                    info.setMatchTime(yMdHm);
                    mTvDate.setText(chooseTime);
                }

                @Override
                public void negativeClick() {

                }
            });
            cutomTimePickerDialog.showTimeDialog();
        }
    }

    @OnClick(R.id.stage)
    public void setStage() {
        if (dataPack != null) {
            final List<Stage> stages = dataPack.second;
            // With an empty stage label the list keeps its current order.
            if(!TextUtils.isEmpty(mTvStage.getText().toString())){
                // move the currently shown stage to the top of the list
                Collections.sort(stages, (o1, o2) -> {
                    if(TextUtils.equals(o1.getStageName(),mTvStage.getText().toString())){
                        return -1;
                    }else if(TextUtils.equals(o2.getStageName(),mTvStage.getText().toString())){
                        return 1;
                    }
                    return 0;
                });
            }

            // The names are built from the same list the sort reordered, and that list lives in
            // dataPack, so the dialog position which indexes straight into stages.
            String[] names = new String[stages.size()];
            for (int i = 0; i < stages.size(); i++) {
                names[i] = stages.get(i).getStageName();
            }
            new AlertDialog.Builder(getActivity(), R.style.WHITdialog)
                    .setItems(names, (dialog, which) -> {
                        Stage chosenStage = stages.get(which);
                        dataPack.first.setStage(chosenStage);
                        mTvStage.setText(chosenStage.getStageName());
                        // Remembers the chosen stage id in shared preferences, keyed by the league
                        // id.
                        SharedPreferencesUtil.setLaststageIdToPref(getContext(), leagueId, chosenStage.getStageId());
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @OnClick(R.id.place)
    public void setPlace() {
        // Reuses the picker still held by the fragment manager under its tag, or creates one. The
        // listener is set on each open so that a reused instance reports to this fragment.
        placeFragment = (ChoosePlaceFragment) FragmentUtil
                .find(getFragmentManager(), ChoosePlaceFragment.logTag);
        if (placeFragment == null) {
            placeFragment = ChoosePlaceFragment.newInstance(leagueId);
        }
        placeFragment.setListener(this);
        // Replaces this fragment's own container and adds the change to the back stack, so back
        // returns here and onResume rebinds the labels.
        FragmentUtil.replaceAndAddToBackStack(getActivity(), getId(),
                placeFragment, ChoosePlaceFragment.logTag, FragmentUtil.slideTB());
    }

    @Override
    public void onChooseSportCenter(@NonNull SportsCenter center, @Nullable LatLng latlng) {
        if (dataPack != null) {
            final ScheduleInfo data = dataPack.first;
            data.setSportsCenter(center);
            if (latlng != null) {
                data.setLat(latlng.latitude);
                data.setLng(latlng.longitude);
            }
        } else {
            CLog.warn(TAG, "mDataPack == null, thus missing onChooseTeamResult callback!");
        }
    }

    @Override
    public void onChooseTeamResult(int requestCode, SeasonTeam team) {
        if (dataPack != null) {
            final ScheduleInfo data = dataPack.first;
            if (requestCode == HOME_TEAM_REQUEST) {
                data.setHomeTeam(team);
            } else if (requestCode == AWAY_TEAM_REQUEST) {
                data.setAwayTeam(team);
            }
        } else {
            CLog.warn(TAG, "mDataPack == null, thus missing onChooseTeamResult callback!");
        }
    }

    private void readArguments() {
        // A -1 default marks a missing argument; if either id is absent, onCreate throws.
        leagueId = getArguments().getLong(LEAGUE_ID_ARG, -1);
        seasonId = getArguments().getLong(SEASON_ID_ARG, -1);
        if (leagueId == -1 || seasonId == -1) {
            throw new IllegalStateException("missing fragment arguments");
        }
    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            // Created once and reused. Outside touches do not cancel it, so it stays up until a
            // request finishes.
            progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void loadScheduleData() {
        LeagueService service = LeagueService.getInstance();
        cancelSubscription();
        // zip waits for all three requests and emits a single Triplet of (teams, stages, centers).
        // If any request fails, the error branch runs instead.
        subscription = Obs.uiWorker(Observable.zip(service.apiGetSeasonTeam(seasonId), service.getStage(seasonId),
                service.getLeagueSportCenter(leagueId), (seasonTeams, stages, sportCenters) -> Triplet
                        .with(seasonTeams, stages, sportCenters))).subscribe(
                triplet -> {
                    dismissProgressDialog();
                    if (!CollectionUtil.isEmpty(triplet.getValue2())) {
                        Cache.cacheSportCenter(triplet.getValue2());
                    }
                    List<Stage> stages = triplet.getValue1();
                    // A schedule cannot be built without a stage, because buildScheduleInfo reads
                    // the first stage. So the user is told to create one and the host activity is
                    // closed.
                    if(CollectionUtil.isEmpty(stages)){
                        ToastUtil.makeShortText(getActivity(),R.string.hint_create_stage);
                        getActivity().finish();
                    }else {
                        ScheduleInfo info = buildScheduleInfo(triplet.getValue0(), triplet.getValue1(), triplet.getValue2());
                        if (dataPack != null) {
                            // dataPack is assigned only here and only once; a second successful
                            // load would mean two loads overlapped.
                            throw new IllegalStateException("mDataPack has been initailized");
                        }
                        dataPack = Pair.create(info, stages);
                        bindDataPack(dataPack);
                    }
                }, throwable -> {
                    // dataPack stays null after a failure, so the next onResume shows the dialog
                    // and tries the load again.
                    dismissProgressDialog();
                    throwable.printStackTrace();
                });
    }

    /**
     * Defaults: the first two teams become home and away only when at least two exist, otherwise
     * both stay unset. The stage is the one with the highest id, for example ids 3, 7 and 5 give
     * 7. The place is the first center or null, and the time is now. The stages list must be
     * non-empty.
     */
    private ScheduleInfo buildScheduleInfo(List<SeasonTeam> teams, List<Stage> stages,
                                           List<SportsCenter> sportsCenters) {
        final ScheduleInfo info = new ScheduleInfo();
        if (teams != null && teams.size() >= 2) {
            info.setHomeTeam(teams.get(0));
            info.setAwayTeam(teams.get(1));
        }

        Stage stage = stages.get(0);
        for (Stage s : stages) {
            if (s.getStageId() > stage.getStageId()) {
                stage = s;
            }
        }

        info.setStage(stage);
        info.setLeagueId(leagueId);
        info.setSeasonId(seasonId);
        info.setSportsCenter(CollectionUtil.isEmpty(sportsCenters) ? null : sportsCenters.get(0));
        info.setMatchTime(System.currentTimeMillis());
        return info;
    }

    private void bindDataPack(@NonNull Pair<ScheduleInfo, List<Stage>> data) {
        final ScheduleInfo info = data.first;
        ToolbarStyle.unify(mToolbar, R.string.text_add_schedule, getActivity());
        SeasonTeam homeTeam = info.getHomeTeam();
        SeasonTeam awayTeam = info.getAwayTeam();
        Long matchTime = info.getMatchTime();
        Stage stage = info.getStage();
        SportsCenter sportsCenter = info.getSportsCenter();
        mTvHomeTeamName.setText(homeTeam == null ? "" : homeTeam.getSeasonTeamName());
        mTvAwayTeamName.setText(awayTeam == null ? "" : awayTeam.getSeasonTeamName());
        // With no match time the date label keeps whatever text it already had.
        if (matchTime != null) {
            mTvDate.setText(AppUtils.milli2ymdhm(info.getMatchTime()));
        }
        mTvStage.setText(stage == null ? "" : stage.getStageName());
        mTvPlace.setText(sportsCenter == null ? "" : sportsCenter.getSportsCenterName());
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnSave.setText(R.string.create);
        // The button submits this same ScheduleInfo instance, so edits made after binding are
        // included.
        mBtnSave.setOnClickListener(v -> submitSchedule(info));
    }

    private void submitSchedule(ScheduleInfo info) {
        // A missing or repeated team stops the request before any network call and shows a hint
        // instead.
        if (areTeamsDifferent(info)) {
            cancelSubscription();
            showProgressDialog();
            // Success closes the dialog and notifies the host; failure closes it and shows a
            // toast, and the form keeps its values.
            subscription = LeagueService.getInstance().createSchedule(info).subscribe(
                    nothing -> {
                        dismissProgressDialog();
                        if (callback != null) {
                            callback.onCreateScheduleSuccess();
                        }
                    }, throwable -> {
                        dismissProgressDialog();
                        throwable.printStackTrace();
                        ToastUtil.makeShortText(getContext(), R.string.create_schedule_failed);
                    });
        } else {
            ToastUtil.makeShortText(getActivity(), R.string.text_please_choose_suitable_teams);
        }
    }

    /**
     * Compares team ids with equals, so home id 12 against away id 12 gives false. A null info, or
     * either team null, also gives false.
     */
    private boolean areTeamsDifferent(@Nullable ScheduleInfo info) {
        if (info != null) {
            SeasonTeam homeTeam = info.getHomeTeam();
            SeasonTeam awayTeam = info.getAwayTeam();
            if (homeTeam != null && awayTeam != null) {
                return !homeTeam.getTeamId().equals(awayTeam.getTeamId());
            }
        }
        return false;
    }

    /**
     * Same reuse-by-tag pattern as setPlace. The request code goes to the picker with the listener
     * so its result reaches the right side.
     */
    private void openChooseTeam(int requestCode) {
        ChooseTeamFragment chooseTeamFragment = (ChooseTeamFragment) FragmentUtil
                .find(getFragmentManager(), ChooseTeamFragment.tag);
        if (chooseTeamFragment == null) {
            CLog.info(TAG, "No instance of ChooseTeamFragment found, create a new one.");
            chooseTeamFragment = ChooseTeamFragment.newInstance(leagueId, seasonId);
        }
        chooseTeamFragment.setListener(this, requestCode);
        FragmentUtil.replaceAndAddToBackStack(getActivity(), getId(),
                chooseTeamFragment, ChooseTeamFragment.tag, FragmentUtil.slideTB());
    }

}
