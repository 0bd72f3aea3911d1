/*
 * Bottom dialog for choosing whose data to claim or appeal, with a self row on top and a list of
 * related items below. initView picks the title from appealMode, binds the self row from
 * currentItem and fills the list from itemArray; tapping either leads to openItem. With mode 1
 * openItem opens the claimed page. Otherwise it opens the bind-data appeal or auth page directly
 * when the item's name equals selfName, or first shows a confirmation dialog. openItem always ends
 * by dismissing this dialog, and taps are logged as UmengManager events.
 */
package net.renleria.account.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renleria.BindDataOperationActivity;
import net.renleria.R;
import net.renleria.account.adapter.ClaimDataChildAdapter;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.account.aty.ClaimedActivity;
import net.renleria.dialog.BottomPopupDialog;
import net.renleria.manager.UmengManager;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * 认领数据多选dialog
 */
public class ClaimDataSelectDialog extends BottomPopupDialog {

    public Context dialogContext;
    public int authState;
    public String selfName;
    public TextView selfNameView;
    public TextView selfAuthLabelView;
    public View  selfCertButton;
    public View selfLayout;
    public View selfCertLayout;
    public ListView childrenListView;

    public List<AuthenticationAffectionItem> childItems;
    public AuthenticationAffectionItem[] itemArray;
    public AuthenticationAffectionItem  currentItem;

    /**
     * bindSource is only passed on to BindDataOperationActivity; the short constructor sets it to
     * -1 and selfName to null.
     */
    public int bindSource;
    public  static  final  int  ACTION_CLAIM = 0;//认领
    public  static  final  int  ACTION_APPEAL = 1;//申诉

    public  static  final  int  STYLE_NORMAL = 0;//正常模式
    public  static  final  int  STYLE_APPEAL = 1;//申诉模式

    public int mode;//1为点内容跳转到认领队员赛事页面，0为到绑定数据页面

    //1为申诉模式，0为认领模式
    public int appealMode;

    public ClaimDataSelectDialog(Context context,int mode,int appealMode, int authState, AuthenticationAffectionItem currentItem, AuthenticationAffectionItem[] itemArray) {
        // With selfName null, TextUtils.equals in openItem matches only an item whose name is
        // null, so in mode 0 every named item goes through the confirmation dialog.
        this(context,null,-1,mode,appealMode,authState,currentItem,itemArray);
    }

    public ClaimDataSelectDialog(Context context, String selfName, int bindSource, int mode,int appealMode, int authState, AuthenticationAffectionItem currentItem, AuthenticationAffectionItem[] itemArray) {
        super(context);
        this.dialogContext = context;
        this.selfName = selfName;
        this.bindSource = bindSource;
        this.mode = mode;
        this.appealMode = appealMode;
        this.authState = authState;
        this.currentItem = currentItem;
        this.itemArray = itemArray;

    }

    @Override
    public void initView(View rootView) {

        TextView titleTv = rootView.findViewById(R.id.dialog_claim_data_title);

        // Only STYLE_APPEAL (1) gets the appeal title; any other appealMode value gets the claim
        // title.
        if (appealMode == ClaimDataSelectDialog.STYLE_APPEAL){
            titleTv.setText(dialogContext.getResources().getString(R.string.renleria_appeal_data_multi_choose_dialog_title));
        }else {
            titleTv.setText(dialogContext.getResources().getString(R.string.renleria_claim_data_multi_choose_dialog_title));
        }


        selfLayout = rootView.findViewById(R.id.claim_data_dialog_self_layout);
        selfCertLayout = rootView.findViewById(R.id.claim_data_dialog_self_do_certification_layout);
        selfCertButton =  rootView.findViewById(R.id.claim_data_self_do_certification);
        selfNameView =  rootView.findViewById(R.id.claim_data_self_name);
        selfAuthLabelView =  rootView.findViewById(R.id.claim_data_dialog_self_auth_label_title);
        childrenListView = rootView.findViewById(R.id.claim_dialog_children_list_view);

        View cancelBtn = rootView.findViewById(R.id.claim_data_cancel_btn);
        cancelBtn.setOnClickListener(v -> {
            UmengManager.getInstance().onEvent(dialogContext,"A0505");
            dismiss();
        });

        childrenListView.setOnItemClickListener((parent, view, position, id) -> {
            if (childrenListView == null) return;
            // position indexes childItems, the same list handed to the adapter below, so it
            // matches the tapped row.
            AuthenticationAffectionItem item = childItems.get(position);
                if (item == null) return;
                openItem(item);
        });


        bindSelfView(currentItem);

        childItems = new ArrayList<>();
        // itemArray must be non-null; its items are copied into a new list, so the adapter's list
        // is separate from the array.
        childItems.addAll(new ArrayList<>(Arrays.asList(itemArray)));
        ClaimDataChildAdapter adapter = new ClaimDataChildAdapter(dialogContext,childItems);
        childrenListView.setAdapter(adapter);

    }

