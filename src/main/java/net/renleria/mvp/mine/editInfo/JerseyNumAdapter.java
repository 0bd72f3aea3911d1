/*
 * Shows one row per JerseyNum with its team name and an editable number, and sends edits straight
 * to the player data model. Touching a row's field records that row as selectedPosition. The row's
 * text watcher acts only when the field has focus and its row is the selected one, so text set
 * while binding is ignored. Each holder keeps its current watcher so a rebind can detach it before
 * attaching a new one.
 */
package net.renleria.mvp.mine.editInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ToastUtil;

public class JerseyNumAdapter extends RecyclerView.Adapter<JerseyNumAdapter.NumViewHolder> {

    /**
     * Held by reference from setData, so the caller's later changes to the list show after the
     * next notify.
     */
    public List<JerseyNum> jerseyNums;

    /**
     * -1 until a number field is touched; compared with each row's position before an edit is
     * saved.
     */
    public int selectedPosition = -1;


    @Override
    public int getItemCount() {
        // Returns the size only when CollectionUtil reports the list non-empty, otherwise 0 rows.
        if (!CollectionUtil.isEmpty(jerseyNums))return jerseyNums.size();
        return 0;
    }

    public void setData(List<JerseyNum>data) {
        this.jerseyNums = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final NumViewHolder holder, final int position) {
        final JerseyNum jerseyNum = jerseyNums.get(position);
        // Detaches the watcher from the previous bind first; otherwise the setText below would
        // fire it, and a recycled EditText would gather one watcher per bind, each writing to an
        // older row's JerseyNum.
        if (holder.mTextWatcher != null) {
            holder.mEditText.removeTextChangedListener(holder.mTextWatcher);
        }
        if (jerseyNum != null) {
            holder.mTeamName.setText(jerseyNum.getTeamName());
            // Concatenating with an empty string turns the stored number into the field's text.
            holder.mEditText.setText("" + jerseyNum.getLuckyNumber());
            // The divider is hidden only on the last row; with 3 items, positions 0 and 1 show it
            // and position 2 hides it.
            if (position != jerseyNums.size() - 1){
                holder.mBottomLine.setVisibility(View.VISIBLE);
            }else {
                holder.mBottomLine.setVisibility(View.GONE);
            }

            // Returning false lets the EditText still handle the touch normally after the row is
            // marked selected.
            holder.mEditText.setOnTouchListener((view, motionEvent) -> {
                selectedPosition = position;
                holder.mEditText.setCursorVisible(true);
                return false;
            });
            // The cursor starts hidden on every bind and appears only after a touch.
            holder.mEditText.setCursorVisible(false);
            holder.mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both checks are needed: focus alone could match a recycled field, and the
                    // position check ties the edit to the row last touched.
                    if (holder.mEditText.hasFocus()&&position==selectedPosition){
                        if (TextUtils.isEmpty(s)){
                            // An emptied field only shows a toast; the stored number is left
                            // unchanged.
                            ToastUtil.makeShortText(RenleriaApplication.context(), R.string.playe_number_notnull);
                        }else {
                            // Saves only when the text differs from the stored number, so text
                            // equal to it sends no request.
                            if (!TextUtils.equals(holder.mEditText.getText().toString(),""+jerseyNum.getLuckyNumber())){
                                jerseyNum.setLuckyNumber(Integer.parseInt(holder.mEditText.getText().toString()));
                                // Rows 0, 1 and 2 are sent as priority; row 3 and later are not.
                                boolean isPriority = (position == 0 || position == 1 || position == 2);
                                ModelFactory.getInstance().getPlayerDataModel().changePlayerNum(jerseyNum, isPriority);
                            }

                        }
                    }

                }
            };
            holder.mEditText.addTextChangedListener(holder.mTextWatcher);
        }
    }

    @Override
    public NumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jersey_num_item,parent,false);
        return new NumViewHolder(v);
    }

    public class NumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.team_name)
        public TextView mTeamName;
        @BindView(R.id.team_player_num)
        public EditText mEditText;
        @BindView(R.id.jersey_num_item_bottom_line)
        public View mBottomLine;

        /**
         * The watcher last attached to mEditText, kept so onBindViewHolder can remove it on
         * rebind.
         */
        public TextWatcher mTextWatcher;

        public NumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
