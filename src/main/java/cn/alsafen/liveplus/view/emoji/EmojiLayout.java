/*
 * Builds a two-level emoji keyboard: an outer ViewPager holds one inner pager per emoji group,
 * each inner pager shows that group's emojis split into pages, and each page is a GridView of
 * icons. show() loads the group cover images into the top tab strip once. It also rebuilds the
 * outer adapter when the screen orientation changes, and feeds it either every group or only the
 * first in compact mode. Both pager adapters keep removed pages in lists for reuse, while the tab
 * strip follows the outer pager and the page indicator follows the inner pagers. Icon taps go to
 * the listener given to setOnIconClickListener, with the EmojiInfo stored as a view tag.
 */
package cn.alsafen.liveplus.view.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alsafen.liveplus.emoji.EmojiGroup;
import cn.alsafen.liveplus.emoji.EmojiInfo;
import cn.alsafen.liveplus.emoji.EmojiUtil;
import cn.alsafen.liveplus.util.DensityUtil;
import cn.alsafen.liveplus.util.DeviceInfo;
import cn.alsafen.liveplus.view.NestViewPager;
import cn.alsafen.liveplus.view.indicator.PagerTabView;
import cn.alsafen.liveplus.view.indicator.ViewPagerIndecator;

import com.android.volley.toolbox.ImageLoader;

import java.util.LinkedList;
import java.util.List;

import net.renleria.R;

public class EmojiLayout extends RelativeLayout {

    /**
     * Pixel gaps between grid cells, read from dimension resources; the vertical gap is only a
     * starting value that a grid may shrink when its rows do not fit.
     */
    public int horizontalPadding;
    public int verticalPadding;
    /**
     * When true, show() passes only the first group and hides the group tab strip and the divider.
     */
    public boolean compactMode;
    public LayoutInflater inflater;
    public ViewPager pager;
    public ViewPagerIndecator groupTabView;
    public EmojiPagerAdapter pagerAdapter;
    public OnClickListener iconClickListener;

    /**
     * Cover images of the groups, built on the first show() that finds groups loaded; later calls
     * reuse them.
     */
    public Drawable[] tabDrawables;
    public EmojiTabView tabView;
    public View divider;

