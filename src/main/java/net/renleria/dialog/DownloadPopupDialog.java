/*
 * Bottom sheet whose rows are TextViews built in code and added to the layout's content container.
 * It currently holds one row, labelled for saving to the phone, at position 0. Tapping a row
 * dismisses the sheet and then reports that row's position to IDownloadPopupDialog. The cancel
 * view only dismisses.
 */
package net.renleria.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 底部弹出选择列表
 */
public class DownloadPopupDialog extends BottomPopupDialog {

    public Context context;
    public IDownloadPopupDialog listener;

    @Override
    public void initView(View view) {
        LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.dialog_identify_select_content_layout);
        view.findViewById(R.id.dialog_identify_select_cancel).setOnClickListener(v -> dismiss());
        // The position passed here is the value onItemClicked receives.
        itemLayout.addView(createItemView("下载到手机", 0));
    }

    @Override
    public int getResId() {
        return R.layout.dialog_bottom_popup_select;
    }

    public DownloadPopupDialog(Context context, IDownloadPopupDialog listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * The click lambda captures position, so each row reports its own index even though all rows
     * come from this one builder.
     */
    private TextView createItemView(String text, int position) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        textView.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.dp_12), 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_12));
        textView.setText(text);
        textView.setBackgroundColor(context.getResources().getColor(R.color.renleria_common_color_white));
        textView.setTextColor(context.getResources().getColor(R.color.renleria_common_color_black));
        // getDimensionPixelSize has already converted sp_15 to pixels. Passing COMPLEX_UNIT_PX
        // keeps the size from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_15));
        textView.setOnClickListener(v -> {
            // Dismisses before calling the listener. With a null listener the tap only closes the
            // sheet.
            dismiss();
            if (listener != null) listener.onItemClicked(position);
        });
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public interface IDownloadPopupDialog {
        void onItemClicked(int position);
    }

    /**
     * Builds a full-width View that is dp_1 tall and filled with white_bg_diver.
     */
    private View createDividerView() {
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT,
                context.getResources().getDimensionPixelOffset(R.dimen.dp_1)));
        view.setBackgroundColor(context.getResources().getColor(R.color.white_bg_diver));
        return view;
    }
}
