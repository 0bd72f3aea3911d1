/*
 * Shows a dialog for entering a player's name and jersey number and passes the result to the host
 * activity. onAttach casts the activity to the nested onClickListener. onCreateDialog inflates the
 * form, prefills the fields and locks the name when editing, and wires the positive button to
 * validate and then call onPositiveClick. Pressing Enter in the name field moves focus to the
 * number field.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import net.renleria.R;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class TeamAddNewPlayerFragment extends DialogFragment {

    private EditText etName;
    private EditText etNum;
    public static final int HOME_TEAM = 0;
    public static final int AWAY_TEAM = 1;
    private String name;
    private int jeryNum;

    /**
     * True means an existing player is being edited: the name is shown read-only and the number is
     * prefilled. False leaves both fields empty. The flag is handed back unchanged through
     * onPositiveClick.
     */
    private boolean isupDateOrCreate;

    /**
     * Leaves name null, jeryNum 0 and the flag false, so the dialog opens in create mode. The
     * framework uses this constructor when it recreates the fragment, and the three-argument
     * values are not saved anywhere, so a recreated dialog loses them.
     */
    public TeamAddNewPlayerFragment() {

    }

    /**
     * 球员的编辑和新增
     * @param name          球员姓名
     * @param jeryNum       球员号码
     * @param isupDateOrCreate创建或者更新的Boolean
     */
    @SuppressLint("ValidFragment")
    public TeamAddNewPlayerFragment(String name, int jeryNum, boolean isupDateOrCreate) {
        this.name = name;
        this.jeryNum = jeryNum;
        this.isupDateOrCreate = isupDateOrCreate;
    }

    /**
     * The host activity must implement this callback. It receives the typed name, the number
     * parsed from the text, and the create/update flag.
     */
    public interface onClickListener {
        void onPositiveClick(String name, Integer number,Boolean isUpdateOrCreate);
    }

    ListView playerList;
    onClickListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the callback fails here at attach time, before any click
        // could reach a null listener.
        try {
            // 宿主activity必须实现onClickListener接口
            mListener = (onClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement QuickAddNewPlayerFragment.onClickListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout customView = (RelativeLayout) getActivity()
                .getLayoutInflater()
                .inflate(R.layout.team_add_newplayer_frag, null);
        etName = (EditText) customView.findViewById(R.id.et_name);
        etNum = (EditText) customView.findViewById(R.id.et_number);
        etName.setOnKeyListener(onKeyListener);
        if (isupDateOrCreate){
            etName.setText(name);
            etName.setEnabled(false);
            // Joining with an empty string turns the int into text, for example 7 becomes "7".
            etNum.setText("" + jeryNum);
        }
        //new一个构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(getString(R.string.text_positive),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The checks run in order (numeric, name present, number present), and
                        // only the first failing check shows a toast; the listener is called only
                        // when all of them pass.
                        String strNum = etNum.getText().toString();
                        if (!StringUtil.myIsNumeric(strNum)) {
                            ToastUtil.makeShortText(getActivity(),
                                    getString(R.string.hint_jerseyNum_must_be_numeric));
                        } else if (etName.length() == 0){
                            ToastUtil.makeShortText(getActivity(),
                                    getString(R.string.playe_name_notnull));
                        }else if (strNum.length() == 0){
                            ToastUtil.makeShortText(getActivity(),
                                    getString(R.string.playe_number_notnull));
                        } else {
                            mListener.onPositiveClick(etName.getText()
                                    .toString(), Integer.valueOf(strNum),isupDateOrCreate);
                        }

                    }
                }
        ).setNegativeButton(getString(R.string.text_negative),
                        null
                );

        builder.setView(customView);
        Dialog dialog = builder.create();
        // The dialog has no title and its window wraps its content, so the inflated layout sets
        // the dialog size.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    /**
     * EditText的回车事件，点击回车时进入输入球衣号码的界面
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean flag = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                etName.clearFocus();
                etNum.requestFocus();
                flag = true;
            }
            return flag;
        }
    };
}
