/*
 * Lists payment records in a RecyclerView, grouped by month. A row starts a month group when it is
 * first or its month differs from the previous row's month. Such rows show a header with the
 * formatted month and that record's total amount. Every row shows the payment type, a CNY amount
 * with a smaller first character, a refund note for status 7005, and a trimmed payment time.
 * Tapping the header's date reports that month, parsed to a Date, through
 * IWithdrawRecordAdapterCallback. Grouping only compares neighbouring rows, so records of one
 * month must be adjacent to share a header.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.renleria.R;
import net.renleria.network.pojo.UserPayResponse;
import net.renleria.util.CollectionUtil;
import net.renleria.util.TimeUtil;

public class RechargeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<UserPayResponse> payList;
    public Context context;
    /**
     * Both types use the same layout, and only the header's visibility differs between them.
     */
    public static final int TYPE_HEADER = 1; //说明是带有Header的
    public static final int TYPE_NORMAL = 2; //说明是不带有header的
    /**
     * Status code that marks a refunded record and shows the refund note.
     */
    public static final int STATUS_REFUND = 7005;
    /**
     * May be null, in which case tapping the date does nothing.
     */
    public IWithdrawRecordAdapterCallback callback;


    /**
     * Keeps the caller's list object itself, so the caller's later edits are what the adapter
     * shows once it is notified.
     */
    public RechargeListAdapter(Context context, List<UserPayResponse> payList,IWithdrawRecordAdapterCallback callback) {
        this.context = context;
        this.payList = payList;
        this.callback =callback;
    }


    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(payList) ? 0 : payList.size();
    }

    /**
     * For example, months A, A, B give HEADER, NORMAL, HEADER. TextUtils.equals treats two null
     * months as equal.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_HEADER;
        } else {
            UserPayResponse payResponse = payList.get(position - 1);
            UserPayResponse currentPayResponse = payList.get(position);
            if (TextUtils.equals(payResponse.getMonth(), currentPayResponse.getMonth())) {
                return TYPE_NORMAL;
            } else {
                return TYPE_HEADER;
            }
        }
    }

    /**
     * The type is recomputed from the data rather than read from the holder, so a recycled holder
     * always gets the header state of its new position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final WithDrawViewHolder mHolder = (WithDrawViewHolder) holder;
        int type = getItemViewType(i);
        mHolder.bindData(type, i);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.renleria_layout_recharge_item, viewGroup, false);
        return new WithDrawViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class WithDrawViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.assistant_with_draw_statistics_layout)
        public View mWithDrawStatisticsLayout;
        @BindView(R.id.assistant_with_draw_statistics_head_divider_line)
        public View mWithDrawDividerLine;
        @BindString(R.string.renleria_common_recharge_info_label)
        public String mHasWithDrawFormatStr;
        @BindView(R.id.assistant_with_draw_statistics_data_view)
        public TextView mWithDrawStatisticsDataTextView;
        @BindView(R.id.assistant_with_draw_statistics_amount_view)
        public TextView mWithDrawStatisticsMoneyInfoView;

        @BindView(R.id.with_draw_record_item_method_text)
        public TextView mWithDrawItemMethodText;
        @BindView(R.id.with_draw_record_item_date_text)
        public TextView mWithDrawDateText;
        @BindView(R.id.with_draw_record_item_money_info_text)
        public TextView mWithDrawMoneyInfoText;
        @BindView(R.id.with_draw_record_item_status_info_text)
        public TextView mWithDrawStatusInfoText;

        public WithDrawViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Shrinks only the first character to 76% of the text size. The text must be non-empty, or
         * setSpan throws.
         */
        private SpannableString createSmallLeadingSpan(String text) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Header texts are written on every row, even when the header is hidden. Their joined text
         * becomes the row's content description.
         */
        public void bindData(int viewType, int position) {

            String lable = bindStatistics(position);

            if (viewType == TYPE_HEADER) {
                mWithDrawStatisticsLayout.setVisibility(View.VISIBLE);
                mWithDrawDividerLine.setVisibility(View.GONE);
            } else {
                mWithDrawStatisticsLayout.setVisibility(View.GONE);
                mWithDrawDividerLine.setVisibility(View.VISIBLE);
            }
            UserPayResponse payResponse = payList.get(position);

            mWithDrawItemMethodText.setText(payResponse.getType());
            mWithDrawMoneyInfoText.setText(createSmallLeadingSpan(String.format(context.getResources().getString(R.string.renleria_common_money_info_with_cny_unit), payResponse.getMoney())));
            // Any status other than 7005 hides the note, so a recycled refund row does not carry
            // it over.
            if (payResponse.getStatus() == STATUS_REFUND) {
                mWithDrawStatusInfoText.setVisibility(View.VISIBLE);
                mWithDrawStatusInfoText.setText((context.getString(R.string.have_a_refund)));
            } else {
                mWithDrawStatusInfoText.setVisibility(View.GONE);
            }
            String payTime = payResponse.getPayTime();
            if (!TextUtils.isEmpty(payTime)) {
                // Drops the first 5 and the last 3 characters, so a 19-character time keeps
                // characters 5 through 15. A non-empty time shorter than 8 characters makes
                // substring throw.
                mWithDrawDateText.setText(payTime.substring(5, payTime.length() - 3));
            } else {
                mWithDrawDateText.setText("");
            }
            // A new lambda on every bind captures this row's record, so a recycled holder reports
            // its current month.
            mWithDrawStatisticsDataTextView.setOnClickListener( view -> {
                    if(callback == null){
                        return;
                    }
                    callback.withdrawRecordFilterDate(TimeUtil.getFormatDateByMonthString(payResponse.getMonth()));
            });

            itemView.setContentDescription(lable);
        }

        /**
         * Returns the date text and money text joined by '#', so D and M give D#M.
         */
        private String bindStatistics(int position) {
            UserPayResponse payResponse = payList.get(position);

            String month = payResponse.getMonth();
            String dateStr = formatMonth(month);
            String moneyStr = String.format(mHasWithDrawFormatStr, payResponse.getTotalAmount());
            mWithDrawStatisticsDataTextView.setText(dateStr);
            mWithDrawStatisticsMoneyInfoView.setText(moneyStr);

            return dateStr + "#" + moneyStr;
        }

        /**
         * Falls back to the raw month string when TimeUtil returns null. Otherwise it renders the
         * year and month with the yyyy年MM月 pattern under Locale.CHINA.
         */
        private String formatMonth(String monthStr) {
            Date monthDate = TimeUtil.getFormatDateByMonthString(monthStr);
            String formatDate = monthStr;
            if (monthDate != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
                formatDate = simpleDateFormat.format(monthDate);
            }
            return formatDate;
        }
    }

    /**
     * Receives the tapped header's month as the Date that TimeUtil parsed from the record's month
     * string.
     */
    public interface IWithdrawRecordAdapterCallback {
        void withdrawRecordFilterDate(Date filterMonth);
    }
}
