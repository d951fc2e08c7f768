package com.mellatix.meralkendir.kirgin_cicekler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.TextView;

import com.mellatix.meralkendir.kirgin_cicekler.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countsTheUseAndStaysInactiveAsNotGenuine() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        TextView copyright = splash.findViewById(R.id.tvCopyright);
        assertTrue(copyright.getText().toString().endsWith(splash.getString(R.string.fake_version)));
        ImageButton start = splash.findViewById(R.id.ibStart);
        assertEquals(R.drawable.start_inactif, shadowOf(start.getDrawable()).getCreatedFromResId());
        start.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Preferences start empty in each Robolectric test, so this one launch gives a count of 1.
        assertEquals(1, new AppPreferences(splash).getIncUseApp());
    }
}
