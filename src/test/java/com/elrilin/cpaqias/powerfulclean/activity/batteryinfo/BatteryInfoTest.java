package com.elrilin.cpaqias.powerfulclean.activity.batteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.binding.DetailBinding;
import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, so the Lottie scan plays to its end
public class BatteryInfoTest {

    @Before
    public void setUp() {
        Screens.pastConsent();
    }

    /** Home -> scan -> Battery Info showing the figures of the broadcast -> Done opens the finish screen. */
    @Test
    public void homeToBatteryInfoAndFinish() {
        Screens.current(-350000);
        BatteryInfoActivity page = Screens.fromHome("Battery Info", BaloadActivity.class, 9000, BatteryInfoActivity.class);
        Screens.battery(50, 100, 312, 4123, "Li-ion");

        DetailBinding b = page.getBinding();
        // The framework's power profile gives 1000 mAh; half of it lasts 500 / 4.5 = 111 minutes.
        assertEquals("1000 mAh", b.titleView.getText().toString());
        assertEquals("500mAh", b.captionView.getText().toString());
        assertEquals("1", b.priceView.getText().toString());
        assertEquals("51", b.discountView.getText().toString());
        assertEquals("31.2 °C", b.dateView.getText().toString());
        assertEquals("4.1 V", b.summaryView.getText().toString());
        assertEquals("Li-ion", b.ratingView.getText().toString());
        assertEquals("-350.0 mA", b.subtitleView.getText().toString());

        b.actionButton.performClick();
        assertEquals("Battery Info", Screens.follow(FinishActivity.class).getIntent().getStringExtra("from"));
        assertTrue(page.isFinishing());
    }

    /** Level out of a scale other than 100, a temperature below zero, the current averaged over readings. */
    @Test
    public void batteryArithmetic() {
        Screens.current(-200000);
        BatteryInfoActivity page = Screens.open(BatteryInfoActivity.class);
        Screens.battery(150, 200, -52, 3800, "Li-poly");
        Screens.current(-400000);
        Screens.idle(1000);

        DetailBinding b = page.getBinding();
        // 150 of 200 is 75 %: 750 mAh, 750 / 4.5 = 166 minutes.
        assertEquals("750mAh", b.captionView.getText().toString());
        assertEquals("2", b.priceView.getText().toString());
        assertEquals("46", b.discountView.getText().toString());
        assertEquals("-5.2 °C", b.dateView.getText().toString());
        assertEquals("3.8 V", b.summaryView.getText().toString());
        assertEquals("-300.0 mA", b.subtitleView.getText().toString());
    }

    /** With the back interstitial on, back asks first; Exit shows the ad and leaves the page. */
    @Test
    public void backAsksThenLeaves() {
        Screens.config("isShowBackIntAd", "1");
        BatteryInfoActivity page = Screens.open(BatteryInfoActivity.class);
        page.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(100);
        assertFalse(page.isFinishing());
        Screens.tap(Screens.dialog(), "Exit");
        Screens.idle(3000);
        assertTrue(page.isFinishing());
    }
}
