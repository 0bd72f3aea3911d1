/*
 * Backs a grid of picked image paths that ends with an "add image" cell while fewer than maxCount
 * paths are held. Each path cell loads its image through LogoGlide and shows a delete control that
 * deletes the file from disk, removes the path from the list and redraws the grid. The list passed
 * in is the one held and edited, and getData and getAdapterData hand back that same list.
 */
package net.renleria.admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import net.renleria.R;

import net.renleria.util.LogoGlide;

public class GridViewImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imagePaths;
    private LayoutInflater inflater;
    private int maxCount;

    // constructor
    public GridViewImageAdapter(Context context, List<String> imagePaths, int maxCount) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // one extra cell for the "add image" button until maxCount is reached
        int count = this.imagePaths == null ? 1 : this.imagePaths.size() + 1;
        // With maxCount 9, three paths give count 4, so there are four cells; nine paths give
        // count 10, which reaches 10, so only the nine path cells show and the add cell is gone.
        return count >= this.maxCount + 1 ? this.imagePaths.size() : count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public List<String> getData() {
        return imagePaths;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled cells reuse the holder stored in the view tag instead of binding the views
        // again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_league_create_upload_img, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions past the last path render the add cell; the delete control is hidden there
        // because a recycled view may still show it from a path cell.
        if (imagePaths != null && position < imagePaths.size()) {
            final File file = new File(imagePaths.get(position));
            LogoGlide.load(imagePaths.get(position)).into(holder.ivAddImage);
            holder.relDelete.setVisibility(View.VISIBLE);
            holder.relDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (file.exists()) {
                        file.delete();
                    }
                    // Removal uses the position captured when this cell was bound;
                    // notifyDataSetChanged rebinds every cell so the later cells pick up their
                    // shifted positions.
                    imagePaths.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.ivAddImage.setImageResource(R.drawable.icon_league_upload);
            holder.relDelete.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static List getAdapterData(GridViewImageAdapter gridViewImageAdapter) {
        return gridViewImageAdapter.imagePaths;
    }

    public static class ViewHolder {
        @BindView(R.id.item_iv_cover)
        public ImageView ivAddImage;
        @BindView(R.id.item_rel_delete)
        public RelativeLayout relDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
