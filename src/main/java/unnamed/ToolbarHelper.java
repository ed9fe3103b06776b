/*
 * Presents an AppCompat Toolbar through a display-option bitmask. Bit 0x1 prefers logo over
 * fallbackLogo, 0x2 shows any logo, 0x4 shows the navigation icon and its description, 0x8 shows
 * title and subtitle, and 0x10 shows the custom view. The constructor reads the toolbar's current
 * title, subtitle and icon, then either loads ActionBar style attributes or picks defaults from
 * the navigation icon. setDisplayOptions applies only changed bits, calling updateLogo and
 * updateNavigationDescription, which read the cached fields so they can be reapplied whenever a
 * bit is turned back on.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import yo.app.R;

public final class ToolbarHelper implements ToolbarDelegate
{
    public androidx.appcompat.view.menu.BaseMenuPresenter actionMenu;
    public Window.Callback windowCallback;
    public CharSequence navDescription;
    public Drawable defaultNavIcon;
    public Drawable fallbackLogo;
    public CharSequence subtitle;
    public final Toolbar toolbar;
    public Drawable navIcon;
    public boolean hasTitle;
    public CharSequence title;
    public Drawable logo;
    public int navDescriptionResId;
    public int displayOptions;
    public boolean logoSet;
    public View customView;

    /**
     * b chooses between loading ActionBar style attributes and deriving options from the toolbar
     * alone.
     */
    public ToolbarHelper(final Toolbar toolbar, final boolean b) {
        this.navDescriptionResId = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.hasTitle = (this.title != null);
        this.navIcon = toolbar.getNavigationIcon();
        final AttributeReader obtain = AttributeReader.obtainWithStyle(toolbar.getContext(), null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        final TypedArray typedArray = obtain.attributes;
        // The style's home-as-up drawable is kept as the fallback navigation icon.
        this.defaultNavIcon = obtain.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
        if (b) {
            final CharSequence text = typedArray.getText(R.styleable.ActionBar_title);
            if (!TextUtils.isEmpty(text)) {
                this.hasTitle = true;
                this.title = text;
                // displayOptions is still 0 here, so this check fails; the title reaches the
                // toolbar later through setDisplayOptions when bit 0x8 turns on.
                if ((this.displayOptions & 0x8) != 0x0) {
                    toolbar.setTitle(text);
                    if (this.hasTitle) {
                        androidx.core.view.ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), text);
                    }
                }
            }
            final CharSequence text2 = typedArray.getText(R.styleable.ActionBar_subtitle);
            if (!TextUtils.isEmpty(text2)) {
                this.subtitle = text2;
                if ((this.displayOptions & 0x8) != 0x0) {
                    toolbar.setSubtitle(text2);
                }
            }
            // updateLogo sees displayOptions 0 at this point and clears the logo; the cached
            // drawable is applied once setDisplayOptions turns on bit 0x2.
            final Drawable drawable = obtain.getDrawable(R.styleable.ActionBar_logo);
            if (drawable != null) {
                this.logo = drawable;
                this.updateLogo();
            }
            final Drawable drawable2 = obtain.getDrawable(R.styleable.ActionBar_icon);
            if (drawable2 != null) {
                this.fallbackLogo = drawable2;
                this.updateLogo();
            }
            // The style's up indicator is used only when the toolbar had no icon of its own.
            if (this.navIcon == null && this.defaultNavIcon != null) {
                this.navIcon = this.defaultNavIcon;
                if ((this.displayOptions & 0x4) != 0x0) {
                    toolbar.setNavigationIcon(this.defaultNavIcon);
                }
                else {
                    toolbar.setNavigationIcon(null);
                }
            }
            // Applies the style's options as a change from 0, which pushes title, logo, icon and
            // description for every bit set.
            this.setDisplayOptions(typedArray.getInt(R.styleable.ActionBar_displayOptions, 0));
            final int resourceId = typedArray.getResourceId(R.styleable.ActionBar_customNavigationLayout, 0);
            if (resourceId != 0) {
                final View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
                // customView is still null in the constructor, so nothing is removed.
                if (this.customView != null && (this.displayOptions & 0x10) != 0x0) {
                    toolbar.removeView(this.customView);
                }
                this.customView = inflate;
                if (this.customView != null && (this.displayOptions & 0x10) != 0x0) {
                    toolbar.addView(this.customView);
                }
                // If 0x10 was already set the view was added above and this call changes nothing;
                // otherwise the new bit adds the view here, so it is added once either way.
                this.setDisplayOptions(this.displayOptions | 0x10);
            }
            final int layoutDimension = typedArray.getLayoutDimension(R.styleable.ActionBar_height, 0);
            if (layoutDimension > 0) {
                final ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            // The default -1 means unset; either inset given applies both, with the missing one
            // clamped to 0, so start 16 and end unset becomes (16, 0).
            final int dimensionPixelOffset = typedArray.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetStart, -1);
            final int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetEnd, -1);
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                toolbar.setContentInsetsRelative(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            final int resourceId2 = typedArray.getResourceId(R.styleable.ActionBar_titleTextStyle, 0);
            if (resourceId2 != 0) {
                toolbar.setTitleTextAppearance(toolbar.getContext(), resourceId2);
            }
            final int resourceId3 = typedArray.getResourceId(R.styleable.ActionBar_subtitleTextStyle, 0);
            if (resourceId3 != 0) {
                toolbar.setSubtitleTextAppearance(toolbar.getContext(), resourceId3);
            }
            final int resourceId4 = typedArray.getResourceId(R.styleable.ActionBar_popupTheme, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        }
        else {
            int displayOptions;
            if (toolbar.getNavigationIcon() != null) {
                // 15 is 0x1, 0x2, 0x4 and 0x8; without an icon 11 leaves out 0x4 so no navigation
                // icon is shown.
                displayOptions = 15;
                this.defaultNavIcon = toolbar.getNavigationIcon();
            }
            else {
                displayOptions = 11;
            }
            this.displayOptions = displayOptions;
        }
        // Recycled only after every attribute is read.
        obtain.recycle();
        final int resourceId5 = 2131951618;
        // navDescriptionResId is 0 at this point, so this branch runs in every construction.
        if (resourceId5 != this.navDescriptionResId) {
            this.navDescriptionResId = resourceId5;
            // A description already on the toolbar is kept rather than overwritten.
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                final int resId = this.navDescriptionResId;
                this.navDescription = resId != 0 ? toolbar.getContext().getString(resId) : null;
                this.updateNavigationDescription();
            }
        }
        // Caches whatever description the toolbar now holds.
        this.navDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new DispatchClickListener(this));
    }

    public final void setDisplayOptions(final int n) {
        int displayOptions;
        // The XOR marks only changed bits; going from 11 to 15 gives 4, so only the navigation
        // icon and description are touched.
        if (n != this.displayOptions) {
            displayOptions = (n ^ this.displayOptions);
        }
        else {
            displayOptions = 0;
        }
        this.displayOptions = n;
        if (displayOptions != 0) {
            if ((displayOptions & 0x4) != 0x0) {
                if ((n & 0x4) != 0x0) {
                    this.updateNavigationDescription();
                }
                // Reads the new value already stored, using navIcon first and defaultNavIcon when
                // it is null.
                if ((this.displayOptions & 0x4) != 0x0) {
                    Drawable defaultNavIcon;
                    if ((defaultNavIcon = this.navIcon) == null) {
                        defaultNavIcon = this.defaultNavIcon;
                    }
                    this.toolbar.setNavigationIcon(defaultNavIcon);
                }
                else {
                    this.toolbar.setNavigationIcon(null);
                }
            }
            if ((displayOptions & 0x3) != 0x0) {
                this.updateLogo();
            }
            if ((displayOptions & 0x8) != 0x0) {
                if ((n & 0x8) != 0x0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                }
                else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            // The custom view is added or removed only if one exists.
            if ((displayOptions & 0x10) != 0x0 && this.customView != null) {
                if ((n & 0x10) != 0x0) {
                    this.toolbar.addView(this.customView);
                }
                else {
                    this.toolbar.removeView(this.customView);
                }
            }
        }
    }

    public final void updateNavigationDescription() {
        if ((this.displayOptions & 0x4) != 0x0) {
            // An empty cached description falls back to the stored resource id.
            if (TextUtils.isEmpty(this.navDescription)) {
                this.toolbar.setNavigationContentDescription(this.navDescriptionResId);
            }
            else {
                this.toolbar.setNavigationContentDescription(this.navDescription);
            }
        }
    }

    public final void updateLogo() {
        Drawable drawable2;
        if ((this.displayOptions & 0x2) != 0x0) {
            Drawable drawable = null;
            Label_0079: {
                // With bit 0x1 a non-null logo wins; otherwise fallbackLogo is used, so options
                // 0x2 alone show fallbackLogo and no 0x2 clears the logo.
                if ((this.displayOptions & 0x1) != 0x0) {
                    final Drawable logo = this.logo;
                    drawable = logo;
                    if (logo != null) {
                        break Label_0079;
                    }
                }
                drawable = this.fallbackLogo;
            }
            drawable2 = drawable;
        }
        else {
            drawable2 = null;
        }
        this.toolbar.setLogo(drawable2);
    }
}
