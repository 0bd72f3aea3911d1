/*
 * Draws a circular avatar with an optional ring border and an optional pendant image laid over the
 * whole view. Every image setter turns its input into a Bitmap in mBitmap and calls
 * updateAvatarShader, which sizes the avatar circle and ring from the view bounds and builds a
 * center-crop shader; onSizeChanged reruns it together with updatePendantShader because both
 * depend on the view size. onDraw paints three layers in order: avatar circle, border ring,
 * pendant rectangle. loadImage and loadPendant fetch bitmaps through ImageLoader, keeping one
 * request per layer and cancelling the previous one before starting another.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import net.renleria.R;

/**
 * 自定义ImageView<br>
 * 1、直播头像<br>
 * 2、直播头像+ 外环<br>
 * 3、直播头像 +挂件 版本
 */

public class AvatarImageView extends AppCompatImageView {
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    public static final boolean DEFAULT_BORDER_OVERLAY = false;
    public static final int DEFAULT_BORDER_COLOR = Color.BLACK;

    /**
     * Positions in R.styleable.LiveTvCircleImageView; the overlay flag is read at index 1, so
     * these must match the attribute order in that styleable.
     */
    public static final int BORDER_COLOR_INDEX = 0;
    public static final int BORDER_WIDTH_INDEX = 2;

    /**
     * Source bitmap of the avatar layer; it has no initializer, so a value set while the
     * superclass constructor runs survives field initialization.
     */
    public Bitmap mBitmap;
    public BitmapShader pendantShader;
    public BitmapShader avatarShader;
    public BitmapShader borderShader;

    public int bitmapWidth;
    public int bitmapHeight;

    /**
     * imageRadius sizes the avatar circle and borderRadius the centre line of the border stroke;
     * updateAvatarShader sets both.
     */
    public float imageRadius;
    public float borderRadius;

    public final RectF imageRect = new RectF();
    public final RectF drawBounds = new RectF();
    public RectF extraRect;
    public Rect clipRect;
    public Bitmap pendantBitmap;
    public final RectF spareRect = new RectF();

    public final Matrix avatarMatrix = new Matrix();
    public final Matrix pendantMatrix = new Matrix();
    public final Matrix spareMatrix = new Matrix();

    public final Paint avatarPaint = new Paint();
    public final Paint pendantPaint = new Paint();
    public final Paint sparePaint = new Paint();
    public final Paint borderPaint = new Paint();

    public RectF pendantRect;

    public int borderColor = DEFAULT_BORDER_COLOR;
    public int borderWidth = 0;

    public ColorFilter colorFilter;

    /**
     * initialized stays false until init() runs; updateAvatarShader calls made before then only
     * set pendingUpdate, which init() replays once. pendingUpdate has no initializer either, so a
     * flag set during the superclass constructor is kept.
     */
    public boolean initialized;
    public boolean borderOverlay;

    public boolean pendingUpdate;

    // 挂件
    public ImageLoader.ImageContainer pendantRequest;

    // 头像
    private ImageLoader.ImageContainer avatarRequest;

    public AvatarImageView(Context context) {
        super(context);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Missing attributes give no border, black, and no overlay.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveTvCircleImageView, defStyle, 0);

        borderWidth = a.getDimensionPixelSize(BORDER_WIDTH_INDEX, 0);
        borderColor = a.getColor(BORDER_COLOR_INDEX, DEFAULT_BORDER_COLOR);

        borderOverlay = a.getBoolean(1, DEFAULT_BORDER_OVERLAY);

        a.recycle();

