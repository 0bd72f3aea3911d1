/*
 * Bottom sheet that shows a three-column grid of premium camera products and hands the tapped one
 * to ICameraPriceListItemClick before closing. The grid is filled when fetchPriceList, started
 * from initView during onCreate, gets a successful response from ScheduleService. A notice view
 * opens an XPopup with the member purchase text, and the close icon dismisses the sheet.
 */
package net.renleria.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;

import java.util.List;

import net.renleria.R;
import net.renleria.account.adapter.CameraPriceAdapter;
import net.renleria.framework.ui.page.dialog.CommonPopup;
import net.renleria.framework.utils.Arch;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.PremiumCameraProductItem;
import net.renleria.util.CLog;
import net.renleria.util.ToastUtil;

public class CameraPriceListDialog extends BottomPopupDialog {
    public ICameraPriceListItemClick itemClickListener;
    public CameraPriceAdapter adapter;
    public List<PremiumCameraProductItem> priceList;

    public CameraPriceListDialog(Context context, ICameraPriceListItemClick itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public interface ICameraPriceListItemClick {
        void onPriceProductItemClick(PremiumCameraProductItem item);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void initView(View view) {
        // Opens a separate XPopup over this sheet, and the sheet stays open underneath it.
        view.findViewById(R.id.renleria_common_premium_camera_price_remind_view).setOnClickListener(v -> new XPopup.Builder(context)
                .hasStatusBarShadow(true)
                .asCustom(new CommonPopup(context, "", "我知道了", Arch.getMemberInfoText(), "购买须知"))
                .show());
        view.findViewById(R.id.renleria_common_premium_camera_price_dialog_close_icon).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.renleria_common_premium_camera_price_recycler_view);
        // priceList is still unset at this point, and rows arrive later through setPriceList in
        // fetchPriceList. The item listener runs before dismiss, and with a null listener the tap
        // just closes the sheet.
        adapter = new CameraPriceAdapter(context, priceList,
                item -> {
                    if (itemClickListener != null)
                        itemClickListener.onPriceProductItemClick(item);
                    dismiss();
                });
        // The grid shows three products per row. Fixed size lets the RecyclerView skip
        // re-measuring itself when the data set changes.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        setContentView(view);
        setCancelable(true);
        fetchPriceList();
    }

    @Override
    public int getResId() {
        return R.layout.renleria_dialog_camera_price_list;
    }

    private void fetchPriceList() {
        ScheduleService.getInstance().fetchPremiumCameraProductInfo()
                .subscribe(response -> {
                    // The response needs both a 200 code and non-null data. Otherwise the grid
                    // keeps what it had and the user sees nothing. An empty list is still accepted
                    // and replaces the current one.
                    if (response.getCode() == 200 && response.getData() != null) {
                        priceList = response.getData();
                        adapter.setPriceList(priceList);
                        adapter.notifyDataSetChanged();
                    }
                }, (throwable) -> {
                    // A failed request shows the try-again toast and logs, and it leaves the grid
                    // as it was.
                    ToastUtil.tryAgainError(context);
                    CLog.d("raytest", "fetch camera price list dialog");
                });
    }

}
