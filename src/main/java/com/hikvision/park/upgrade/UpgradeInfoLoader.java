/*
 * Builds an AppUpdateInfo in two ways, and both set the need-update flag by comparing a server
 * version code with the installed app's code. The first parses an XML response with a pull parser;
 * the second queries the HiVersion distribution delegate. fetchAppInfoByBranch sends a GET with
 * the package name, platform 1 and a branch sign, passes the body to parseUpdateInfo, and falls
 * back to an empty no-update record on any failure. Both fetch methods return Observables that do
 * their blocking work only when subscribed, emit one item without calling onComplete, and leave
 * the choice of scheduler to the caller.
 */
package com.hikvision.park.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.cloud.api.bean.AppUpdateInfo;
import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.AppUtils;
import com.hikvision.common.util.SPUtils;

import io.reactivex.Observable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import hik.common.hi.core.function.version.HiVersion;
import hik.common.hi.core.function.version.distribution.DistributionXmlAppInfo;
import hik.common.hi.core.function.version.distribution.HiMobileDistributionPlatformDelegate;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 版本升级工具类
 */

public class UpgradeInfoLoader {

    /**
     * 从输入流中提取升级信息
     */
    public static AppUpdateInfo parseUpdateInfo(InputStream is, Context context) throws Throwable {
        // A fresh parser's first event is START_DOCUMENT, so the loop's first pass creates
        // updateInfo before any START_TAG can write to it.
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(is, "UTF-8");
        int eventType = xmlPullParser.getEventType();
        String tagName;
        AppUpdateInfo updateInfo = null;
        // Each START_TAG is matched by name and its text is read with nextText, which advances to
        // the matching END_TAG; tags with other names are passed over.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    tagName = xmlPullParser.getName();
                    if (TextUtils.equals("Status", tagName)) {
                        String status = xmlPullParser.nextText();
                        // Any status text other than 200 stops parsing and returns null, which
                        // fetchAppInfoByBranch turns into a no-update record; fields read before
                        // the Status tag are discarded.
                        if (!TextUtils.equals(status, "200")) {/*请求非正确状态*/
                            return null;
                        }
                        updateInfo.setApkSize(String.valueOf(is.available()));
                    }
                    if (TextUtils.equals("VersionCode", tagName)) {
                        updateInfo.setVersionCode(xmlPullParser.nextText());
                        // Integer.parseInt throws on non-numeric text, and the exception leaves
                        // this method; for example, server code 120 against installed 118 sets
                        // needUpdate, while an equal or lower code leaves the flag unset.
                        int versionCode = Integer.parseInt(updateInfo.getVersionCode());
                        int localVersionCode = AppUtils.getVersionCode(context);
                        if (versionCode > localVersionCode) {
                            updateInfo.setNeedUpdate(true);
                        }
                    } else if (TextUtils.equals("VersionName", tagName)) {
                        updateInfo.setVersionName(xmlPullParser.nextText());
                    } else if (TextUtils.equals("Address", tagName)) {
                        updateInfo.setDownloadUrl(xmlPullParser.nextText());
                    } else if (TextUtils.equals("PlugfileMD5", tagName)) {
                        updateInfo.setApkMd5(xmlPullParser.nextText());
                    } else if (TextUtils.equals("UpdateInfo", tagName)) {
                        updateInfo.setUpdateLog(xmlPullParser.nextText());
                    } else if (TextUtils.equals("DisplayName", tagName)) {
                        updateInfo.setApkName(xmlPullParser.nextText());
                    } else if (TextUtils.equals("minVersionCode", tagName)) {
                        String minVersionCode = xmlPullParser.nextText();
                        // Only presence matters: any non-empty minVersionCode, whatever its value,
                        // marks the update as forced (1), and an empty tag gives 0; if the tag is
                        // absent, isForce is never set.
                        updateInfo.setIsForce(TextUtils.isEmpty(minVersionCode) ? 0 : 1);
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    updateInfo = new AppUpdateInfo();
                    break;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // Returns null only when the Status check fails, so a response with no Status tag still
        // returns the filled record.
        return updateInfo;
    }

    public static Observable<AppUpdateInfo> fetchLatestVersion(Context context){
        // The installed version name is read once, when the Observable is built, not on each
        // subscription.
        String currentVersionName = AppUtils.getVersionName(context);
        HiVersion hiVersion = HiVersion.getInstance();
        // Sets the delegate on the shared HiVersion instance on every call, before the lambda
        // runs.
        hiVersion.setVersionDelegate(new HiMobileDistributionPlatformDelegate());
        return Observable.create(emitter -> {
            String latestVersionName = hiVersion.getLatestVersion();
            // The name comparison only decides whether details are fetched; the flag that is
            // emitted comes from the numeric version codes.
            boolean isNeedUpgrade = hiVersion.isNeedUpgrade(currentVersionName, latestVersionName);
            PLog.d("latest version : " + latestVersionName + ", current version : "
                    + currentVersionName + ",is need upgrade: " + isNeedUpgrade);

            AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
            appUpdateInfo.setNeedUpdate(false);
            if (isNeedUpgrade) {
                DistributionXmlAppInfo info = hiVersion.getLatestVersionInfo();
                if (info != null) {
                    // For example, if the names differ but info.versionCode equals the installed
                    // code, needUpdate stays false while the other fields are still filled.
                    appUpdateInfo.setNeedUpdate(info.versionCode > AppUtils.getVersionCode(context));
                    appUpdateInfo.setApkMd5(info.plugfileMD5);
                    appUpdateInfo.setApkName(info.displayName);
                    appUpdateInfo.setDownloadUrl(info.address);
                    appUpdateInfo.setUpdateLog(info.updateInfo);
                    appUpdateInfo.setIsForce(TextUtils.isEmpty(info.minVersionCode) ? 0 : 1);
                    appUpdateInfo.setVersionCode(String.valueOf(info.versionCode));
                    appUpdateInfo.setVersionName(info.versionName);
                }
            }
            emitter.onNext(appUpdateInfo);
        });
    }

    public static Observable<AppUpdateInfo> fetchAppInfoByBranch(Context context, String branchSign) {
        return Observable.create(emitter -> {
            AppUpdateInfo info = new AppUpdateInfo();
            info.setNeedUpdate(false);
            AppUpdateInfo tmpAppUpdateInfo = null;
            OkHttpClient client = new OkHttpClient();
            // The base URL comes from the APP_PLATFORM_URL preference, with a built-in default,
            // and must end with a slash because the path is appended by string concatenation.
            HttpUrl.Builder builder = HttpUrl.get(SPUtils.get(context, "APP_PLATFORM_URL",
                    "https://www.app-platform.example/") + "api/1.0/exportApp")
                    .newBuilder();
            builder.addQueryParameter("appID", context.getPackageName());
            builder.addQueryParameter("platform", "1");
            builder.addQueryParameter("branchSign", branchSign);
            Request.Builder reqBuilder = new Request.Builder()
                    .url(builder.build())
                    .get();
            // Try-with-resources closes the response after parsing; any throwable, such as a
            // network error, a null body or a bad version code, is caught and only printed.
            try (Response response = client.newCall(reqBuilder.build()).execute()) {
                ResponseBody responseBody = response.body();
                tmpAppUpdateInfo = parseUpdateInfo(responseBody.byteStream(), context);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
            // Falling back to the prepared record with needUpdate false means subscribers always
            // get exactly one item and never an error from this path.
            if (tmpAppUpdateInfo == null) {
                tmpAppUpdateInfo = info;
            }
            emitter.onNext(tmpAppUpdateInfo);
        });
    }

}
