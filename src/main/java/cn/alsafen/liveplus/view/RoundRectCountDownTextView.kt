/*
 * Fills a rounded rectangle and, while a timed animation runs, strokes only the still-remaining
 * part of its border, which shrinks to nothing over the given time. Layout rebuilds the rectangle
 * path and measures its length. Each animation frame stores a 0–1 fraction and redraws, and
 * drawing cuts the border from that fraction to the end. Text is drawn on top of both shapes.
 */
package cn.alsafen.liveplus.view

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView

import net.renleria.R
import net.renleria.util.AppUtils

class RoundRectCountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val cornerRadius = 18 * 2f
    private val strokeWidth = 12 * 1f

    private var progress = 0f
    private var pathLength = 0f

    private var rect = RectF()
    private var progressPath = Path()
    private val roundRectPath = Path()
    private val pathMeasure = PathMeasure()
    private val progressPaint = Paint()
    private val backgroundPaint = Paint()

    private var animator: ValueAnimator? = null


    init {
        initPaints()
    }

    private fun drawBackground(canvas: Canvas?) {
        canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
    }

    // Draws the remaining part of the border, from the current progress to the end
    private fun drawProgress(canvas: Canvas?) {
        progressPath.reset()
        // With a length of 400 and progress 0.25, the segment runs from 100 to 400, so three
        // quarters of the border stays visible.
        pathMeasure.getSegment(progress * pathLength, pathLength, progressPath, true)
        canvas?.drawPath(progressPath, progressPaint)
    }

    private fun updatePath() {
        // Insetting by the full stroke width keeps the stroke inside the view; a width of 200
        // gives a left of 12 and a right of 188.
        rect.set(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            height - strokeWidth
        )
        roundRectPath.reset()
        roundRectPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        pathMeasure.setPath(roundRectPath, true)
        pathLength = pathMeasure.length
    }

    private fun initPaints() {
        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = strokeWidth
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.color = AppUtils.getColor(R.color.color_FEC129)

        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = AppUtils.getColor(R.color.color_FD6B3C)
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        // The border is drawn only while running, so after the animation ends or is cancelled only
        // the background remains.
        if (animator?.isRunning == true) {
            drawProgress(canvas)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This needs the final width and height, so it runs after layout; until then the path
        // length is 0.
        updatePath()
    }

    fun startAnimation(time: Int, listener: AnimatorListenerAdapter) {
        // Listeners are removed before cancelling so the previous caller's listener gets no cancel
        // or end callback.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(listener)
            // The time is in seconds, so 5 becomes 5000 ms.
            duration = (time * 1000).toLong()
            start()
        }
    }

    fun stopAnimation() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }
}
