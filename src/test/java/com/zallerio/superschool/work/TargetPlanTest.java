/*
 * Tests the target-plan screens as the first staff account, all in one ordered test: the list
 * shows one seeded plan, the add screen takes an actioner from a pop-up department tree and a
 * month from a pop-up list, the list then shows two plans and filters them, and the edit screen
 * first rejects an empty target and then saves a new one. popupList reopens a pop-up until the
 * server has filled its list, and plans waits for the plan list to reach a given count. Each step
 * depends on the state the one before it left on the server.
 */
package com.zallerio.superschool.work;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.target.AddTargetPlanActivity;
import com.zallerio.superschool.activity.work.target.EditTargetPlanActivity;
import com.zallerio.superschool.activity.work.target.TargetPlanListActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;

import static org.junit.Assert.assertEquals;

/** Target plans listed and filtered, one added for a staff member picked from the department tree, then edited. */
@RunWith(RobolectricTestRunner.class)
public class TargetPlanTest extends WorkScreenTest {

    /** Opens the pop-up once its list has rows (the screen fills it from the server). */
    private static ListView popupList(View opener, int listId) throws InterruptedException {
        // A one-element array lets the lambda keep the list it found, because the lambda cannot
        // assign a local variable.
        ListView[] list = new ListView[1];
        // Each poll either opens the pop-up, or closes an empty one so that the next poll reopens
        // it after the server has answered, or stops once rows are present.
        waitFor(() -> {
            PopupWindow pop = popup();
            if (pop == null) opener.performClick();
            else if (rows(list[0] = listId == 0 ? (ListView) pop.getContentView() : (ListView) pop.getContentView().findViewById(listId)) == 0) pop.dismiss();
            else return true;
            return false;
        });
        // This is the list from the last poll, which had rows.
        return list[0];
    }

    private static ListView plans(TargetPlanListActivity list, int count) throws InterruptedException {
        ListView plans = (ListView) list.findViewById(R.id.list_view_work_target_list);
        // Waits for the exact count, so callers can also wait for a count that drops after
        // filtering.
        waitFor(() -> rows(plans) == count);
        return plans;
    }

    @Test
    public void listFilterAddAndEditTargetPlans() throws Exception {
        logIn("13800000001", "123456");
        TargetPlanListActivity list = open(TargetPlanListActivity.class);
        // The seeded plan has a department, not a person, as its actioner.
        assertEquals("销售部", rowText(plans(list, 1), 0, R.id.text_view_action_people));
        click(list, R.id.text_view_common_client_add);
        assertEquals(AddTargetPlanActivity.class.getName(), waitForStart(list).getComponent().getClassName());

        // Opens a fresh add screen rather than the started intent, so the add screen must not rely
        // on extras.
        AddTargetPlanActivity add = open(AddTargetPlanActivity.class);
        ListView tree = popupList(add.findViewById(R.id.linear_layout_target_actioner), R.id.menulist);
        assertEquals(9, rows(tree)); // 3 departments, 6 staff (sunqi of the clients seed too)
        clickRow(tree, 2);
        assertEquals("张三", text(add, R.id.text_view_target_actioner_add));
        // A listId of 0 means the pop-up's content view is itself the list. Row 2 is the third
        // month, so with rows starting at January the month shows March of the current year in
        // yyyy-MM form.
        clickRow(popupList(add.findViewById(R.id.linear_layout_target_month), 0), 2);
        String march = YearMonth.now().withMonth(3).toString();
        assertEquals(march, text(add, R.id.text_view_target_month_add));
        type(add, R.id.edit_text_target_number, "50");
        type(add, R.id.edit_text_predict_compete_target, "40");
        click(add, R.id.button_target_add_save);
        waitForToast("添加成功");

        TargetPlanListActivity again = open(TargetPlanListActivity.class);
        ListView both = plans(again, 2);
        // The new plan is listed first, ahead of the seeded one.
        assertEquals("张三", rowText(both, 0, R.id.text_view_action_people));
        assertEquals(march, rowText(both, 0, R.id.text_view_month));
        type(again, R.id.edit_text_action_people_target_plan_list, "销售部");
        click(again, R.id.text_view_search_target_list);
        waitFor(() -> rows(both) == 1 && "销售部".equals(rowText(both, 0, R.id.text_view_action_people)));

        type(again, R.id.edit_text_action_people_target_plan_list, "张三");
        // A pull refresh keeps the typed actioner filter, so only the new plan comes back.
        again.setPullData();
        waitFor(() -> rows(both) == 1 && "张三".equals(rowText(both, 0, R.id.text_view_action_people)));
        clickRow(both, 0);
        Intent edit = waitForStart(again);
        // The new plan was stored with id 2, after the seeded plan.
        assertEquals(2, App.getInstance().getTargetPlanId());
        // Builds the editor from the started intent because the plan's values travel in its
        // extras.
        EditTargetPlanActivity editor = Robolectric.buildActivity(EditTargetPlanActivity.class, edit).setup().get();
        assertEquals("50", text(editor, R.id.edit_text_target_number_edit));
        type(editor, R.id.edit_text_target_number_edit, "");
        click(editor, R.id.button_target_edit_save);
        // An empty target number is rejected with a toast before anything is sent.
        waitForToast("请填写目标数目");
        type(editor, R.id.edit_text_target_number_edit, "60");
        click(editor, R.id.button_target_edit_save);
        waitForToast("修改成功");
        // The edited target of 60 shows in the first row of a freshly opened list.
        assertEquals("60", rowText(plans(open(TargetPlanListActivity.class), 2), 0, R.id.text_view_foreast_item));
    }
}
