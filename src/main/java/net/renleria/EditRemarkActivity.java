/*
 * Screen for editing a remark. It pre-fills the input from the "remark" intent extra and keeps the
 * latest text plus a character counter as the user types. Confirm returns the text with RESULT_OK,
 * and the back arrow finishes without setting a result.
 */
package net.renleria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

public class EditRemarkActivity extends AppCompatBaseActivity {
    @BindView(R.id.text_size)
    public TextView textSize;   //字数提示
    @BindView(R.id.input_edit)
    public EditText input;     //输入框
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private String remark;    //本次输入的内容
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("说明");
        setContentView(R.layout.activity_edit_remark);
        // Must run before any bound view is touched below, or those fields are still null.
        ButterKnife.bind(this);
        toolbarTitle.setText("说明");
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText("确定");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        saveBtn.setOnClickListener(view->onSaveClick(view));
        // Seeding remark lets a save without typing return the old text; setText also fires
        // editChange, which fills the counter.
        String oldRemark=getIntent().getStringExtra("remark");
        remark=oldRemark;
        if(oldRemark!=null){
            input.setText(oldRemark);
        }
    }
    @OnTextChanged(R.id.input_edit)
    public void editChange(CharSequence s){
        if(s==null){
            return;
        }
        remark=s.toString();
        // For example, 12 characters shows "12/90".
        textSize.setText(remark.length()+"/90");
    }
    private void onNavigationClick(View v){
        finish();
    }
    private void onSaveClick(View v){
        Intent intent = new Intent();
        // With no extra and no typing, remark is null, so an empty string is sent instead.
        intent.putExtra("remark", remark==null?"":remark);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