    private void  bindSelfView(AuthenticationAffectionItem item){
        // A null item, or one with an empty name, shows the certification prompt instead of a
        // name.
        if (item == null || TextUtils.isEmpty(item.getName())){
            selfCertLayout.setVisibility(View.VISIBLE);
            selfNameView.setVisibility(View.GONE);
            // authState 1 shows the under-review label, hides the button and gives the row an
            // empty click handler, so taps do nothing; any other state makes both the button and
            // the row open identity certification with 0 and dismiss.
            if (authState == 1){
                selfAuthLabelView.setText(dialogContext.getResources().getString(R.string.renleria_authentication_is_review_hint));
                selfCertButton.setVisibility(View.GONE);
                selfLayout.setOnClickListener(view -> {});
            }else {
                selfAuthLabelView.setText(dialogContext.getResources().getString(R.string.renleria_claim_data_multi_choose_dialog_sut_text));
                selfCertButton.setOnClickListener(view -> {
                    UmengManager.getInstance().onEvent(dialogContext,"A0506");
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(dialogContext,0);
                    dismiss();
                });

                selfLayout.setOnClickListener(view -> {
                    UmengManager.getInstance().onEvent(dialogContext,"A0506");
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(dialogContext,0);
                    dismiss();
                });
            }

        }else {
            // With a named item, both the name view and the whole row open that item.
            selfCertLayout.setVisibility(View.GONE);
            selfNameView.setVisibility(View.VISIBLE);
            selfNameView.setText(item.getName());
            selfNameView.setOnClickListener(view -> openItem(item));
            selfLayout.setOnClickListener(view -> openItem(item));
        }
    }
    
    private void  openItem(AuthenticationAffectionItem item){
        // Mode 1 ignores selfName and appealMode and opens the claimed page for the item's user
        // id.
        if (mode == 1){
            UmengManager.getInstance().onEvent(dialogContext,"A0504");
            ClaimedActivity.startClaimedActivity(dialogContext,item.getUserId());
        }else {
            // For example, with selfName "Li" an item named "Li" opens the bind page at once,
            // while an item named "Wang" first gets the confirmation dialog.
            if (TextUtils.equals(selfName,item.getName())){
                if (appealMode == ClaimDataSelectDialog.STYLE_APPEAL){
                    BindDataOperationActivity.startBindDataAppealActivity(getContext(), item.getUserId(),bindSource);
                }else {
                    BindDataOperationActivity.startBindDataAuthActivity(getContext(), item.getUserId(),bindSource);
                }

            }else {


                String operationText = appealMode == ClaimDataSelectDialog.STYLE_APPEAL ? dialogContext.getResources().getString(R.string.renleria_authentication_appeal)
                        : dialogContext.getResources().getString(R.string.claim_text);

                String btnText = appealMode == ClaimDataSelectDialog.STYLE_APPEAL ? dialogContext.getResources().getString(R.string.renleria_player_appeal_data_continue_btn_text)
                        : dialogContext.getResources().getString(R.string.renleria_player_claim_data_continue_btn_text);

                // The format string gets the operation text twice and then the button text; with
                // appealMode 1 all three come from the appeal strings, otherwise from the claim
                // strings.
                String hintText = String.format(dialogContext.getResources().getString(R.string.renleria_player_bind_data_hint_title),
                        operationText,operationText,btnText);

                OneMessageDialog unbindNameDialog = new OneMessageDialog(dialogContext,hintText,btnText,dialogContext.getResources().getString(R.string.renleria_common_cancel_text));

                unbindNameDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        if (appealMode == ClaimDataSelectDialog.STYLE_APPEAL){
                            BindDataOperationActivity.startBindDataAppealActivity(getContext(), item.getUserId(),bindSource);
                        }else {
                            BindDataOperationActivity.startBindDataAuthActivity(getContext(), item.getUserId(),bindSource);
                        }

                    }

                    @Override
                    public void negativeClick() {
                        unbindNameDialog.dismiss();
                    }
                });
                unbindNameDialog.show();
            }
        }
        // This runs after the activity starts or after the confirmation dialog is shown, so the
        // confirmation stays on screen once this sheet is gone.
        dismiss();
    }

    @Override
    public int getResId() {
        return R.layout.dialog_claim_data_select;
    }
}
