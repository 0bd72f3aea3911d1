/*
 * Feeds a ListView with two sections of affection relations: a child section that starts with a
 * header, or with a bind prompt when the child list is null or empty, and a parent section that
 * always starts with its own header. getItemViewType works out one of seven view types from the
 * position and the two list sizes. getView inflates the layout for that type and hands the row to
 * the matching holder. Item rows show name, card number, avatar and a status label, and open the
 * user's home page on tap. Rows with status 1 also offer a cancel request, and a successful
 * request is reported through the callback.
 */
package net.renleria.account.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.account.aty.AuthenticationParentAffectionActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AuthenticationService;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;
import net.renleria.view.dialog.NormalDialog;

import rx.functions.Action1;

public class AffectionAccountAdapter extends BaseAdapter {

    /**
     * The seven type values run from 0 to 6, and getViewTypeCount reports them, so ListView only
     * passes getView a recycled view that was inflated for the same type. The two header types
     * share a layout but are still separate types.
     */
    public static final int VIEW_TYPE_COUNT = 7;
    public static final int VIEW_TYPE_EMPTY_CHILD = 0;
    public static final int VIEW_TYPE_CHILD_HEADER = 1;
    public static final int VIEW_TYPE_CHILD_ITEM = 2;
    public static final int VIEW_TYPE_CHILD_LAST_ITEM = 3;
    public static final int VIEW_TYPE_PARENT_HEADER = 4;
    public static final int VIEW_TYPE_PARENT_ITEM = 5;
    public static final int VIEW_TYPE_PARENT_LAST_ITEM = 6;


    /**
     * Both lists are kept by reference and read on every count, type and bind call. A null list
     * counts as empty in each of those size checks.
     */
    public Context context;
    public List<AuthenticationAffectionItem> childList;
    public List<AuthenticationAffectionItem> parentList;

    /**
     * Called only after a cancel request returns state 1. It may be null, and then success goes
     * unreported.
     */
    public IAffectionAccountAdapterCallback callback;

    public AffectionAccountAdapter(Context context, List<AuthenticationAffectionItem> childList, List<AuthenticationAffectionItem> parentList, IAffectionAccountAdapterCallback callback) {
        this.context = context;
        this.childList = childList;
        this.parentList = parentList;
        this.callback = callback;
    }

