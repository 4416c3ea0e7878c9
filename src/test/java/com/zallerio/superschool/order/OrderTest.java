package com.zallerio.superschool.order;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.client.AddMoneyInfoActivity;
import com.zallerio.superschool.activity.client.ClientAddOrderMutiActivity;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.activity.client.OrderCheckListDetailActivity;
import com.zallerio.superschool.activity.compact.CompactListActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.fragment.client.ClientFragmentOrder;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A client's orders, an order's page and approval history, payment information. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends StandInServerTest {

    /** Hosts the 订单 tab as ClientDetailActivity does, for the client App holds. */
    public static class Host extends Screen {
        /**
         * Builds the screen as a bare frame that holds only the order fragment, so tests can reach
         * the order list without the client page around it.
         */
        @Override
        protected void initView() {
            FrameLayout frame = new FrameLayout(this);
            // The fragment transaction needs a container id, and a frame made in code has none
            // until one is generated.
            frame.setId(View.generateViewId());
            setContentView(frame);
            // commitNow adds the fragment synchronously, so its views exist as soon as the
            // activity is set up and orders() can find the list right away.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), ClientFragmentOrder.newInstance(this)).commitNow();
        }
    }

    /**
     * Runs before each test, so every test starts logged in with client 1 saved; the store lookups
     * below filter orders on fk_customer "1" to match.
     */
    @Before
    public void client() throws InterruptedException {
        logIn("13800000001", "123456");
        App.getInstance().saveClientID(1);
        App.getInstance().saveClientDeparmentName("销售部");
    }

    /**
     * Fails at once if the app started a different screen than expected, instead of building the
     * wrong activity from the intent; setup() then runs the activity through create, start and
     * resume.
     */
    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls until the list has an adapter holding exactly count rows, e.g. 1 for the seeded order
     * and 2 after one is added; a count that is never reached leaves waitFor to give up.
     */
    private static ListView orders(Activity host, int count) throws InterruptedException {
        ListView list = host.findViewById(R.id.list_view_client_order);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Scans a store table in store order and keeps the rows whose field, read as a string, equals
     * value; a row without that field makes get return null and getAsString then throws a
     * NullPointerException.
     */
    private List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : server.store.rows(table))
            if (value.equals(o.get(field).getAsString())) found.add(o);
        return found;
    }

    /** A client's orders, as the app opens a client: its page saves the client's member discount (95 %) that the new order applies. */
    @Test
    public void listsOrdersAndAddsOne() throws Exception {
        // Opens the client page and switches it to its order tab, the way a user reaches a
        // client's orders.
        ClientDetailActivity host = open(ClientDetailActivity.class);
        click(host, R.id.radio_button_client_order);
        ListView list = orders(host, 1);
        // The one seeded order is shown as still under review.
        assertEquals("审核中", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_order_check_state)).getText().toString());

        // The client page loads the member discount into App asynchronously; the add screen is
        // opened only after App holds 95, so the new order uses it.
        waitFor(() -> "95".equals(App.getInstance().getClientDiscountNumber()));
        click(host, R.id.text_view_common_client_add);
        ClientAddOrderMutiActivity add = start(shadowOf(host).getNextStartedActivity(), ClientAddOrderMutiActivity.class);
        type(add, R.id.edit_text_order_add_discount_numeric_null, "100");
        // The product list loads asynchronously, so the picker is opened repeatedly until it
        // offers all 3 products; a short dialog is dismissed first so the next try reads a fresh
        // latest dialog.
        waitFor(() -> {
            click(add, R.id.text_view_item_add_order_product);
            AlertDialog products = ShadowAlertDialog.getLatestAlertDialog();
            if (products.getListView().getCount() == 3) return true;
            products.dismiss();
            return false;
        });
        // Picks the product at position 1, which the store check below expects to be 数学辅导课程.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Runs queued main-thread work after each edit, so totals that react to typed text are
        // updated before the next value is typed.
        ShadowLooper.idleMainLooper();
        type(add, R.id.edit_text_item_add_order_quantity, "3");
        ShadowLooper.idleMainLooper();
        type(add, R.id.edit_text_item_add_order_price, "100");
        ShadowLooper.idleMainLooper();
        // Opens the salesman popup until its staff list has loaded, then picks position 1, which
        // the store check expects to be 李四; if the list is still empty the field is clicked again
        // and the try repeats.
        waitFor(() -> {
            click(add, R.id.text_view_order_add_sales_man);
            ListView staff = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menulist_sort);
            if (staff.getCount() > 0) return staff.performItemClick(null, 1, 1);
            click(add, R.id.text_view_order_add_sales_man);
            return false;
        });
        // A discount amount typed and then cleared has to count as no discount; the totals below
        // would differ otherwise.
        type(add, R.id.edit_text_order_add_discount_discount_amount, "10");
        type(add, R.id.edit_text_order_add_discount_discount_amount, "");
        type(add, R.id.edit_text_order_add_paid_by_cash_amount, "100");
        // Worked numbers: 3 × 100 = 300, at the 95 % member discount 300 × 0.95 = 285.00 is due,
        // and with 100 paid in cash 285 − 100 = 185.00 remains unpaid.
        assertEquals("285.00", text(add, R.id.text_view_add_order_should_recieve_money));
        assertEquals("185.00", text(add, R.id.text_view_order_add_remaining_unpaid));
        click(add, R.id.button_add_order_make_sure);
        waitForToast("添加成功");
        // After a successful add the screen finishes itself rather than staying open.
        assertTrue(add.isFinishing());

        // Index 1 is the second order of customer 1, the one just added; index 0 is the seeded
        // order.
        JsonObject order = rows("OrderMainInfo", "fk_customer", "1").get(1);
        assertEquals(285, order.get("actual_amount").getAsDouble(), 0);
        assertEquals("李四", order.get("salesmanname").getAsString());
        // The product and payment rows are found through the new order's id, so they are checked
        // as belonging to this order and not to the seeded one.
        JsonObject product = rows("OrderSubInfo", "fk_main_orderID", order.get("id").getAsString()).get(0);
        assertEquals("数学辅导课程", product.get("buy_product").getAsString());
        assertEquals(3, product.get("quantity").getAsInt());
        assertEquals(100, rows("OrderPayInfo", "fk_main_orderID", order.get("id").getAsString()).get(0).get("payment_amount").getAsDouble(), 0);

        ((ClientFragmentOrder) host.getSupportFragmentManager().findFragmentById(R.id.frame_layout_client)).setPullData();
        orders(host, 2);
    }

    @Test
    public void anOrderKeepsAtLeastOneProduct() throws Exception {
        ClientAddOrderMutiActivity add = open(ClientAddOrderMutiActivity.class);
        // With a single product row, reducing is refused with a toast and no confirmation dialog.
        click(add, R.id.text_view_add_order_reduce);
        waitForToast("至少选择一种商品");
        // Adding a product row raises the shown count from 1 to 2.
        click(add, R.id.text_view_add_order_add);
        assertEquals("2", text(add, R.id.text_view_add_order_number));
        // With two rows, reducing asks for confirmation; pressing the dialog's positive button
        // removes a row, bringing both the count and the list back to 1.
        click(add, R.id.text_view_add_order_reduce);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_my_dialog_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1", text(add, R.id.text_view_add_order_number));
        assertEquals(1, ((ListView) add.findViewById(R.id.my_list_view_add_order)).getAdapter().getCount());
    }

    @Test
    public void aRemovedProductIsNeitherChargedNorSent() throws Exception {
        ClientAddOrderMutiActivity add = open(ClientAddOrderMutiActivity.class);
        type(add, R.id.edit_text_order_add_discount_numeric_null, "100");
        click(add, R.id.text_view_add_order_add);
        ListView rows = (ListView) add.findViewById(R.id.my_list_view_add_order);
        // Fills both product rows with a different product each (positions 0 and 1), quantity 1
        // and price 100, so each row is worth 100 and the order 200.00.
        for (int i = 0; i < 2; i++) {
            // Each row view comes from the adapter; the 200.00 check below confirms that edits
            // made in it reach the screen's totals.
            View row = rows.getAdapter().getView(i, null, rows);
            waitFor(() -> {
                row.findViewById(R.id.text_view_item_add_order_product).performClick();
                AlertDialog products = ShadowAlertDialog.getLatestAlertDialog();
                if (products.getListView().getCount() == 3) return true;
                products.dismiss();
                return false;
            });
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            ShadowLooper.idleMainLooper();
            ((TextView) row.findViewById(R.id.edit_text_item_add_order_quantity)).setText("1");
            ((TextView) row.findViewById(R.id.edit_text_item_add_order_price)).setText("100");
            ShadowLooper.idleMainLooper();
        }
        assertEquals("200.00", text(add, R.id.text_view_order_add_order_total_price));
        // Removing one row drops the total from 200.00 to 100.00, so the removed row is no longer
        // charged.
        click(add, R.id.text_view_add_order_reduce);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_my_dialog_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("100.00", text(add, R.id.text_view_order_add_order_total_price));
        // a payment typed and then cleared counts as none
        for (int amount : new int[]{R.id.edit_text_order_add_paid_by_cash_amount, R.id.edit_text_order_add_consumption_by_card}) {
            type(add, amount, "10");
            type(add, amount, "");
            // After clearing each field the received amount has to read 0.00, not the 10 typed a
            // moment before.
            assertEquals("0.00", text(add, R.id.text_view_order_add_have_recieve_money_amount));
        }
        click(add, R.id.button_add_order_make_sure);
        waitForToast("添加成功");

        // The new order's contract amount is 100, and it has exactly 1 product row, so the removed
        // product never reached the server.
        JsonObject order = rows("OrderMainInfo", "fk_customer", "1").get(1);
        assertEquals(100, order.get("contract_amount").getAsDouble(), 0);
        assertEquals(1, rows("OrderSubInfo", "fk_main_orderID", order.get("id").getAsString()).size());
    }

    @Test
    public void showsAnOrderAndItsApprovalHistory() throws Exception {
        // Uses Host, so the order list is reached without the client page.
        Host host = open(Host.class);
        ListView list = orders(host, 1);
        list.performItemClick(null, 0, 0);
        ClientOrderDetailActivity detail = start(shadowOf(host).getNextStartedActivity(), ClientOrderDetailActivity.class);
        // Waits until the order number has loaded, since the detail screen fetches the order after
        // it opens.
        waitFor(() -> "DD201803051".equals(text(detail, R.id.text_view_order_detail_order_number)));
        assertEquals("李四", text(detail, R.id.text_view_order_detail_checker));
        ListView products = (ListView) detail.findViewById(R.id.list_view_order_detail);
        // The product at position 1 of the seeded order is 英语培训课程.
        assertEquals("英语培训课程", ((TextView) products.getAdapter().getView(1, null, products).findViewById(R.id.text_view_item_product_name)).getText().toString());
        ListView log = (ListView) detail.findViewById(R.id.list_view_detail_check);
        // The first approval log entry is the order's submission.
        assertEquals("提交订单", ((TextView) log.getAdapter().getView(0, null, log).findViewById(R.id.text_view_item_integer_reward_info_title_right)).getText().toString());

        // a contract looked at meanwhile leaves the open order's history its own
        CompactListActivity contracts = open(CompactListActivity.class);
        ListView compacts = (ListView) contracts.findViewById(R.id.list_view_compact_list);
        // Waits for all 3 contracts to load, so the click below hits a loaded row.
        waitFor(() -> compacts.getAdapter() != null && compacts.getAdapter().getCount() == 3);
        compacts.performItemClick(null, 1, 1);
        // The detail screen's change button opens the order's approval history.
        click(detail, R.id.text_view_common_client_detail_change);
        OrderCheckListDetailActivity history = start(shadowOf(detail).getNextStartedActivity(), OrderCheckListDetailActivity.class);
        ListView entries = (ListView) history.findViewById(R.id.list_view_client_order_check);
        // The history has to show exactly the one entry of the open order, not entries of the
        // contract opened before.
        waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 1);
        View entry = entries.getAdapter().getView(0, null, entries);
        assertEquals("审核中", ((TextView) entry.findViewById(R.id.text_view_check_list_state_right)).getText().toString());
        assertEquals("定金", ((TextView) entry.findViewById(R.id.text_view_order_recieve_money_remark_right)).getText().toString());
        // a pull to refresh empties the rows while it waits; the list is told, else its next layout throws
        history.getOrdersRefresh();
        // ListView keeps its own item count, which only changes when the adapter tells it; equal
        // counts show that the refresh told the list.
        assertEquals(entries.getAdapter().getCount(), entries.getCount());
    }

    @Test
    public void addsPaymentInformationToAnOpenOrder() throws Exception {
        // Saves order 1 and sets App's add-money flag to 1, so the detail screen opened directly
        // offers adding payment information.
        App.getInstance().saveClientOrderID(1);
        App.getInstance().isCanAddMoneyInfo(1);
        ClientOrderDetailActivity detail = open(ClientOrderDetailActivity.class);
        waitFor(() -> "DD201803051".equals(text(detail, R.id.text_view_order_detail_order_number)));
        click(detail, R.id.text_view_order_detail_add_money);
        AddMoneyInfoActivity add = start(shadowOf(detail).getNextStartedActivity(), AddMoneyInfoActivity.class);
        // Ships 1 unit of the product, which the store check below expects as its sent quantity.
        type(add, R.id.edit_text_real_send, "1");
        type(add, R.id.edit_text_pay_card, "100");
        type(add, R.id.edit_text_pay_cash, "200");
        // Worked number: 100 by card plus 200 in cash gives 300.00 received.
        assertEquals("300.00", text(add, R.id.tvRecieveMoney));
        click(add, R.id.tvCommit);
        waitForToast("添加成功");
        // A successful commit leads on to the order's approval history.
        OrderCheckListDetailActivity history = start(shadowOf(add).getNextStartedActivity(), OrderCheckListDetailActivity.class);

        assertEquals(1, server.store.find("OrderSubInfo", "id", "1").get("sented_quantity").getAsInt());
        ListView entries = (ListView) history.findViewById(R.id.list_view_client_order_check);
        // The history grows from 1 entry to 2, and the new second entry reads as approved.
        waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 2);
        View entry = entries.getAdapter().getView(1, null, entries);
        assertEquals("审批通过", ((TextView) entry.findViewById(R.id.text_view_check_list_state_right)).getText().toString());
    }

    @Test
    public void eachProductShipsItsOwnPreFilledQuantity() throws Exception {
        // Adds a second product to order 1 with 3 units deposited, 3 to ship and none sent yet.
        JsonObject books = new JsonObject();
        books.addProperty("fk_main_orderID", 1);
        books.addProperty("buy_product", "教材套装");
        books.addProperty("deposits_quantity", 3);
        books.addProperty("real_quantity", 3);
        books.addProperty("sented_quantity", 0);
        // The final check reads books itself, so it relies on the store keeping this same object
        // as the row it adds.
        server.store.add("OrderSubInfo", "id", null, books);
        App.getInstance().saveClientOrderID(1);
        App.getInstance().isCanAddMoneyInfo(1);
        ClientOrderDetailActivity detail = open(ClientOrderDetailActivity.class);
        waitFor(() -> "DD201803051".equals(text(detail, R.id.text_view_order_detail_order_number)));
        click(detail, R.id.text_view_order_detail_add_money);
        AddMoneyInfoActivity add = start(shadowOf(detail).getNextStartedActivity(), AddMoneyInfoActivity.class);
        // Only a cash amount is typed and no shipped quantity, so each product ships the quantity
        // its row was pre-filled with.
        type(add, R.id.edit_text_pay_cash, "200");
        click(add, R.id.tvCommit);
        waitForToast("添加成功");
        // The seeded product ends with 2 sent and the added one with 3 (from 0), each by its own
        // pre-filled value rather than one value for both.
        assertEquals(2, server.store.find("OrderSubInfo", "id", "1").get("sented_quantity").getAsInt());
        assertEquals(3, books.get("sented_quantity").getAsInt());
    }

    @Test
    public void aFinishedOrderTakesNoPaymentInformation() throws Exception {
        // Marks the seeded order finished (Is_finish 1) before the list loads it.
        server.store.find("OrderMainInfo", "id", "1").addProperty("Is_finish", 1);
        Host host = open(Host.class);
        orders(host, 1).performItemClick(null, 0, 0);
        ClientOrderDetailActivity detail = start(shadowOf(host).getNextStartedActivity(), ClientOrderDetailActivity.class);
        // The add-money button is hidden through its parent, and the whole row is expected to be
        // gone.
        assertEquals(View.GONE, ((View) detail.findViewById(R.id.text_view_order_detail_add_money).getParent()).getVisibility());
    }

    @Test
    public void aVoidedOrderOpenedAfterAnOpenOneTakesNoPaymentInformation() throws Exception {
        // The flag is set first as an open order would leave it, then the seeded order is voided
        // (Is_finish 3).
        App.getInstance().isCanAddMoneyInfo(1);
        server.store.find("OrderMainInfo", "id", "1").addProperty("Is_finish", 3);
        Host host = open(Host.class);
        orders(host, 1).performItemClick(null, 0, 0);
        ClientOrderDetailActivity detail = start(shadowOf(host).getNextStartedActivity(), ClientOrderDetailActivity.class);
        // The test expects the button hidden even though the flag left behind is still 1.
        assertEquals(View.GONE, ((View) detail.findViewById(R.id.text_view_order_detail_add_money).getParent()).getVisibility());
    }
}
