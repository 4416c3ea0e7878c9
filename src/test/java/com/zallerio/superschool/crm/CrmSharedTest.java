package com.zallerio.superschool.crm;

import com.zallerio.superschool.activity.FeedbackActivity;
import com.zallerio.superschool.api.GetUploadHeadImageApi;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.http.HttpManagerPhoto;
import com.zallerio.superschool.login.StandInServerTest;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DateUtils;
import com.zallerio.superschool.util.TimeSetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared pieces the CRM screens rest on: the photo upload and the date rules of their forms. */
@RunWith(RobolectricTestRunner.class)
public class CrmSharedTest extends StandInServerTest {

    @Test
    public void photoUploadReachesServerWithItsBytes() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 0x0D, 0x0A, 0x2D, 0x2D, (byte) 0x80, 0x00, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        // A one-element array lets the anonymous listener hand the entity back, because a local
        // captured by an inner class must be effectively final.
        GetUploadHeadImageEntity[] answer = new GetUploadHeadImageEntity[1];
        GetUploadHeadImageApi api = new GetUploadHeadImageApi(new HttpOnNextListener<GetUploadHeadImageEntity>() {
            @Override
            public void onNext(GetUploadHeadImageEntity entity) {
                answer[0] = entity;
            }
        }, open(FeedbackActivity.class));
        api.setFile(photo);
        api.setUsername("zhangsan");
        api.setStringSign("sign");
        HttpManagerPhoto.getInstance().doHttpDeal(api);
        // The upload answers asynchronously, so the test polls until onNext has filled the holder.
        waitFor(() -> answer[0] != null);
        assertEquals(1, answer[0].getSuccess());
        // The server's UploadFile row for the returned url records where the upload was saved, so
        // reading that file back proves the bytes arrived unchanged.
        String stored = server.store.find("UploadFile", "url", answer[0].getResult()).get("localPath").getAsString();
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(stored)));
    }

    @Test
    public void dateRules() {
        // Month is zero-based, so 0 gives 01 here and 11 gives 12 below, and every field is
        // zero-padded to two digits.
        assertEquals("2018-01-05 08:03:09", TimeSetUtil.getNowTime(2018, 0, 5, 8, 3, 9));
        assertEquals("2018-12", TimeSetUtil.getNowDateYearMonth(2018, 11));
        // Comparison is strict to the minute: one minute later counts as bigger, and equal dates
        // do not.
        assertTrue(DateUtils.isDateOneBigger("2018-03-02 09:00", "2018-03-02 08:59"));
        // An earlier first date is not bigger, even when the second has no time part.
        assertFalse(DateUtils.isDateOneBigger("2018-03-02 08:00", "2018-03-10"));
        assertFalse(DateUtils.isDateOneBiggerDate("2018-03-02", "2018-03-02"));
    }
}
