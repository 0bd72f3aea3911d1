/*
 * Shows a centered popup with the pop_format layout that offers two choices. Each clickable view
 * first closes the popup and then passes a fixed index to the abstract click method. A subclass
 * decides what each index does.
 */
package net.renleria.admin.model;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class FormatPop extends CenterPopupView {
    public FormatPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_format;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvFive = findViewById(R.id.pop_format_tv_five);
        LinearLayout llThree=findViewById(R.id.pop_format_ll_three);
        tvFive.setOnClickListener(v->{
            // Dismiss runs before click, so the popup is already closing while the subclass
            // handles the choice.
            dismiss();
            click(0);
        });
        llThree.setOnClickListener(v->{
            dismiss();
            click(1);
        });

    }

    /**
     * Receives 0 when pop_format_tv_five is tapped and 1 when pop_format_ll_three is tapped. No
     * other value is ever passed from this class.
     */
    public abstract void click(int i);
}
