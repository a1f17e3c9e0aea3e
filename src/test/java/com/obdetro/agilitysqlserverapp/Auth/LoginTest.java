/*
 * Seeds one company, two users, their groups and the screen rights of each group, then opens Login
 * with an APP_NAME extra and checks which user IDs get through. The SHOP user, whose group has
 * app_pricing, reaches LabelsPrinting from LABELS, and the YARD user, whose group has only
 * app_yard, is refused there. For PURCHASING, SHOP is refused even with app_location added, while
 * YARD with app_stocktake reaches InventoryPostLogin. The last test counts the statements the
 * stock-take menu opens through the inherited recordStatements and checks that each one is closed.
 */
package com.obdetro.agilitysqlserverapp.Auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obdetro.agilitysqlserverapp.InventoryApp.InventoryPostLogin;
import com.obdetro.agilitysqlserverapp.LabelsApp.LabelsPrinting;
import com.obdetro.agilitysqlserverapp.PurchasingInApp.PurchasingAppActivity;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.sql.Statement;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Before
    public void seedUsers() throws Exception {
        // Users are matched by the second column (1001, 1002), the value typed into txtUserId, not
        // by the short code; each user sits in one group and each group has one right.
        sql("insert into acocmp1.aocomplist values ('acocmp1', 'Builders Ltd', 'Y')",
                "insert into acocmp1.gf_userid values ('JOE', '1001', 'Joe', 'Bloggs'), ('ANN', '1002', 'Ann', 'Smith')",
                "insert into acocmp1.gf_groupusers values ('JOE', 'SHOP'), ('ANN', 'YARD')",
                "insert into acocmp1.gf_screenaccess values ('SHOP', 'app_pricing', 1), ('YARD', 'app_yard', 1)");
    }

    @Test
    public void aUserLogsInToLabels() {
        Login login = open("LABELS");
        // The location field shows the company name seeded for acocmp1.
        assertEquals("Builders Ltd", login.binding.txtLocation.getText().toString());

        login.binding.txtUserId.setText("1001");
        login.binding.btnLogin.performClick();

        // User 1001 is in SHOP, whose app_pricing right is enough for LABELS.
        assertEquals(LabelsPrinting.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAnEmptyOrUnknownUserAndAGroupWithoutAccess() {
        Login login = open("LABELS");
        // The three refusals are checked in order: no ID, an ID with no user, then a user whose
        // group lacks the right.
        login.binding.btnLogin.performClick();
        assertEquals("Please enter user ID", ShadowToast.getTextOfLatestToast());

        login.binding.txtUserId.setText("999");
        login.binding.btnLogin.performClick();
        assertEquals("Invalid User ID, Please try again", ShadowToast.getTextOfLatestToast());

        // 1002 is in YARD, whose only right here is app_yard.
        login.binding.txtUserId.setText("1002");
        login.binding.btnLogin.performClick();
        assertEquals("You do not have permission to use the app", ShadowToast.getTextOfLatestToast());
        // None of the three attempts started any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void purchasingNeedsTheStockTakeRight() throws Exception {
        // Adds a right to each group: SHOP gains app_location and YARD gains app_stocktake.
        sql("insert into acocmp1.gf_screenaccess values ('SHOP', 'app_location', 1), ('YARD', 'app_stocktake', 1)");
        Login login = open("PURCHASING");
        login.binding.txtUserId.setText("1001");
        login.binding.btnLogin.performClick();
        // SHOP's app_pricing and app_location together still do not open PURCHASING.
        assertEquals("You do not have permission to use the app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.txtUserId.setText("1002");
        login.binding.btnLogin.performClick();
        assertEquals(InventoryPostLogin.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The stock-take menu without a depot sent finds the default (type M) and the open year end; it closes every statement. */
    @Test
    public void theStockTakeMenuClosesItsStatements() throws Exception {
        // Depot 01 is the default and both depots have type M; the year-end header sits on depot
        // 01 with take number 999.
        sql("insert into acocmp1.sysparam (defacdepot) values ('01')", "insert into acocmp1.depots (depot, type) values ('01', 'M'), ('02', 'M')",
                "insert into acocmp1.as_yetake_hdr (finyear, depot, stocktype, take_no) values (2026, '01', 'S', 999)");
        // Set directly, because this screen is opened without going through Login.
        Helper.SELECTED_COMPANY = "acocmp1";
        // Recording starts before the screen is built, so statements run during onCreate are
        // counted too.
        List<Statement> opened = recordStatements();
        PurchasingAppActivity menu = Robolectric.buildActivity(PurchasingAppActivity.class).setup().get();
        menu.findViewById(R.id.cardTwo).performClick();
        assertTrue(menu.isFinishing());
        // Exactly five statements; adding or removing a query on this path changes the count.
        assertEquals(5, opened.size());
        assertAllClosed(opened);
    }

    private static Login open(String app) {
        // Only this extra differs between the LABELS and PURCHASING runs, so it decides which
        // rights are checked.
        return Robolectric.buildActivity(Login.class, new Intent().putExtra("APP_NAME", app)).setup().get();
    }
}
