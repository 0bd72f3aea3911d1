/*
 * Shows a text blog post in the home feed. newInstance inflates the row and the constructor binds
 * the header views. bindData runs the base blog binding and then fills the poster's avatar and
 * name through TopHostInit.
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
import net.renleria.news.viewholder.BaseBlogViewHolder;
import net.renleria.view.CircleImageView;

/**
 *
 * 文字博客
 */
public class HomeBlogViewHolder extends BaseBlogViewHolder{

    @BindView(R.id.host_user_icon)
    public CircleImageView hostUserIcon;
    @BindView(R.id.host_user_name)
    public TextView hostUserName;
    @BindView(R.id.host_user_layout)
    public LinearLayout hostUserLayout;
    @BindView(R.id.blog_layout)
    public LinearLayout blogLayout;

    public HomeBlogViewHolder(View itemView) {
        super(itemView);
        // Binding after super fills the four header and layout fields declared here from itemView.
        ButterKnife.bind(this,itemView);
    }

    public static HomeBlogViewHolder newInstance(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_blog_item, parent, false);
        return new HomeBlogViewHolder(root);
    }

    @Override
    public void bindData(News news) {
        // The base binding runs first, then the header is filled from the same news item.
        super.bindData(news);
        TopHostInit.initHostData(itemView.getContext(),hostUserIcon,hostUserName,news);
    }
}
