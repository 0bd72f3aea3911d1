/*
 * Shows a fixed list of countries and returns the one the user taps, with its dialling code, as
 * this screen's result. initData fills a RecyclerView from the name array. Each row's click looks
 * up the name and code at the same position, sets RESULT_OK with both as extras and finishes. The
 * back control finishes without setting a result.
 */
package net.renleria.chosecity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.view.VerticalLayoutManager;

public class ChoseCountryActivity extends BaseActivity {


    @BindView(R.id.country_recycler)
    public RecyclerView mCountryRecycler;
    @BindView(R.id.exit_back)
    public LinearLayout mExitBack;
    /**
     * Index-aligned with countryCodeArray: the name at position i goes with the code at position
     * i, so both arrays must change together and keep the same length.
     */
    public String[]countryNameArray = {"中国","中国香港","中国澳门","中国台湾","美国","加拿大"};
    /**
     * Two entries share "+1", so a code alone does not identify a country; callers get the name as
     * well.
     */
    public String[]countryCodeArray = {"+86","+852","+853","+886","+1","+1"};
    public List<String>countryCodeList;



    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_country;
    }

    @Override
    public Handler createHandler() {
        // No handler is needed here, so BaseActivity's handler field stays null for this screen.
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCountryRecycler.setLayoutManager(new VerticalLayoutManager(this));
        mCountryRecycler.setItemAnimator(new DefaultItemAnimator());
        // The list size never changes after setup, which is what setHasFixedSize declares.
        mCountryRecycler.setHasFixedSize(true);


        // Arrays.asList gives fixed-size lists backed by the arrays; the click handler reads codes
        // from this field by the row's position.
        countryCodeList = Arrays.asList(countryCodeArray);
        List<String> countryNameList = Arrays.asList(countryNameArray);
        CountryAdapter countryAdapter = new CountryAdapter(countryNameList);
        mCountryRecycler.setAdapter(countryAdapter);
    }


    @OnClick(R.id.exit_back)
    public void onClick() {
        finish();
    }

    public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
        public List<String>countryNames;

        public CountryAdapter(List<String> countryName){
            this.countryNames = countryName;
        }
        @Override
        public int getItemCount() {
            return countryNames.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mCountryName.setText(countryNames.get(position));
            // The position is captured when the row is bound. For example, tapping row 1 returns
            // the second name and "+852" under the extras "countryName" and "code".
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("countryName",countryNames.get(position));
                intent.putExtra("code",countryCodeList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chose_country_item,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.country_name)
            public TextView mCountryName;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills mCountryName through the generated ViewHolder binding; the row must be
                // inflated from a layout that has country_name.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
