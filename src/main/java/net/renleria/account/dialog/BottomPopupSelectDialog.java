/*
 * Bottom sheet that lists one tappable row per AuthenticationBottomSection, each followed by a
 * divider; tapping a row dismisses the sheet and reports its index to itemClickListener. The
 * cancel view calls dismissListener, if set, before dismissing. initView builds the rows inside
 * the layout from getResId, using the context held by BottomPopupDialog.
 */
package net.renleria.account.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.dialog.BottomPopupDialog;
import net.renleria.network.pojo.authentication.AuthenticationBottomSection;

public class BottomPopupSelectDialog extends BottomPopupDialog {

    public AuthenticationBottomSection [] sections;

    public IBottomPopupItemClick itemClickListener;

    public OnDialogDismissListener dismissListener;

    public BottomPopupSelectDialog(Context context, AuthenticationBottomSection[] sections,  IBottomPopupItemClick itemClickListener) {
        super(context);
        this.sections = sections;
        this.itemClickListener = itemClickListener;
    }

    /**
     * With the three-argument constructor dismissListener stays null, so cancel only dismisses.
     */
    public BottomPopupSelectDialog(Context context, AuthenticationBottomSection[] sections,  IBottomPopupItemClick itemClickListener,OnDialogDismissListener dismissListener) {
        super(context,true);
        this.sections = sections;
        this.itemClickListener = itemClickListener;
        this.dismissListener = dismissListener;
    }


    @Override
    public void initView(View rootView) {
        LinearLayout contentLay = rootView.findViewById(R.id.dialog_identify_select_content_layout);
        rootView.findViewById(R.id.dialog_identify_select_cancel).setOnClickListener(v -> {

            if (dismissListener != null){
                dismissListener.onDialogDismiss();
            }
            dismiss();
        });

        // sections must be non-null; an empty array leaves only the cancel view. For 3 sections
        // the layout gets 6 children in the order row, divider, row, divider, row, divider, so the
        // last row also has a divider under it.
        for (int i = 0; i < sections.length; i++) {
            TextView textView = createItemView(sections[i].getName(),i);
            View view = createDividerView();
            contentLay.addView(textView);
            contentLay.addView(view);

        }
    }

    private TextView createItemView(String name, int position){
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0,context.getResources().getDimensionPixelOffset(R.dimen.dp_12),
                0,context.getResources().getDimensionPixelOffset(R.dimen.dp_12));
        textView.setText(name);
        textView.setBackgroundColor(context.getResources().getColor(R.color.renleria_common_color_white));
        textView.setTextColor(context.getResources().getColor(R.color.renleria_common_color_black));
        // getDimensionPixelSize has already turned the sp value into pixels, so the size is passed
        // as COMPLEX_UNIT_PX to avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_15));
        textView.setOnClickListener(v -> {
            // The sheet is dismissed before the callback; position is the loop index, matching the
            // order of sections. itemClickListener must be non-null by the time a row is tapped.
            dismiss();
            itemClickListener.onItemClicked(position);
        });
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View  createDividerView(){
        View  divider = new View(context);
            // The divider spans the full width and is one dp_1 dimension high.
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.dp_1)));
            divider.setBackgroundColor(context.getResources().getColor(R.color.white_bg_diver));
        return divider;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_bottom_popup_select;
    }

    public interface IBottomPopupItemClick{
        void onItemClicked(int position);
    }

    public interface  OnDialogDismissListener{
        void onDialogDismiss();
    }

}
