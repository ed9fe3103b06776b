/*
 * TextPaint that remembers the last blend mode, colour or shader brush, stroke style, shadow and
 * text decoration it was given. It calls the platform setter only when the new value differs from
 * the stored one. Some calls go through a PaintWrapper delegate, created once on first use and
 * wrapping this same paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {
   public PaintWrapper paintDelegate;
   public TextDecoration textDecoration;
   public int alpha = 3; // the blend mode last set (see updateAlpha); 3 = SrcOver, the paint's own default (Compose: DrawScope.DefaultBlendMode)
   public Shadow shadow;
   /**
    * The packed colour last applied; null while a shader brush is in use, so the next solid colour
    * is always applied.
    */
   public LongFormatter solidColor;
   public Brush shaderBrush;
   /**
    * The lazily computed shader and the packed size it was built for, reused while the brush and
    * size stay the same.
    */
   public DerivedSnapshotState shaderValue;
   public PackedSize shaderSize;
   public AnalyticsHolder paintStyle;

   public StyledTextPaint(int flags) {
      super(flags);
   }

   /**
    * Builds the delegate on first use and returns the same one after that.
    */
   public final PaintWrapper getDelegate() {
      PaintWrapper delegate = this.paintDelegate;
      if (delegate != null) {
         return delegate;
      }
      return this.paintDelegate = new PaintWrapper(this);
   }

   /**
    * The delegate is touched only when the alpha actually changes.
    * (This is Compose's AndroidTextPaint.setBlendMode: the int is a BlendMode, `alpha` its cached
    * backingBlendMode, and the delegate call sets the paint's blend mode.)
    */
   public final void updateAlpha(int alpha) {
      if (alpha == this.alpha) {
         return;
      }
      this.getDelegate().setBlendModeValue(alpha);
      this.alpha = alpha;
   }

   /**
    * A null brush clears the shader state. A solid brush becomes a colour with its alpha
    * multiplied by alphaFraction. A shader brush is rebuilt only when the brush or size changes.
    * Any other brush type throws.
    */
   public final void setBrush(Brush brush, long size, float alphaFraction) {
      if (brush == null) {
         this.shaderValue = null;
         this.shaderBrush = null;
         this.shaderSize = null;
         this.setShader(null);
         return;
      }
      if (brush instanceof SolidColorBrush) {
         this.setSolidColor(ResultUtils.multiplyAlpha(((SolidColorBrush) brush).color, alphaFraction));
         return;
      }
      if (brush instanceof BrushValue) {
         sameBrush: {
            if (AppUtilsKt.equalsNullSafe(this.shaderBrush, brush)) {
               PackedSize shaderSize = this.shaderSize;
               // Same brush and same packed size: the cached shader is kept.
               if (shaderSize == null ? false : PackedSize.isSameSize(shaderSize.packedValue, size)) {
                  break sameBrush;
               }
            }
            // Both packed floats NaN: the size is unspecified.
            if (size != 9205357640488583168L) {
               // With an unspecified size the previous shader state, if any, is left in place.
               this.shaderBrush = brush;
               this.shaderSize = new PackedSize(size);
               this.shaderValue = ObjectPools.wrapSupplier(new ShaderFactory((BrushValue) brush, size));
            }
         }
         // The shader is installed on both the wrapper's field and the paint. solidColor is
         // cleared so a later setSolidColor with a colour used before still takes effect.
         PaintWrapper delegate = this.getDelegate();
         DerivedSnapshotState shaderValue = this.shaderValue;
         Shader value;
         if (shaderValue != null) {
            value = (Shader) shaderValue.getValue();
         } else {
            value = null;
         }
         PaintWrapper wrapper = delegate;
         wrapper.shader = value;
         wrapper.paint.setShader(value);
         this.solidColor = null;
         // With a shader brush the alpha fraction is set on the paint itself, not folded into a
         // colour.
         AppUtilsKt.setAlphaFraction(this, alphaFraction);
         return;
      }
      ThrowHelpers.throwNoWhenBranch();
   }

   public final void setSolidColor(long color) {
      LongFormatter solidColor = this.solidColor;
      // 16L marks an unspecified color.
      if ((solidColor == null ? true : !UnsignedLong.longsEqual(solidColor.packed, color)) && color != 16L) {
         // The shader is cleared because an Android Paint with a shader draws the shader instead
         // of the colour.
         this.solidColor = new LongFormatter(color);
         this.setColor(ViewModelScope.toArgb(color));
         this.shaderValue = null;
         this.shaderBrush = null;
         this.shaderSize = null;
         this.setShader(null);
      }
   }

   public final void setPaintStyle(AnalyticsHolder value) {
      // A null style is ignored, and a style equal to the stored one changes nothing.
      if (value != null && !AppUtilsKt.equalsNullSafe(this.paintStyle, value)) {
         this.paintStyle = value;
         if (value.equals(FillStyle.INSTANCE)) {
            this.setStyle(Paint.Style.FILL);
            return;
         }
         if (value instanceof StrokeStyle) {
            this.getDelegate().setPaintStyle(1);
            PaintWrapper delegate = this.getDelegate();
            StrokeStyle stroke = (StrokeStyle) value;
            float width = stroke.width;
            delegate.paint.setStrokeWidth(width);
            PaintWrapper delegate1 = this.getDelegate();
            float miter = stroke.miter;
            delegate1.paint.setStrokeMiter(miter);
            PaintWrapper delegate2 = this.getDelegate();
            int join = stroke.join;
            delegate2.paint
                  .setStrokeJoin(join == 0 ? Paint.Join.MITER
                  : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
            PaintWrapper delegate3 = this.getDelegate();
            int cap = stroke.cap;
            delegate3.paint
                  .setStrokeCap(cap == 2 ? Paint.Cap.SQUARE
                  : cap == 1 ? Paint.Cap.ROUND : cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
            this.getDelegate().paint.setPathEffect(null);
            return;
         }
         ThrowHelpers.throwNoWhenBranch();
      }
   }

   public final void setShadow(Shadow value) {
      if (value != null && !AppUtilsKt.equalsNullSafe(this.shadow, value)) {
         this.shadow = value;
         // The default shadow removes the shadow layer instead of drawing one.
         if (value.equals(Shadow.Default)) {
            this.clearShadowLayer();
            return;
         }
         Shadow current = this.shadow;
         float blurRadius = current.blurRadius;
         // A zero blur becomes Float.MIN_VALUE because Android's setShadowLayer removes the shadow
         // when the radius is 0. The packed offset holds x as float bits in its high 32 bits and y
         // in its low 32.
         this.setShadowLayer(blurRadius == 0.0F ? Float.MIN_VALUE : blurRadius, Float.intBitsToFloat((int) (current.offset >> 32)),
               Float.intBitsToFloat((int) (this.shadow.offset & 0xffffffffL)), ViewModelScope.toArgb(this.shadow.color));
      }
   }

   public final void setTextDecoration(TextDecoration value) {
      if (value != null && !AppUtilsKt.equalsNullSafe(this.textDecoration, value)) {
         this.textDecoration = value;
         int mask = value.mask;
         // Bit 1 of the mask turns on underline and bit 2 strike-through, so a mask of 3 sets
         // both.
         this.setUnderlineText((mask | 1) == mask);
         int currentMask = this.textDecoration.mask;
         this.setStrikeThruText((currentMask | 2) == currentMask);
      }
   }
}