    /**
     * Child rows, parent rows and the two header rows.
     */
    @Override
    public int getCount() {
        // A null list counts as zero, so the count is never below 2 and both header positions
        // always exist.
        int child = childList == null ? 0 : childList.size();
        int parent = parentList == null ? 0 : parentList.size();
        return child + parent + 2;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, rather than a data item.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int child = childList == null ? 0 : childList.size();
        int parent = parentList == null ? 0 : parentList.size();

        // With 2 children and 3 parents the count is 7: position 0 is the child header, 1 a child
        // item, 2 the child last item, 3 the parent header, 4 and 5 parent items, and 6 the parent
        // last item. With no children, 0 is the empty prompt and 1 the parent header. The header
        // check runs before the last-item check, so with no parents position child+1 stays a
        // header and no parent item type appears.
        if (position == 0) {
            return child == 0 ? VIEW_TYPE_EMPTY_CHILD : VIEW_TYPE_CHILD_HEADER;
        } else if (position > 0 && position < child) {
            return VIEW_TYPE_CHILD_ITEM;
        } else if (position > 0 && position == child) {
            return VIEW_TYPE_CHILD_LAST_ITEM;
        } else if (position == child + 1) {
            return VIEW_TYPE_PARENT_HEADER;
        } else if (position == child + parent + 1) {
            return VIEW_TYPE_PARENT_LAST_ITEM;
        } else {
            return VIEW_TYPE_PARENT_ITEM;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The type decides both which layout is inflated and which holder class the recycled
        // view's tag is cast to, so each type must keep to one layout.
        final int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_EMPTY_CHILD:
                // A fresh holder is built on each call but is kept only when a new view is
                // inflated. A recycled view brings its own holder in its tag, the same way in all
                // three branches.
                ChildEmptyHolder childEmptyHolder = new ChildEmptyHolder();
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.layout_affection_empty_child_item, null);
                    childEmptyHolder.initView(convertView);
                    convertView.setTag(childEmptyHolder);
                } else {
                    childEmptyHolder = (ChildEmptyHolder) convertView.getTag();
                }
                childEmptyHolder.bindData(type);
                break;
            case VIEW_TYPE_CHILD_HEADER:
            case VIEW_TYPE_PARENT_HEADER:
                HeaderViewHolder headerViewHolder = new HeaderViewHolder();
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.layout_affection_normal_header_item, null);
                    headerViewHolder.initView(convertView);
                    convertView.setTag(headerViewHolder);
                } else {
                    headerViewHolder = (HeaderViewHolder) convertView.getTag();
                }
                headerViewHolder.bindData(type);
                break;
            case VIEW_TYPE_CHILD_ITEM:
            case VIEW_TYPE_CHILD_LAST_ITEM:
            case VIEW_TYPE_PARENT_ITEM:
            case VIEW_TYPE_PARENT_LAST_ITEM:
                ItemViewHolder itemViewHolder = new ItemViewHolder();
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.layout_affection_normal_list_item, null);
                    itemViewHolder.initView(convertView);
                    convertView.setTag(itemViewHolder);
                } else {
                    itemViewHolder = (ItemViewHolder) convertView.getTag();
                }
                // The position is passed on so the holder can turn it into an index into childList
                // or parentList.
                itemViewHolder.bindData(type, position);
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Row shown in place of the child section when there are no children. Its button opens the
     * identify operation screen with argument 1.
     */
    public class ChildEmptyHolder {

        public View bindButton;

        public void bindData(int type) {
            bindButton.setOnClickListener(view -> AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(context, 1));
        }

        public void initView(View itemView) {
            bindButton = itemView.findViewById(R.id.affection_no_child_bind_btn);
        }

    }

    /**
     * Row for one child or parent relation. Every property and listener is set again on each bind,
     * because the view may have been recycled from a different row.
     */
    public class ItemViewHolder {

        public CircleImageView avatarView;
        public TextView nameText;
        public TextView cardNumText;
        public TextView statusText;
        public View divider;
        public View lastDivider;
        public View rootView;

        public void bindData(int type, final int position) {

            // The last row of a section shows the separate last divider instead of the normal one.
            if (type == VIEW_TYPE_CHILD_LAST_ITEM || type == VIEW_TYPE_PARENT_LAST_ITEM) {
                lastDivider.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
            } else {
                lastDivider.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }

            AuthenticationAffectionItem item = null;
            // Child rows follow the header at position 0, so the index is position - 1. Parent
            // rows follow the child rows and both headers, so the index is position - child - 2;
            // with 2 children, position 4 maps to parentList index 0.
            if (type == VIEW_TYPE_CHILD_ITEM || type == VIEW_TYPE_CHILD_LAST_ITEM) {
                item = childList.get(position - 1);
            } else {
                int child = childList == null ? 0 : childList.size();
                item = parentList.get(position - child - 2);
            }

            nameText.setText(item.getName());
            cardNumText.setText(item.getCardNum());

            // Sets the label text, colour and clickability from the status before the click
            // listeners below are attached.
            updateStatus(item.getStatus());

            LogoGlide.user(item.getHeadPath()).into(avatarView);

            final AuthenticationAffectionItem uItem = item;
            // Only status 1 gets a label click that asks to cancel the relation. Other statuses
            // clear any listener left from an earlier bind of this view.
            if (item.getStatus() == 1) {
                statusText.setOnClickListener(view -> showCancelDialog(uItem, type));
            } else {
                statusText.setOnClickListener(null);
            }

            // The avatar and the whole row both open the user's home page, except for statuses 3
            // and 5, where a tap does nothing.
            avatarView.setOnClickListener(view -> {
                if (uItem.getStatus() != 3 && uItem.getStatus() != 5) {
                    context.startActivity(UserHomePageActivity.newIntent(context, uItem.getUserId(), uItem.getName(), true));
                }
            });

            rootView.setOnClickListener(view -> {
                if (uItem.getStatus() != 3 && uItem.getStatus() != 5) {
                    context.startActivity(UserHomePageActivity.newIntent(context, uItem.getUserId(), uItem.getName(), true));
                }
            });


        }

        public void initView(View itemView) {
            rootView = itemView;
            avatarView = (CircleImageView) itemView.findViewById(R.id.renleria_affection_circle_image_view);
            nameText = (TextView) itemView.findViewById(R.id.affection_normal_item_name);
            cardNumText = (TextView) itemView.findViewById(R.id.affection_normal_item_card_no);
            statusText = (TextView) itemView.findViewById(R.id.affection_normal_item_bind_status);
            divider = itemView.findViewById(R.id.renleria_affection_normal_item_divider);
            lastDivider = itemView.findViewById(R.id.renleria_affection_normal_item_last_divider);
        }

        /**
         * Only the confirm button sends the cancel request, and both buttons dismiss the dialog.
         */
        private void showCancelDialog(final AuthenticationAffectionItem item, final int type) {
            String message = context.getResources().getString(R.string.renleria_cancel_bind_hint_message);
            String sureBtn = context.getResources().getString(R.string.renleria_common_confirm_text);
            NormalDialog dialog = new NormalDialog(context, message, sureBtn);
            final Dialog timeDialog = dialog.showTimeDialog();
            dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    sendCancelRelation(item, type);
                    timeDialog.dismiss();
                }

                @Override
                public void negativeClick() {
                    timeDialog.dismiss();
                }
            });
        }

        private void sendCancelRelation(final AuthenticationAffectionItem item, final int type) {
            // Child rows send relationship type 1 and parent rows send type 2. The type captured
            // at bind time decides which.
            int relationshipType = type == VIEW_TYPE_CHILD_ITEM || type == VIEW_TYPE_CHILD_LAST_ITEM ? 1 : 2;
            AuthenticationService.getInstance()
                    .applyCancelRelation(item.getUserId(), relationshipType)
                    .subscribe(response -> {
                        // Any other response state leaves the list as it is, and so does an error,
                        // which is only printed. Refreshing after a success is left to the
                        // callback.
                        if (response.getState() == 1) {
                            if (callback != null) {
                                callback.onCancelRelationSuccess();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }

        private void updateStatus(int status) {
            // Reset first so that only status 1 leaves the label clickable.
            statusText.setClickable(false);
            switch (status) {
                case 1:
                    statusText.setClickable(true);
                    statusText.setTextColor(context.getResources().getColor(R.color.renleria_common_color_orange));
                    statusText.setText(context.getResources().getString(R.string.renleria_affection_has_bind_relation_can_cancel));
                    break;
                case 2:
                    statusText.setTextColor(context.getResources().getColor(R.color.text_head3));
                    statusText.setText(context.getResources().getString(R.string.renleria_affection_wait_operation));
                    break;
                case 3:
                    statusText.setTextColor(context.getResources().getColor(R.color.text_head3));
                    statusText.setText(context.getResources().getString(R.string.renleria_affection_is_applying));
                    break;
                case 4:
                    statusText.setTextColor(context.getResources().getColor(R.color.renleria_common_color_grey));
                    statusText.setText(context.getResources().getString(R.string.renleria_affection_apply_is_refuse));
                    break;
                case 5:
                    statusText.setTextColor(context.getResources().getColor(R.color.renleria_common_color_grey));
                    statusText.setText(context.getResources().getString(R.string.renleria_affection_auth_failed));
                    break;
                // Statuses outside 1 to 5 change neither text nor colour, so the label keeps
                // whatever the reused view showed before.
                default:
            }
        }

    }

    /**
     * Header row for either section. The type picks the title, the top divider and what the bind
     * button does.
     */
    public class HeaderViewHolder {

        public View bindButton;
        public TextView titleText;
        public View divider;

        public void bindData(int type) {
            if (type == VIEW_TYPE_CHILD_HEADER) {
                titleText.setText(context.getResources().getString(R.string.renleria_authentication_affection_my_child));
                // The child header sits at the top of the list, so its top divider is hidden; the
                // parent header shows the divider to set it apart from the child rows.
                divider.setVisibility(View.GONE);
                bindButton.setOnClickListener(view -> {
                    // Each button tap first reports an analytics event through UmengManager and
                    // then navigates.
                    UmengManager.getInstance().onEvent(context, "A0601");
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(context, 1);
                });
            } else {
                titleText.setText(context.getResources().getString(R.string.renleria_authentication_affection_my_parent));
                divider.setVisibility(View.VISIBLE);
                bindButton.setOnClickListener(view -> {
                    UmengManager.getInstance().onEvent(context, "A0602");

                        // When AccountBiz reports that the account has no card number, a prompt is
                        // shown instead of the parent screen.
                        if (AccountBiz.isAccountCardNumEmpty()) {
                            UmengManager.getInstance().onEvent(context, "A0607");
                            showBindParentDialog();
                        } else {
                            AuthenticationParentAffectionActivity.startAuthenticationParentAffectionActivity(context);
                        }
                });
            }
        }

        public void initView(View itemView) {
            divider = itemView.findViewById(R.id.affection_normal_head_top_divider);
            titleText = (TextView) itemView.findViewById(R.id.affection_normal_head_text);
            bindButton = itemView.findViewById(R.id.affection_normal_head_bind_btn);
        }

        /**
         * Confirm opens the identify operation screen with argument 0. Each button logs its own
         * event and dismisses the dialog.
         */
        private void showBindParentDialog() {
            String message = context.getResources().getString(R.string.renleria_bind_parent_hint_message);
            String sureBtn = context.getResources().getString(R.string.renleria_authentication_do_certification);
            NormalDialog dialog = new NormalDialog(context, message, sureBtn);
            final Dialog timeDialog = dialog.showTimeDialog();
            dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    UmengManager.getInstance().onEvent(context, "A0609");
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(context, 0);
                    timeDialog.dismiss();
                }

                @Override
                public void negativeClick() {

                    UmengManager.getInstance().onEvent(context, "A0608");
                    timeDialog.dismiss();
                }
            });
        }
    }

    /**
     * Implemented by the owner of the adapter and called only from the success path of
     * sendCancelRelation.
     */
    public interface IAffectionAccountAdapterCallback {
        void onCancelRelationSuccess();
    }

}