    /**
     * Orientation the outer adapter was built for; -1 matches no orientation, so the first show()
     * always creates the adapter.
     */
    public int lastOrientation = -1;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        horizontalPadding = context.getResources().getDimensionPixelOffset(R.dimen.live_tv_emoji_grid_hor_padding);
        verticalPadding = context.getResources().getDimensionPixelOffset(R.dimen.live_tv_emoji_grid_ver_padding);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveTvAttrsEmoji);
        try {
            // Reads the first attribute of the LiveTvAttrsEmoji styleable by index, defaulting to
            // false.
            compactMode = a.getBoolean(0, false);
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if(a != null){
                a.recycle();
            }
        }
        inflater = LayoutInflater.from(context);
        // Inflates the layout with this view as its root so the children below can be found by id.
        inflater.inflate(R.layout.lp_emoji_layout, this);

        tabView = findViewById(R.id.emoji_tabview);
        divider = findViewById(R.id.div);
        pager = findViewById(R.id.emoji_pager);
        groupTabView = findViewById(R.id.emoji_group_tabview);
        // Tapping a group tab scrolls the outer pager to that group with animation.
        tabView.setOnTabClickListener(new PagerTabView.OnTabClickListener() {
            @Override
            public void onClick(int pos) {
                pager.setCurrentItem(pos, true);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Finds the inner pager showing the selected group through the group index stored
                // as its tag in instantiateItem; if none is attached yet, the indicator starts at
                // page 0.
                int pos = 0;
                ViewPager vpChid = null;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View childAt = pager.getChildAt(i);
                    Integer group = (Integer) childAt.getTag();
                    if (group == position) {
                        vpChid = (ViewPager) childAt;
                        break;
                    }
                }

                // The page indicator is resized to the selected group's page count, e.g. a group
                // split into 3 pages gets 3 indicator positions.
                groupTabView.setTabSize(pagerAdapter.groups.get(position).pages.size());
                groupTabView.setTabIndecatorPosition(vpChid == null ? pos : vpChid.getCurrentItem(), 0);
                groupTabView.requestLayout();
            }

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                // The group tab indicator follows the scroll as position plus fractional offset.
                tabView.setTabIndecatorPosition(position, positionOffset);

                // While the page indicator has no tabs yet, the selection logic runs once, posted
                // so it runs after the inner pagers have been added as children; this covers the
                // page shown when the adapter is first set.
                if (groupTabView.getTabSize() == 0) {
                    pager.post(new Runnable() {

                        @Override
                        public void run() {
                            onPageSelected(position);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void hide() {
        setVisibility(GONE);
        //隐藏时将底部移到顶部
        setBottom(getTop());
    }


    /**
     * Reports only this view's visibility, so GONE and INVISIBLE both count as hidden.
     */
    public boolean isKeyboardShown() {
        return getVisibility() == VISIBLE;
    }

    /**
     * The listener is attached to each icon only when its grid cell is first created, so cells
     * created before this call keep the earlier listener.
     */
    public void setOnIconClickListener(OnClickListener clickListener) {
        this.iconClickListener = clickListener;
    }

    public void show() {
        // If no groups are loaded yet, a toast is shown and the layout stays hidden.
        if (tabDrawables == null || tabDrawables.length == 0) {
            List<EmojiGroup> groups = EmojiUtil.groups;
            if (groups == null || groups.isEmpty()) {
                Toast.makeText(getContext(), "表情尚未就绪,请稍等", Toast.LENGTH_SHORT).show();
                return;
            }
            tabDrawables = new Drawable[groups.size()];
            for (int i = 0, size = tabDrawables.length; i < size; i++) {
                // The loader returns the bitmap directly; the same drawable array is then passed
                // as both tab arguments.
                Bitmap loadImage = ImageLoader.getInstance().loadImage(getContext(), groups.get(i).getCoverPath());
                tabDrawables[i] = new BitmapDrawable(loadImage);
            }
            tabView.setTabDrawables(tabDrawables, tabDrawables);
        }
        int orientation = getResources().getConfiguration().orientation;
        // Grid heights depend on the keyboard height for the current orientation, so a new outer
        // adapter, with no recycled pages, is made on each orientation change.
        if (lastOrientation != orientation) {
            lastOrientation = orientation;
            pagerAdapter = new EmojiPagerAdapter();
            pager.setAdapter(pagerAdapter);
        }

        if (compactMode) {
            pagerAdapter.changeDateAndNotify(EmojiUtil.groups.subList(0, 1));
            tabView.setVisibility(View.GONE);
            divider.setVisibility(INVISIBLE);
        } else {
            tabView.setVisibility(View.VISIBLE);
            divider.setVisibility(VISIBLE);
            pagerAdapter.changeDateAndNotify(EmojiUtil.groups);
        }

        setVisibility(VISIBLE);
    }

    public class EmojiPagerAdapter extends PagerAdapter {
        /**
         * Inner pagers removed by destroyItem wait here for instantiateItem; each keeps the
         * GroupPagerAdapter and listener it was created with.
         */
        public LinkedList<ViewPager> recycledPagers = new LinkedList<ViewPager>();

        public List<EmojiGroup> groups;

        private EmojiPagerAdapter() {
        }

        /**
         * Replaces the group list and refreshes; because getItemPosition is not overridden, pages
         * already shown stay in place. Passing null also drops the recycled pagers.
         */
        public void changeDateAndNotify(List<EmojiGroup> groups) {
            this.groups = groups;
            notifyDataSetChanged();
            if (groups == null) {
                recycledPagers.clear();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager vp = (ViewPager) object;
            container.removeView(vp);
            recycledPagers.addLast(vp);
        }

        @Override
        public int getCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only a newly created pager gets a listener and a GroupPagerAdapter; a recycled one
            // already has both, so the cast to GroupPagerAdapter holds for every pager.
            ViewPager vp = recycledPagers.poll();
            if (vp == null) {
                vp = new NestViewPager(getContext());
                vp.setOverScrollMode(OVER_SCROLL_NEVER);
                GroupPagerAdapter groupAdapter = new GroupPagerAdapter();
                vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                        // Scrolling inside a group drives the page indicator.
                        groupTabView.setTabIndecatorPosition(position, positionOffset);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
                vp.setAdapter(groupAdapter);
            }
            ((GroupPagerAdapter) vp.getAdapter()).changeDateAndNotify(groups.get(position));
            // The inner adapter has just been reloaded with this position's group; the indicator
            // moves to the pager's current page, which may be non-zero for a reused pager.
            groupTabView.setTabIndecatorPosition(vp.getCurrentItem(), 0);

            // The tag is the group index that the outer page listener matches against the selected
            // position.
            vp.setTag(position);
            container.addView(vp);
            return vp;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public class GroupPagerAdapter extends PagerAdapter {

        /**
         * Grid pages removed by destroyItem; instantiateItem reuses one only if its grid was built
         * for the current group.
         */
        public LinkedList<View> recycledViews = new LinkedList<View>();
        public List<List<EmojiInfo>> pages;

        public EmojiGroup group;

        private GroupPagerAdapter() {
        }

        public void changeDateAndNotify(EmojiGroup group) {
            this.group = group;
            // EmojiUtil.splitList divides the group's emojis into the list of pages this adapter
            // shows.
            pages = EmojiUtil.splitList(group);
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every shown
            // page, so a reused pager rebuilds its grids for the new group.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            container.removeView(v);
            recycledViews.addLast(v);
        }


        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = recycledViews.poll();
            // A recycled view laid out for another group is dropped so its grid is built again.
            if (view != null && ((GridAdapter) ((GridView) view.findViewById(R.id.gv)).getAdapter()).group != group) {
                view = null;
            }
            GridView gv;
            // A new grid takes its column count from the group and gets a height fitted to the
            // keyboard area.
            if (view == null) {
                view = inflater.inflate(R.layout.lp_emoji_group_grid_layout, null);
                gv = view.findViewById(R.id.gv);
                gv.setNumColumns(group.columnCount);
                gv.setHorizontalSpacing(horizontalPadding);
                gv.setVerticalSpacing(verticalPadding);
                GridAdapter gridAdapter = new GridAdapter(group);

                // The flag passed is true when the root view is taller than wide.
                int keyboardHeight = DeviceInfo.getKeyboardHeight(getContext(), getRootView().getHeight() > getRootView().getWidth());
                //可用高度 = 键盘高度 - 表情栏高度 - 17dp
                keyboardHeight = keyboardHeight - getResources().getDimensionPixelOffset(R.dimen.live_tv_emoji_tab_height) - DensityUtil.dip2px(17);
                // Full grid height is item rows plus the gaps between them, e.g. itemHeight 100, 3
                // rows and gap 20 give 340.
                int allGridHeight = gridAdapter.itemHeight * group.rowCount + (group.rowCount - 1) * verticalPadding;
                if (allGridHeight > keyboardHeight) {
                    // The excess is taken out of the row gaps: with 300 px available, 40 / 2 cuts
                    // the gap by 20 to 0, giving 300. With 280 available the gap would be -10 and
                    // is held at 0; the resulting 300 is then clamped to 280.
                    int minus = (allGridHeight - keyboardHeight) / (group.rowCount - 1);
                    int ver = verticalPadding - minus < 0 ? 0 : verticalPadding - minus;
                    allGridHeight = gridAdapter.itemHeight * group.rowCount + (group.rowCount - 1) * ver;
                    allGridHeight = allGridHeight > keyboardHeight ? keyboardHeight : allGridHeight;
                    gv.setVerticalSpacing(ver);
                }
                gv.getLayoutParams().height = allGridHeight;
                gv.setAdapter(gridAdapter);
            } else {
                // A reused grid keeps its columns, spacing and height; only its emoji list
                // changes.
                gv = view.findViewById(R.id.gv);
            }
            ((GridAdapter) gv.getAdapter()).changeDateAndNotify(group, pages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    public class GridAdapter extends BaseAdapter {
        public List<EmojiInfo> emojiList;
        public EmojiGroup group;
        public int itemHeight;
        public int columnWidth;

        public GridAdapter(EmojiGroup group) {
            this.group = group;
            // Screen width minus a gap on each side of every column, divided evenly: e.g. 1080 px,
            // 7 columns and gap 10 give (1080 - 80) / 7 = 142.
            columnWidth = (int) (DensityUtil.screenWidth - horizontalPadding * 1f * (this.group.columnCount + 1)) / this.group.columnCount;

            Bitmap firstIconBitmap = null;
            // The first emoji's image sets the cell aspect ratio for the whole group; if it cannot
            // be loaded, cells are square.
            try {
                firstIconBitmap = ImageLoader.getInstance().loadImage(
                        getContext(), group.getPathByFileName(group.getEmojiList().get(0).fileName));
            } catch (Exception e) {

            }
            if (firstIconBitmap == null) {
                itemHeight = columnWidth;
            } else {
                // Height-to-width ratios below 3/8 are raised to 3/8: with width 142, a 400x100
                // image (ratio 0.25) gives 53, while a 100x100 image gives 142.
                if (firstIconBitmap.getHeight() * 1f / firstIconBitmap.getWidth() < 3f / 8) {
                    itemHeight = (int) (columnWidth * 3f / 8);
                } else {
                    itemHeight = (int) (firstIconBitmap.getHeight() * 1f / firstIconBitmap.getWidth() * columnWidth);
                }
            }
        }

        public void changeDateAndNotify(EmojiGroup group, List<EmojiInfo> emojiList) {
            this.group = group;
            this.emojiList = emojiList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return emojiList == null ? 0 : emojiList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are ImageViews of columnWidth by itemHeight, reused through convertView; each
            // gets its EmojiInfo under live_tv_tag_key for the click listener.
            ImageView icon = (ImageView) convertView;
            if (icon == null) {
                icon = new ImageView(getContext());
                icon.setLayoutParams(new AbsListView.LayoutParams(columnWidth, itemHeight));
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                icon.setBackgroundResource(R.drawable.lp_emoji_icon_selector);
                icon.setOnClickListener(iconClickListener);
            }

            EmojiInfo emojiInfo = emojiList.get(position);
            icon.setTag(R.id.live_tv_tag_key, emojiInfo);
            // Enabled on every bind because a reused cell may have been disabled as type 4.
            icon.setEnabled(true);
            // Type 0 loads the emoji image from the group's path, and type 2 shows the delete
            // icon.
            switch (emojiInfo.type) {
                case 0:
                    icon.setImageBitmap(ImageLoader.getInstance().loadImage(getContext(),
                            group.getPathByFileName(emojiInfo.fileName)));
                    break;

                case 2:
                    icon.setImageBitmap(ImageLoader.getInstance().loadImage(getContext(), R.drawable.lp_icon_del));
                    break;
                // Type 4 cells are disabled and show no image.
                case 4:
                    icon.setImageDrawable(null);
                    icon.setEnabled(false);
                    break;
            }

            return icon;
        }

    }

}
