/*
 * Drives a pinned-section list of LeagueAndTeam entries. The entry's leader id picks the row kind:
 * section header, search box, or a league or team card. Header rows are reported as pinned to
 * PinnedSectionListView. The search row talks to HomeManageFragment directly. A search action
 * clears the fragment's dataAllList, sets isSearch and calls getData with the lowercased query.
 * Emptying the box resets isSearch and calls getData with an empty string. Images load through the
 * shared ImageLoader singleton with separate league and team placeholder options.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Locale;

import net.renleria.R;
import net.renleria.fragment.HomeManageFragment;
import net.renleria.model.LeagueAndTeam;
import net.renleria.view.CircleImageView;
import net.renleria.view.PinnedSectionListView;

public class ChoseltsAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private Context context;
    private LayoutInflater from;
    private List<LeagueAndTeam> lists;
    private DisplayImageOptions options;
    private DisplayImageOptions teamOptions;
    private ImageLoader imageLoader;
    private HomeManageFragment hmft;
    /**
     * View type ids must stay within 0 to getViewTypeCount() - 1, because ListView indexes its
     * recycled views by them.
     */
    private final int TITLE = 0, OTHER = 1, SEARCH = 2;

    public ChoseltsAdapter(Context context, List<LeagueAndTeam> lists, HomeManageFragment hmft) {
        this.context = context;
        this.lists = lists;
        this.hmft = hmft;
        from = LayoutInflater.from(context);
        // League images show league_default while loading, on failure and for an empty uri. They
        // are cached in memory and on disk and decoded as RGB_565, which uses two bytes per pixel
        // and has no alpha channel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.league_default)
                .showImageOnFail(R.drawable.league_default)
                .showImageForEmptyUri(R.drawable.league_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Team images follow the same caching policy with team_default as every placeholder.
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Three types keep reuse within one kind, so a recycled row always carries the holder
        // class that the casts in getView's else branch expect.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // "-100" and "-101" mark section headers and "-102" marks the search box. Any other id,
        // including null, is a league or team card.
        String type = lists.get(position).getLeaderId();
        if (type != null) {
            return type.equals("-100") || type.equals("-101") ? TITLE : type.equals("-102") ? SEARCH : OTHER;
        }
        return OTHER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LeagueAndTeam leagueAndTeam = lists.get(position);
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TITLE:
                    convertView = from.inflate(R.layout.home_title, null);
                    TitleHolder titleHolder = new TitleHolder();
                    titleHolder.name = (TextView) convertView.findViewById(R.id.title_content);
                    // Only "-100" or "-101" reach a title row. "-100" heads the leagues section
                    // and the else branch is therefore the "-101" teams header.
                    if (leagueAndTeam.getLeaderId().equals("-100")) {
                        titleHolder.name.setText(context.getString(R.string.my_admin_leagues));
                    } else {
                        titleHolder.name.setText(context.getString(R.string.my_admin_teams));
                    }
                    convertView.setTag(titleHolder);
                    break;
                case OTHER:
                    LeagueViewHolder leawgueHolder;
                    convertView = from.inflate(R.layout.recommend_list_item, null);
                    leawgueHolder = new LeagueViewHolder();
                    leawgueHolder.leagueIcon = (CircleImageView) convertView.findViewById(R.id.league_icon);
                    leawgueHolder.leagueName = (TextView) convertView.findViewById(R.id.league_name);
                    leawgueHolder.leagueAttentionBtn = (LinearLayout) convertView.findViewById(R.id.league_attention_btn);
                    leawgueHolder.static_image = (ImageView) convertView.findViewById(R.id.static_image);
                    leawgueHolder.game_static = (TextView) convertView.findViewById(R.id.game_static);
                    leawgueHolder.league_fan_schedule = (TextView) convertView.findViewById(R.id.league_fan_schedule);
                    leawgueHolder.league_applying = (TextView) convertView.findViewById(R.id.league_applying);
                    // A non-null league name marks the entry as a league; otherwise normalInit
                    // draws it as a team.
                    if (leagueAndTeam.getLeagueName() != null) {
                        normalInit(position, leawgueHolder, true);
                    } else {
                        normalInit(position, leawgueHolder, false);
                    }

                    convertView.setTag(leawgueHolder);
                    break;
                case SEARCH:
                    convertView = from.inflate(R.layout.home_manage_search, null);
                    final SearchViewHolder searchViewHolder = new SearchViewHolder();
                    searchViewHolder.seach_manage = (EditText) convertView.findViewById(R.id.seach_manage);
                    // Only a search action with non-empty text runs a query. Returning true
                    // consumes the action; false leaves it to the default editor handling.
                    searchViewHolder.seach_manage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchViewHolder.seach_manage.getText())) {
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Hides the soft keyboard through the EditText's window token
                                // before querying.
                                imm.hideSoftInputFromWindow(searchViewHolder.seach_manage.getWindowToken(), 0);
                                // The fragment's list is cleared and the adapter notified before
                                // getData runs, so the old rows are dropped first.
                                if (hmft.dataAllList != null) {
                                    hmft.dataAllList.clear();
                                }
                                notifyDataSetChanged();
                                // Lowercasing with Locale.ENGLISH keeps the query the same
                                // whatever the device locale, for example avoiding the Turkish
                                // dotless i.
                                String content = searchViewHolder.seach_manage.getText().toString().toLowerCase(Locale.ENGLISH);
                                // isSearch is set before getData is called, so the fragment's flag
                                // already reflects search mode during that call.
                                hmft.isSearch = true;
                                hmft.getData(content);
                                return true;
                            }
                            return false;
                        }
                    });
                    // The watcher is stored in the holder so a later rebind can detach it. Only
                    // clearing the box reloads the data, with isSearch false and an empty query.
                    // Typing itself does nothing until a search action.
                    searchViewHolder.seach_manage.addTextChangedListener(searchViewHolder.textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String content = s.toString().toLowerCase(Locale.ENGLISH);
                            if (content.length() == 0) {
                                if (hmft.dataAllList != null) {
                                    hmft.dataAllList.clear();
                                }
                                notifyDataSetChanged();
                                hmft.isSearch = false;
                                hmft.getData("");
                            }
                        }
                    });
                    convertView.setTag(searchViewHolder);
                    break;
            }
        } else {
            // Rebinding a recycled row reuses its holder's views, so nothing is looked up again.
            switch (getItemViewType(position)) {
                case TITLE:
                    TitleHolder titleHolder = (TitleHolder) convertView.getTag();
                    if (leagueAndTeam.getLeaderId().equals("-100")) {
                        titleHolder.name.setText(context.getString(R.string.my_admin_leagues));
                    } else {
                        titleHolder.name.setText(context.getString(R.string.my_admin_teams));
                    }
                    break;
                case OTHER:
                    LeagueViewHolder leawgueHolder = (LeagueViewHolder) convertView.getTag();
                    if (leagueAndTeam.getLeagueName() != null) {
                        normalInit(position, leawgueHolder, true);
                    } else {
                        normalInit(position, leawgueHolder, false);
                    }
                    break;
                case SEARCH:
                    final SearchViewHolder searchViewHolder = (SearchViewHolder) convertView.getTag();
                    // The new listener replaces the old one and captures this row's holder.
                    searchViewHolder.seach_manage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchViewHolder.seach_manage.getText())) {
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(searchViewHolder.seach_manage.getWindowToken(), 0);
                                if (hmft.dataAllList != null) {
                                    hmft.dataAllList.clear();
                                }
                                notifyDataSetChanged();
                                String content = searchViewHolder.seach_manage.getText().toString().toLowerCase(Locale.ENGLISH);
                                hmft.isSearch = true;
                                hmft.getData(content);
                                return true;
                            }
                            return false;
                        }
                    });
                    // Text watchers stack rather than replace each other, so the previous one is
                    // removed first. Without that, each rebind would add another watcher, and
                    // clearing the box once would call getData several times.
                    searchViewHolder.seach_manage.removeTextChangedListener(searchViewHolder.textWatcher);
                    searchViewHolder.seach_manage.addTextChangedListener(searchViewHolder.textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String content = s.toString().toLowerCase(Locale.ENGLISH);
                            if (content.length() == 0) {
                                if (hmft.dataAllList != null) {
                                    hmft.dataAllList.clear();
                                }
                                notifyDataSetChanged();
                                hmft.isSearch = false;
                                hmft.getData("");
                            }
                        }
                    });
                    break;
            }
        }
        return convertView;
    }

    /**
     * Fills a card as a league when leagueType is true, otherwise as a team. Rows of both kinds
     * share one layout and may be recycled across kinds, so the static image and attention button
     * are always hidden and the stats line is always shown.
     */
    private void normalInit(final int position, LeagueViewHolder holder, boolean leagueType) {
        holder.static_image.setVisibility(View.GONE);
        holder.league_fan_schedule.setVisibility(View.VISIBLE);
        LeagueAndTeam league = lists.get(position);
        if (leagueType) {
            // Missing counts print as 0. For example, teamCount 8, scheduleCount null and
            // fansCount 20 give "8球队 0比赛 20粉丝".
            holder.league_fan_schedule.setText(
                    (league.getTeamCount() != null ? league.getTeamCount() + "球队" : "0球队") + " "
                            + (league.getScheduleCount() != null ? league.getScheduleCount() + " 比赛" : "0比赛") + " "
                            + (league.getFansCount() != null ? league.getFansCount() + "粉丝" : "0粉丝"));
            // The emblem is fetched only when its url is non-null, non-blank once spaces are
            // removed, and free of "default". The url is prefixed with "140_" on the file host.
            // Otherwise ic_logo_default is set directly, and league_default from options shows
            // only while loading or on failure.
            if (league.getEmblemUrl() != null && league.getEmblemUrl().replaceAll(" ", "").length() > 0 && !league.getEmblemUrl().contains("default")) {
                imageLoader.displayImage("http://files.example/140_" + league.getEmblemUrl(), holder.leagueIcon, options);
            } else {
                holder.leagueIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
            }
            // The short name wins when present. Every space is stripped, so "City Cup" shows as
            // "CityCup".
            if (league.getLeagueShortName() != null) {
                holder.leagueName.setText(league.getLeagueShortName().replaceAll(" ", ""));
            } else {
                holder.leagueName.setText(league.getLeagueName().replaceAll(" ", ""));
            }
            // Only an explicit false isPass shows the applying badge; null and true both hide it.
            // The else branch also clears a badge left over from a recycled row.
            if (league.getIsPass() != null && !league.getIsPass()) {
                holder.league_applying.setBackgroundResource(R.drawable.concern_red);
                holder.league_applying.setText(R.string.league_create_applying);
                holder.league_applying.setVisibility(View.VISIBLE);
            } else {
                holder.league_applying.setVisibility(View.GONE);
            }
        } else {
            // Team cards show the city, or a single space when it is missing, then the player
            // count, with 0 when missing.
            holder.league_applying.setVisibility(View.GONE);
            holder.league_fan_schedule.setText((league.getCity() != null ? league.getCity() + " " : " ") + (league.getPlayerCount() != null ? league.getPlayerCount() + "人" : "0人"));
            holder.leagueName.setText(league.getTeamName());
            // Team logos skip the "default" check that emblems have, and use teamOptions for the
            // team_default placeholders.
            if (league.getLogoUrl() != null && league.getLogoUrl().replaceAll(" ", "").length() > 0) {
                imageLoader.displayImage("http://files.example/140_" + league.getLogoUrl(), holder.leagueIcon, teamOptions);
            } else {
                holder.leagueIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
            }
        }
        holder.leagueAttentionBtn.setVisibility(View.GONE);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only TITLE rows are reported as pinned; search and card rows scroll normally.
        return viewType == TITLE;
    }

    class TitleHolder {
        TextView name;
    }

    static class SearchViewHolder {
        EditText seach_manage;
        LinearLayout top_search;
        /**
         * The watcher currently attached to seach_manage, kept so the next bind can detach it
         * before adding a fresh one.
         */
        TextWatcher textWatcher;
    }

    static class LeagueViewHolder {
        CircleImageView leagueIcon;
        TextView leagueName;
        LinearLayout leagueAttentionBtn;
        ImageView static_image;
        TextView game_static;
        TextView league_fan_schedule;
        TextView league_applying;
    }

    class LtsViewHolder {
        CircleImageView logo;
        TextView name;
    }
}
