/*
 * Shows one league and its current season for editing, and saves only the fields the user actually
 * changed. loadLeagueInfo fetches a three-element JSON array (league, season, editable flag);
 * showLeagueInfo and fillLeagueInfo then fill the views and attach the listeners. Text watchers,
 * activity results and the date picker set the per-field change flags and new values, which
 * saveCurrent reads to send a league update, a season update, both zipped, or nothing. Logo and
 * background pictures follow a separate path: pick, crop, upload, then an immediate league update.
 * Several methods overwrite the static LeagueAdminUtil context and listener, and onDestroy clears
 * them.
 */
package net.renleria.admin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;

import net.renleria.AppCompatBaseActivity;
import net.renleria.ChooseSchoolActivity;
import net.renleria.R;
import net.renleria.chosecity.ChoseCityActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.manager.ChoosePhotoInfoManager;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.network.Obs;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.PicUploadService;
import net.renleria.pojo.UploadLeague;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.bigpicture.PicturePreviewActivity;

import rx.Observable;

/**
 * Implements the range picker's callback so onDateSet receives both ends of a new schedule.
 */
public class SeasonIntroActivity extends AppCompatBaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * A result under this code writes into the name field, which fires its text watcher, so
     * nameChanged is updated there rather than here.
     */
    public static final int REQUEST_LEAGUE_NAME = 77;
    public static final int REQUEST_SCHOOL = 78;
    /**
     * A result under this code only replaces the displayed introduction; no change flag is set, so
     * saveCurrent does not include it.
     */
    public static final int REQUEST_INTRO = 79;
    public final int unitRequestCode = 79;
    public NetTextView failView;
    @BindView(R.id.ll_league_introduction)
    public LinearLayout llLeagueIntroduction;
    @BindView(R.id.ll_league_scheduletime)
    public LinearLayout llLeagueScheduletime;
    @BindView(R.id.ll_league_school)
    public LinearLayout leagueSchool;
    @BindView(R.id.ll_league_district)
    public LinearLayout llLeagueDistrict;
    @BindView(R.id.ll_league_background)
    public LinearLayout llLeagueBackground;
    @BindView(R.id.ll_league_logo)
    public LinearLayout leagueLoaoLinear;
    @BindView(R.id.tx_league_introduction_value)
    public TextView txLeagueIntroductionValue;
    @BindView(R.id.tx_league_scheduletime_value)
    public TextView txLeagueScheduletimeValue;
    @BindView(R.id.tx_league_name_value)
    public EditText txLeagueNameValue;
    @BindView(R.id.tx_league_district_value)
    public TextView txLeagueDistrictValue;
    @BindView(R.id.tx_league_district)
    public TextView txLeagueDistrict;
    @BindView(R.id.tx_league_logo_value)
    public CircleImageView leagueLogo;
    @BindView(R.id.league_background)
    public ImageView leagueBackground;
    public TextView personalUrlValue;
    public TextView formatValue;
    public TextView typeValue;
    public LinearLayout contentLayout;
    public String[] leagueTypes;
    public String[] leagueTypeValues;
    public String[] formats;
    /**
     * Read from the "leagueId" intent extra, defaulting to 0, and sent to the service as a decimal
     * string.
     */
    public Long leagueId = 0L; //用于储藏leagueId
    @BindView(R.id.tx_league_unit_value)
    public EditText txLeagueUnitValue;
    public League league;//联赛信息
    public Season season; //赛季信息
    /**
     * Index into formats: 1 only when the league format is exactly "3VS3", otherwise 0 ("5v5").
     */
    public int formatIndex = 0;
    /**
     * Index into leagueTypes and leagueTypeValues; stays 0 when no value matches, and 0 is also
     * the case that reveals the school row.
     */
    public int typeIndex = 0;
    /**
     * Set as soon as a picture chooser opens, so a later fillLeagueInfo does not reload the remote
     * logo and background over the newly uploaded image.
     */
    public boolean pictureChanged = false;
    public CustomProgressDialog loadingDialog; //加载动画界面
    public CustomProgressDialog saveDialog;  //保存动画界面
    @BindView(R.id.school_line)
    public TextView schoolLine;
    /**
     * Parsed from the third element of the loaded info array.
     */
    public Boolean editable;
    /**
     * Region ids are held as strings: "0" when the picker returns no id, parsed to int in
     * saveCurrent, with an empty string sent as 0.
     */
    public String provinceId = "";
    public String cityId = "";
    public String districtId = "";
    /**
     * New values captured during editing; saveCurrent reads each one only when its matching change
     * flag is set.
     */
    public String newLeagueName;
    public String newScheduleStartTime;
    public String newScheduleEndTime;
    public String newSponsor;
    @BindView(R.id.tx_league_school_value)
    public TextView schoolValue;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    public String placeholder = "";
    public String placeholderText = "";
    public String unusedText = "";
    public boolean districtPickerOpened = false;
    /**
     * Each flag marks a field whose value differs from the loaded one. saveCurrent sends only
     * flagged fields, and onTextEdited hides the save button only when every flag is clear.
     */
    public boolean nameChanged = false;
    /**
     * saveCurrent clears this when none of the four league flags is set, which skips the league
     * request.
     */
    public boolean shouldSaveLeague = true;
    public boolean seasonChanged = false;
    public boolean districtChanged;
    public boolean schoolChanged;
    public boolean scheduleChanged;
    /**
     * Request code for the city picker; onActivityResult reads region names and ids under it.
     */
    public int districtRequestCode = 6312;
    /**
     * 裁剪图片后，Uri变换成为文件路径的回调
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropError(final Intent result) {
            // UCrop carries any crop failure inside the result intent; a missing throwable falls
            // to the second toast.
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                Toast.makeText(getActivity(), cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void handleCropResult(final int requestCode, final String path, final Uri resultUri, int resultOk) {
            if (requestCode == 55) {
                final File file = new File(path);
                PicUploadService.getInstance().doUploadPhoto(PicUploadService.PhotoType.LEAGUE, file)
                        .subscribe(picUploadResponse -> {
                            String picUrl = picUploadResponse;
                            // A null URL does nothing: no image, no league update, and the local
                            // file is kept.
                            if (picUrl != null) {
                                LogoGlide.league(picUrl).into(leagueLogo);
                                saveUploadedPicture(picUrl, 1, file);
                            }
                        }, error -> {
                            handleUploadFailure(file);
                        });
            } else if (requestCode == 59) {
                final File file = new File(path);
                PicUploadService.getInstance().doUploadPhoto(PicUploadService.PhotoType.LEAGUE_BACK, file)
                        .subscribe(picUploadResponse -> {
                            String picUrl = picUploadResponse;
                            if (picUrl != null) {
                                LogoGlide.league(picUrl).into(leagueBackground);
                                saveUploadedPicture(picUrl, 2, file);
                            }
                        }, error -> {
                            handleUploadFailure(file);
                        });
            }
        }
    };

    /**
     * Shows a loading dialog that ignores outside touches, then requests the league info. A
     * response with status 1 is parsed as [league, season, editable]. Any other non-error response
     * leaves league as it was and still calls showLeagueInfo, which finishes the screen when
     * league is null. A network error hides the content and shows failView, whose click handler
     * retries this method.
     */
    private void loadLeagueInfo() {
        loadingDialog = CustomProgressDialog.createDialog(getActivity(), true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        LeagueService.getInstance().getLeagueInfo(leagueId + "").subscribe(leagueInfoResponse -> {
            if (leagueInfoResponse != null && leagueInfoResponse.getStatus() == 1) {
                Gson gson = new Gson();
                // The message is re-serialised to a string and parsed as an array, so the three
                // elements are read by position.
                JsonArray array = gson.fromJson(leagueInfoResponse.getMessage().toString(), JsonArray.class);
                league = gson.fromJson(array.get(0), League.class);
                // Both times are reformatted together and only when both exist.
                // setLeagueScheduleTime later slices month and day from fixed character positions
                // of these strings.
                if (league.getScheduleStartTime() != null && league.getScheduleEndTime() != null) {
                    String startTime = AppUtils.changeEnglishTime(league.getScheduleStartTime());  //format time
                    league.setScheduleStartTime(startTime);
                    String endTime = AppUtils.changeEnglishTime(league.getScheduleEndTime()); //format time
                    league.setScheduleEndTime(endTime);
                }
                season = gson.fromJson(array.get(1), Season.class);
                editable = gson.fromJson(array.get(2), Boolean.class);
            }
            // Runs for every non-error response, including a status other than 1.
            showLeagueInfo();
        }, error -> {
            if (loadingDialog != null) loadingDialog.dismiss();
            contentLayout.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
        });

    }

    private void dismissSaveDialog() {
        if (saveDialog != null) saveDialog.dismiss();
    }

    /**
     * Closes the loading dialog, then finishes when no league was loaded. Otherwise it builds the
     * label arrays, resolves the format and type indexes, and hands off to fillLeagueInfo. The two
     * type arrays are parallel: a league type equal to leagueTypeValues[2] sets typeIndex 2, and
     * the label shown is leagueTypes[2].
     */
    private void showLeagueInfo() {
        if (loadingDialog != null)
            loadingDialog.dismiss();   //关闭加载动画
        if (league == null) {
            finish();
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        failView.setVisibility(View.GONE);

        leagueTypes = new String[]{getString(R.string.league_type_campus), getString(R.string.league_type_company), getString(R.string.league_type_folk), getString(R.string.league_type_official), getString(R.string.league_type_organization)};
        leagueTypeValues = new String[]{getString(R.string.league_type_campus_string), getString(R.string.league_type_company_string), getString(R.string.league_type_folk_string), getString(R.string.league_type_official_string), getString(R.string.league_type_organization_string)};
        formats = new String[]{"5v5", "3v3"};
        // Any format other than "3VS3", null included, keeps the default index 0.
        if ("3VS3".equals(league.getLeagueFormat()))
            formatIndex = 1;
        for (int i = 0; i < leagueTypeValues.length; i++) {
            if (leagueTypeValues[i].equals(league.getLeagueType())) {
                typeIndex = i;
                break;
            }
        }
        // The school row appears only for index 0, the first type, which also covers types that
        // matched no value.
        if (typeIndex == 0) {
            leagueSchool.setVisibility(View.VISIBLE);
            schoolLine.setVisibility(View.VISIBLE);
            if (league.getUnit() != null)
                schoolValue.setText(league.getUnit());
        }
        fillLeagueInfo();
    }


    /**
     * Writes the loaded league and season into the views and attaches the click, focus and text
     * listeners. The name and sponsor fields are filled before their watchers are attached on the
     * first pass, so loading values does not mark them as changed.
     */
    private void fillLeagueInfo() {
        if (league != null) {
            // These static fields are shared across screens; onDateSet and saveCurrent replace
            // them later, and onDestroy clears them only while they still point at this activity.
            LeagueAdminUtil.context = getActivity();
            LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                @Override
                public void onFail() {
                    ToastUtil.badNetWork(getActivity());
                }

                @Override
                public void onSuccess() {
                    // A successful admin request re-checks the network state, as onResume does.
                    if (!NetWorkAvaliable.isNetworkAvailable(getActivity()))
                        contentLayout.setVisibility(View.GONE);
                }
            };

            if (league.getIntroduction() != null)
                txLeagueIntroductionValue.setText(league.getIntroduction());

            //设置赛期
            if (league.getScheduleStartTime() != null && league.getScheduleEndTime() != null) {
                // When compareTime holds for the two years, the end is shown as month and day only
                // (start year.month.day-month.day). Otherwise both ends are shown with their
                // years.
                if (AppUtils.compareTime(AppUtils.srtGetYear(league.getScheduleStartTime()), AppUtils.srtGetYear(league.getScheduleEndTime()))) {
                    String startTimeText = AppUtils.ymdDianFormat(league.getScheduleStartTime());
                    String mmDd = AppUtils.getMmDd(league.getScheduleEndTime());
                    txLeagueScheduletimeValue.setText(startTimeText + "-" + mmDd);
                } else {
                    String startTimeText = AppUtils.ymdDianFormat(league.getScheduleStartTime());
                    String endTimeText = AppUtils.ymdDianFormat(league.getScheduleEndTime());
                    txLeagueScheduletimeValue.setText(startTimeText + "-" + endTimeText);
                }
            }

            // Disk and memory caches are skipped so a replaced picture is fetched again; the
            // default drawable is shown on error.
            if (!pictureChanged) {
                Glide.with(this).load("https://gateway.example/official/140_" + league.getEmblemUrl()).error(R.drawable.league_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(leagueLogo);
                Glide.with(this).load("https://gateway.example/official/" + league.getBackImageUrl()).error(R.drawable.league_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(leagueBackground);
            }

            txLeagueNameValue.setText(league.getLeagueShortName());
            // Builds the region label from whichever parts exist. When province equals city, the
            // city is followed by the district; for example, province "X", city "X" and district
            // "Y" give "X Y". When they differ, it shows province and city and drops the district.
            if (league.getProvince() != null) {
                if (league.getCity() != null) {
                    if (league.getProvince().equals(league.getCity())) {
                        txLeagueDistrictValue.setText(league.getCity() + " " + (league.getDistrict() == null ? "" : league.getDistrict()));
                    } else txLeagueDistrictValue.setText(league.getProvince() + " " + league.getCity());
                } else if (league.getDistrict() != null)
                    txLeagueDistrictValue.setText(league.getProvince() + " " + league.getDistrict());
                else txLeagueDistrictValue.setText(league.getProvince());
            } else if (league.getCity() != null) {
                if (league.getDistrict() != null) {
                    txLeagueDistrictValue.setText(league.getCity() + " " + league.getDistrict());
                } else txLeagueDistrictValue.setText(league.getCity());
            } else
                txLeagueDistrictValue.setText(league.getDistrict() == null ? "" : league.getDistrict());

            // Opens the city picker in mode "p"; the chosen region returns under
            // districtRequestCode.
            llLeagueDistrict.setOnClickListener(v -> {
                districtPickerOpened = true;
                Intent intent = new Intent();
                intent.putExtra("type", "p");
                intent.setClass(getActivity(), ChoseCityActivity.class);
                startActivityForResult(intent, districtRequestCode);
            });

            // These three views are looked up here rather than bound, and only show values: type
            // and format cannot be edited on this screen.
            personalUrlValue = (TextView) findViewById(R.id.tx_league_pu_value);
            personalUrlValue.setText(league.getPersonalUrl());
            formatValue = (TextView) findViewById(R.id.tx_league_format_value);
            formatValue.setText(formats[formatIndex]);
            typeValue = (TextView) findViewById(R.id.tx_league_type_value);
            typeValue.setText(leagueTypes[typeIndex]);
            // Cleared first so a season without a sponsor shows an empty field rather than
            // leftover text.
            txLeagueUnitValue.setText("");
            if (season != null && season.getZhubanfang() != null)
                txLeagueUnitValue.setText(season.getZhubanfang());

            // The selection is posted so it runs after the focus change has been handled, leaving
            // the cursor at the end of the text.
            txLeagueNameValue.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    txLeagueNameValue.post(() -> txLeagueNameValue.setSelection(txLeagueNameValue.length()));
                }
            });

            txLeagueUnitValue.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    txLeagueUnitValue.post(() -> txLeagueUnitValue.setSelection(txLeagueUnitValue.length()));
                }
            });

            // Every edit of the name is compared with the stored short name through
            // onTextEdited(text, true).
            txLeagueNameValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence != null)
                        onTextEdited(charSequence.toString(), true);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Every edit of the sponsor is compared with the season's sponsor through
            // onTextEdited(text, false).
            txLeagueUnitValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence != null)
                        onTextEdited(charSequence.toString(), false);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The "act" extra tells the school chooser which screen is asking; the result arrives
            // under REQUEST_SCHOOL.
            leagueSchool.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("act", "seasonInfo");
                intent.setClass(getActivity(), ChooseSchoolActivity.class);
                startActivityForResult(intent, REQUEST_SCHOOL);
            });
            // Type and format are read-only here; a tap only shows a toast.
            findViewById(R.id.ll_league_type).setOnClickListener(view -> {
                ToastUtil.makeShortText(getActivity(), getString(R.string.cnt_edit));
            });
            findViewById(R.id.ll_league_format).setOnClickListener(view -> {
                ToastUtil.makeShortText(getActivity(), getString(R.string.cnt_edit));
            });
        }
    }

    /**
     * Shared failure path for save requests: closes the save dialog and shows the retry toast.
     */
    private void showSaveError() {
        dismissSaveDialog();
        ToastUtil.makeShortText(getActivity(), "修改失败，请重试");
    }

    /**
     * Handles only RESULT_OK results. Name, school, introduction and region results update the
     * views and flags. Any other request code, including the picture codes 55 and 59, is passed to
     * CropUtils with cropHandler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LEAGUE_NAME) {
                String newValue = data.getStringExtra("newValue");
                txLeagueNameValue.setText(newValue);
            } else if (requestCode == REQUEST_SCHOOL) {
                String newValue = data.getStringExtra("school");
                // schoolChanged is set only when the chosen school differs from the text currently
                // shown.
                if (!newValue.equals(schoolValue.getText().toString()))
                    schoolChanged = true;
                schoolValue.setText(newValue);

            } else if (requestCode == REQUEST_INTRO) {
                String introduction = data.getStringExtra("tips");
                txLeagueIntroductionValue.setText(introduction);

            } else if (requestCode == REQUEST_INTRO) {
                String newValue = data.getStringExtra("newValue");
                txLeagueUnitValue.setText(newValue);

            } else if (requestCode == districtRequestCode && resultCode == Activity.RESULT_OK) {
                // With no location name, nothing is updated. Each missing id becomes "0" so
                // saveCurrent can parse it.
                String district = data.getStringExtra("RESULT_LOCATION");
                if (district == null) return;
                if (data.getStringExtra("choseProvinceId") != null)
                    provinceId = data.getStringExtra("choseProvinceId");
                else provinceId = "0";

                if (data.getStringExtra("choseCityId") != null)
                    cityId = data.getStringExtra("choseCityId");
                else cityId = "0";

                if (data.getStringExtra("choseDistrictId") != null)
                    districtId = data.getStringExtra("choseDistrictId");
                else districtId = "0";

                // The flag depends on the displayed label, so choosing the same region again
                // leaves it unset.
                if (!district.equals(txLeagueDistrictValue.getText().toString()))
                    districtChanged = true;

                txLeagueDistrictValue.setText(district);

            } else
                CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
        }
    }

    /**
     * Binds the views, sets up the toolbar, reads the league id and starts the first load.
     * contentLayout and failView are looked up before loadLeagueInfo because its error path uses
     * both. The save button starts visible, and onTextEdited hides it once typed values return to
     * the stored ones.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.season_intro);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.season_intro));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        saveBtn.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
        Intent intent = getIntent();
        leagueId = intent.getLongExtra("leagueId", 0L); //查询leagueId
        contentLayout = findViewById(R.id.league_create);
        failView = findViewById(R.id.season_fail);
        failView.setOnClickListener(v -> {
            failView.setVisibility(View.GONE);
            loadLeagueInfo();
        });
        loadLeagueInfo();  //加载联赛信息
    }

    /**
     * 设置赛期
     */
    @OnClick(R.id.ll_league_scheduletime)
    public void setLeagueScheduleTime() {

        // With both schedule ends known, the picker opens on the stored range. The year comes from
        // srtGetYear, the month from characters 5–6 and the day from characters 8–9. The month is
        // reduced by one because the picker counts months from 0, so month text "03" becomes 2.
        DatePickerDialog datePickerDialog;
        if (league.getScheduleStartTime() != null && league.getScheduleEndTime() != null) {
            String startYear = AppUtils.srtGetYear(league.getScheduleStartTime());
            String endYear = AppUtils.srtGetYear(league.getScheduleEndTime());
            String startMonth = league.getScheduleStartTime().substring(5, 7);
            String endMonth = league.getScheduleEndTime().substring(5, 7);
            String startDay = league.getScheduleStartTime().substring(8, 10);
            String endDay = league.getScheduleEndTime().substring(8, 10);
            datePickerDialog = DatePickerDialog.newInstance(SeasonIntroActivity.this,
                    Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay), Integer.parseInt(endYear), Integer.parseInt(endMonth) - 1, Integer.parseInt(endDay)
            );

        } else {
            // Without a full stored schedule, the picker opens on today's date.
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = DatePickerDialog.newInstance(SeasonIntroActivity.this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            );
        }
        datePickerDialog.setStartTitle("开始");
        datePickerDialog.setEndTitle("结束");
        datePickerDialog.setAccentColor(ContextCompat.getColor(getActivity(), R.color.cl_renleria_orange));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    //获得时间回调
    @Override
    public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // compareDate returns 1 only when the start is after the end, and that case is rejected. A
        // same-day range (0) and a normal range (2) both go on.
        int compareResult = compareDate(yearStart, monthStart, dayStart, yearEnd, monthEnd, dayEnd);
        if (compareResult == 0) {
        } else if (compareResult == 1) {
            ToastUtil.makeShortText(getActivity(), "开始时间不能大于结束时间");
            return;
        }

        // Replaces the shared admin listener with one that only shows a failure toast.
        LeagueAdminUtil.context = getActivity();
        LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
            @Override
            public void onFail() {
                ToastUtil.makeShortText(getActivity(), "修改失败，请重试");
            }

            @Override
            public void onSuccess() {


            }
        };

        // The picker's zero-based months are raised by one and padded to two digits, as are the
        // days; month 2 and day 5 become "03" and "05".
        String monthStartBas;
        if (monthStart + 1 < 10) monthStartBas = "0" + (monthStart + 1);
        else monthStartBas = (monthStart + 1) + "";

        String monthEndBas;
        if (monthEnd + 1 < 10) monthEndBas = "0" + (monthEnd + 1);
        else monthEndBas = (monthEnd + 1) + "";

        String dayBasStart;
        if (dayStart < 10) dayBasStart = "0" + dayStart;
        else dayBasStart = dayStart + "";

        String dayBasEnd;
        if (dayEnd < 10) dayBasEnd = "0" + dayEnd;
        else dayBasEnd = dayEnd + "";

        // The old label is kept so the change can be detected by comparing display text after the
        // rewrite.
        String oldTime = txLeagueScheduletimeValue.getText().toString();
        if (AppUtils.compareTime(yearStart + "", yearEnd + "")) {
            txLeagueScheduletimeValue.setText(yearStart + "." + monthStartBas + "." + dayBasStart + "-" + monthEndBas + "." + dayBasEnd);
        } else
            txLeagueScheduletimeValue.setText(yearStart + "." + monthStartBas + "." + dayBasStart + "-" + yearEnd + "." + monthEndBas + "." + dayBasEnd);

        // The server format is year-month-day at midnight; these strings are sent only when
        // scheduleChanged is set.
        newScheduleStartTime = yearStart + "-" + monthStartBas + "-" + dayBasStart + " 00:00:00";
        newScheduleEndTime = yearEnd + "-" + monthEndBas + "-" + dayBasEnd + " 00:00:00";

        // Picking the same range produces the same label and leaves scheduleChanged unset.
        if (!oldTime.equals(txLeagueScheduletimeValue.getText().toString())) scheduleChanged = true;

    }

    /**
     * Ends the Umeng analytics page begun in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("赛会资料");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("赛会资料");
        MobclickAgent.onResume(this);
        // Without a network connection the content is hidden on every resume; it stays hidden
        // until a later load shows it again.
        if (!NetWorkAvaliable.isNetworkAvailable(this))
            contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared references only when no other screen has replaced them since, so
        // another screen's registration is left in place.
        if (LeagueAdminUtil.context == getActivity()) {
            LeagueAdminUtil.context = null;
            LeagueAdminUtil.listener = null;
        }
    }

    @OnClick(R.id.save_btn)
    public void saveCurrent() {
        // Checks run in order: a blank name, a blank sponsor, then a name containing a plain
        // space. The first failing check shows a toast and stops the save.
        if (txLeagueNameValue.getText().toString().trim().isEmpty()) {
            ToastUtil.makeShortText(getActivity(), "请输入联赛名称");
            return;
        }
        if (txLeagueUnitValue.getText().toString().trim().isEmpty()) {
            ToastUtil.makeShortText(getActivity(), "请输入主办方名称");
            return;
        }
        if (txLeagueNameValue.getText().toString().contains(" ")) {
            ToastUtil.makeShortText(getActivity(), "联赛名称不能有空格");
            return;
        }

        saveDialog = CustomProgressDialog.createDialog(getActivity(), true);
        saveDialog.show();

        LeagueAdminUtil.context = getActivity();
        // Closes the screen when the shared admin request succeeds.
        LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
            @Override
            public void onFail() {
                dismissSaveDialog();
                ToastUtil.makeShortText(getActivity(), "修改失败，请重试");
            }

            @Override
            public void onSuccess() {
                dismissSaveDialog();
                SeasonIntroActivity.this.finish();
            }
        };
        // Only flagged fields are set, so an unflagged field goes to the server unset. The league
        // id is added only when at least one league field changed.
        UploadLeague uploadLeague = new UploadLeague();
        if (districtChanged) {
            // An empty region id is sent as 0; any other value must parse as an int.
            uploadLeague.setDistrictId(!TextUtils.isEmpty(districtId) ? Integer.parseInt(districtId) : 0);
            uploadLeague.setCityId(!TextUtils.isEmpty(cityId) ? Integer.parseInt(cityId) : 0);
            uploadLeague.setProvinceId(!TextUtils.isEmpty(provinceId) ? Integer.parseInt(provinceId) : 0);
        }
        if (nameChanged)
            uploadLeague.setLeagueName(newLeagueName);
        if (scheduleChanged) {
            uploadLeague.setScheduleStartTime(newScheduleStartTime);
            uploadLeague.setScheduleEndTime(newScheduleEndTime);
        }
        if (schoolChanged)
            uploadLeague.setUnit(schoolValue.getText().toString());

        if (!districtChanged && !nameChanged && !scheduleChanged && !schoolChanged)
            shouldSaveLeague = false;
        else uploadLeague.setLeagueId(Integer.parseInt(league.getLeagueId() + ""));


        // The season id, league id and sponsor are filled only when the sponsor changed.
        Season uploadSeason = new Season();
        if (seasonChanged) {
            uploadSeason.setSeasonId(season.getSeasonId());
            uploadSeason.setLeagueId(league.getLeagueId());
            uploadSeason.setZhubanfang(newSponsor);
        }

        Observable<RESTResponse> leagueObservable = LeagueService.getInstance().updateLeagueInfo(uploadLeague);

        Observable<RESTResponse> seasonObservable = LeagueService.getInstance().updateSeasonInfo(uploadSeason);

        // Four cases. League only: one request. League and season: both zipped and handled
        // together on the UI worker. Season only: one request. Neither: close at once. For
        // example, editing only the sponsor sets seasonChanged and clears shouldSaveLeague, so
        // only the season request runs.
        if (!seasonChanged && shouldSaveLeague) {
            leagueObservable.subscribe(this::handleLeagueResponse, error -> showSaveError());
        } else if (seasonChanged && shouldSaveLeague) {
            Obs.uiWorker(Observable.zip(leagueObservable, seasonObservable, Pair::create)).subscribe(pair -> {
                handleLeagueResponse(pair.first);
                handleSeasonResponse(pair.second);
            }, error -> showSaveError());
        } else if (seasonChanged && !shouldSaveLeague) {
            seasonObservable.subscribe(this::handleSeasonResponse, error -> showSaveError());
        } else {
            dismissSaveDialog();
            finish();
        }
    }

    /**
     * 点击查看联赛Logo大图
     */
    @OnClick(R.id.tx_league_logo_value)
    public void seeLeagueLogo() {
        // The preview opens only when the emblem URL is non-blank.
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        intent.putExtra("url", "https://gateway.example/official/" + league.getEmblemUrl());
        if (league.getEmblemUrl() != null && !league.getEmblemUrl().trim().equals(""))
            startActivity(intent);
    }

    /**
     * 点击进入更改联赛背景
     */
    @OnClick(R.id.ll_league_background)
    public void setLeagueBackground() {
        // Code 59 routes the cropped result to the background upload in cropHandler.
        // pictureChanged is set right away, before any result arrives.
        ChoosePhotoInfoManager.getInstance().choicePhoto(SeasonIntroActivity.this, 59, true, league);
        pictureChanged = true;

    }

    /**
     * 点击进入更改联赛介绍
     */
    @OnClick(R.id.ll_league_introduction)
    public void setLeagueIntroduction() {
        // Passes the current introduction, when present, and the league object to the editor; the
        // new text returns under REQUEST_INTRO as "tips".
        Intent intent = new Intent();
        intent.putExtra("title", "简介");
        intent.putExtra("hint", "请输入联赛简介");
        if (league.getIntroduction() != null)
            intent.putExtra("content", league.getIntroduction());
        intent.putExtra("league", league);
        intent.setClass(getActivity(), LeagueIntroduction.class);
        startActivityForResult(intent, REQUEST_INTRO);
    }

    /**
     * 点击进入更改联赛Logo
     */
    @OnClick(R.id.ll_league_logo)
    public void setLeagueLogo() {
        // Code 55 routes the cropped result to the logo upload in cropHandler.
        ChoosePhotoInfoManager.getInstance().choicePhoto(this, 55, false, league);
        pictureChanged = true;
    }

    //比较两个日期：0 相同，1 开始晚于结束，2 开始早于结束
    private int compareDate(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {

        // Compares year, then month, then day. For example, month 3 day 10 against month 3 day 2
        // in the same year returns 1.
        if (startYear == endYear) {
            if (startMonth == endMonth)
                if (startDay == endDay) return 0;
                else if (startDay > endDay) return 1;
                else return 2;
            else if (startMonth > endMonth) return 1;
            else return 2;
        } else if (startYear > endYear) return 1;
        else return 2;
    }


    /**
     * Removes the cropped file, reports the failure and sets the portrait manager's isRefreshing
     * flag.
     */
    private void handleUploadFailure(File file) {
        deleteFile(file);
        ToastUtil.makeShortText(getActivity(), R.string.title_alert_upload_fail);
        LoadPortraitManager.getInstance().isRefreshing = true;
    }

    private void deleteFile(File file) {
        if (file != null)
            file.delete();
    }

    /**
     * Saves one picture URL on its own, separately from the save button. The request carries the
     * league id plus the emblem URL (type 1) or the background URL (any other type). The local
     * file is deleted before the request is sent.
     */
    private void saveUploadedPicture(String picUrl, int type, File file) {
        deleteFile(file);
        LoadPortraitManager.getInstance().isRefreshing = true;
        UploadLeague uploadLeague = new UploadLeague();
        uploadLeague.setLeagueId(Integer.parseInt(league.getLeagueId() + ""));
        if (type == 1)
            uploadLeague.setEmblemUrl(picUrl);
        else uploadLeague.setBackImageUrl(picUrl);
        LeagueService.getInstance().updateLeagueInfo(uploadLeague).subscribe(response -> {
            // A success toast appears only for state 1; the change flags used by saveCurrent are
            // not touched.
            if (response != null && response.getState() == 1) {
                ToastUtil.pictureUploadSuccess(this);
            }
        }, error -> ToastUtil.makeShortText(getActivity(), R.string.title_alert_upload_fail));
    }

    private void handleSeasonResponse(RESTResponse response) {
        // State 1 closes the screen; any other result only shows the retry toast.
        if (response != null && response.getState() == 1) {
            dismissSaveDialog();
            finish();
        } else {
            ToastUtil.makeShortText(getActivity(), "修改失败，请重试");
        }
    }

    /**
     * On state 1 a changed name is copied to the local league, which is written to the DAO before
     * the screen closes. Any other state, or null, shows the save error and keeps the screen open.
     */
    private void handleLeagueResponse(RESTResponse response) {
        if (response != null && response.getState() == 1) {
            if (nameChanged) {
                league.setLeagueName(newLeagueName);
                league.setLeagueShortName(newLeagueName);
            }
            // The local league record is updated so other screens read the saved values.
            MatchBiz.leagueDao.update(league);
            dismissSaveDialog();
            finish();
            ToastUtil.makeShortText(getActivity(), "修改成功");
        } else {
            showSaveError();
        }
    }

    /**
     * isLeague true handles the league name and false handles the sponsor. Text equal to the
     * stored value clears that field's flag and hides the save button unless another change is
     * pending.
     */
    private void onTextEdited(String text, Boolean isLeague) {
        if (isLeague) {
            // With no stored short name, any text counts as a change. With a stored name "A",
            // typing "AB" shows the save button and sets the flag; deleting back to "A" clears the
            // flag and hides the button only if no other flag is set.
            if (league.getLeagueShortName() != null) {
                if (!league.getLeagueShortName().equals(text)) {
                    saveBtn.setVisibility(View.VISIBLE);
                    nameChanged = true;
                    newLeagueName=text;
                } else {
                    if (!districtChanged && !scheduleChanged && !schoolChanged && !seasonChanged)
                        saveBtn.setVisibility(View.GONE);
                    nameChanged = false;
                }

            } else {
                newLeagueName=text;
                saveBtn.setVisibility(View.VISIBLE);
                nameChanged = true;
            }
        } else {
            // Without a loaded season, sponsor edits are ignored and seasonChanged stays false.
            if (season == null) return;
            if (season.getZhubanfang() != null) {
                if (!season.getZhubanfang().equals(text)) {
                    saveBtn.setVisibility(View.VISIBLE);
                    seasonChanged = true;
                    newSponsor = text;

                } else {
                    if (!nameChanged && !districtChanged && !scheduleChanged && !schoolChanged)
                        saveBtn.setVisibility(View.GONE);
                    seasonChanged = false;
                }
            } else {
                saveBtn.setVisibility(View.VISIBLE);
                seasonChanged = true;
                newSponsor = text;
            }
        }
    }

    /**
     * Gives lambdas and anonymous classes this activity as a Context, where `this` would mean the
     * inner object.
     */
    private Activity getActivity() {
        return this;
    }

}
