/*
 * Follows the call-robot recordings from seeded client 1's page: picks the recordings entry in its
 * title-bar menu, then builds the list and detail screens by hand from the intents each previous
 * screen started. The detail's player length depends on Robolectric's ShadowMediaPlayer, which
 * must be told the recording's duration before the detail is built. Finally it runs the list's
 * filters and expects the one seeded recording to stay.
 */
package com.zallerio.superschool.client;

import android.content.Intent;
import android.widget.ListView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.client.ClientCallRobotDetailActivity;
import com.zallerio.superschool.activity.total.TotalCallRobotListActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Call-robot recordings: the client page's menu opens the client's recordings, a row its detail; the filters find them. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordingsTest extends ClientScreensTest {

    @Test
    public void clientMenuOpensItsRecordingsAndOneRecording() throws Exception {
        App.getInstance().saveClientID(1);
        ClientDetailActivity page = open(ClientDetailActivity.class);
        waitForText(page, "王小明");
        choose(page, R.id.relative_client_title_bar_add, "录音记录");
        Intent list = waitForStart(page);
        assertEquals(TotalCallRobotListActivity.class.getName(), list.getComponent().getClassName());
        // The list is started with the client's id as the int extra "customerId"; 0 is only the
        // default used when the extra is missing.
        assertEquals(1, list.getIntExtra("customerId", 0));

        TotalCallRobotListActivity recordings = Robolectric.buildActivity(TotalCallRobotListActivity.class, list).setup().get();
        waitForText(recordings, "已接通");
        ListView rows = (ListView) recordings.findViewById(R.id.list_view_total_callrobot);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent one = waitForStart(recordings);
        assertEquals(ClientCallRobotDetailActivity.class.getName(), one.getComponent().getClassName());

        // The phone's media player is the host's: it is told how long the recording plays, which the server hands back.
        String recording = "http://127.0.0.1:" + server.getPort() + "/Upload/call1.mp3";
        // Reads the recording over HTTP from the test server and expects the seeded file's exact
        // bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/seed/files/call1.mp3")), get(recording));
        // The media info must be registered before the detail is built; a duration of 65000 ms is
        // shown as 65, so the length field counts whole seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(65000, 0));
        ClientCallRobotDetailActivity detail = Robolectric.buildActivity(ClientCallRobotDetailActivity.class, one).setup().get();
        waitFor(() -> text(detail, R.id.tv_callrobot_detail_name).equals("王小明"));
        assertEquals("13900000001", text(detail, R.id.tv_callrobot_detail_phone));
        assertEquals("65", text(detail, R.id.tv_callrobot_detail_length));
        waitForText(detail, "你好，请介绍一下英语课程");

        // the filters send the call state and client type the seeded recordings hold
        choose(recordings, R.id.relative_call_state_total_callrobot, "已接通");
        choose(recordings, R.id.relative_customer_type_total_callrobot, "A类");
        click(recordings, R.id.tv_search_total_callrobot);
        // The chosen filter values match the seeded recording, so the list still holds exactly one
        // row after the search.
        waitFor(() -> rows.getAdapter().getCount() == 1);
    }
}
