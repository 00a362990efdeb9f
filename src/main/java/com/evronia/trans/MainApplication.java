/*
 * Sets up the app's services only in its main process: shared singletons, the session store, ads,
 * push messaging, the MP3 native library and billing. onCreate runs each init in sequence.
 * getBillingDataSource exposes the billing instance, which the app open ad manager reads when the
 * app returns to the foreground.
 */
package com.evronia.trans;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.AppContextHolder;
import app.AppStateManager;

import com.evronia.trans.ads.AppOpenAdManager;
import com.evronia.trans.bill.BillingDataSource;
import com.evronia.trans.db.SessionStore;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lm1391058.audiolame.MP3Lame;

import java.util.List;

public class MainApplication extends Application {

    private BillingDataSource billingDataSource;
    @Override
    public void onCreate() {
        super.onCreate();

        // Other processes of the same app also run onCreate; returning here keeps them from
        // initializing any of these services.
        if (!isMainProcess()) return;

        AppContextHolder.getInstance().init(this);
        AppStateManager.getInstance().init(this);

        SessionStore.init(this);
        // Ads are set up before billingDataSource is assigned on the last line, so
        // getBillingDataSource returns null until onCreate completes.
        initAds();
        initFirebaseMessaging();
        initAudioLame();
        initDeferred();
        billingDataSource = BillingDataSource.getInstance(this);
    }

    private void initAds() {
        // Any exception from ad setup is printed and swallowed, so the remaining init steps still
        // run.
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
            AppOpenAdManager.getInstance().init(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initDeferred() {
    }

    private void initAudioLame(){
        // 在App載入時初始化，而不是在需要使用到時才初始化
        MP3Lame.mp3init(100);
        // Each native entry point is called once with the package name bytes, between mp3init and
        // mp3finish.
        MP3Lame.mp3decode("mp3decode",getPackageName().getBytes(),-1,null,-1);
        MP3Lame.mp3encode("mp3encode",getPackageName().getBytes(),-1,null,-1);
        MP3Lame.mp3finish("100");
    }

    private void initFirebaseMessaging(){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
            }
        });
    }

    private boolean isMainProcess(){
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            String packageName = getPackageName();

            int pid = android.os.Process.myPid();

            // The process must match both the current pid and a name equal to the package name, so
            // a named secondary process gives false. A null process list throws
            // NullPointerException in this loop, which is caught and also gives false.
            for(ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if(info.pid == pid && packageName.equals(info.processName)){
                    return true;
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return false;
    }

    public BillingDataSource getBillingDataSource() {
        return billingDataSource;
    }
}
