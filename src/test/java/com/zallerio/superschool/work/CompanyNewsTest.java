/*
 * Logs in as the first staff account and checks the company news list: the unread marker on each
 * row, that opening a news page clears that marker, the row sort number, and a keyword search that
 * runs after the screen's delay. A row click saves the news id in the App singleton, which the
 * detail screen then loads. The reminder test only checks the page title.
 */
package com.zallerio.superschool.work;

import android.view.View;
import android.widget.ListView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.CompanyNewsActivity;
import com.zallerio.superschool.activity.work.CompanyNewsDetailsActivity;
import com.zallerio.superschool.activity.work.WorkReminderActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The company news list, its search and a news page, which marks the news read; the work reminder page. */
@RunWith(RobolectricTestRunner.class)
public class CompanyNewsTest extends WorkScreenTest {

    @Test
    public void newsListSearchAndDetail() throws Exception {
        logIn("13800000001", "123456");
        CompanyNewsActivity list = open(CompanyNewsActivity.class);
        ListView news = (ListView) list.findViewById(R.id.list_view_company_news);
        waitFor(() -> rows(news) == 2);
        assertEquals("新产品上市", rowText(news, 0, R.id.text_view_item_news_title));
        // The newest news item is unread for this account, and the older one has already been
        // read.
        assertEquals(View.VISIBLE, row(news, 0).findViewById(R.id.text_view_item_news_no_read).getVisibility());
        assertEquals(View.INVISIBLE, row(news, 1).findViewById(R.id.text_view_item_news_no_read).getVisibility());

        clickRow(news, 0);
        assertEquals(CompanyNewsDetailsActivity.class.getName(), waitForStart(list).getComponent().getClassName());
        // The row click saves id 2, which the detail screen opened next loads.
        assertEquals(2, App.getInstance().getNewsID());
        // The detail is opened directly rather than from the recorded intent, relying on the saved
        // id.
        CompanyNewsDetailsActivity detail = open(CompanyNewsDetailsActivity.class);
        waitFor(() -> "新产品上市".equals(text(detail, R.id.text_view_news_detail_title)));
        assertEquals("王五", text(detail, R.id.text_view_news_detail_add_person));

        CompanyNewsActivity again = open(CompanyNewsActivity.class);
        ListView read = (ListView) again.findViewById(R.id.list_view_company_news);
        waitFor(() -> rows(read) == 2);
        // Reading the page marked the news read on the server, so the reloaded list hides its
        // marker.
        assertEquals(View.INVISIBLE, row(read, 0).findViewById(R.id.text_view_item_news_no_read).getVisibility());
        assertEquals("1", rowText(read, 0, R.id.text_view_item_news_sort));
        type(again, R.id.edit_text_common, "年会");
        // Advances the main looper's clock three seconds so that delayed work scheduled by the
        // typed text can run before the wait.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> rows(read) == 1);
        assertEquals("公司年会通知", rowText(read, 0, R.id.text_view_item_news_title));
    }

    @Test
    public void workReminderPageShowsItsTitle() throws Exception {
        logIn("13800000001", "123456");
        WorkReminderActivity reminders = open(WorkReminderActivity.class);
        assertEquals("工作提醒", text(reminders, R.id.text_view_screen_title_middle));
    }
}
