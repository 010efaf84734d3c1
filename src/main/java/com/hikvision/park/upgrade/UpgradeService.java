/*
 * A started service that makes sure the update apk is on the device and handed to the installer.
 * startUpgrade puts the URL, a file name of the form name-versionName.apk and the expected MD5
 * into the intent. onStartCommand installs a matching file already in the upgrade directory.
 * Otherwise it leaves a pending or running download alone, or removes the stale one, empties the
 * directory and enqueues a new DownloadManager request. The download id is kept in shared
 * preferences under DOWNLOAD_ID between starts, and the service stops itself after every command.
 */
package com.hikvision.park.upgrade;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cloud.api.bean.AppUpdateInfo;
import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.FileUtils;
import com.hikvision.common.util.InstallUtils;
import com.hikvision.common.util.MD5Utils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.common.config.PathConfig;
import com.hikvision.park.jilin.R;

import java.io.File;

public class UpgradeService extends Service {

    /**
     * The system DownloadManager, obtained in onCreate and used to query, remove and enqueue
     * downloads.
     */
    private DownloadManager downloadManager;

    public UpgradeService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        recreateUpgradeDir();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as fatal: it is logged and a RuntimeException is thrown instead
        // of guessing the extras.
        if (intent == null) {
            PLog.e("Upgrade service intent is null");
            throw new RuntimeException("Upgrade service intent is null");
        }
        String downloadUrl = intent.getStringExtra("download_url");
        String apkName = intent.getStringExtra("apk_name");
        String apkMd5 = intent.getStringExtra("apk_md5");
        // The stored file is reused only when its MD5 equals the expected value, so a partial or
        // corrupt file falls through to the download branch.
        if (isApkDownloaded(apkName, apkMd5)) {
            InstallUtils.installApk(this, Uri.parse("file://" + PathConfig.UPGRADE_DIR + apkName));
        } else {
            // An id of 0 means no download has been recorded; for example, a stored id 42 whose
            // status is RUNNING is left alone, while a FAILED or SUCCESSFUL 42 is removed and
            // replaced.
            long downloadApkId = (long) SPUtils.get(getApplicationContext(), "DOWNLOAD_ID", 0L);
            if (0L != downloadApkId && isDownloading(downloadApkId)) {
                PLog.d("Apk is downloading ...");
            } else {
                if (0L != downloadApkId) {
                    downloadManager.remove(downloadApkId);
                }
                // Emptying the directory before enqueueing removes older apks and any file that
                // failed the MD5 check.
                FileUtils.deleteAllChildFiles(new File(PathConfig.UPGRADE_DIR));
                rememberDownload(downloadUrl, apkName);
            }
        }
        // The service stops right after handling one command; an enqueued download carries on
        // inside DownloadManager.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private boolean isDownloading(long downId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);
        Cursor cursor = null;
        boolean isDownloading = false;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // Only PENDING and RUNNING count as in progress; PAUSED, FAILED, SUCCESSFUL, an
                // unknown id or a query exception all give false.
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        isDownloading = true;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            PLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isDownloading;
    }

    public static void startUpgrade(Context context, AppUpdateInfo appUpdateInfo) {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra("download_url", appUpdateInfo.getDownloadUrl());
        // For example, display name Park with version 2.1 gives Park-2.1.apk, the name used both
        // for the download and for the later MD5 check.
        intent.putExtra("apk_name", appUpdateInfo.getApkName() + "-" + appUpdateInfo.getVersionName()
                + ".apk");
        intent.putExtra("apk_md5", appUpdateInfo.getApkMd5());
        context.startService(intent);
    }

    private boolean isApkDownloaded(String apkName, String apkMd5) {
        String path = PathConfig.UPGRADE_DIR + apkName;
        File file = new File(path);
        return file.exists() && TextUtils.equals(apkMd5, MD5Utils.getMD5(file));/*文件存在时校验md5值*/
    }

    private void recreateUpgradeDir() {
        File file = new File(PathConfig.UPGRADE_DIR);
        if (file.exists()) {
            String[] files = file.list();
            if (files != null && files.length > 0) {
                file.delete();
            }
        }
        file.mkdir();
    }

    private void rememberDownload(String downloadUrl, String apkName) {
        // The id is saved only after enqueue returns, so the next start can find the download and
        // query or remove it.
        long downloadApkId = enqueueApkDownload(downloadUrl, apkName);
        SPUtils.put(getApplicationContext(), "DOWNLOAD_ID", downloadApkId);
    }

    private long enqueueApkDownload(String downloadUrl, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);     // 设置下载网络环境
        request.setTitle(getString(R.string.app_update_format, getString(com.hikvision.common.R.string.app_name)));
        request.setDescription(apkName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The download goes under the app's external files directory, in JilinPark/Upgrade/
        // followed by apkName.
        request.setDestinationInExternalFilesDir(this, "JilinPark", "Upgrade/" + apkName);
        return downloadManager.enqueue(request);
    }

}
