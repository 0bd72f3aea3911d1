/*
 * Shows one ranked list in a RecyclerView, in one of two modes chosen by pageType. When pageType
 * is 2, rows come from PlayerRankRespItem entries in playerRankList; any other value reads
 * ContributionItem entries from contributionList. Callers fill and empty the lists with append,
 * appendPlayerRankList, clear and clearPlayerRankList, then notify the adapter themselves.
 * onBindViewHolder passes each position to ContributionViewHolder.bindPosition, which sets the
 * rank badge, the divider, the mode-specific views and a click that opens the user's home page.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.pojo.ContributionItem;
import net.renleria.pojo.PlayerRankRespItem;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class ContributionUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows for every pageType except 2. Both lists start empty and are public, so outside code can
     * change them directly.
     */
    public List<ContributionItem> contributionList;
    public List<PlayerRankRespItem> playerRankList;
    public Context context;
    /**
     * Chosen at construction and read on every getItemCount and bind. If it changes, every row
     * needs a full notify to be redrawn.
     */
    public int pageType;
    /**
     * Compared with each ContributionItem's team name: an equal name is drawn red, and a different
     * or empty one blue.
     */
    public String teamName;
    public String userDisplayName;

    public ContributionUserAdapter(Context context, int pageType, String teamName,String userDisplayName) {
        CLog.error("TEST", "ContributionUserAdapter  pageType >>> " + pageType);
        this.context = context;
        this.pageType = pageType;
        contributionList = new ArrayList<>();
        playerRankList = new ArrayList<>();
        this.teamName = teamName;
        this.userDisplayName = userDisplayName;
    }

    /**
     * Adds rows at the end without notifying the adapter, so the caller must call a notify method
     * afterwards. Empty input is ignored.
     */
    public void append(List<ContributionItem> data) {
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        contributionList.addAll(data);
    }

    public void appendPlayerRankList(List<PlayerRankRespItem> data) {
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        playerRankList.addAll(data);
    }

    /**
     * Empties the list, also without notifying. A list that is already empty is left untouched.
     */
    public void clear() {
        if (CollectionUtil.isEmpty(contributionList)) {
            return;
        }
        contributionList.clear();
    }

    public void clearPlayerRankList() {
        if (CollectionUtil.isEmpty(playerRankList)) {
            return;
        }
        playerRankList.clear();
    }

    public List<ContributionItem> getContributionList() {
        return contributionList;
    }

    public List<PlayerRankRespItem> getPlayerRankList() {
        return playerRankList;
    }

    /**
     * Counts from the list that matches the mode. For example, 3 player rows and 10 contribution
     * rows give 3 when pageType is 2 and 10 for any other value.
     */
    @Override
    public int getItemCount() {
        if (pageType == 2) {
            return CollectionUtil.isEmpty(playerRankList) ? 0 : playerRankList.size();
        }
        return CollectionUtil.isEmpty(contributionList) ? 0 : contributionList.size();
    }


    /**
     * Every holder comes from onCreateViewHolder, which builds only ContributionViewHolder, so
     * this cast holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((ContributionViewHolder) holder).bindPosition(i);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.renleria_layout_contribution_list_item, viewGroup, false);
        return new ContributionViewHolder(itemView);
    }

    /**
     * An inner class, so its bind methods read the adapter's lists, context, pageType and teamName
     * directly. The generated _ViewBinding constructor, called from ButterKnife.bind, fills the
     * annotated fields.
     */
    public class ContributionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contribution_item_rank_text_view)
        public TextView mRankView;
        @BindView(R.id.contribution_item_user_icon_view)
        public CircleImageView mRankUserIconView;
        @BindView(R.id.contribution_item_user_first_icon_view)
        public ImageView mContributionFirstIconView;
        @BindView(R.id.contribution_item_user_name_view)
        public TextView mRankUserNameView;
        @BindView(R.id.contribution_item_gift_message_container)
        public View mGiftMessageContainer;

        @BindView(R.id.contribution_item_gift_message)
        public TextView mRankGiftMessageView;
        @BindView(R.id.contribution_item_gift_number)
        public TextView mGiftNumberView;
        @BindView(R.id.contribution_item_player_number_view)
        public TextView mPlayerTeamNumberView;
        @BindView(R.id.contribution_player_number_container)
        public View mPlayerNumberContainerView;
        @BindView(R.id.contribution_player_supported_number)
        public TextView mPlayerSupportNumberView;
        @BindView(R.id.contribution_item_bottom_divider)
        public View mBottomDividerLine;
        @BindView(R.id.layout)
        public FrameLayout layout;

        @BindColor(R.color.renleria_common_color_red)
        public int mSupportRedColor;
        @BindColor(R.color.renleria_common_color_blue)
        public int mSupportBlueColor;
        @BindString(R.string.renleria_common_support_foramt_text)
        public String mSupportFormatDesc;
        @BindColor(R.color.renleria_common_color_white)
        public int mSupportWhiteColor;

        public ContributionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides the divider only on the last index of contributionList and shows it on every other
         * row. For example, with 5 contribution rows, row 4 has no divider and rows 0 to 3 do.
         */
        private void updateDividerVisibility(int position) {
            if (CollectionUtil.isEmpty(contributionList) || position != contributionList.size() - 1) {
                mBottomDividerLine.setVisibility(View.VISIBLE);
            } else {
                mBottomDividerLine.setVisibility(View.GONE);
            }
        }

        /**
         * Clears the text first because holders are recycled. Rows 0 to 2 show a medal drawable
         * with no text. Later rows show position + 1 on white, so position 3 shows 4.
         */
        private void updateRankView(int position) {
            mRankView.setText("");
            switch (position) {
                case 0:
                    mRankView.setBackgroundResource(R.drawable.renleria_icon_contribution_first);
                    break;
                case 1:
                    mRankView.setBackgroundResource(R.drawable.renleria_icon_contribution_second);
                    break;
                case 2:
                    mRankView.setBackgroundResource(R.drawable.renleria_icon_contribution_third);
                    break;
                default:
                    mRankView.setText(String.valueOf(position + 1));
                    mRankView.setBackgroundColor(Color.WHITE);
                    break;
            }
        }

        /**
         * Order matters here. The mode-wide visibility block runs before bindPlayerRank, which may
         * then hide the jersey view again when the jersey number is empty.
         */
        public void bindPosition(int position) {
            updateRankView(position);
            updateDividerVisibility(position);
            // The first-place icon appears only on row 0 in player mode. Other rows use INVISIBLE,
            // which keeps the icon's space so the layout does not shift.
            if (pageType == 2 && position == 0) {
                mContributionFirstIconView.setVisibility(View.VISIBLE);
            } else {
                mContributionFirstIconView.setVisibility(View.INVISIBLE);
            }

            if (pageType == 2) {
                mPlayerNumberContainerView.setVisibility(View.VISIBLE);
                mPlayerSupportNumberView.setVisibility(View.VISIBLE);
                mPlayerTeamNumberView.setVisibility(View.VISIBLE);
                mGiftMessageContainer.setVisibility(View.GONE);
            } else {
                mPlayerNumberContainerView.setVisibility(View.GONE);
                mPlayerSupportNumberView.setVisibility(View.GONE);
                mPlayerTeamNumberView.setVisibility(View.GONE);
                mGiftMessageContainer.setVisibility(View.VISIBLE);
            }
            if (pageType == 2) {
                // Player rows read playerRankList. getItemCount sizes the list from it in this
                // mode, so position stays in range.
                final PlayerRankRespItem playerRank = playerRankList.get(position);

                LogoGlide.player(playerRank.getUserLogo()).into(mRankUserIconView);
                bindPlayerRank(playerRank);
                mRankUserNameView.setText(TextUtils.isEmpty(playerRank.getPlayerName()) ? "" : playerRank.getPlayerName());
                // A new listener is set on every bind, so a recycled holder opens the user of its
                // current row. Player rows pass the player's name along.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CLog.error("TEST",">>>>>>>>>>> 1");
                        context.startActivity(UserHomePageActivity.newIntent(context, playerRank.getUserId(),playerRank.getPlayerName(), true));
                    }
                });

            } else {
                final ContributionItem contributionItem = contributionList.get(position);

                LogoGlide.user(contributionItem.getUserLogo()).into(mRankUserIconView);
                bindContributionItem(contributionItem);
                mRankUserNameView.setText(TextUtils.isEmpty(contributionItem.getUserName()) ? "" : contributionItem.getUserName());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CLog.error("TEST",">>>>>>>>>>> 2");
                        // Contribution rows pass an empty name rather than the user name.
                        context.startActivity(UserHomePageActivity.newIntent(context, contributionItem.getUserId(),"", true));
                    }
                });
            }
        }


        /**
         * Hides the jersey view when there is no number. Otherwise the number gets a trailing 号,
         * so 10 shows as 10号. Home-team players get a red count background and all others blue.
         */
        private void bindPlayerRank(PlayerRankRespItem playerRank) {

            if (TextUtils.isEmpty(playerRank.getJerseyNumber())) {
                mPlayerTeamNumberView.setVisibility(View.GONE);
            } else {
                mPlayerTeamNumberView.setVisibility(View.VISIBLE);
                mPlayerTeamNumberView.setText(playerRank.getJerseyNumber() + "号");
            }
            if (playerRank.isHomeTeam()) {
                mPlayerSupportNumberView.setBackgroundResource(R.drawable.renleria_bg_rect_linear_red);
            } else {
                mPlayerSupportNumberView.setBackgroundResource(R.drawable.renleria_bg_rect_linear_blue);
            }
            mPlayerSupportNumberView.setText(String.valueOf(playerRank.getTotalCount()));
        }

        /**
         * Applies the format string to the row's team name, then colors the name inside the
         * result. The code takes the name to start at character 3, so a 4-character name colors
         * the range [3, 7).
         */
        private void bindContributionItem(ContributionItem contributionItem) {
            final String supportDescFormat = String.format(mSupportFormatDesc, contributionItem.getTeamName());
            SpannableString spannableString = new SpannableString(supportDescFormat);

            // Red only when the name is non-empty and equals the adapter's teamName. The same test
            // picks the count background below.
            if (!TextUtils.isEmpty(contributionItem.getTeamName())
                    && contributionItem.getTeamName().equals(teamName)) {
                spannableString.setSpan(new ForegroundColorSpan(mSupportRedColor),
                        3,
                        3 + contributionItem.getTeamName().length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // A null or empty name gives the empty range [3, 3), so blue is only visible for a
                // non-empty name that differs from teamName.
                spannableString.setSpan(new ForegroundColorSpan(mSupportBlueColor),
                        3,
                        3 + (contributionItem.getTeamName() == null ? 0 : contributionItem.getTeamName().length()),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            mRankGiftMessageView.setText(spannableString);
            if (!TextUtils.isEmpty(contributionItem.getTeamName())
                    && contributionItem.getTeamName().equals(teamName)) {
                mGiftNumberView.setBackgroundResource(R.drawable.renleria_bg_rect_linear_red);
            } else {
                mGiftNumberView.setBackgroundResource(R.drawable.renleria_bg_rect_linear_blue);
            }
            mGiftNumberView.setText(String.valueOf(contributionItem.getTotalCount()));
        }
    }
}
