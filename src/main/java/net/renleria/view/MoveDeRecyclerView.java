/*
 * Decides from the first movement of a gesture whether a row or the list handles it. The down
 * event records the start point. Each move compares the travel so far with the system touch slop:
 * mostly sideways travel is left to the row, and mostly vertical travel is taken by the list.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.application.RenleriaApplication;

public class MoveDeRecyclerView extends RecyclerView {
    public int downX;
    public int downY;
    public int moveX;
    public int moveY;
    public int deltaX;
    public int deltaY;

    public MoveDeRecyclerView(Context context) {
        super(context);
    }

    public MoveDeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down only records the reference point; RecyclerView still sees it through the
                // call below.
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();

                // 左右滑动的时候返回false不拦截，行数item的左右滑动，上下滑动的时候拦截由listview处理
                deltaX = moveX - downX;
                deltaY = moveY - downY;
                int touchSlop = ViewConfiguration.get(RenleriaApplication.context()).getScaledTouchSlop();
                // Example with an 8 px slop: moving 20 px right and 5 px down leaves the gesture
                // to the row, while 5 px right and 20 px down is intercepted.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    System.out.println("SwipeMenu，====下放事件false");
                    return false;
                }
                if (Math.abs(deltaY) > touchSlop && Math.abs(deltaX) < Math.abs(deltaY)) {
                    return true;
                }
            // Moves still inside the slop, or with equal travel on both axes, fall through to here
            // and leave the decision to RecyclerView's own interception.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
