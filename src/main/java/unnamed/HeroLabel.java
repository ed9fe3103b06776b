/*
 * A hero text label that lives in a container and is animated by a timer. The constructor builds a
 * hidden, non-interactive TextField with placeholder text and adds it to the container.
 * startAnimation applies the current color and alpha, sets the pivot, subscribes timerListener to
 * the timer's ticks, notes the time in lastUpdateTime and starts the timer.
 */
package unnamed;

import java.util.HashMap;

public final class HeroLabel {
    public float alpha;
    public final ValidatingBox container;
    public boolean dirty;
    public final Signal fadeIn;
    public final Signal fadeOut;
    public final TextField label;
    public long lastUpdateTime;
    public float maxScale;
    public float minScale;
    public int multColor;
    public int pivotMode;
    public float scaleSpeed;
    public float targetHeight;
    public float targetWidth;
    public final RsTimer timer;
    public final ClickHandler timerListener;
    public long transitionFrameDuration;

    public HeroLabel(TypographyStyles launcher, ValidatingBox container) {
        this.container = container;
        this.fadeIn = new Signal(false);
        this.fadeOut = new Signal(false);
        this.multColor = 16777215;
        this.alpha = 1.0f;
        this.targetWidth = 200.0f;
        this.targetHeight = 200.0f;
        // The timer is constructed with 16 and 0. Its tickSignal reaches timerListener only after
        // startAnimation subscribes it.
        this.timer = new RsTimer(16L, 0);
        this.transitionFrameDuration = 1000L;
        this.minScale = 1.0f;
        this.maxScale = 2.0f;
        TextStyle textStyle = launcher.getFontStyle();
        HashMap map = Stage.variables;
        TextField textField = new TextField(AngleMath.getInstance().getSelection(), textStyle);
        textField.setInteractive(false);
        textField.setName("hero");
        textField.alignment = 1;
        textField.setVisible(false);
        textField.depth = 4;
        textField.setText("This is a test");
        container.addChild(textField);
        this.label = textField;
        this.timerListener = new ClickHandler(this, 2);
    }

    public final void startAnimation() {
        this.dirty = false;
        this.label.getWidth();
        this.label.getHeight();
        this.label.setMultColor(this.multColor);
        this.label.setAlpha(this.alpha);
        this.label.setPivotX(this.label.getWidth() / 2.0f);
        // Pivot X is always the horizontal centre. pivotMode 0 pivots on the vertical centre, 1 on
        // the top edge and 2 on the bottom edge; any other value keeps the existing pivot Y.
        int i = this.pivotMode;
        if (i == 0) {
            this.label.setPivotY(this.label.getHeight() / 2.0f);
        } else if (i == 1) {
            this.label.setPivotY(0.0f);
        } else if (i == 2) {
            this.label.setPivotY(this.label.getHeight());
        }
        this.timer.tickSignal.addListener(this.timerListener);
        int timeMode = ClockSettings.mode;
        System.currentTimeMillis();
        this.lastUpdateTime = System.currentTimeMillis();
        this.timer.start();
    }
}
