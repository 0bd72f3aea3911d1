/*
 * A LinearLayout that shows the live-record screen's toolbar, indicator, pager and record list.
 * Once inflated from XML, it binds its child views with ButterKnife and sets the toolbar title
 * from a string resource. It then installs the toolbar as the hosting activity's support action
 * bar, and its back arrow finishes that activity. It holds no presenter: getView returns the
 * layout itself and setPresenter ignores its argument.
 */
package net.renleria.mvp.dataStatistics.liveRecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.view.NoScrollViewPager;

public class LiveRecordView extends LinearLayout implements BaseInterface {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.magic_indicator2)
    public MagicIndicator magicIndicator2;

    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;

    @BindView(R.id.recordContainer)
    public RecyclerView recordContainer;

    /**
     * Kept from the constructor and cast to AppCompatActivity in onFinishInflate, so the view must
     * be created with an AppCompatActivity as its context.
     */
    public Context context;

    public LiveRecordView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Two-argument form used when the layout is inflated from XML; onFinishInflate then runs after
     * the children exist.
     */
    public LiveRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The @BindView fields stay null until this runs, so every toolbar call below depends on
        // it coming first.
        ButterKnife.bind(this);
        toolbarTitle.setText(context.getString(R.string.simple_record));
        // The Toolbar's built-in title is blanked; the visible title is the separate toolbarTitle
        // TextView set just above.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        ((AppCompatActivity)context).setSupportActionBar(toolbar);
        // The navigation arrow closes the whole activity, not just this view.
        toolbar.setNavigationOnClickListener(view -> ((AppCompatActivity)context).finish());
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {

    }
}
