package com.obtario.xbullcommunity.thirdparty;

import com.lanlevio.http.HttpUtil2;
import com.lanlevio.listenerInterface.MessageListener;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.thirdparty.weather.Weather;
import com.reason.UcsReason;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtil2Test {
    @ClassRule
    public static StandIn standIn = new StandIn();
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void getJsonReadsTheAnswer() throws Exception {
        // The city is URL-encoded as UTF-8 because it is not ASCII.
        JSONObject json = HttpUtil2.getJson(Weather.WEATHER_SERVICE + "?city=" + URLEncoder.encode("深圳", "UTF-8"), "");
        assertEquals("ok", json.getJSONArray("HeWeather data service 3.0").getJSONObject(0).getString("status"));
    }

    @Test
    public void downloadFileWritesTheFileAndReportsProgress() throws Exception {
        File file = new File(dir.getRoot(), "header.png");
        List<Integer> progress = new ArrayList<>();
        HttpUtil2.downloadFile("http://www.community.example/img/header_440300.png", file.getPath(), "1", new MessageListener() {
            @Override
            public void onDownloadAttachedProgress(String id, String savePath, int totalKb, int doneKb) {
                progress.add(doneKb);
            }

            @Override
            public void onReceiveUcsMessage(UcsReason reason, Object message) {
                throw new AssertionError("download failed");
            }
        }).join(10000);
        // In the PNG signature, bytes 1 to 3 spell PNG after one leading byte, so this shows that
        // the saved file is a PNG image.
        assertEquals("PNG", new String(Files.readAllBytes(file.toPath()), 1, 3, "US-ASCII"));
        // The listener must have fired at least once, and the last doneKb it reported must be 1.
        assertTrue(!progress.isEmpty() && progress.get(progress.size() - 1) == 1);
    }

    @Test
    public void uploadFilesPostsEachFile() throws Exception {
        File file = dir.newFile("photo.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        HashMap<String, ArrayList<File>> params = new HashMap<>();
        params.put("file", files);
        // the Apache client ignores the JVM proxy, so the setting names this machine's stand-in
        JSONObject answer = new JSONObject(HttpUtil2.uploadFiles("http://127.0.0.1:" + StandIn.PORT + "/community/upload", params, null));
        String url = answer.getJSONObject("result").getJSONArray("urls").getString(0);
        assertTrue(url.endsWith("photo.jpg"));
    }
}
