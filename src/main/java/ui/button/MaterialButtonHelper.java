/*
 * Builds and updates a MaterialButton's background from its shape, tint, stroke, ripple and inset
 * settings. updateBackground stacks two MaterialShapeDrawables with a ripple and stores the result
 * in buttonLayer: a transparent inner shape with a surface-coloured or clear stroke, and the
 * tinted main shape on top. The finder methods pull those layers back out so that
 * setShapeAppearance, updateStroke and the elevation step can change them in place.
 * updateBackground reads every setting field at once, so the fields must be set before it runs.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.button.MaterialButton;
import com.draterel.maker.icon.creator.template.design.R;


import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import androidx.core.view.ViewCompat;

public class MaterialButtonHelper
{
    public static final boolean supportsRipple = true;
    public static final boolean isLegacyApi = Build.VERSION.SDK_INT <= 22;

    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;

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

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance)
    {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public void setShapeAppearance(ShapeAppearanceModel shapeAppearance)
    {
        this.shapeAppearance = shapeAppearance;

        // On API 22 and below the whole background is rebuilt instead of updated in place, unless
        // the insets are fixed.
        if (isLegacyApi && !isFixedInsets)
        {
            // Rebuild the background while keeping the current padding
            MaterialButton materialButton = button;
            // Setting a new background can replace the view's padding with the drawable's, so the
            // four values are saved here and restored after the rebuild.
            int startPaddingCompat = ViewCompat.getPaddingStart(materialButton);
            int top = button.getPaddingTop();
            int endPaddingCompat = ViewCompat.getPaddingEnd(button);
            int bottom = button.getPaddingBottom();

            updateBackground();
            ViewCompat.setPaddingRelative(button, startPaddingCompat, top, endPaddingCompat, bottom);
        }
        else
        {
            if (getShapeDrawable() != null)
            {
                MaterialShapeDrawable shapeDrawable = getShapeDrawable();
                shapeDrawable.setShapeAppearanceModel(shapeAppearance);
                shapeDrawable.invalidateSelf();
            }

            if (getStrokeShapeDrawable() != null)
            {
                MaterialShapeDrawable strokeShapeDrawable = getStrokeShapeDrawable();
                strokeShapeDrawable.setShapeAppearanceModel(shapeAppearance);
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
        int start = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = button.getPaddingTop();
        int end = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        // The old insets are kept so the padding shifts only by the change. For example, insetTop
        // going from 6 to 10 with paddingTop 20 gives 20 + 10 - 6 = 24.
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;

        // These fields are set before updateBackground because it reads them for the
        // InsetDrawable.
        insetBottom = bottom;
        insetTop = top;
        // With fixed insets the background is not rebuilt, but the padding below still shifts.
        if (!isFixedInsets)
        {
            updateBackground();
        }

        ViewCompat.setPaddingRelative(button, start, paddingTop + top - oldInsetTop, end, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground()
    {
        MaterialButton materialButton = button;

        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        materialShapeDrawable.initializeElevationOverlay(button.getContext());
        materialShapeDrawable.setTintList(backgroundTint);

        PorterDuff.Mode mode = tintMode;
        if (mode != null)
        {
            materialShapeDrawable.setTintMode(mode);
        }

        int strokeWidth = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        materialShapeDrawable.setStroke(strokeWidth, strokeColor);

        // Colour 0 is fully transparent, so without useSurfaceColor the inner stroke is invisible.
        // setTint(0) likewise leaves the inner fill clear.
        int color = 0;
        MaterialShapeDrawable innerMaterialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        innerMaterialShapeDrawable.setTint(0);

        if (useSurfaceColor)
            color = MaterialColors.getColor(button, R.attr.colorSurface);

        int strokeWidth2 = strokeWidth;

        innerMaterialShapeDrawable.setStroke(strokeWidth2, color);

        if (supportsRipple)
        {
            MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable(shapeAppearance);
            rippleMask = rippleDrawable;
            // -1 is opaque white. A ripple mask uses only its alpha, so this makes the whole shape
            // the ripple area.
            rippleDrawable.setTint(-1);
            ColorStateList colorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

            // Index 0 is the inner shape and index 1 is the main shape drawn over it;
            // findShapeDrawable relies on this order.
            LayerDrawable layerDrawable =
                    new LayerDrawable(new Drawable[]{innerMaterialShapeDrawable, materialShapeDrawable});

            int left = insetLeft;
            int top = insetTop;
            int right = insetRight;
            int bottom = insetBottom;

            // The insets wrap only the two shapes. The mask becomes the RippleDrawable's second
            // layer, which getInnerShapeDrawable reads.
            RippleDrawable rippleDrawable1 = new RippleDrawable(colorStateList, new InsetDrawable(layerDrawable, left, top, right, bottom), rippleMask);
            buttonLayer = rippleDrawable1;

            materialButton.setBackground(rippleDrawable1);
        }
        else
        {
            RippleDrawableCompat rippleDrawable2 = new RippleDrawableCompat(shapeAppearance);
            rippleMask = rippleDrawable2;
            rippleDrawable2.setTintList(RippleUtils.sanitizeRippleDrawableColor(rippleColor));

            // In this layout the mask is a third layer above the two shapes, and the insets wrap
            // the whole stack.
            LayerDrawable layerDrawable = buttonLayer =
                    new LayerDrawable(new Drawable[]{innerMaterialShapeDrawable, materialShapeDrawable, rippleMask});

            materialButton.setBackground(
                    new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom)
            );
        }


        // This must come after buttonLayer is assigned, because getShapeDrawable reads it; the new
        // main shape then takes the stored elevation.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable();
        if (shapeDrawable != null)
        {
            shapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Nothing changes until updateBackground has built the layers. The inner stroke reuses
     * strokeWidth with the surface colour or transparent, matching updateBackground.
     */
    public final void updateStroke()
    {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable();
        MaterialShapeDrawable strokeShapeDrawable = getStrokeShapeDrawable();
        if (shapeDrawable != null)
        {
            shapeDrawable.setStroke(strokeWidth, strokeColor);
            if (strokeShapeDrawable != null)
            {
                int color = 0;
                if (useSurfaceColor)
                {
                    color = MaterialColors.getColor(button, R.attr.colorSurface);
                }

                strokeShapeDrawable.setStroke(strokeWidth, color);
            }
        }
    }

    public final MaterialShapeDrawable findShapeDrawable(boolean isStroke)
    {
        LayerDrawable layer = buttonLayer;
        // Returns null before the first updateBackground call.
        if (layer == null || layer.getNumberOfLayers() <= 0)
        {
            return null;
        }

        // With ripples the shapes sit inside the ripple's inset layer
        boolean isSupportsRipples = supportsRipple;
        LayerDrawable layerDrawable;
        if (isSupportsRipples)
        {
            // With ripples, layer 0 of the RippleDrawable is the InsetDrawable around the
            // two-shape LayerDrawable.
            layerDrawable = (LayerDrawable) ((InsetDrawable) buttonLayer.getDrawable(0)).getDrawable();
        }
        else
        {
            layerDrawable = buttonLayer;
        }


        MaterialShapeDrawable drawable;
        // false returns index 1, the tinted main shape. true returns index 0, the inner shape,
        // which is what getStrokeShapeDrawable hands out.
        if (!isStroke)
            drawable = (MaterialShapeDrawable) layerDrawable.getDrawable(1);
        else
            drawable = (MaterialShapeDrawable) layerDrawable.getDrawable(0);

        return drawable;
    }

    public Shapeable getInnerShapeDrawable()
    {
        LayerDrawable layerDrawable = buttonLayer;
        Shapeable target;

        // Both layouts resolve to rippleMask. The RippleDrawable has two layers, content and mask,
        // so index 1 is the mask, while the non-ripple stack has three layers with the mask at
        // index 2. Shape changes therefore reach the ripple's bounds.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
        {
            LayerDrawable layerDrawable1 = buttonLayer;

            if (layerDrawable1.getNumberOfLayers() > 2)
                target = (Shapeable) layerDrawable1.getDrawable(2);
            else
                target = (Shapeable) buttonLayer.getDrawable(1);
        }
        else
            target = null;

        return target;
    }

    public MaterialShapeDrawable getShapeDrawable()
    {
        return findShapeDrawable(false);
    }

    public final MaterialShapeDrawable getStrokeShapeDrawable()
    {
        return findShapeDrawable(true);
    }

}
