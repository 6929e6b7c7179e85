package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import colors.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.draterel.maker.icon.creator.template.design.R;

import java.util.WeakHashMap;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;

import shape.ShapeModel;
import shape.ShapeModelTarget;
import shape.StyledShapeDrawable;

import viewsupport.ViewAnimationHandle;
import viewsupport.ViewSupport;

public class MaterialButtonHelper
{
    public static final boolean supportsRipple = true;
    public static final boolean isLegacyApi = Build.VERSION.SDK_INT <= 22;

    public final MaterialButton button;
    public ShapeModel shapeAppearance;

    public int insetTop, insetBottom, insetLeft, insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint, strokeColor;
    public ColorStateList rippleColor;
    public Drawable rippleMask;
    public boolean checkable;
    public LayerDrawable buttonLayer;

    public boolean useSurfaceColor = false;
    public boolean isFixedInsets = false;
    public boolean isBackgroundLocked = false;
    public int elevation;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearance)
    {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public void setShapeAppearance(ShapeModel shapeAppearance)
    {
        this.shapeAppearance = shapeAppearance;

        if (isLegacyApi && !isFixedInsets)
        {
            // Rebuild the background while keeping the current padding
            MaterialButton materialButton = button;
            WeakHashMap<View, ViewAnimationHandle> weakHashMap = ViewSupport.viewAnimators;
            int startPaddingCompat = ViewSupport.RelativePadding.getPaddingStart(materialButton);
            int top = button.getPaddingTop();
            int endPaddingCompat = ViewSupport.RelativePadding.getPaddingEnd(button);
            int bottom = button.getPaddingBottom();

            updateBackground();
            ViewSupport.RelativePadding.setPaddingRelative(button, startPaddingCompat, top, endPaddingCompat, bottom);
        }
        else
        {
            if (getShapeDrawable() != null)
            {
                StyledShapeDrawable shapeDrawable = getShapeDrawable();
                shapeDrawable.state.shapeModel = shapeAppearance;
                shapeDrawable.invalidateSelf();
            }

            if (getStrokeShapeDrawable() != null)
            {
                StyledShapeDrawable strokeShapeDrawable = getStrokeShapeDrawable();
                strokeShapeDrawable.state.shapeModel = shapeAppearance;
                strokeShapeDrawable.invalidateSelf();
            }

            if (getInnerShapeDrawable() != null)
            {
                getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    public final void updateInsets(int top, int bottom)
    {
        MaterialButton materialButton = button;
        WeakHashMap<View, ViewAnimationHandle> weakHashMap = ViewSupport.viewAnimators;
        int start = ViewSupport.RelativePadding.getPaddingStart(materialButton);
        int paddingTop = button.getPaddingTop();
        int end = ViewSupport.RelativePadding.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;

        insetBottom = bottom;
        insetTop = top;
        if (!isFixedInsets)
        {
            updateBackground();
        }

        ViewSupport.RelativePadding.setPaddingRelative(button, start, paddingTop + top - oldInsetTop, end, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground()
    {
        MaterialButton materialButton = button;

        StyledShapeDrawable materialShapeDrawable = new StyledShapeDrawable(shapeAppearance);
        materialShapeDrawable.initElevationOverlay(button.getContext());
        materialShapeDrawable.setTintList(backgroundTint);

        PorterDuff.Mode mode = tintMode;
        if (mode != null)
        {
            materialShapeDrawable.setTintMode(mode);
        }

        int strokeWidth = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        materialShapeDrawable.setStroke(strokeWidth, strokeColor);

        int color = 0;
        StyledShapeDrawable innerMaterialShapeDrawable = new StyledShapeDrawable(shapeAppearance);
        innerMaterialShapeDrawable.setTint(0);

        if (useSurfaceColor)
            color = ThemeColors.resolveColor(button, R.attr.colorSurface);

        int strokeWidth2 = strokeWidth;

        innerMaterialShapeDrawable.setStrokeWithColor(strokeWidth2, color);

        if (supportsRipple)
        {
            StyledShapeDrawable rippleDrawable = new StyledShapeDrawable(shapeAppearance);
            rippleMask = rippleDrawable;
            rippleDrawable.setTint(-1);
            ColorStateList colorStateList = RippleColors.toRippleColor(rippleColor);

            LayerDrawable layerDrawable =
                    new LayerDrawable(new Drawable[]{innerMaterialShapeDrawable, materialShapeDrawable});

            int left = insetLeft;
            int top = insetTop;
            int right = insetRight;
            int bottom = insetBottom;

            RippleDrawable rippleDrawable1 = new RippleDrawable(colorStateList, new InsetDrawable(layerDrawable, left, top, right, bottom), rippleMask);
            buttonLayer = rippleDrawable1;

            materialButton.setInternalBackground(rippleDrawable1);
        }
        else
        {
            CompatRippleDrawable rippleDrawable2 = new CompatRippleDrawable(shapeAppearance);
            rippleMask = rippleDrawable2;
            rippleDrawable2.setTintList(RippleColors.toRippleColor(rippleColor));

            LayerDrawable layerDrawable = buttonLayer =
                    new LayerDrawable(new Drawable[]{innerMaterialShapeDrawable, materialShapeDrawable, rippleMask});

            materialButton.setInternalBackground(
                    new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom)
            );
        }


        StyledShapeDrawable shapeDrawable = getShapeDrawable();
        if (shapeDrawable != null)
        {
            shapeDrawable.setElevation(elevation);
        }
    }

    public final void updateStroke()
    {
        StyledShapeDrawable shapeDrawable = getShapeDrawable();
        StyledShapeDrawable strokeShapeDrawable = getStrokeShapeDrawable();
        if (shapeDrawable != null)
        {
            shapeDrawable.setStroke(strokeWidth, strokeColor);
            if (strokeShapeDrawable != null)
            {
                int color = 0;
                if (useSurfaceColor)
                {
                    color = ThemeColors.resolveColor(button, R.attr.colorSurface);
                }

                strokeShapeDrawable.setStrokeWithColor(strokeWidth, color);
            }
        }
    }

    public final StyledShapeDrawable findShapeDrawable(boolean isStroke)
    {
        LayerDrawable layer = buttonLayer;
        if (layer == null || layer.getNumberOfLayers() <= 0)
        {
            return null;
        }

        // With ripples the shapes sit inside the ripple's inset layer
        boolean isSupportsRipples = supportsRipple;
        LayerDrawable layerDrawable;
        if (isSupportsRipples)
        {
            layerDrawable = (LayerDrawable) ((InsetDrawable) buttonLayer.getDrawable(0)).getDrawable();
        }
        else
        {
            layerDrawable = buttonLayer;
        }


        StyledShapeDrawable drawable;
        if (!isStroke)
            drawable = (StyledShapeDrawable) layerDrawable.getDrawable(1);
        else
            drawable = (StyledShapeDrawable) layerDrawable.getDrawable(0);

        return drawable;
    }

    public ShapeModelTarget getInnerShapeDrawable()
    {
        LayerDrawable layerDrawable = buttonLayer;
        ShapeModelTarget target;

        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
        {
            LayerDrawable layerDrawable1 = buttonLayer;

            if (layerDrawable1.getNumberOfLayers() > 2)
                target = (ShapeModelTarget) layerDrawable1.getDrawable(2);
            else
                target = (ShapeModelTarget) buttonLayer.getDrawable(1);
        }
        else
            target = null;

        return target;
    }

    public StyledShapeDrawable getShapeDrawable()
    {
        return findShapeDrawable(false);
    }

    public final StyledShapeDrawable getStrokeShapeDrawable()
    {
        return findShapeDrawable(true);
    }

}
