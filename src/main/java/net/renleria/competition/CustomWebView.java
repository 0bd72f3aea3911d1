/*
 * A WebView that decides, gesture by gesture, whether its parent may intercept touches. Horizontal
 * drags stay with the web view, and mostly vertical ones are handed back to the parent. The
 * position from ACTION_DOWN is kept in fields and compared against each ACTION_MOVE.
 */
package net.renleria.competition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class CustomWebView extends WebView {
  /**
   * downX and downY are set only on ACTION_DOWN; deltaX and deltaY are recomputed on every
   * ACTION_MOVE.
   */
  private float downX, downY, deltaX, deltaY;

  public CustomWebView(Context context) {
    super(context);
    initTouchListener();
  }

  public CustomWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTouchListener();
  }

  public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTouchListener();
  }
  @SuppressLint("ClickableViewAccessibility")
  private void initTouchListener() {
    // 为 WebView 设置触控监听事件
    setOnTouchListener((view,motionEvent)->{return handleTouch(view, motionEvent);});
  }

  /**
   * Trace: down at (100,200), then a move to (160,220) gives deltaX 60 and deltaY 20, so the
   * parent stays blocked. A later move to (110,260) gives 10 and 60, so the parent may intercept.
   * Equal deltas also go to the parent.
   */
  private boolean handleTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // 计算 ACTION_MOVE 事件的 X, Y 轴上的位移距离
        deltaX = Math.abs(motionEvent.getX() - downX);
        deltaY = Math.abs(motionEvent.getY() - downY);

        // x 轴上的位移距离大于 y 轴上时禁止父容器拦截事件
        if (deltaX > deltaY) {
          view.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
          view.getParent().requestDisallowInterceptTouchEvent(false);
        }

        break;
      case MotionEvent.ACTION_DOWN:
        // 在 Down 事件中让父容器不拦截事件
        view.getParent().requestDisallowInterceptTouchEvent(true);
        downX = motionEvent.getX();
        downY = motionEvent.getY();
        break;
      default:
        break;
    }
    // Returning false lets the event continue to the WebView's own touch handling, so scrolling
    // and taps still work.
    return false;
  }
}
