/*
 * Downloads a new APK with the system DownloadManager and opens the installer when the file is
 * ready. startDown() first reuses temp.apk in the public Downloads folder if its version code
 * matches and its signature check passes. Otherwise it deletes the file, registers two receivers,
 * and enqueues a download unless the task whose id is stored in MMKV is still paused, pending or
 * running. DownloadReceiver acts only on completion of that stored id, installs on success and
 * resets the id to 0. installApk() unregisters both receivers after starting the installer.
 */
package com.rensarix.ysyp.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.bean.Version;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class AppUpgradeManager {

    /**
     * Serves both as the reuse check's file name and as the download destination, so each new
     * download replaces the old file.
     */
    private String apkName = "temp.apk";

    /**
     * Created lazily in startDown(); DownloadReceiver returns early while it is null.
     */
    private DownloadManager downloader;

    /**
     * The application context is kept instead of the caller's, since the receivers are registered
     * on it and it outlives an activity.
     */
    private Context appContext;
    private Version latestVersion;

    private NotificationClickReceiver mNotificationClickReceiver;
    private DownloadReceiver mDownloaderReceiver;
    /**
     * Set by startDown(); installApk() refuses to run while it is empty.
     */
    private String downloadApkPath;

    private static volatile AppUpgradeManager sAppUpgradeManager;

    public AppUpgradeManager(Context context, Version version) {
        appContext = context.getApplicationContext();
        latestVersion = version;
    }

    public void startDown() {
        String apkSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The separator is added only when missing. For example, /storage/emulated/0/Download
        // becomes /storage/emulated/0/Download/temp.apk.
        downloadApkPath = (apkSavePath.endsWith(File.separator) ? apkSavePath : (apkSavePath + File.separator)) + apkName;

        if (new File(downloadApkPath).exists()) {
            PackageManager pm = appContext.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(downloadApkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                // Both the version code and the signature must match. A file left from an older
                // update, or one signed by someone else, falls through and is deleted below.
                if (latestVersion.getCode() == info.versionCode && isSignedAsThisApp(downloadApkPath)) {
                    installApk();
                    return;
                }
            }
        }

        File existedApkFile = new File(downloadApkPath);
        if (existedApkFile.exists()) {
            // Removed so the new download can be written under the same name.
            existedApkFile.delete();
        }

        if (downloader == null) {
            downloader = (DownloadManager) appContext
                    .getSystemService(Context.DOWNLOAD_SERVICE);
        }

        // Registered on the application context so completion and click broadcasts still arrive
        // after the calling screen closes.
        mDownloaderReceiver = new DownloadReceiver();
        mNotificationClickReceiver = new NotificationClickReceiver();
        appContext.registerReceiver(mDownloaderReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        appContext.registerReceiver(mNotificationClickReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

        DownloadManager.Query query = new DownloadManager.Query();
        // The id saved by the last enqueue is looked up so that a download still in progress is
        // not started twice.
        query.setFilterById(MMKVUtil.getLong(AppConstant.SP_KEY.DOWNLOAD_TASK_ID, 0));
        Cursor c = downloader.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Only paused, pending and running count as in progress. Successful or failed tasks
            // fall through, and a fresh download is enqueued.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    // The cursor is closed on this early return as well as after the switch.
                    c.close();
                    Toast.makeText(appContext, "更新任务已在后台进行中，无需重复下载", Toast.LENGTH_LONG).show();
                    return;
            }
        }
        c.close();

        //开始下载
        Uri resource = Uri.parse(latestVersion.getDownloadUrl());
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows during the download and stays after completion, so a click can
        // reach NotificationClickReceiver.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置下载通知标题
        request.setTitle("下载最新版本:" + latestVersion.getName());

        //构建下载进度UI
        request.setDescription(Html.fromHtml(latestVersion.getDesc() == null ? "" : latestVersion.getDesc()));
        //构建下载文件存放位置
        // The destination is set only when external storage is mounted, and it matches the path
        // checked above.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        }

        // The enqueue id is saved so that both receivers and a later startDown() can recognise
        // this download.
        MMKVUtil.saveLong(AppConstant.SP_KEY.DOWNLOAD_TASK_ID, downloader.enqueue(request));
    }

    //完成更新
    private void installApk() {
        if(TextUtils.isEmpty(downloadApkPath)){
            Toast.makeText(appContext, "APP安装文件不存在或已损坏", Toast.LENGTH_LONG).show();
            return;
        }
        File file = new File(Uri.parse(downloadApkPath).getPath());
        if (!file.exists()) {
            Toast.makeText(appContext, "APP安装文件不存在或已损坏", Toast.LENGTH_LONG).show();
            return;
        }
        // Checked again here because this method also runs straight after a fresh download
        // completes, which skips the reuse check.
        if (!isSignedAsThisApp(file.getAbsolutePath())) {
            Toast.makeText(appContext, "APP安装文件不存在或已损坏", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent();
        //执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        Uri resource;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String packageName = appContext.getPackageName();
            resource = FileProvider.getUriForFile(appContext, packageName + ".updateFileProvider", file);
        } else {
            resource = Uri.fromFile(file);
        }

        //执行的数据类型
        intent.setDataAndType(resource, "application/vnd.android.package-archive");
        appContext.startActivity(intent);

        // Unregistered only after the installer starts, and forgotten then, so each receiver is
        // unregistered at most once per registration.
        if (mDownloaderReceiver != null) {
            appContext.unregisterReceiver(mDownloaderReceiver);
            mDownloaderReceiver = null;
        }

        if (mNotificationClickReceiver != null) {
            appContext.unregisterReceiver(mNotificationClickReceiver);
            mNotificationClickReceiver = null;
        }
    }

    /**
     * Returns true only when the archive declares this app's package name and its set of signing
     * certificates equals the installed app's. Any missing data or exception gives false, and
     * comparing as sets ignores order and duplicates.
     */
    private boolean isSignedAsThisApp(String apkPath) {
        try {
            PackageManager pm = appContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!appContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the system downloads list when the clicked ids include the stored download id, or when
     * the broadcast carries no ids. Clicks on other downloads are ignored.
     */
    public class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long[] downloadIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            long downloadingId = MMKVUtil.getLong(AppConstant.SP_KEY.DOWNLOAD_TASK_ID, 0);
            if (downloadIds != null && downloadIds.length > 0) {
                boolean isThisDownload = false;
                for (long id : downloadIds) {
                    if (id == downloadingId) {
                        isThisDownload = true;
                        break;
                    }
                }
                if (isThisDownload) {
                    openDownloadsPage(appContext);
                }
            } else {
                openDownloadsPage(appContext);
            }
        }

        private void openDownloadsPage(Context context) {
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // NEW_TASK is required because the application context, not an activity, starts this
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (downloader == null) {
                return;
            }

            long downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);

            long downloadingId = MMKVUtil.getLong(AppConstant.SP_KEY.DOWNLOAD_TASK_ID, 0);

            // Broadcasts for other downloads are ignored. Because the stored id is reset to 0
            // after handling, a repeated broadcast for the same id is ignored too.
            if (downloadId != downloadingId) {
                return;
            }

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadingId);
            Cursor cur = downloader.query(query);
            if (!cur.moveToFirst()) {
                cur.close();
                return;
            }

            int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
            if (DownloadManager.STATUS_SUCCESSFUL == cur
                    .getInt(columnIndex)) {
                installApk();
            } else {
                Toast.makeText(appContext, "下载App最新版本失败!", Toast.LENGTH_LONG).show();
            }
            //释放下载标识符
            MMKVUtil.saveLong(AppConstant.SP_KEY.DOWNLOAD_TASK_ID, 0);
            cur.close();
        }
    }
}
