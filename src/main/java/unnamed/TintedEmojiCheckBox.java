/*
 * CheckBox that adds support-style tinting for its button, background and compound drawables, plus
 * emoji-compat handling of text. Each concern goes to a helper that is configured from the same
 * attrs and defStyleAttr. CompoundButtonHelper handles the button, ViewBackgroundTintHelper the
 * background, TextHelper the compound drawables, and a lazily created TextViewEmojiHelper handles
 * all-caps and input filters. The overridden View setters call the framework first and then let
 * the matching helper reapply its state. The null checks on helpers cover calls the superclass
 * constructor can make before these fields are assigned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TintedEmojiCheckBox extends CheckBox implements androidx.core.widget.TintableCompoundButton, CompoundDrawableTintTarget {
    private final CompoundButtonHelper mCompoundButtonHelper;
    private final ViewBackgroundTintHelper mBackgroundTintHelper;
    private final TextHelper mTextHelper;
    /**
     * Not final, because it is created on first use in getEmojiTextViewHelper. setAllCaps or
     * setFilters can reach it before this constructor's body runs.
     */
    private TextViewEmojiHelper mAppCompatEmojiTextHelper;

    @Override
    public void setButtonDrawable(int resId) {
        // Loads the drawable through AppUtilsKt.loadDrawable and routes it into the Drawable
        // overload, so the helper logic there also runs for resource ids.
        setButtonDrawable(AppUtilsKt.loadDrawable(getContext(), resId));
    }

    public TintedEmojiCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The custom-resources setup and the theme check run before any helper reads attributes.
        ResourcesAwareContextWrapper.ensureCustomResources(context);
        ThemeUtils.checkAppCompatTheme(this, this.getContext());
        this.mCompoundButtonHelper = new CompoundButtonHelper(this);
        // Each helper reads its own attributes right after it is created, and the emoji helper
        // goes last.
        this.mCompoundButtonHelper.loadFromAttributes(attrs, defStyleAttr);
        this.mBackgroundTintHelper = new ViewBackgroundTintHelper(this);
        this.mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        this.mTextHelper = new TextHelper(this);
        this.mTextHelper.loadFromAttributes(attrs, defStyleAttr);
        this.getEmojiTextViewHelper().loadFromAttributes(attrs, defStyleAttr);
    }

    private TextViewEmojiHelper getEmojiTextViewHelper() {
        // Lazy creation makes this safe to call from framework code that runs during super
        // construction.
        if (this.mAppCompatEmojiTextHelper == null) {
            this.mAppCompatEmojiTextHelper = new TextViewEmojiHelper(this);
        }

        return this.mAppCompatEmojiTextHelper;
    }

    @Override
    public void drawableStateChanged() {
        // After the framework updates the drawable state, the background tint and the compound
        // drawable tints are applied again.
        super.drawableStateChanged();
        if (this.mBackgroundTintHelper != null) {
            this.mBackgroundTintHelper.applyBackgroundTint();
        }

        if (this.mTextHelper != null) {
            this.mTextHelper.applyCompoundDrawablesTints();
        }

    }

    public ColorStateList getSupportBackgroundTintList() {
        return this.mBackgroundTintHelper != null ? this.mBackgroundTintHelper.getBackgroundTintList() : null;
    }

    public void setSupportBackgroundTintList(ColorStateList tintList) {
        if (this.mBackgroundTintHelper != null) {
            this.mBackgroundTintHelper.setSupportBackgroundTintList(tintList);
        }

    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.mBackgroundTintHelper != null ? this.mBackgroundTintHelper.getBackgroundTintMode() : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.mBackgroundTintHelper != null) {
            this.mBackgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The background helper is reset after any new background drawable. setBackgroundResource
        // below instead passes the resource id to the helper.
        super.setBackgroundDrawable(background);
        if (this.mBackgroundTintHelper != null) {
            this.mBackgroundTintHelper.resetBackground();
        }

    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (this.mBackgroundTintHelper != null) {
            this.mBackgroundTintHelper.setBackgroundResource(resId);
        }

    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        if (this.mCompoundButtonHelper != null) {
            if (this.mCompoundButtonHelper.hasTint) {
                this.mCompoundButtonHelper.hasTint = false;
            } else {
                this.mCompoundButtonHelper.hasTint = true;
                this.mCompoundButtonHelper.applyButtonTint();
            }
        }

    }

    @Override
    public void setSupportButtonTintList(ColorStateList tintList) {
        if (this.mCompoundButtonHelper != null) {
            CompoundButtonHelper helper = this.mCompoundButtonHelper;
            // Stores the list, marks it as explicitly set, and reapplies the button tint so the
            // change shows at once.
            helper.buttonTintList = tintList;
            helper.hasButtonTintList = true;
            helper.applyButtonTint();
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        // Returns null while the helper does not yet exist, and otherwise returns the stored list.
        return this.mCompoundButtonHelper != null ? this.mCompoundButtonHelper.buttonTintList : null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (this.mCompoundButtonHelper != null) {
            CompoundButtonHelper helper = this.mCompoundButtonHelper;
            // Same pattern as the tint list: store the mode, mark it as set, and reapply.
            helper.buttonTintMode = tintMode;
            helper.hasButtonTintMode = true;
            helper.applyButtonTint();
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return this.mCompoundButtonHelper != null ? this.mCompoundButtonHelper.buttonTintMode : null;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Compound drawables set through either the absolute or the relative variant get the
        // TextHelper tints reapplied.
        super.setCompoundDrawables(left, top, right, bottom);
        if (this.mTextHelper != null) {
            this.mTextHelper.applyCompoundDrawablesTints();
        }

    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (this.mTextHelper != null) {
            this.mTextHelper.applyCompoundDrawablesTints();
        }

    }

    @Override
    public void setSupportCompoundDrawablesTintList(ColorStateList tintList) {
        // Unlike the other setters, this one has no null check, so it requires a fully constructed
        // view. The tint is reapplied right after it is stored.
        this.mTextHelper.setCompoundDrawableTintList(tintList);
        this.mTextHelper.applyCompoundDrawablesTints();
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.mTextHelper.getCompoundDrawableTintList();
    }

    @Override
    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        this.mTextHelper.setCompoundDrawableTintMode(tintMode);
        this.mTextHelper.applyCompoundDrawablesTints();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.mTextHelper.getCompoundDrawableTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // The emoji helper is switched with setEnabled using the same all-caps value.
        this.getEmojiTextViewHelper().setEnabled(allCaps);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The incoming array is passed to the emoji helper, and the array it returns is what the
        // framework stores.
        super.setFilters(this.getEmojiTextViewHelper().getFilters(filters));
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        // Uses updateEnabled on the helper, unlike setAllCaps, which calls setEnabled.
        this.getEmojiTextViewHelper().updateEnabled(enabled);
    }

    public boolean isEmojiCompatEnabled() {
        return this.getEmojiTextViewHelper().isEnabled();
    }
}
