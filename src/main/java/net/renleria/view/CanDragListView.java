/*
 * A ListView that lets the user long-press a row and drag it to another row when dragging is
 * enabled, then reports the move. Pressing a row snapshots it into a translucent overlay window
 * that follows the finger. A second overlay shows the row currently under the finger, drawn in the
 * slot of the previous target, so rows appear to swap as the finger passes. While the finger is
 * near the top or bottom quarter, a self-reposting runnable scrolls the list. On release the
 * overlays are removed, and the from/to positions are checked against the parents and children of
 * the nodes in allNodes before the listener is called.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.hjq.toast.ToastUtils;
import com.zhy.tree.bean.Node;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.FileBean;

import cn.alsafen.liveplus.util.LogUtil;

public class CanDragListView extends ListView {

    /**
     * Touch point in list coordinates. It is set on ACTION_DOWN and overwritten on every drag
     * move, so autoScrollRunnable always reads the latest finger position.
     */
    private int downX;
    private int downY;
    private long downTime = 0;
    private long lastEventTime = 0;
    /**
     * Stays 0, so longPressRunnable runs on the handler's next turn after ACTION_DOWN rather than
     * after a real long-press wait.
     */
    private long longPressDelay = 0;

    private WindowManager windowManager;
    private WindowManager.LayoutParams dragParams;
    private WindowManager.LayoutParams targetParams;
    private ImageView dragImage;
    private ImageView targetImage;

    /**
     * dragPosition is the adapter position pressed at ACTION_DOWN and stays fixed for the gesture.
     * targetPosition starts equal to it and follows the row last swapped under the finger.
     */
    private int dragPosition;
    private int targetPosition;
    private int statusBarHeight;

    private Bitmap dragBitmap;
    private View dragView;

    private boolean dragging = false;
    /**
     * rawOffset is screen minus list coordinates, and touchOffset is the finger's distance from
     * the pressed row's top-left. Together they turn a list touch point into a window position
     * that keeps the row under the finger.
     */
    private int rawOffsetY;
    private int rawOffsetX;
    private int touchOffsetY;
    private int touchOffsetX;

    private Handler handler = new Handler();
    private int topScrollEdge;        //长按向上滑动的边界
    private int bottomScrollEdge;    //下滑

    private static final int SCROLL_STEP = 20;
    /**
     * Starts the drag: it sets dragging so ACTION_MOVE is handled, hides the pressed row and shows
     * its snapshot as an overlay.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            dragging = true;
            if (dragView != null) {
                dragView.setVisibility(INVISIBLE);
            }
            createDragView(dragBitmap, downX, downY);
        }
    };
    /**
     * Each run scrolls by 20px, or by 0 in the middle band, and reposts itself every 25ms while
     * the finger stays past an edge. Example: height 800 gives edges 200 and 600, so at y=650 the
     * list scrolls down 20px per tick.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        private int scrollStep = SCROLL_STEP;

        @Override
        public void run() {
            if (downY > bottomScrollEdge) {
                scrollStep = SCROLL_STEP;
                handler.postDelayed(autoScrollRunnable, 25);
            } else if (downY < topScrollEdge) {
                scrollStep = -SCROLL_STEP;
                handler.postDelayed(autoScrollRunnable, 25);
            } else {
                scrollStep = 0;
                handler.removeCallbacks(autoScrollRunnable);
            }

            // Rows move under a still finger while scrolling, so the target is re-checked on every
            // tick.
            updateTargetPosition(downY,downY);

             smoothScrollBy(scrollStep, 10);

        }
    };
    public List<FileBean> userCanDragDatas;
    public List<Node> allNodes;

    public List<Node> getAllNodes() {
        return allNodes;
    }

    public void setAllNodes(List<Node> allNodes) {
        this.allNodes = allNodes;
    }

    public List<FileBean> getUserCanDragDatas() {
        return userCanDragDatas;
    }

    /**
     * Copies into a fresh list, so later changes to the caller's list are not seen here.
     */
    public void setUserCanDragDatas(List<FileBean> userCanDragDatas) {
        this.userCanDragDatas = new ArrayList<>();
        this.userCanDragDatas.addAll(userCanDragDatas);
    }

    /**
     * The context must be an Activity, because getStatusBarHeight casts it.
     */
    public CanDragListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = getStatusBarHeight(context);
    }

    public CanDragListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanDragListView(Context context) {
        this(context, null);
    }

    public interface OnChangeListener {
        void onChange(int from, int to);
    }

    private OnChangeListener changeListener;

    public void setOnChangeListener(OnChangeListener onChanageListener) {
        this.changeListener = onChanageListener;
    }

    /**
     * Builds both overlay windows at the same start point. Example: the finger is at list y=130 on
     * a row whose top is 100 (touchOffsetY 30), rawY is 330 (rawOffsetY 200) and the status bar is
     * 50, so y = 130-30+200-50 = 250. The row's screen top is 300, and subtracting the status bar
     * gives its window position.
     */
    private void createDragView(Bitmap bitmap, int downX, int downY) {
        dragParams = new WindowManager.LayoutParams();
        dragParams.format = PixelFormat.TRANSLUCENT;
        dragParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragParams.x = downX - touchOffsetX + rawOffsetX;
        dragParams.y = downY - touchOffsetY + rawOffsetY - statusBarHeight;
        dragParams.alpha = .55f;
        dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Both overlays are not touchable, so touch events keep reaching the list and the drag can
        // continue.
        dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        targetParams = new WindowManager.LayoutParams();
        targetParams.format = PixelFormat.TRANSLUCENT;
        targetParams.gravity = Gravity.TOP | Gravity.LEFT;
        targetParams.x = downX - touchOffsetX + rawOffsetX;
        targetParams.y = downY - touchOffsetY + rawOffsetY - statusBarHeight;
        targetParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        targetParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        targetParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        dragImage = new ImageView(getContext());
        targetImage = new ImageView(getContext());

        dragImage.setImageBitmap(bitmap);

        windowManager.addView(dragImage, dragParams);
        windowManager.addView(targetImage, targetParams);
    }


    /**
     * Uses the top of the visible display frame. If that is 0, for example before layout, it reads
     * the platform's status_bar_height dimension through reflection. If that lookup fails, it
     * returns 0.
     */
    private static int getStatusBarHeight(Context activity) {
        Rect frame = new Rect();
        ((Activity) activity).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Compares x and y with the view's bounds in its parent's coordinates. The edges count as
     * inside.
     */
    private boolean isTouchInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int leftOffset = view.getLeft();
        int topOffset = view.getTop();
        if (x < leftOffset || x > leftOffset + view.getWidth() || y < topOffset || y > topOffset + view.getHeight()) {
            return false;
        }
        return true;
    }

    /**
     * Moves the drag overlay with the finger, updates the swapped row and restarts the auto-scroll
     * chain.
     */
    private void onDragMove(int x, int y) {

        if (dragParams != null && dragImage != null) {
            dragParams.x = x - touchOffsetX + rawOffsetX;
            dragParams.y = y - touchOffsetY + rawOffsetY - statusBarHeight;

            windowManager.updateViewLayout(dragImage, dragParams);
        }

        updateTargetPosition(x, y);
        // Removing before posting keeps only one auto-scroll chain running, however many move
        // events arrive.
        handler.removeCallbacks(autoScrollRunnable);
        handler.post(autoScrollRunnable);
    }

    /**
     * Shows the row at the last target slot again, because that is the row updateTargetPosition
     * left hidden.
     */
    private void restoreDragItem() {
        View view = getChildAt(targetPosition - getFirstVisiblePosition());
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        removeDragViews();
    }

    /**
     * Acts only when the finger is over a different, valid row. It snapshots that row into the
     * target overlay and places the overlay at the previous target's slot. It then hides the new
     * row, shows the previous one again and records the new targetPosition.
     */
    private void updateTargetPosition(int x, int y) {
        int from = targetPosition;
        int to = pointToPosition(x, y);
        if (to != from && to != -1) {
            View targetChild = getChildAt(to - getFirstVisiblePosition());
            View fromChild = getChildAt(targetPosition - getFirstVisiblePosition());

            if (fromChild != null) {
                // Simplifies to fromChild.getLeft() + rawOffsetX. The finger position cancels out.
                targetParams.x = x - (x - fromChild.getLeft()) + rawOffsetX;
                targetParams.y = y - (y - fromChild.getTop()) + rawOffsetY - statusBarHeight;
            }

            targetChild.setDrawingCacheEnabled(true);
            Bitmap targetBitmap = Bitmap.createBitmap(targetChild.getDrawingCache());
            targetChild.destroyDrawingCache();

            targetImage.setImageBitmap(targetBitmap);

            targetChild.setVisibility(View.INVISIBLE);
            if (fromChild != null) {
                fromChild.setVisibility(View.VISIBLE);
            }

            windowManager.updateViewLayout(targetImage, targetParams);
            targetPosition = to;
        }
    }

    /**
     * Nulls each overlay after removing it, so a second call does nothing.
     */
    private void removeDragViews() {
        if (dragImage != null) {
            windowManager.removeView(dragImage);
            dragImage = null;
        }
        if (targetImage != null) {
            windowManager.removeView(targetImage);
            targetImage = null;
        }
    }

    private boolean canDrag = false;

    /**
     * When false, onTouchEvent acts as a plain ListView.
     */
    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.d("CanDragListView", "onTouchEvent====:" + canDrag);
        if (canDrag) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = ev.getDownTime();
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    // -1 (INVALID_POSITION) means the press landed outside any row.
                    dragPosition = targetPosition = pointToPosition(downX, downY);

                    if (dragPosition == AdapterView.INVALID_POSITION) {
                        return super.onTouchEvent(ev);
                    }

                    dragView = getChildAt(dragPosition - getFirstVisiblePosition());
                    // Posted before the null check, so the drag flag is set even if no child view
                    // was found.
                    handler.postDelayed(longPressRunnable, longPressDelay);

                    if (dragView == null) break;
                    touchOffsetY = downY - dragView.getTop();
                    touchOffsetX = downX - dragView.getLeft();
                    rawOffsetY = (int) (ev.getRawY() - downY);
                    rawOffsetX = (int) (ev.getRawX() - downX);

                    // The top and bottom quarters of the list's height are the auto-scroll zones.
                    topScrollEdge = getHeight() / 4;
                    bottomScrollEdge = getHeight() * 3 / 4;
                    // The snapshot is taken at press time, before longPressRunnable hides the row.
                    dragView.setDrawingCacheEnabled(true);
                    dragBitmap = Bitmap.createBitmap(dragView.getDrawingCache());
                    dragView.destroyDrawingCache();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        int x = (int) ev.getX();
                        int y = (int) ev.getY();

                        // Leaving the original row's bounds only cancels a pending long-press. The
                        // drag itself continues.
                        if (!isTouchInView(dragView, x, y)) {
                            handler.removeCallbacks(longPressRunnable);
                        }
                        downX = x;
                        downY = y;
                        onDragMove(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Cleanup runs before the move rules, so the overlays disappear even if the
                    // checks below throw.
                    restoreDragItem();
                    handler.removeCallbacks(longPressRunnable);
                    handler.removeCallbacks(autoScrollRunnable);
                    if (changeListener != null) {
                        try {
                            // Rules by parent: a move within the same parent, or between two nodes
                            // that both have no parent, is always reported. A move into a group,
                            // from another group or from no parent, is reported only if the target
                            // node has no children. A move from a group to a node with no parent
                            // is refused with a toast.
                            if(allNodes.get(dragPosition).getParent()!=null&&allNodes.get(targetPosition).getParent()!=null){
                                if(allNodes.get(dragPosition).getParent().getId()!=allNodes.get(targetPosition).getParent().getId()){
                                    //在不同组之间移动
                                    //判断目标组是否有子元素，如果有子元素，阻止拖动
                                    if(allNodes.get(targetPosition).getChildren().size()!=0){
                                        ToastUtils.show(R.string.drag_wrong);
                                    }else {
                                        changeListener.onChange(dragPosition, targetPosition);
                                    }
                                }else {
                                    //在组内移动
                                    changeListener.onChange(dragPosition, targetPosition);
                                }
                            }else if(allNodes.get(dragPosition).getParent()==null&&allNodes.get(targetPosition).getParent()!=null){
                                //从独立移动到组内
                                if(allNodes.get(targetPosition).getChildren().size()!=0){
                                    ToastUtils.show(R.string.drag_wrong);
                                }else {
                                    changeListener.onChange(dragPosition, targetPosition);
                                }
                            }else if(allNodes.get(dragPosition).getParent()!=null&&allNodes.get(targetPosition).getParent()==null){
                                //从组内移动到独立
                                ToastUtils.show(R.string.drag_wrong);
                            }else {
                                changeListener.onChange(dragPosition, targetPosition);
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    // Resetting here makes the next press start a fresh drag.
                    dragging = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancel gets the same cleanup as a release but never notifies the listener.
                    restoreDragItem();
                    handler.removeCallbacks(longPressRunnable);
                    handler.removeCallbacks(autoScrollRunnable);
                    dragging = false;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
