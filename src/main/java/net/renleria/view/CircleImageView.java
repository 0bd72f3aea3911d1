/*
 * Renders an image as an anti-aliased circle with a translucent ring around it. Whenever the
 * bitmap, view size or border width changes, setupShader rebuilds a BitmapShader from the current
 * bitmap and recomputes the ring and image radii from the view bounds. updateShaderMatrix then
 * scales and centres the bitmap to cover the inner area, and onDraw paints two concentric circles
 * with the shared paints. Drawables are turned into bitmaps by toBitmap, and setup waits on the
 * attached and pendingSetup flags until construction has finished. Only center-crop scaling is
 * accepted.
 */
package net.renleria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;

import net.renleria.util.DisplayUtil;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Computed once when the class loads by converting 1dp to pixels through the application
     * context, so that context must already exist by then.
     */
    private static final int DEFAULT_BORDER_WIDTH = DisplayUtil.dip2px(RenleriaApplication.context(), 1.0F);
    private static final int DEFAULT_BORDER_COLOR = (Color.parseColor("#efefef"));
    private static final float DEFAULT_BORDER_ALPHA = 0.6F;
    private static final int DEFAULT_FLAG = 1;
    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;
    private float imageRadius;
    private float borderRadius;
    private final RectF imageBounds = new RectF();
    private final RectF borderBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int borderColor;
    private int borderWidth;
    private float borderAlpha;
    /**
     * Stays false while the superclass constructor runs, when the final bounds, matrix and paint
     * fields are not yet assigned; during that time setupShader only records a pending request.
     */
    private boolean attached;
    private boolean pendingSetup;

    public CircleImageView(Context context) {
        super(context);
        this.borderColor = DEFAULT_BORDER_COLOR;
        this.borderWidth = DEFAULT_BORDER_WIDTH;
        this.borderAlpha = DEFAULT_BORDER_ALPHA;
        this.attached = true;
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the one-argument constructor, this one reads border width and alpha from styled
     * attributes and replays any setup requested while the superclass constructor was running.
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.borderColor = DEFAULT_BORDER_COLOR;
        this.borderWidth = DEFAULT_BORDER_WIDTH;
        this.borderAlpha = DEFAULT_BORDER_ALPHA;
        // The overridden setScaleType never forwards to ImageView, so the superclass setter is
        // called directly to actually store center-crop.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // Index 2 of the styleable array is read as a pixel dimension for the border width and
        // index 0 as the alpha fraction, both falling back to the defaults; the colour always
        // stays the default.
        this.borderWidth = a.getDimensionPixelSize(2, this.borderWidth);
        this.borderColor = DEFAULT_BORDER_COLOR;
        this.borderAlpha = a.getFloat(0, 0.6F);
        a.recycle();
        this.attached = true;
        // This flag is set when ImageView's constructor assigned an image before this class's
        // fields were ready, so the shader is built now.
        if (this.pendingSetup) {
            this.setupShader();
            this.pendingSetup = false;
        }

    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth != this.borderWidth) {

            this.borderWidth = borderWidth;
            this.setupShader();
        }
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor != this.borderColor) {

            this.borderColor = borderColor;
            this.borderPaint.setColor(this.borderColor);
            // setColor also overwrites the alpha channel, so alpha is reapplied afterwards; the
            // default 0.6 becomes (int)(255 × 0.6) = 153.
            this.borderPaint.setAlpha((int) (255.0F * this.borderAlpha));
            this.invalidate();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Passing center-crop does nothing; any other type throws.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", new Object[]{scaleType}));
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap and rasterises other drawables into a new ARGB_8888
     * bitmap. It returns null for a null drawable or when the bitmap cannot be created.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Bitmap result;
                if (drawable instanceof ColorDrawable) {
                    // A ColorDrawable is drawn into a single pixel of its colour, which
                    // center-crop scaling then stretches over the whole circle.
                    result = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                } else {
                    result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                }

                Canvas canvas = new Canvas(result);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return result;
            } catch (OutOfMemoryError | IllegalArgumentException e) {
                return null;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.getDrawable() != null) {
            // The image circle is filled through the shader, then the stroked ring is drawn over
            // it around the same centre; integer division puts the centre on a whole pixel.
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.imageRadius, this.imagePaint);
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.borderRadius, this.borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setupShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        this.setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The converted bitmap drives the shader, while ImageView's own drawable only decides in
        // onDraw whether anything is painted.
        this.bitmap = this.toBitmap(drawable);
        this.setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.bitmap = this.toBitmap(this.getDrawable());
        this.setupShader();
    }

    private void setupShader() {
        // Before construction has finished the request is only remembered. When there is no
        // bitmap, nothing is recomputed and the previous shader and radii remain.
        if (!this.attached) {
            this.pendingSetup = true;
        } else {
            if (this.bitmap != null) {
                Shader.TileMode tileX = Shader.TileMode.CLAMP;
                Shader.TileMode tileY = Shader.TileMode.CLAMP;
                this.shader = new BitmapShader(this.bitmap, tileX, tileY);
                this.imagePaint.setAntiAlias(true);
                this.imagePaint.setShader(this.shader);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setColor(this.borderColor);
                this.borderPaint.setAlpha((int) (255.0F * this.borderAlpha));
                this.borderPaint.setStrokeWidth((float) this.borderWidth);
                this.bitmapHeight = this.bitmap.getHeight();
                this.bitmapWidth = this.bitmap.getWidth();
                this.borderBounds.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
                // The stroke is centred on its radius, so subtracting the border width keeps the
                // outer edge inside the view. Example: a 100×80 view with a 2px border gives
                // radius min(78/2, 98/2) = 39, so the ring spans 38 to 40 px from the centre.
                this.borderRadius = Math.min((this.borderBounds.height() - (float) this.borderWidth) / 2.0F, (this.borderBounds.width() - (float) this.borderWidth) / 2.0F);
                // Insets the image by the border width on every side. For the 100×80 example this
                // is (2, 2, 98, 78), a 96×76 area with image radius 38 and the same centre (50,
                // 40) as the ring.
                this.imageBounds.set((float) this.borderWidth, (float) this.borderWidth, this.borderBounds.width() - (float) this.borderWidth, this.borderBounds.height() - (float) this.borderWidth);
                this.imageRadius = Math.min(this.imageBounds.height() / 2.0F, this.imageBounds.width() / 2.0F);
                this.updateShaderMatrix();
                this.invalidate();
            }

        }
    }

    private void updateShaderMatrix() {
        // Resets to identity so earlier scales and translations do not accumulate.
        this.shaderMatrix.set((Matrix) null);
        float scale = 0.0F;
        float dx = 0.0F;
        float dy = 0.0F;
        // Compares aspect ratios by cross-multiplying. A relatively wider bitmap is matched to the
        // height and its excess width split through dx; otherwise the width is matched and dy is
        // used. Example: a 200×100 bitmap into 96×76 gives 15200 > 9600, scale 0.76, dx = (96 −
        // 152) × 0.5 = −28.
        if ((float) this.bitmapWidth * this.imageBounds.height() > this.imageBounds.width() * (float) this.bitmapHeight) {
            scale = this.imageBounds.height() / (float) this.bitmapHeight;
            dx = (this.imageBounds.width() - (float) this.bitmapWidth * scale) * 0.5F;
        } else {
            scale = this.imageBounds.width() / (float) this.bitmapWidth;
            dy = (this.imageBounds.height() - (float) this.bitmapHeight * scale) * 0.5F;
        }

        this.shaderMatrix.setScale(scale, scale);
        // Offsets are rounded with +0.5 and an int cast, then shifted by the border width into the
        // inset area; the −28 above becomes (int)(−27.5) = −27, plus 2 gives −25.
        this.shaderMatrix.postTranslate((float) ((int) (dx + 0.5F) + this.borderWidth), (float) ((int) (dy + 0.5F) + this.borderWidth));
        this.shader.setLocalMatrix(this.shaderMatrix);
    }
}
