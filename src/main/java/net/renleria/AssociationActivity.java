/*
 * Edits a short introduction text, either for a team or for a user, with a length limit and a
 * counter of remaining characters. The launching intent supplies the title, the original text, the
 * limit, the edit type and the team and user ids. Each text change goes to editChange, which
 * tracks currentText, updates the counter and shows the save button only for non-empty text that
 * differs from the original. Saving sends currentText to TeamService when editType is "team" and
 * otherwise to UserService, and on success returns the new text under "newValue" or "tips"
 * respectively.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.renleria.biz.AccountBiz;
import net.renleria.network.service.TeamService;
import net.renleria.network.service.UserService;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class AssociationActivity extends AppCompatBaseActivity {

  @BindView(R.id.input_edit)
  public EditText inputEdit;

  @BindView(R.id.text_size)
  public TextView textSize;

  @BindView(R.id.toolbar_title)
  public TextView toolbarTitle;

  @BindView(R.id.save_btn)
  public Button saveBtn;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  public int maxLength;
  public String editType;
  public String teamId;
  public String userId;
  public String originalContent;
  /**
   * Only updated for non-empty text, so clearing the field keeps the previous value while the save
   * button is hidden.
   */
  public String currentText; //edit text的内容



  public CustomProgressDialog progressDialog;
  public String title;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_tip);
    // Binding attaches the text watcher, so the setText further down already reaches editChange.
    ButterKnife.bind(this);

    toolbar.setNavigationIcon(R.drawable.ic_back_black);
    toolbar.setTitle("");
    saveBtn.setText(StringUtil.getStringId(R.string.finish));
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(v -> finish());

    progressDialog = CustomProgressDialog.createDialog(AssociationActivity.this, true);
    // Back cannot dismiss the dialog, so the screen stays blocked until a save callback dismisses
    // it.
    progressDialog.setCancelable(false);


    Intent data = getIntent();
    title = data.getStringExtra("title");
    originalContent = data.getStringExtra("content");
    // Callers must use this exact key spelling; without it the limit is 30.
    maxLength = data.getIntExtra("maxLegth", 30);

    editType = data.getStringExtra("editType");
    teamId = data.getStringExtra("teamId");
    userId = data.getStringExtra("userId");

    toolbarTitle.setText(title);

    inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

    // With original text, setText triggers editChange, which sets the counter: for "abc" and limit
    // 30 it shows 27, and the save button stays hidden because the text equals the original.
    if (originalContent != null) {
      inputEdit.setText(originalContent);
    } else {
      textSize.setText("" + maxLength);
    }

    inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        // Posting defers setSelection until after focus handling, so the cursor ends up after the
        // last character.
        inputEdit.post(() -> inputEdit.setSelection(inputEdit.length()));
      }
    });
  }



  @OnTextChanged(R.id.input_edit)
  public void editChange(CharSequence s) {
    if (s.toString().isEmpty()) {
      updateSaveButton("", true);
      // Empty text hides the save button and resets the counter to the full limit.
      textSize.setText("" + maxLength);
    } else {
      currentText = s.toString();
      updateSaveButton(currentText, false);
      // Example: limit 30 and text "hello" gives a counter of 25.
      textSize.setText("" + (maxLength - currentText.length()));
    }
  }

  @OnClick(R.id.save_btn)
      public void onClick(){
          progressDialog.show();
             if (editType != null && editType.equals("team")) {


                      TeamService.getInstance().refrshIntroduction(currentText, teamId)
                              .subscribe(response->{

                                if(progressDialog != null){
                                  progressDialog.dismiss();
                                }

                                // The team path treats status 1 as success, while the user path
                                // below treats status 0 as success.
                                if(response != null && response.getStatus() == 1){
                                  // The new value is stored on the launching intent, which is then
                                  // handed back as the result.
                                  getIntent().putExtra("newValue", currentText);
                                  setResult(RESULT_OK, getIntent());
                                  finish();
                                }else{
                                  ToastUtil.makeShortText(this,"修改失败");
                                }

                              },e->{
                              // On the team path, a failed call shows a network-dependent message;
                              // the user path always shows one fixed message.
                              if(NetWorkAvaliable.isNetworkAvailable(this)){
                                ToastUtil.tryAgainError(this);
                              }else{
                                ToastUtil.badNetWork(this);
                              }

                              if(progressDialog != null){
                                progressDialog.dismiss();
                              }

                            });
               } else {

                      if(TextUtils.isEmpty(userId)){
                             // Without a userId extra, the current account's id is used.
                             userId = AccountBiz.queryCurrentUserId();
                      }
                     UserService.getInstance().updateIntroduction(currentText, userId)
                             .subscribe(data->{

                               if(data.getStatus() == 0){
                                 Intent intent = new Intent();
                                 intent.putExtra("tips", currentText);
                                 setResult(RESULT_OK, intent);
                                 finish();
                               }else{
                                 ToastUtil.makeShortText(this,"修改失败，请重试");
                               }


                               // On the user path the dialog is dismissed after the result is set,
                               // whether or not the update succeeded.
                               if(progressDialog != null){
                                 progressDialog.dismiss();
                               }


                             },e->{

                               ToastUtil.makeShortText(this,"修改失败，请重试");

                               if(progressDialog != null){
                                 progressDialog.dismiss();
                               }

                             });

             }
  }


  /**
   * bchange true always hides the button; false shows it when there is no original text or the
   * text differs from it.
   */
  private void updateSaveButton(String s, boolean bchange) {
    if (bchange == false) {
      if (originalContent != null) {
        if (!originalContent.equals(s))
          saveBtn.setVisibility(View.VISIBLE);
        else
          saveBtn.setVisibility(View.GONE);
      } else {
        saveBtn.setVisibility(View.VISIBLE);
      }
    } else {
      saveBtn.setVisibility(View.GONE);
    }
  }


}
