/*
 * Renders one highlight entry in the home feed. newInstance inflates the row layout and builds the
 * holder, and the constructor lets ButterKnife fill the annotated view fields. bindData first runs
 * the base highlight binding. It then shows the poster's avatar and name and makes the poster area
 * open that user's home page.
 */
package net.renleria.news.viewholder.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.fragment.callback.IHomeCameraListAdapterCallback;
import net.renleria.model.HighLightModel;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.news.viewholder.BaseHighLightViewHolder;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

/**
 *
 * 高光
 */
public class HighLightViewHolder extends BaseHighLightViewHolder {

    @BindView(R.id.host_user_icon)
    public CircleImageView hostUserIcon;
    @BindView(R.id.host_user_name)
    public TextView hostUserName;
    @BindView(R.id.host_user_layout)
    public LinearLayout hostUserLayout;
    @BindView(R.id.blog_layout)
    public LinearLayout blogLayout;

    /**
     * The context goes into the inherited field before anything else, because the click handler
     * set in bindData starts an activity with it.
     */
    public HighLightViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Binding after super fills the four view fields declared here from itemView.
        ButterKnife.bind(this, itemView);
    }

    public static HighLightViewHolder newInstance(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_high_light_item, parent, false);
        return new HighLightViewHolder(context, root);
    }

    @Override
    public void bindData(final HighLightModel highLight,
                         final IHomeCameraListAdapterCallback adapterCallback, String time) {
        // The base holder binds its views first, so this class only adds the poster header on top.
        super.bindData(highLight, adapterCallback, time);
        LogoGlide.user(highLight.getUserHeadPath()).into(hostUserIcon);
        hostUserName.setText(highLight.getUserName());
        // The listener is replaced on every bind, so a recycled row opens the user of the entry it
        // shows now. It captures the highLight passed to this call.
        hostUserLayout.setOnClickListener(v -> context.startActivity(UserHomePageActivity.newIntent(context, highLight.getUserId(),"",true)));
    }
}
