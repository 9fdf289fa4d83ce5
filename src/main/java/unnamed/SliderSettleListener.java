package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Feeds a material Slider's changes to a ValueChangeListener as whole numbers: every change goes to
 * onValueChanged, and onValueSettled follows once the value is final, i.e. when the finger is
 * lifted (old = the value at touch down) or at once for a change made in code.
 */
public final class SliderSettleListener implements Slider.OnChangeListener, Slider.OnSliderTouchListener {
    public final ValueChangeListener listener;
    public int current;
    public int touchStart;
    public boolean tracking;

    public SliderSettleListener(Slider slider, ValueChangeListener listener) {
        this.listener = listener;
        this.current = (int) slider.getValue();
    }

    public static SliderSettleListener attach(Slider slider, ValueChangeListener listener) {
        SliderSettleListener settleListener = new SliderSettleListener(slider, listener);
        slider.addOnChangeListener(settleListener);
        slider.addOnSliderTouchListener(settleListener);
        return settleListener;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        int old = current;
        current = (int) value;
        listener.onValueChanged(old, current);
        if (!tracking) {
            listener.onValueSettled(old, current);
        }
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        tracking = true;
        touchStart = (int) slider.getValue();
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        tracking = false;
        current = (int) slider.getValue();
        listener.onValueSettled(touchStart, current);
    }
}
