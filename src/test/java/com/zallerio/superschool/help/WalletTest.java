/*
 * Drives the wallet screens end to end against the server the base class prepares: each test logs
 * in as the seeded account, opens PayBagActivity and follows its controls into the top-up screen,
 * the withdrawal screen or the history list. The helpers chain as wallet, then topUp or cash, and
 * both topUp and cash expect the balance to read ¥50.0 first, so a test can call them only before
 * anything changes the balance. Results are read back from the screens, from toasts and from rows
 * in the server's store.
 */
package com.zallerio.superschool.help;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.mine.CashActivity;
import com.zallerio.superschool.activity.mine.MyInfoActivity;
import com.zallerio.superschool.activity.mine.PayBagActivity;
import com.zallerio.superschool.activity.mine.RecordCashListActivity;
import com.zallerio.superschool.activity.mine.StoreMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, topping it up, withdrawing, the withdrawal history; zhangsan's seeded balance is 50. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends PaidScreenTest {

    /** PayBagActivity, once its balance shows. */
    private PayBagActivity wallet(String balance) throws Exception {
        PayBagActivity wallet = open(PayBagActivity.class);
        // The balance arrives some time after the screen opens, so this polls until the text
        // matches; waitFor fails the test after 15 seconds if it never does, which also catches a
        // wrong balance.
        waitFor(() -> balance.equals(text(wallet, R.id.tv_balance)));
        return wallet;
    }

    @Test
    public void theWalletShowsTheBalance() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_recode, 0);
        MyInfoActivity info = next(main);
        // In MyInfoActivity this id opens the wallet, while the same id inside PayBagActivity
        // opens the withdrawal screen, as cash() relies on.
        click(info, R.id.rl_my_info_paybag);
        PayBagActivity wallet = next(info);
        waitFor(() -> "¥50.0".equals(text(wallet, R.id.tv_balance)));
        // These figures come from the seeded data; the month figure moves from ¥0.0 to ¥30.0 once
        // withdrawToAlipay takes out 30.
        assertEquals("¥0.0", text(wallet, R.id.tv_pay_month));
        assertEquals("¥5.0", text(wallet, R.id.tv_pay_total));
    }

    private StoreMoneyActivity topUp(String money) throws Exception {
        // Waiting for ¥50.0 makes the seeded balance a precondition of every top-up.
        PayBagActivity wallet = wallet("¥50.0");
        click(wallet, R.id.rl_my_info_store);
        StoreMoneyActivity store = next(wallet);
        type(store, R.id.et_cash_count, money);
        click(store, R.id.btn_pay_next);
        return store;
    }

    @Test
    public void topUpWithAlipay() throws Exception {
        logIn("13800000001", "123456");
        // Set before the top-up, this lets the payment end in success;
        // anUnpaidTopUpLeavesTheBalance leaves it out and gets the failure toast with the same
        // choice.
        PayTask.answerPaid(true);
        StoreMoneyActivity store = topUp("20");
        // The payment choices appear in a popup window, so the test waits for it to show before
        // picking one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pick(1);
        waitForToast("支付成功");
        assertTrue(store.isFinishing());
        // 50 + 20 = 70, and the reopened wallet must show the new balance.
        wallet("¥70.0");
    }

    @Test
    public void anUnpaidTopUpLeavesTheBalance() throws Exception {
        logIn("13800000001", "123456");
        StoreMoneyActivity store = topUp("5");
        // An amount of 5 is refused by the screen itself, so the toast is checked at once, before
        // any payment choice opens.
        assertEquals("不足10元", ShadowToast.getTextOfLatestToast());
        type(store, R.id.et_cash_count, "20");
        click(store, R.id.btn_pay_next);
        pick(1);
        waitForToast("支付失败");
        // After a failed payment the screen stays open for another try.
        assertFalse(store.isFinishing());
        click(store, R.id.btn_pay_next);
        pick(0);
        // The second attempt, with choice 0, is proved by the order row with ID 2 appearing, whose
        // pay type is 微信.
        waitFor(() -> server.store.find("PayOrder", "ID", "2") != null);
        assertEquals("微信", row("PayOrder", "2").get("PayType").getAsString());
        assertFalse(row("Recharge", "2").get("IsPay").getAsBoolean());
        // Neither recharge row from the two attempts is marked paid, so the balance stays at 50.
        assertFalse(row("Recharge", "3").get("IsPay").getAsBoolean());
        wallet("¥50.0");
    }

    private CashActivity cash() throws Exception {
        PayBagActivity wallet = wallet("¥50.0");
        click(wallet, R.id.rl_my_info_paybag);
        CashActivity cash = next(wallet);
        // The withdrawal screen starts from the same ¥50.0 balance the wallet showed.
        assertEquals("可用余额50.0元", text(cash, R.id.tv_cash_balance));
        return cash;
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        logIn("13800000001", "123456");
        CashActivity cash = cash();
        // The take-all control fills in the whole balance, as 50.0, before the test narrows the
        // amount to 30.
        click(cash, R.id.tv_cash_all);
        assertEquals("50.0", text(cash, R.id.et_cash_count));
        type(cash, R.id.et_cash_count, "30");
        // This choice sets the account kind; the hint on the form's account field below confirms
        // which one was chosen.
        click(cash, R.id.rl_my_info_store);
        click(cash, R.id.btn_pay_next);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请输入您的支付宝账号", ((TextView) form.findViewById(R.id.et_type_account)).getHint().toString());
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_type_account, "zhangsan@example.com");
        // The dialog button is clicked directly instead of through click(), so the main looper is
        // idled by hand for the same reason.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        waitForToast("提现申请已提交");
        assertTrue(cash.isFinishing());
        JsonObject w = row("WithdrawCash", "1");
        assertEquals("支付宝", w.get("Type").getAsString());
        assertEquals("张三", w.get("Name").getAsString());
        // 50 − 30 = 20 for the balance, and the month figure now counts the 30 taken out.
        PayBagActivity wallet = wallet("¥20.0");
        assertEquals("¥30.0", text(wallet, R.id.tv_pay_month));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        logIn("13800000001", "123456");
        CashActivity cash = cash();
        // Counting the dialogs shown so far lets the end prove that none of the refused attempts
        // opened the account form.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(cash, R.id.btn_pay_next);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_cash_count, "0");
        click(cash, R.id.btn_pay_next);
        assertEquals("金额输入有误", ShadowToast.getTextOfLatestToast());
        // 50.01 is one cent above the 50.0 balance, the smallest amount that has to be refused.
        type(cash, R.id.et_cash_count, "50.01");
        click(cash, R.id.btn_pay_next);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(server.store.rows("WithdrawCash").isEmpty());
    }

    @Test
    public void aLonePointIsNoAmount() throws Exception {
        logIn("13800000001", "123456");
        CashActivity cash = cash();
        // A lone point is not read as zero: the withdrawal screen calls it a wrong amount, while
        // the top-up screen treats it as no amount at all.
        type(cash, R.id.et_cash_count, ".");
        click(cash, R.id.btn_pay_next);
        assertEquals("金额输入有误", ShadowToast.getTextOfLatestToast());
        topUp(".");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalHistory() throws Exception {
        logIn("13800000001", "123456");
        JsonObject w = new JsonObject();
        w.addProperty("MemberID", "1");
        w.addProperty("MemberName", "zhangsan");
        w.addProperty("Name", "张三");
        w.addProperty("Account", "wx-zhangsan");
        w.addProperty("Type", "微信");
        w.addProperty("Money", 12.5);
        w.addProperty("Statu", 0);
        // The withdrawal row is written straight into the server's store with Statu 0, without
        // going through the app.
        server.store.add("WithdrawCash", "ID", "CreateTime", w);
        // The balance already drops by the seeded withdrawal: 50 − 12.5 = 37.5.
        PayBagActivity wallet = wallet("¥37.5");
        click(wallet, R.id.tv_get_recode);
        RecordCashListActivity records = next(wallet);
        ListView list = (ListView) records.findViewById(R.id.list_view_company_news);
        // The list fills after a server answer, so the test waits for exactly one entry before
        // reading it.
        waitFor(() -> count(list) == 1);
        row(list, R.id.tv_money, "金额：12.5");
        assertEquals("账户：wx-zhangsan", ((TextView) row(list, R.id.tv_money, "金额：12.5").findViewById(R.id.tv_account)).getText().toString());
    }
}
