/*
 * Robolectric tests of the upgrade flow. UpgradeInfoLoader fetches the latest version from the
 * stub server, and its parseUpdateInfo turns a Response XML into an AppUpdateInfo, or null.
 * UpgradeService then either queues a DownloadManager download into the upgrade folder or starts
 * an install intent. Before each test, setUp leaves a fresh application, a shadowed download
 * manager with id 0 already used, and no APK file. The startUpgrade helper runs the service by
 * hand, and tests that call it twice check what changed between the runs.
 */
package com.hikvision.park.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cloud.api.bean.AppUpdateInfo;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.TestSupport;
import com.hikvision.park.common.config.PathConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private Application app;
    /**
     * Shadow of the system DownloadManager, used to read, count and change the status of the
     * queued requests.
     */
    private ShadowDownloadManager downloads;
    /**
     * Path where the 1.0.5 APK is expected in the upgrade folder; tests create it to simulate a
     * finished download.
     */
    private File apk;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.useStubServer(app);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads = shadowOf(dm);
        // Download ids start at 0 here, which the service reads as "none": take 0 for another app.
        dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:1/other.apk")));
        apk = new File(PathConfig.UPGRADE_DIR, "JilinPark-1.0.5.apk");
        apk.getParentFile().mkdirs();
        // mkdirs lets the tests write the file later, and delete makes every test start with no
        // downloaded APK.
        apk.delete();
    }

    @Test
    public void theLatestVersionComesFromThePlatformAndTheDistribution() throws Exception {
        String base = TestSupport.server().baseUrl();
        for (AppUpdateInfo info : new AppUpdateInfo[]{
                UpgradeInfoLoader.fetchAppInfoByBranch(app, "release").blockingFirst(),
                UpgradeInfoLoader.fetchLatestVersion(app).blockingFirst()}) {
            // The release-branch lookup and the latest-version lookup must give identical fields:
            // update needed, code 10005, name 1.0.5, a URL on the stub server, name JilinPark and
            // isForce 0.
            assertEquals("true 10005 1.0.5 " + base + "download/app.apk JilinPark 0",
                    info.isNeedUpdate() + " " + info.getVersionCode() + " " + info.getVersionName()
                            + " " + info.getDownloadUrl() + " " + info.getApkName() + " " + info.getIsForce());
            // 32 characters is the length of an MD5 written in hex.
            assertEquals(32, info.getApkMd5().length());
        }
    }

    @Test
    public void updateRulesAndAFailedLookupMeansNoUpdate() throws Throwable {
        // A Status other than 200 (here 404) makes the parser return null, whatever the version
        // fields hold.
        assertNull(parse("404", 10005, "1"));
        // Traced: code 10004 with an empty minVersionCode gives no update and isForce 0, code 1
        // gives no update, and code 10005 with minVersionCode 1 gives an update with isForce 1.
        AppUpdateInfo same = parse("200", 10004, "");
        assertFalse(same.isNeedUpdate());
        assertEquals(0, same.getIsForce());
        assertFalse(parse("200", 1, "").isNeedUpdate());
        AppUpdateInfo newer = parse("200", 10005, "1");
        assertTrue(newer.isNeedUpdate());
        assertEquals(1, newer.getIsForce());

        assertFalse(UpgradeInfoLoader.fetchAppInfoByBranch(app, "beta").blockingFirst().isNeedUpdate());
        // Pointing the platform URL at an unreachable local port makes the lookup fail, and the
        // loader still emits an info with no update rather than an error.
        SPUtils.put(app, "APP_PLATFORM_URL", "http://127.0.0.1:1/");
        assertFalse(UpgradeInfoLoader.fetchAppInfoByBranch(app, "release").blockingFirst().isNeedUpdate());
    }

    @Test
    public void theApkIsDownloadedIntoTheUpgradeFolderThenInstalled() throws Exception {
        AppUpdateInfo info = UpgradeInfoLoader.fetchAppInfoByBranch(app, "release").blockingFirst();
        startUpgrade(info);
        // The service stores the id of the download it queued under DOWNLOAD_ID; 0 is the default
        // when nothing was stored.
        long id = (long) SPUtils.get(app, "DOWNLOAD_ID", 0L);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals(info.getDownloadUrl(), request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("JilinPark/Upgrade/" + apk.getName()));

        // Copies the bytes the stub server serves into the APK path, standing for a completed
        // download; unlike the next test's file, these are the real served bytes.
        try (InputStream in = new URL(info.getDownloadUrl()).openStream()) {
            Files.copy(in, apk.toPath());
        }
        startUpgrade(info);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        // Two requests: the setUp placeholder and the first download, so the second start
        // installed without queuing again.
        assertEquals(2, downloads.getRequestCount());
    }

    @Test
    public void aWrongApkIsDownloadedAgainUnlessADownloadIsRunning() throws Exception {
        AppUpdateInfo info = UpgradeInfoLoader.fetchAppInfoByBranch(app, "release").blockingFirst();
        Files.write(apk.toPath(), "broken".getBytes(StandardCharsets.UTF_8));
        // The wrong file makes the service queue a download, which gets id 1 because setUp used id
        // 0.
        startUpgrade(info);
        shadowOf(downloads.getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Request 1 is marked successful but the file is still wrong, so this start removes
        // request 1 and queues request 2, whose id replaces the stored one.
        startUpgrade(info);
        assertNull(downloads.getRequest(1));
        assertEquals(2L, SPUtils.get(app, "DOWNLOAD_ID", 0L));

        shadowOf(downloads.getRequest(2)).setStatus(DownloadManager.STATUS_RUNNING);
        // With request 2 running, a further start queues nothing and keeps id 2; the count of 2 is
        // the placeholder plus request 2.
        startUpgrade(info);
        assertEquals(2, downloads.getRequestCount());
        assertEquals(2L, SPUtils.get(app, "DOWNLOAD_ID", 0L));
    }

    private AppUpdateInfo parse(String status, int versionCode, String minVersionCode) throws Throwable {
        // Builds a minimal Response, for example Status 404, VersionCode 10005, minVersionCode 1,
        // and parses it without any network lookup.
        String xml = "<Response><Status>" + status + "</Status><VersionCode>" + versionCode
                + "</VersionCode><minVersionCode>" + minVersionCode + "</minVersionCode></Response>";
        return UpgradeInfoLoader.parseUpdateInfo(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), app);
    }

    /** Starts the upgrade and runs the service with the intent it was started with. */
    private void startUpgrade(AppUpdateInfo info) {
        UpgradeService.startUpgrade(app, info);
        // Robolectric only records started services, so the intent is taken back and the service
        // is created and given one start command (flags 0, startId 1).
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1);
    }
}
