/*
 * Shows a dialog that asks for a player's name and jersey number and reports them to the host
 * activity, which must implement the nested listener interface. The positive button checks the
 * number. Non-numeric text shows a toast and keeps the dialog open by clearing a showing flag,
 * declared in the dialog's superclass, through reflection. Valid input calls the listener with the
 * name, number and stored position, then restores the flag and closes the dialog.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

import net.renleria.R;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class QuickAddNewPlayerFragment extends DialogFragment {

    public static final int TYPE_NEW = 0;
    public static final int TYPE_EXISTING = 1;
    public onClickListener listener;
    public ListView listView;
    /**
     * Stays -1 unless the position constructor is used; it is passed back to the listener
     * unchanged.
     */
    public int position=-1;

    public QuickAddNewPlayerFragment() {

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity is the only source of the listener; an activity that does not
        // implement the interface fails here with a message naming it.
        try {
            listener = (onClickListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement QuickAddNewPlayerFragment.onClickListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout layout = (RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.quick_add_newplayer_frag,null);

        final  EditText nameEditText = layout.findViewById(R.id.et_name);
        final  EditText numberEditText = layout.findViewById(R.id.et_number);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(getString(R.string.text_positive),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String numberStr = numberEditText.getText().toString();
                if(! StringUtil.myIsNumeric(numberStr)){
                    ToastUtil.makeShortText(getActivity(),getString(R.string.hint_jerseyNum_must_be_numeric));

                    // If the reflective lookup throws, the exception is swallowed and the flag is
                    // left unchanged.
                    try {
                        Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                "mShowing" );
                        field.setAccessible( true );
                        // 将mShowing变量设为false，使dismiss()不关闭对话框
                        field.set(dialog, false);
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                    return;

                }
                String name;
                name = nameEditText.getText().toString();
                // A blank name falls back to the number text; for example, name "  " with number
                // "23" gives the name "23".
                if(name == null || name.trim().length() <= 0){
                    name = numberStr;
                }

                // Runs only after myIsNumeric has accepted the text; Integer.valueOf throws
                // NumberFormatException for text it cannot parse.
                listener.onPositiveClick(name, Integer.valueOf(numberStr), position);

                // The flag must be set back because an earlier invalid attempt may have left it
                // false, which would keep this dismiss from closing the dialog.
                try {
                    Field field = dialog.getClass().getSuperclass().getDeclaredField(
                            "mShowing" );
                    field.setAccessible( true );
                    // 将mShowing变量设为true，使dismiss()能关闭对话框
                    field.set(dialog, true);
                    dialog.dismiss();
                } catch (Exception e) {

                }

            }
        }).setNegativeButton(getString(R.string.renleria_common_cancel_text),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel also resets the flag, so the dialog closes even after an invalid entry
                // left it false.
                try {
                    Field field = dialog.getClass().getSuperclass().getDeclaredField(
                            "mShowing" );
                    field.setAccessible( true );
                    // 将mShowing变量设为true，使dismiss()能关闭对话框
                    field.set(dialog, true);
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        builder.setView(layout);
        Dialog dialog=builder.create();
        // Requests a window without a title and sizes it to its content on both axes.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width =  WindowManager.LayoutParams.WRAP_CONTENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Sets the position reported back in onPositiveClick; the framework still needs the
     * no-argument constructor to re-create the fragment.
     */
    @SuppressLint("ValidFragment")
    public QuickAddNewPlayerFragment(int position) {
        this.position=position;
    }

    /**
     * 向Activity提供监听事件
     */
    public interface onClickListener {

        /**
         * Receives the entered name, the parsed jersey number and the position the fragment was
         * created with.
         */
        public void onPositiveClick(String name, Integer number, int position);
    }
}
