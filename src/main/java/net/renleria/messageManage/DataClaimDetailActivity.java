package net.renleria.messageManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.UserBiz;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.messageManage.model.AdminMessage;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.service.MessageService;
import net.renleria.network.service.UserService;
import net.renleria.util.AdminMessageUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;

public class DataClaimDetailActivity extends AppCompatBaseActivity{

    @BindView(R.id.toolbar_title)TextView toolbarTitle;
    @BindView(R.id.save_btn)Button saveBtn;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tx_data_claim_detail_content)TextView messageContent;
    @BindView(R.id.iv_data_claim_refuse)Button refuseBtn;
    @BindView(R.id.iv_data_claim_confirm)Button confirmBtn;
    @BindView(R.id.btn_data_claim_unbundling)Button unbundingBtn;
    @BindView(R.id.ll_data_claim_item_each)LinearLayout dataClaimBtn;
    @BindView(R.id.tvDate)TextView tvDate;
    @BindView(R.id.ll_data_claim_detail)LinearLayout mainLinear;
    private AdminMessage adminMessage;
    private CustomProgressDialog progressDialog;
    private NetTextView failView;
    private Integer messageId;
    private CustomProgressDialog requestDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_claim_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.tx_data_claim_apply));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        failView = (NetTextView)findViewById(R.id.data_fail_tx);
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failView.setVisibility(View.GONE);
                loadMessageDetail();
            }
        });
        if(!NetWorkAvaliable.isNetworkAvailable(this)){
            mainLinear.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
        }
        messageId = getIntent().getIntExtra("messageId",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessageDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AdminMessageUtil.context == this) {
            AdminMessageUtil.context = null;
            AdminMessageUtil.listener = null;
        }
    }

    private void loadMessageDetail(){
        progressDialog = CustomProgressDialog.createDialog(this,true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        MessageService.getInstance().loadAdminMessDetail(messageId+"")
                .subscribe(data->{
                    if(data!=null&&data.getStatus()==1){
                        String responseData = data.getMessage();
                        if(responseData!=null) {
                            adminMessage = new Gson().fromJson(responseData, AdminMessage.class);
                        }
                    }
                    refreshView();
                },e->{
                    mainLinear.setVisibility(View.GONE);
                    failView.setVisibility(View.VISIBLE);
                    refreshView();
                });
    }

    private void refreshView(){
        if (progressDialog != null)
            progressDialog.dismiss();
        if(adminMessage==null){
            return;
        }
        mainLinear.setVisibility(View.VISIBLE);
        String date = adminMessage.getTime();
        tvDate.setText(date.substring(0,date.lastIndexOf(":")));
        messageContent.setText(adminMessage.getContent());
        messageContent.setOnClickListener(new View.OnClickListener() {
            Intent intent;
            @Override
            public void onClick(View v) {
                intent=new Intent(DataClaimDetailActivity.this,UserHomePageActivity.class);
                intent.putExtra("userId",Long.parseLong(adminMessage.getBindUserId().toString()));
                intent.putExtra("userName",adminMessage.getBindUserName());
                requestDialog = CustomProgressDialog.createDialog(DataClaimDetailActivity.this,true);
                requestDialog.setCanceledOnTouchOutside(false);
                requestDialog.show();
                UserService.getInstance().hasCareer(""+adminMessage.getBindUserId())
                        .subscribe(data->{
                            if(data!=null && data.getStatus()==1){
                                intent.putExtra("have",true);
                            }else {
                                intent.putExtra("have",false);
                            }
                            startActivity(intent);
                            requestDialog.dismiss();
                        },e->{
                            intent.putExtra("have",false);
                            startActivity(intent);
                            requestDialog.dismiss();
                        });
            }
        });

        AdminMessageUtil.context = this;
        AdminMessageUtil.listener = new AdminMessageUtil.RequestLinstener() {
            @Override
            public void onFail() {
                LoadPortraitManager.getInstance().isLoading = true;
                DataClaimDetailActivity.this.finish();
            }
            @Override
            public void onSuccess() {
                LoadPortraitManager.getInstance().isLoading = true;
                UserBiz.reduceDotNum();
                DataClaimDetailActivity.this.finish();
            }
        };
        if(adminMessage.getIsReaded()){
            dataClaimBtn.setVisibility(View.GONE);
            refuseBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
            unbundingBtn.setVisibility(View.VISIBLE);
            unbundingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdminMessageUtil.unbundlingData(adminMessage.getMessageId());
                }
            });
        }else{
            unbundingBtn.setVisibility(View.GONE);
            dataClaimBtn.setVisibility(View.VISIBLE);
            refuseBtn.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.VISIBLE);
            refuseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdminMessageUtil.denyMessage(adminMessage.getMessageId());
                }
            });
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdminMessageUtil.agreeMessage(adminMessage.getMessageId());
                }
            });
        }

    }
}
