/*
 * Checks the menu's navigation without any database: each app card opens Login with its own
 * APP_NAME, the transfers card opens nothing, and About opens the About screen.
 */
package com.obdetro.agilitysqlserverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obdetro.agilitysqlserverapp.Auth.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachAppCardOpensItsLoginAndAboutOpensTheSettings() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] cards = {menu.binding.cardGoodsIn, menu.binding.cardViewInventory, menu.binding.cardLabels,
                menu.binding.cardProductLocations, menu.binding.cardPurchasing, menu.binding.cardStockInformation,
                menu.binding.cardCustomerCollection};
        // Paired with cards by index, so the two arrays must stay in the same order and have the
        // same length.
        String[] apps = {"GOODS_IN", "INVENTORY", "LABELS", "LOCATION", "PURCHASING", "INFORMATION", "CUSTOMER_COLLECTION"};

        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            // Taking the next started intent also removes it, so each pass sees only the intent
            // its own click started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(Login.class.getName(), started.getComponent().getClassName());
            assertEquals(apps[i], started.getStringExtra("APP_NAME"));
        }
        menu.binding.cardTransfers.performClick();
        // Null here means the transfers card started no activity at all.
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.binding.btnAbout.performClick();
        assertEquals(About.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
