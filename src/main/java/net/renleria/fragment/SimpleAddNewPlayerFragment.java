/*
 * Builds an alert dialog where the user types a new player's name and jersey number; pressing OK
 * passes both, with the team side, to the host activity, which must implement onClickListener. The
 * team is also stored in the arguments bundle, so an instance recreated through the empty
 * constructor reads it back in onCreateDialog.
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

import net.renleria.R;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

@SuppressLint("ValidFragment")
public class SimpleAddNewPlayerFragment extends DialogFragment{
	onClickListener mListener;
	ListView playerList;
	public static final int HOME_TEAM = 0;
	public static final int AWAY_TEAM = 1;
	/**
	 * Stays -1 until the constructor sets it or onCreateDialog reads it back from the arguments.
	 */
	int team = -1;
	
	public SimpleAddNewPlayerFragment(){
	}
	
	public SimpleAddNewPlayerFragment(int t){
		team = t;
		Bundle args = new Bundle();
		args.putInt("team", t);
		setArguments(args);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
             mListener = (onClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement QuickAddNewPlayerFragment.onClickListener");
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (getArguments() != null)
			team = getArguments().getInt("team", team);
		RelativeLayout v = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.quick_simple_add_newplayer_frag, null);
		final EditText etName = (EditText) v.findViewById(R.id.et_name);
		final EditText etNum = (EditText) v.findViewById(R.id.et_number);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setPositiveButton(getString(R.string.text_positive), new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String numStr= etNum.getText().toString();
				// A non-numeric number only shows a toast; the dialog still closes, since positive
				// buttons dismiss by default, and the host gets no call.
				if(!StringUtil.myIsNumeric(numStr))
					ToastUtil.makeShortText(getActivity(), getString(R.string.hint_jerseyNum_must_be_numeric));
				else {
					String str = etName.getText().toString();
					// A blank name is replaced by the number, so a name of "  " with number "7"
					// reports the name "7".
					if(str == null || str.trim().length()<=0)
						str = numStr;
					mListener.onPositiveClick(str,Integer.valueOf(numStr),team);
				}
			}
			
		}).setNegativeButton(getString(R.string.text_negative), null);
		builder.setView(v);
		Dialog d =  builder.create();
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lp = d.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		d.getWindow().setAttributes(lp);
		return d;
	}
	
	public interface onClickListener {
		
		public void onPositiveClick(String name, Integer number, int team);
		
	}
}
