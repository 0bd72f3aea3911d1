/*
 * Lists downloaded items with their name, file size and cover, and shows a checkbox on each row in
 * edit mode. The row checkbox and isSelectAll keep each item's isCheck flag in step with the
 * caller-supplied selectedItems list. Every change reports the new selection count to
 * OnRightSelectedListener.
 */
package net.renleria.download;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.MyDownload;
import net.renleria.util.FileUtils;
import net.renleria.util.LogoGlide;
import net.renleria.view.RoundImageView;

public class DownloadedAdapter extends BaseQuickAdapter<MyDownload, BaseViewHolder> {

    public boolean editMode;
    public OnRightSelectedListener rightSelectedListener;
    /**
     * The caller owns this list and it is changed in place here, so the caller sees the same
     * selection.
     */
    public List<MyDownload> selectedItems;

    public DownloadedAdapter(List<MyDownload> data, List<MyDownload> selectedItems) {
        super(R.layout.item_downloaded, data);
        this.selectedItems = selectedItems;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyDownload item) {
        helper.setText(R.id.item_downloaded_tv_name, item.getDownloadName())
                .setText(R.id.item_downloaded_tv_size, FileUtils.getFileSize(item.getDownloadPath()));
        RoundImageView roundImageView = helper.getView(R.id.item_downloaded_iv_cover);
        LogoGlide.loadBase(item.getDownloadCover(), R.drawable.item_recommend_bg).into(roundImageView);
        CheckBox checkBox = helper.getView(R.id.item_downloaded_checkbox);
        // Both branches are set on every bind because row views are recycled and would otherwise
        // keep the previous item's visibility and checked state.
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        if (item.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The listener is replaced on each bind, so it acts on the item now shown in this row.
        // item.isCheck() decides the new state, not the checkbox's own toggled state.
        checkBox.setOnClickListener(v -> {
            boolean check = item.isCheck();
            if (check) {
                checkBox.setChecked(false);
                selectedItems.remove(item);
            } else {
                checkBox.setChecked(true);
                selectedItems.add(item);
            }
            if (rightSelectedListener != null) {
                rightSelectedListener.onRightSelected(selectedItems.size());
            }
            // The flag is flipped after the count is reported. This is safe because the count
            // comes from selectedItems, which is already updated.
            item.setCheck(!check);
        });
    }


    public void setOnRightSelectedListener(OnRightSelectedListener listener) {
        rightSelectedListener = listener;
    }

    public interface OnRightSelectedListener {
        void onRightSelected(int size);
    }

    public void updateEdit(boolean editStatus) {
        editMode = editStatus;
        notifyDataSetChanged();
    }

    public boolean isEditStatus() {
        return editMode;
    }

    /**
     * Passing true checks and adds every item; passing false unchecks and removes every item.
     * Either way, one count report and one full rebind follow.
     */
    public void isSelectAll(boolean isAll) {
        for (MyDownload myDownload : getData()) {
            if (isAll) {
                myDownload.setCheck(true);
                selectedItems.add(myDownload);
            } else {
                myDownload.setCheck(false);
                selectedItems.remove(myDownload);
            }
        }
        if (rightSelectedListener != null) {
            rightSelectedListener.onRightSelected(selectedItems.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Counts data rows only, without the header, footer or empty views that BaseQuickAdapter may
     * add to getItemCount.
     */
    public int getDataCount() {
        return super.getDefItemCount();
    }
}
