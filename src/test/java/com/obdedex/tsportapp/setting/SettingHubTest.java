package com.obdedex.tsportapp.setting;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SettingHubTest extends SettingsTestSupport {

    @Test
    public void explore() {
        MainActivity main = logIn("member1", "member123456");
        SettingActivity settings = openSettings(main);
        assertNotNull(settings);
    }
}
