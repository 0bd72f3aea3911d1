/*
 * Wraps one video item of the home list. It inflates the home video layout and binds the host
 * icon, name and layout views through ButterKnife. When an item is bound, it first fills the
 * inherited video views, then shows the host's name and avatar through TopHostInit.
 */
package net.renleria.news.viewholder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.network.pojo.News;
import net.renleria.news.viewholder.BaseVideoViewHolder;
import net.renleria.view.CircleImageView;

public class HomeVideoViewHolder extends BaseVideoViewHolder
{

    @BindView(R.id.host_user_icon)
    public CircleImageView hostUserIcon;

    @BindView(R.id.host_user_name)
    public TextView hostUserName;

    @BindView(R.id.host_user_layout)
    public LinearLayout hostUserLayout;

    @BindView(R.id.blog_layout)
    public LinearLayout blogLayout;

    public HomeVideoViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The parent is used only for its context and layout params; attachToRoot is false because the
     * RecyclerView attaches the row itself.
     */
    public static HomeVideoViewHolder newInstance(ViewGroup parent)
    {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_video_item, parent, false);

        return new HomeVideoViewHolder(rootView);
    }

    @Override
    public void bindData(News news)
    {
        super.bindData(news);

        // The item view's context is handed on so that Glide loads the host avatar tied to this
        // row's context.
        TopHostInit.initHostData(itemView.getContext(), hostUserIcon, hostUserName, news);

    }
}
