/*
 * A RecyclerView that also serves as a BaseInterface view: it returns itself from getView and
 * ignores any presenter. Once XML inflation finishes it builds a one-message hint dialog, which
 * showDialog displays on request.
 */
package net.renleria.mvp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.view.dialog.OneMessageDialog;

public class CommonRecyclerView extends RecyclerView implements BaseInterface {

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OneMessageDialog mHintDialog;
    private void createHintDialog(){
        mHintDialog = new OneMessageDialog(getContext(),"您有一场队内赛未结束,结束当前比赛才可以创建新的比赛","结束","取消");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        createHintDialog();
    }

    public void showDialog(){
        if(mHintDialog !=null) {
            mHintDialog.show();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public View getView() {
        return this;
    }

}
