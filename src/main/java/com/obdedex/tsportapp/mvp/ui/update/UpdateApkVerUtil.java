/*
 * Decides whether a server version name is newer than the installed one, asks the user to update,
 * and drives the download and install. Once storage permission is granted, autoDownLoad builds a
 * custom notification and starts a DownRunnable. That download uses the callback built in the
 * constructor, which updates the notification and forwards progress to handler. handler shows a
 * non-cancellable progress dialog on its first message and updates it on later ones. nm and
 * notification are filled in only by autoDownLoad, so the callback needs autoDownLoad to have run
 * first.
 */
package com.obdedex.tsportapp.mvp.ui.update;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.UpdateDialog;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateApkVerUtil
{
    /**
     * chooose_mode offers a skip button, while force_mode shows only the update button in a
     * non-cancellable dialog.
     */
    public enum Update_mode{
        chooose_mode,
        force_mode;

    }

    Context context;
    DownRunnable.DownCallBack callBack= null;
    /**
     * The id never changes, so each notify replaces the same entry and cancel removes it.
     */
    int notification_id=201818;
    NotificationManager nm;
    Notification notification;
    /**
     * Message code for a finished download. A progress value of 100 has the same code, so it is
     * shown as finished too.
     */
    private static final  int UPDATE_APK=100;

    private UpdateDialog updateDialog;
    /**
     * Set by the success callback and read by the dialog's install button, so the installer can be
     * opened again from the dialog.
     */
    private String installFilePath;

    /**
     * Built on the looper of the constructing thread. The download callbacks run on DownRunnable's
     * thread and post here, so the dialog changes happen on this thread.
     */
    Handler handler= new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The first message of any kind only creates and shows the dialog with install
            // disabled. That message's progress value is not applied, and later messages update
            // the dialog.
            if (updateDialog == null)
            {
                updateDialog = new UpdateDialog(context);
                updateDialog.setDigShowOneBtn("正在下载中，请勿关闭客户端，耐心等候", "安装", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (!TextUtils.isEmpty(installFilePath))
                        {
                            installApk(installFilePath);
                        }
                    }
                });
                updateDialog.setTvInstallEnable(false);
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.show();
            } else {
                // Example: what 37 sets the bar to 37 and keeps install disabled, while what 100
                // sets the title to done and enables install.
                if (msg.what == UPDATE_APK)
                {
                    updateDialog.setTvTitle("下载完成");
                    updateDialog.setTvInstallEnable(true);
                    updateDialog.setProgressBar(100);
                } else {
                    updateDialog.setTvInstallEnable(false);
                    updateDialog.setProgressBar(msg.what);
                }
            }

        }
    };


    public UpdateApkVerUtil(Context _context){
        this.context = _context;
        intiCallBack();
    }

    private void intiCallBack()
    {
        callBack= new DownRunnable.DownCallBack() {
            @Override
            public void success(String filePath)
            {
                installFilePath = filePath;
                // The status text is set and the notification reposted, then cancelled at once, so
                // a finished download leaves no notification behind.
                notification.contentView.setTextViewText(R.id.tvDownStatus,"下载完成");
                nm.notify(notification_id,notification );
                nm.cancel(notification_id);
                if (handler != null)
                {
                    handler.sendEmptyMessage(UPDATE_APK);
                }

                // Starts the installer right away. The dialog's install button repeats this with
                // installFilePath.
                installApk(filePath);
            }
            @Override
            public void update(String downTips,int position) {

                notification.contentView.setProgressBar(R.id.pb,100,position,false);
                notification.contentView.setTextViewText(R.id.tvDownTips,downTips);
                nm.notify(notification_id,notification);

                if (handler != null)
                {
                    // The percent is sent as the message code, and handler reads that code as the
                    // progress value.
                    handler.sendEmptyMessage(position);
                }

            }

            @Override
            public void cancel() {
                HToast.showShort("您已取消下载");
                // Only the notification is removed; the progress dialog, if it is showing, stays
                // as it is.
                nm.cancel(notification_id);
            }

            @Override
            public void error(String msg) {
                // The notification stays up, showing the error text next to its last progress.
                notification.contentView.setTextViewText(R.id.tvDownStatus,"下载出错,稍后再试");
                nm.notify(notification_id,notification);

            }
        };


    }




    /**
     * Compares the dot-separated parts as integers, pads the shorter name with zeros, and lets the
     * first differing part decide. Example: installed 1.9 against server 1.10 compares 9 with 10
     * and returns true, while 1.2 against 1.2.0 never differs and returns false. A non-numeric
     * part throws NumberFormatException, which is caught and leaves the result false. A null or
     * empty server name also returns false.
     */
    public boolean hasNewApp(String serverVersionName)
    {
        boolean hasNew= false;
        if(!TextUtils.isEmpty(serverVersionName)){
            String currentVername= DeviceUtils.getVersionName(context);

            try {
                String[] currentParts=currentVername.split("\\.");
                String[] serverParts=serverVersionName.split("\\.");
                for (int i = 0; i < Math.max(currentParts.length, serverParts.length); i++) {
                    int currentVerInt=i < currentParts.length ? Integer.valueOf(currentParts[i]) : 0;
                    int serverVerInt=i < serverParts.length ? Integer.valueOf(serverParts[i]) : 0;
                    if (serverVerInt != currentVerInt) {
                        hasNew= serverVerInt > currentVerInt;
                        break;
                    }
                }
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }
        }
        return hasNew;
    }


    /**
     *
     * @param appUrl：可下载的apk 地址
     * @param versionDesc：可下载的版本描述
     * @param updateMode：更新策略（选择或强制）
     *
     */
    public void showUpdateDialog(final String appUrl,String versionDesc,Update_mode updateMode)
    {
        // Force mode shows a single-button dialog that cannot be cancelled, so the update button
        // is the only way out.
        if (updateMode== Update_mode.force_mode) {

            // The application-wide flag is set before either dialog shows. Only the choose-mode
            // path clears it, and only after a granted download has started.
            WEApplication.instance.setShowOfUpdateDialog(true);
            final ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setDigShowOneBtn("版本升级", versionDesc, "马上更新",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            RxPermissions rxPermissions = new RxPermissions((Activity) context);
                            rxPermissions
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(@NonNull Disposable d)
                                        {

                                        }
                                        @Override
                                        public void onNext(@NonNull Boolean aBoolean)
                                        {
                                        if (aBoolean)
                                        {
                                            // The download starts only once permission is granted.
                                            // A refusal shows a toast, and nothing is downloaded.
                                            autoDownLoad(appUrl,callBack);
                                        } else {
                                            HToast.showShort("读取内存卡权限被拒绝");
                                            confirmDialog.dismiss();
                                        }

                                        }
                                        @Override
                                        public void onError(@NonNull Throwable e) {
                                        }
                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            // The dialog is dismissed here whatever the permission outcome.
                            confirmDialog.dismiss();
                        }
                    });
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }else {


            WEApplication.instance.setShowOfUpdateDialog(true);


            final ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setDigViewTxt("版本升级", versionDesc, "马上更新","下次再说");
            confirmDialog.setCancelable(false);

            confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener()
            {
                @Override
                public void onSure()
                {

                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d)
                                {

                                }
                                @Override
                                public void onNext(@NonNull Boolean aBoolean)
                                {
                                    if (aBoolean)
                                    {
                                        autoDownLoad(appUrl,callBack);
                                        WEApplication.instance.setShowOfUpdateDialog(false);
                                    } else {
                                        HToast.showShort("读取内存卡权限被拒绝");
                                        confirmDialog.dismiss();
                                    }

                                }
                                @Override
                                public void onError(@NonNull Throwable e) {
                                }
                                @Override
                                public void onComplete() {

                                }
                            });


                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }


    /**
     * 系统通知
     */
    private boolean autoDownLoad(String appUrl,DownRunnable.DownCallBack callBack){
        // Clears the cancel flag first, so a removal left over from an earlier download cannot
        // stop this one at its first chunk.
        DownRunnable.noticationClose= false;
        nm= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE) ;
        notification= new Notification(R.mipmap.ic_app_launcher,"",System.currentTimeMillis());
        HToast.showShort("开始下载");

        notification.contentView=new RemoteViews(context.getPackageName(), R.layout.notification_download_app);
        notification.contentView.setProgressBar(R.id.pb,100,0,false);

        // The notification's content intent targets the class of context itself.
        Intent notificationIntent=new Intent(context,context.getClass());
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,notificationIntent, 0);
        notification.contentIntent = contentIntent;

        Intent clickIntent = new Intent(context , NotificationReceiver. class );
        clickIntent.setAction("click" );
        clickIntent.putExtra ("action", 0);
        // The click and delete intents share request code 0 but have different actions, so they
        // give two separate PendingIntents and neither overwrites the other.
        PendingIntent broadIntent = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
        notification.contentView.setOnClickPendingIntent (R.id. rlNotiMain, broadIntent );

        Intent deleteIntent = new Intent(context, NotificationReceiver.class );
        deleteIntent.setAction ( "delete" );
        deleteIntent.putExtra ("action", 1);
        notification.deleteIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, 0 );

        notification.contentView.setTextViewText(R.id.tvTitle,context.getResources().getString(R.string.app_name));
        // The notification shows the start time as hours and minutes.
        SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("HH:mm");
        String    date    =    sDateFormat.format(new java.util.Date());
        notification.contentView.setTextViewText(R.id.tvDownTime,date);

        nm.notify(notification_id,notification );
        // No reference to the thread is kept. The shared noticationClose flag is the way to stop
        // it.
        DownRunnable downRunnable= new DownRunnable(appUrl,callBack);
        downRunnable.start();
        // Always returns false, and both callers here ignore the result.
        return false;
    }




    private void installApk(String fileName){
        File file = new File(fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N, file URIs can't be handed to other apps, so a FileProvider content URI
        // with read permission is used. The authority must match a provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "net.xinhuamm.feigeyuxin.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Older versions get a plain file URI, and NEW_TASK lets the installer start from a
            // context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }





}
