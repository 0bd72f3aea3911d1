/*
 * Hosts a place-picking fragment for one league and returns the chosen sports centre to the caller
 * when the user leaves with back. newIntent packs the league id, and onCreate refuses to start
 * without it, then installs the fragment with itself as the listener. Each onChooseSportCenter
 * call overwrites the stored choice, and onBackPressed turns the latest one into the result that
 * extractSportCenter and extractLatLng read back.
 */
package net.renleria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

import net.renleria.leaguepage.schedule.ChoosePlaceFragment;
import net.renleria.live.db.SportsCenter;

public class ChoosePlaceAty extends AppCompatBaseActivity
        implements ChoosePlaceFragment.SportCenterResultListener {

    private static final String EXTRA_LEAGUE_ID = "league_id";
    public static final String EXTRA_RESULT_SPORT_CENTER = "result_sport_center";
    public static final String EXTRA_RESULT_LAT_LNG = "result_lat_lng";

    private ChoosePlaceFragment placeFragment;
    private long leagueId;
    private SportsCenter selectedSportCenter;
    private LatLng selectedLatLng;


    private void readLeagueIdArg() {
        // -1 marks a missing extra, so starting without newIntent makes onCreate throw.
        leagueId = getIntent().getLongExtra(EXTRA_LEAGUE_ID, -1);
        if (leagueId == -1) {
            throw new IllegalStateException("intent missing args");
        }
    }

    /**
     * Returned as Serializable, so the caller casts it; it is null when the fragment gave no
     * coordinates.
     */
    public static Serializable extractLatLng(Intent result) {
        return result.getSerializableExtra(EXTRA_RESULT_LAT_LNG);
    }

    public static SportsCenter extractSportCenter(Intent result) {
        return (SportsCenter) result.getSerializableExtra(EXTRA_RESULT_SPORT_CENTER);
    }

    public static Intent newIntent(Activity aty, long leagueId) {
        return new Intent(aty, ChoosePlaceAty.class)
                .putExtra(EXTRA_LEAGUE_ID, leagueId);
    }

    @Override
    public void onBackPressed() {
        if (selectedSportCenter != null) {
            // The coordinates go out with the centre even when they are null.
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_RESULT_SPORT_CENTER, selectedSportCenter)
                    .putExtra(EXTRA_RESULT_LAT_LNG, selectedLatLng));
        } else {
            // Leaving before any choice is made reports a cancellation.
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public void onChooseSportCenter(@NonNull SportsCenter sportsCenter, @Nullable LatLng latLng) {
        // A later pick replaces an earlier one, and only the last pick is returned.
        selectedSportCenter = sportsCenter;
        selectedLatLng = latLng;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_place);

        readLeagueIdArg();
        placeFragment = ChoosePlaceFragment.newInstance(leagueId);
        placeFragment.setListener(this);
        // replace keeps a single place fragment in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, placeFragment)
                .commit();
    }
}
