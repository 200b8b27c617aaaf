/*
 * Runs the service for real on its background thread and waits for it to stop itself. The shared
 * static lists are checked afterwards and cleared after each test, so results do not leak between
 * tests.
 */
package com.jaldevik.autocutimagecopy.Exit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MoreAppDownloadServiceTest {
    /**
     * Body the local server sends; changing it between downloads lets one test check both a good
     * and a bad answer against the same server.
     */
    private byte[] answer;

    /**
     * The lists are static and outlive a test, so clearing them keeps one test's data out of the
     * next.
     */
    @After
    public void clearLists() {
        CommonArray.Cross_platform_data.clear();
        CommonArray.allHotAppDataBens.clear();
        CommonArray.Accountwise_App.clear();
    }

    private void download() throws InterruptedException {
        MoreAppDownloadService service = Robolectric.buildService(MoreAppDownloadService.class).create().startCommand(0, 1).get();
        // Polls every 50 ms for at most 100 rounds, about 5 s, until the background thread reaches
        // stopSelf.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The swap is posted to the main looper and runs only when the test idles it. Without
        // this, the lists would still show their old contents.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void unreachableServerLeavesTheListsEmpty() throws Exception {
        // No server is started here, so the download fails and the lists keep their starting
        // emptiness.
        download();
        assertEquals(0, CommonArray.Cross_platform_data.size() + CommonArray.allHotAppDataBens.size() + CommonArray.Accountwise_App.size());
    }

    @Test
    public void fillsTheListsFromTheServerAndKeepsThemWhenItAnswersNonsense() throws Exception {
        // Serves the body held in answer at localhost port 8089, path /more_apps.json, for as long
        // as the try block runs.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/more_apps.json", exchange -> {
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            answer = Files.readAllBytes(Paths.get("stubs/more_apps.json"));
            download();
            // The second answer is not JSON, so the service throws before posting anything, and
            // the counts below still come from the first download.
            answer = "nonsense".getBytes();
            download();
        } finally {
            server.stop(0);
        }
        // 2, 3 and 2 are the entry counts in stubs/more_apps.json; the second Accountwise entry is
        // checked field by field.
        assertEquals(2, CommonArray.Cross_platform_data.size());
        assertEquals(3, CommonArray.allHotAppDataBens.size());
        assertEquals(2, CommonArray.Accountwise_App.size());
        assertEquals("Face Swap", CommonArray.Accountwise_App.get(1).getAppName());
        assertEquals("https://example.com/apps/swap", CommonArray.Accountwise_App.get(1).getAppUrl());
        assertEquals("swap.png", CommonArray.Accountwise_App.get(1).getAppImage());
    }
}
