/*
 * An EditText that shows committed text followed by an incoming part. Each word of the incoming
 * part gets a CharacterSpan holding its first character and start index. streamPosition only moves
 * forward to the end of the committed text, and from there an ObjectAnimator runs it to the end of
 * the text at 50 ms per character. Each step calls setStreamPosition, which redraws the view.
 * Inflation loads two bitmaps scaled by 1.3 and resets the position to -1 with empty text.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.leanback.widget.SearchEditText;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StreamingEditText extends EditText {
    public static final Pattern WORD_PATTERN = Pattern.compile("\\S+");
    public static final NamedProperty STREAM_POSITION_PROPERTY = new NamedProperty("streamPosition", 8, Integer.class);
    public ObjectAnimator animator;
    public final Random random = new Random();
    public Bitmap startBitmap;
    public Bitmap endBitmap;
    public int streamPosition;

    public StreamingEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2132017749);
    }

    public final void streamText(String str, String str2) {
        if (str == null) {
            str = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        if (str2 != null) {
            int iLength = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) str2);
            Matcher matcher = WORD_PATTERN.matcher(str2);
            // For "hello " plus "wor ld", the spans cover "wor" and "ld" at offsets 6 to 9 and 10
            // to 12.
            while (matcher.find()) {
                int iStart = matcher.start() + iLength;
                int iEnd = matcher.end() + iLength;
                char cCharAt = str2.charAt(matcher.start());
                // The span draws the word with this edit text's dots.
                StreamingEditText searchEditText = this;
                spannableStringBuilder.setSpan(new CharacterSpan(searchEditText, cCharAt, iStart), iStart, iEnd, 33);
            }
        }
        // The position never moves back. From 3 with a 6-character committed text it becomes 6;
        // from 9 it stays 9.
        this.streamPosition = Math.max(str.length(), this.streamPosition);
        setText(new SpannedString(spannableStringBuilder));
        bringPointIntoView(length());
        // A running animation is cancelled before the new span is measured, so the new run starts
        // from the current position.
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        int streamPosition = getStreamPosition();
        int iLength2 = length() - streamPosition;
        // Continuing the example, position 6 with length 12 animates 6 to 12 over 300 ms. A
        // position already at or past the end starts no animation.
        if (iLength2 > 0) {
            if (this.animator == null) {
                ObjectAnimator objectAnimator = new ObjectAnimator();
                this.animator = objectAnimator;
                objectAnimator.setTarget(this);
                this.animator.setProperty(STREAM_POSITION_PROPERTY);
            }
            this.animator.setIntValues(streamPosition, length());
            this.animator.setDuration(iLength2 * 50L);
            this.animator.start();
        }
    }

    public int getStreamPosition() {
        return this.streamPosition;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(getResources(), 2131231225);
        float width2 = bitmapDecodeResource.getWidth() * 1.3f;
        float height = bitmapDecodeResource.getHeight() * 1.3f;
        this.startBitmap = Bitmap.createScaledBitmap(bitmapDecodeResource, (int) width2, (int) height, false);
        Bitmap bitmapDecodeResource2 = BitmapFactory.decodeResource(getResources(), 2131231227);
        float width2_2 = bitmapDecodeResource2.getWidth() * 1.3f;
        float height_2 = bitmapDecodeResource2.getHeight() * 1.3f;
        this.endBitmap = Bitmap.createScaledBitmap(bitmapDecodeResource2, (int) width2_2, (int) height_2, false);
        // A position of -1 makes the first streamText start from the committed text's length.
        this.streamPosition = -1;
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        setText("");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(StreamingEditText.class.getCanonicalName());
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        // Every callback is wrapped together with this view before it reaches the platform.
        super.setCustomSelectionActionModeCallback(WeatherUtils.wrapActionModeCallback(callback, this));
    }

    public void setStreamPosition(int i) {
        this.streamPosition = i;
        invalidate();
    }
}
