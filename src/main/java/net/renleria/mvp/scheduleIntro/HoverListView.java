/*
 * Hosts a schedule list with a sticky section title over it, an empty-state view and a back-to-top
 * button, and passes user actions to a ScheduleIntroPresenter. The presenter arrives through
 * setPresenter and is null-checked before use, so clicks before then do nothing. onFinishInflate
 * binds the children, so it must run before any other method touches them. onScrolled reads
 * content descriptions and integer tags on the list's item views to choose the title text and how
 * far to slide the title bar.
 */
package net.renleria.mvp.scheduleIntro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.view.MoveDeRecyclerView;
import net.renleria.view.WoaoEmptyView;

public class HoverListView extends RelativeLayout implements BaseInterface {
    @BindView(R.id.schedule_intro_recycler)
    public MoveDeRecyclerView mRecyclerView;
    @BindView(R.id.common_title)
    public TextView mHoverTitle;
    @BindView(R.id.schedule_intro_empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.common_title_layout)
    public LinearLayout mTitleLayout;
    @BindView(R.id.schedule_intro_fab)
    public FloatingActionButton mImageView;
    public ScheduleIntroPresenter presenter;
    public Context context;

    public HoverListView(Context context) {
        super(context);
        this.context = context;
    }

    public HoverListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {
        // Any other BasePresenter type throws ClassCastException here.
        this.presenter = (ScheduleIntroPresenter) basePresenter;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has finished because the children do not exist yet in the
        // constructor.
        ButterKnife.bind(this);
        mWoaoEmptyView.setOnClickListener(v -> {
            if (presenter != null)
                presenter.reLoad();
        });

    }

    public void showEmptyView() {
        mWoaoEmptyView.setVisibility(VISIBLE);
        mWoaoEmptyView.reInit(context);
    }


    /**
     * 显示置顶按钮
     */
    public void showTopView() {
        mImageView.setVisibility(VISIBLE);
    }


    /**
     * 隐藏置顶按钮
     */
    public void hideTopView() {
        mImageView.setVisibility(GONE);
    }


    /**
     * 滚动列表
     */
    public void onScrolled() {
        mTitleLayout.setVisibility(VISIBLE);
        // Probes the list 5 px below its top, at the title bar's horizontal centre; the content
        // description of the item found there becomes the title text.
        View itemView = mRecyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, 5);
        if (itemView != null && itemView.getContentDescription() != null) {
            mHoverTitle.setText(String.valueOf(itemView.getContentDescription()));
        }
        // A second probe one pixel below the title bar finds the item about to reach it; its tag
        // must be an Integer, or the cast below throws.
        View view = mRecyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, mTitleLayout.getMeasuredHeight() + 1);
        if (view != null && view.getTag() != null) {
            int tag = (int) view.getTag();
            int dx = view.getTop() - mTitleLayout.getMeasuredHeight();
            // With tag 2 and the item's top above zero, the title slides by dx: a 40 px title and
            // a top of 30 give -10, so the item pushes the title up. Otherwise, and always for tag
            // 3, the offset resets to 0.
            if (tag == 2) {
                if (view.getTop() > 0) {
                    mTitleLayout.setTranslationY(dx);
                    if (itemView != null)
                        mHoverTitle.setText(String.valueOf(itemView.getContentDescription()));
                } else {
                    mTitleLayout.setTranslationY(0);
                }
            } else if (tag == 3) {
                mTitleLayout.setTranslationY(0);
                if (itemView != null)
                    mHoverTitle.setText(String.valueOf(itemView.getContentDescription()));
            }
        }

    }


    @OnClick(R.id.schedule_intro_fab)
    public void onClick(View view) {
        moveToTop();
        mImageView.setVisibility(GONE);
    }

    /**
     * 移动recycler到顶部
     */
    public void moveToTop() {
        if (presenter != null)
            presenter.moveTop();
    }
}
