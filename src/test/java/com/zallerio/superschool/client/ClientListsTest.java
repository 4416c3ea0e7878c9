package com.zallerio.superschool.client;

import android.widget.ListView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.MyBusinessClientListActivity;
import com.zallerio.superschool.activity.client.MyProductClientListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** zhangsan's industry and product clients, filtered by a field and sorted. */
@RunWith(RobolectricTestRunner.class)
public class ClientListsTest extends ClientScreensTest {

    @Test
    public void industryClientsFilteredAndSorted() throws Exception {
        MyBusinessClientListActivity list = open(MyBusinessClientListActivity.class);
        waitForText(list, "李红");
        ListView rows = (ListView) list.findViewById(R.id.list_view_client_special);
        assertEquals(3, rows.getAdapter().getCount()); // with 孙丽 of the client-services seed
        // The excluded client must appear nowhere in the whole decor view, not only in the list.
        assertNull(find(list.getWindow().getDecorView(), "赵强"));

        choose(list, R.id.relative_client_sort_special, "录入时间-从近到远");
        // Choosing a sort reloads the rows asynchronously, so the test polls until the count is
        // back at three and the expected name is first.
        waitFor(() -> rows.getAdapter().getCount() == 3 && "李红".equals(((com.zallerio.superschool.bean.ClientResource) rows.getAdapter().getItem(0)).getName()));

        choose(list, R.id.relative_client_list_type_special, "公司地址");
        choose(list, R.id.relative_client_list_type_level_special, "包含");
        // The filter field and the contains mode are chosen first; the typed text applies only
        // once the search view is clicked.
        type(list, R.id.edit_text_title_search_client_list_special, "北京");
        click(list, R.id.relative_client_list_search_special);
        // Filtering on company address containing the typed text narrows the three rows to one.
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals("王小明", ((com.zallerio.superschool.bean.ClientResource) rows.getAdapter().getItem(0)).getName());
    }

    @Test
    public void productClientsAreThoseWithAProduct() throws Exception {
        MyProductClientListActivity list = open(MyProductClientListActivity.class);
        waitForText(list, "王小明");
        ListView rows = (ListView) list.findViewById(R.id.list_view_client_special);
        assertEquals(1, rows.getAdapter().getCount());
    }
}
