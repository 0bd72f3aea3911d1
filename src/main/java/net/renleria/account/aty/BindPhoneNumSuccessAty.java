/*
 * Confirmation screen shown once a phone number is bound. It displays the number from the intent,
 * asks the home screen for the phone when one is registered, and closes the earlier number-input
 * and SMS-code screens through their static handles. Its button restarts the number-input flow in
 * mode 1 and closes this screen.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renleria.BaseActivity;
import net.renleria.HomeActivity;
import net.renleria.R;

public class BindPhoneNumSuccessAty extends BaseActivity {
    @BindView(R.id.btn_change_phone)
    Button btn_changePhone;

    @BindView(R.id.tv_phone_bound)
    TextView tv_phoneBound;

    @BindColor(R.color.text_head1)
    int colorNormal;

    @BindColor(R.color.text_gray)
    int colorPressed;

    @BindDrawable(R.drawable.ic_logo)
    Drawable logo;

    @BindString(R.string.tx_bound_phonenum)
    String boundPhone;

    @BindString(R.string.tx_bind_phonenum)
    String title;


    private String phoneNum;

    private Context cntx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_succ_aty);
        ButterKnife.bind(this);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setIcon(logo);
        setTitle(title);
        // Static handles are null when those screens are not alive, so each call is guarded.
        if (HomeActivity.handle != null) HomeActivity.handle.getPhone();

        cntx = this;

        phoneNum = getIntent().getStringExtra("phoneNum");
        // The label and the number are joined with no separator.
        tv_phoneBound.setText(boundPhone + phoneNum);

        // Closing the earlier steps keeps back navigation from returning into the binding flow.
        if (SMSCodeInputAty.handle != null) SMSCodeInputAty.handle.finish();
        if (PhoneNumInputAty.handle != null) PhoneNumInputAty.handle.finish();

    }

    /**
     * The "phoneNum" key must match the one read in onCreate.
     */
    public static Intent newIntent(Context cntx, String phoneNum) {
        Intent i = new Intent(cntx, BindPhoneNumSuccessAty.class);
        i.putExtra("phoneNum", phoneNum);
        return i;
    }


    @OnClick({R.id.btn_change_phone})
    void changPhoneNum() {
        Intent i = PhoneNumInputAty.newIntent(cntx, 1);
        // With CLEAR_TOP, an existing number-input screen in the task is reused and the screens
        // above it are cleared.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home event is still passed to the base class after finishing.
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