        init();
    }

    private void init() {
        // Calls the superclass directly because the override below only validates and never stores
        // the type.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        initialized = true;

        if (pendingUpdate) {
            updateAvatarShader();
            pendingUpdate = false;
        }
    }

    /**
     * 获取边框颜色
     *
     * @return
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 设置边框颜色
     *
     * @param borderColor
     */
    public void setBorderColor(int borderColor) {
        // Colour does not change geometry, so a redraw is enough, unlike width and overlay, which
        // rebuild the shader.
        if (borderColor == this.borderColor) return;

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);

        invalidate();
    }

    /**
     * 设置边框颜色resource
     *
     * @param id
     */
    public void setBorderColorResource(int id) {
        setBorderColor(getContext().getResources().getColor(id));
    }

    /**
     * 是否画覆盖整个圆圈
     *
     * @return
     */
    public boolean isBorderOverlay() {
        return borderOverlay;
    }

    /**
     * 是否画覆盖整个圆圈
     *
     * @param borderOverlay
     */
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) return;

        this.borderOverlay = borderOverlay;
        // Overlay changes the avatar radius, so the shader and matrix are rebuilt.
        updateAvatarShader();
    }

    /**
     * 获取边框线宽度
     *
     * @return
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * 设置边框粗细
     *
     * @param borderWidth
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) return;

        this.borderWidth = borderWidth;
        updateAvatarShader();
    }

    @Override
    public ScaleType getScaleType() {
        // Always reports CENTER_CROP, the scaling that updateAvatarMatrix performs.
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Applies to the avatar only; border and pendant keep their colours. The check is by
        // reference, so passing the same filter object does nothing.
        if (cf == colorFilter) return;

        colorFilter = cf;
        avatarPaint.setColorFilter(colorFilter);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        updateAvatarShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // If the drawable cannot be converted, mBitmap becomes null and updateAvatarShader returns
        // early, so the previous avatar shader keeps being drawn.
        mBitmap = drawableToBitmap(drawable);
        updateAvatarShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mBitmap = drawableToBitmap(getDrawable());
        updateAvatarShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mBitmap = drawableToBitmap(getDrawable());
        updateAvatarShader();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            // Only true is rejected; false is ignored rather than passed to the superclass.
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Other types throw; CENTER_CROP itself is accepted but not stored, since the type is
        // fixed.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, pendant included. Layers go avatar, ring, pendant, so
        // the pendant covers the other two.
        if (getDrawable() == null) {
            return;
        }
        // 画头像
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, avatarPaint);
        // 画边框
        if (borderWidth != 0)
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        // 画挂件
        if (pendantBitmap != null)
            canvas.drawRect(pendantRect, pendantPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both layers depend on the view size, so both are rebuilt here; before the first layout
        // the width and height are 0.
        updatePendantShader();
        updateAvatarShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's bitmap is used directly, with no new bitmap drawn.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A colour has no intrinsic size, so a 2x2 bitmap is enough; the avatar matrix
                // scales it up to fill the circle.
                bitmap = Bitmap.createBitmap(2, 2, DEFAULT_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), DEFAULT_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    private void updatePendantShader() {
        // No pending flag is set here, unlike the avatar path; the next onSizeChanged or pendant
        // response builds the shader.
        if (!initialized || pendantBitmap == null) {
            return;
        }

        pendantShader = new BitmapShader(pendantBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        pendantPaint.setAntiAlias(true);
        pendantPaint.setShader(pendantShader);


        // 设置缩放比例和位移
        pendantMatrix.set(null);
        // Scales uniformly to the view width: a 60 px wide pendant in a 120 px view gets scale 2.
        // Height follows the same scale, and CLAMP repeats edge pixels over any part of the
        // rectangle the scaled bitmap leaves uncovered.
        float scale = getMeasuredWidth() / (float) pendantBitmap.getWidth();
        pendantMatrix.setScale(scale, scale);
        pendantShader.setLocalMatrix(pendantMatrix);
        // 设置画图范围
        pendantRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    private void updateAvatarShader() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        if (mBitmap == null) {
            return;
        }

        avatarShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        avatarPaint.setAntiAlias(true);
        avatarPaint.setShader(avatarShader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = mBitmap.getHeight();
        bitmapWidth = mBitmap.getWidth();

        drawBounds.set(0, 0, getWidth(), getHeight());
        // The stroke is centred on borderRadius, so subtracting the width keeps its outer edge
        // inside the view: a 100x100 view with a 4 px border gives 48, the stroke covering radii
        // 46 to 50. The smaller side decides, so a non-square view still gets a circle.
        borderRadius = Math.min((drawBounds.height() - borderWidth) / 2.0f, (drawBounds.width() - borderWidth) / 2.0f);

        imageRect.set(drawBounds);
        // Without overlay the image is inset by the full border width on each side: 100x100
        // becomes 92x92 with radius 46, meeting the stroke's inner edge. With overlay the image
        // keeps radius 50 and the ring is painted over its rim.
        if (!borderOverlay) {
            imageRect.inset(borderWidth, borderWidth);
        }
        imageRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);

        updateAvatarMatrix();
        invalidate();
    }

    private void updateAvatarMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        avatarMatrix.set(null);

        // Aspect ratios are compared by cross-multiplying: a relatively wider bitmap is scaled to
        // the rect height and centred horizontally, otherwise to the width and centred vertically,
        // so the rect is always covered. Example: 200x100 into 92x92 gives scale 0.92 and dx -46.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / (float) bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        avatarMatrix.setScale(scale, scale);
        // Casting dx + 0.5 to int rounds positive offsets but truncates negative ones toward zero
        // (dx -46 gives -45); adding imageRect.left and top moves the image into the inset rect.
        avatarMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);

        // avatarShader is non-null here because only updateAvatarShader calls this, after creating
        // the shader.
        avatarShader.setLocalMatrix(avatarMatrix);
    }

    /**
     * 下载头像图片
     *
     * @param url
     */
    public void loadAvatar(String url) {
        // Passing 0 means no fallback image, so a failed load leaves the current avatar.
        loadImage(url, 0);
    }

    /**
     * 下载头像图片
     *
     * @param url
     * @param errorImgRes
     */
    public void loadImage(String url, final int errorImgRes) {
        // Cancelling first keeps a slow earlier request from overwriting the image of a newer URL.
        if (avatarRequest != null) {
            avatarRequest.cancelRequest();
            avatarRequest = null;
        }
        avatarRequest = ImageLoader.getInstance().loadImage(url, new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorImgRes != 0) {
                    setImageResource(errorImgRes);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                // A null or recycled bitmap counts as a failure; with errorImgRes 0 the view is
                // left as it is.
                if (bitmap != null && !bitmap.isRecycled()) {
                    setImageBitmap(bitmap);
                    // 添加渐变动画
                    AlphaAnimation mAnimation = new AlphaAnimation(0.0f, 1.0f);
                    mAnimation.setDuration(300);
                    mAnimation.setInterpolator(new DecelerateInterpolator());
                    startAnimation(mAnimation);
                } else if (errorImgRes != 0) {
                    setImageResource(errorImgRes);
                }

            }
        });
    }

    /**
     * 下载挂件
     *
     * @param url
     */
    public void loadPendant(String url) {
        if (pendantRequest != null) {
            //先取消上一个请求
            pendantRequest.cancelRequest();
            pendantRequest = null;
        }
        if (TextUtils.isEmpty(url)) {
            //要加载的url为空，取消挂件显示
            pendantBitmap = null;
            invalidate();
            return;
        }
        pendantRequest = ImageLoader.getInstance().loadImage(url, new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                reset();
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // On success the pendant shader is rebuilt for the current size; a null bitmap
                // hides the pendant just as an error does.
                pendantBitmap = response.getBitmap();
                if (pendantBitmap != null) {
                    updatePendantShader();
                    invalidate();
                } else {
                    reset();
                }
            }

            // onDraw skips the pendant layer while pendantBitmap is null.
            public void reset() {
                pendantBitmap = null;
                invalidate();
            }
        });

    }
}
