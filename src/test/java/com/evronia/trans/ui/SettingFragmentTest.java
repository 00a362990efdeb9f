/*
 * Changes the Setting tab's target size slider and hide-source checkbox, then checks the effect in
 * three places. The example text views must react at once, and a freshly created SettingManager
 * must return the saved values. A second MainActivity must restore them into its controls and
 * examples. The tab is opened through the bottom navigation, with the main looper idled after
 * setup and after selection.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evronia.trans.R;
import com.evronia.trans.man.SettingBean;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;

import java.lang.reflect.Field;

import core.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Setting tab saves each change at once, shows it on the example and restores it. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Builds a new MainActivity each time and switches it to the Setting tab, so a second call
     * gives an independent screen.
     */
    private static MainActivity openSettingTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_setting);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    @Test
    public void targetSizeAndHideSourceAreSavedShownAndRestored() throws Exception {
        MainActivity main = openSettingTab();
        Slider targetSize = main.findViewById(R.id.slider_target_size);
        CheckBox hideSource = main.findViewById(R.id.switch_hide_source);
        TextView sourceExample = main.findViewById(R.id.text_source_example);
        TextView targetExample = main.findViewById(R.id.text_target_example);
        assertEquals(View.VISIBLE, sourceExample.getVisibility());

        // setValue fires the slider's change listener as a drag would, and performClick toggles
        // the checkbox and runs its listener.
        targetSize.setValue(30);
        hideSource.performClick();
        shadowOf(getMainLooper()).idle();

        // The slider value is taken as sp: 30 sp converted with the display metrics gives the
        // pixel size that getTextSize reports.
        float px30 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                main.getResources().getDisplayMetrics());
        assertEquals(px30, targetExample.getTextSize(), 0.01f);
        assertEquals(View.GONE, sourceExample.getVisibility());

        // A fresh SettingManager reads what was saved.
        Field instance = SettingManager.class.getDeclaredField("instance");
        // Field.set with a null target writes a static field, so this clears the held singleton;
        // setAccessible lets reflection write it whatever its access.
        instance.setAccessible(true);
        instance.set(null, null);
        SettingBean saved = SettingManager.getInstance().getSetting();
        assertEquals(30, saved.getTargetSize());
        assertTrue(saved.isHideSource());

        // A new screen shows the saved values.
        MainActivity again = openSettingTab();
        // Slider values are floats, so the exact value 30 is compared with a delta of 0.
        assertEquals(30f, ((Slider) again.findViewById(R.id.slider_target_size)).getValue(), 0f);
        assertTrue(((CheckBox) again.findViewById(R.id.switch_hide_source)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.text_source_example).getVisibility());
        assertEquals(px30, ((TextView) again.findViewById(R.id.text_target_example)).getTextSize(), 0.01f);
    }
}
