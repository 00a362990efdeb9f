/*
 * Bound foreground service that runs one translation session at a time. Audio from AudioCapture
 * goes to SpeechRecognizer, whose recognized text goes both to the client callback and to
 * TranslationClient, and the translations go back to the callback. Clients drive the service
 * through ServiceBinder's start, setCallback and stop, and the three components live in fields
 * that the listeners share. onCreate posts the foreground notification on its own channel before
 * any session starts, and onDestroy ends a session that is still capturing.
 */
package com.evronia.trans.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evronia.trans.ui.MainActivity;

import java.io.IOException;

import base.StringIds;

import app.permission.ResourceIds;

import service.MasterBinder;
import service.ServiceCallback;

public class MasterService extends Service {
    private TranslationClient translator;
    private SpeechRecognizer recognizer;
    private AudioCapture audioCapture;

    /**
     * Set from hashCode in onCreate and used as the foreground notification id.
     */
    private int notificationId = -1;

    /**
     * Set by the client through the binder; every use checks it for null, so events that arrive
     * before it is set are dropped.
     */
    private ServiceCallback callback;

    private Notification buildNotification(String text) {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String title = getString(StringIds.notification_title);

        // The channel id must match the one created in createNotificationChannel, or on Android 8
        // and later the notification has no channel to post to.
        return new NotificationCompat.Builder(this, "video_capture_channel")
                        .setSmallIcon(ResourceIds.resourceId)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setOngoing(false)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .build();
    }

    /**
     * Order matters here. The recognizer listener calls translator.send and the capture listener
     * calls recognizer.feedAudio, so each consumer is created before its producer starts. On any
     * exception, the callback gets false and the exception message; parts already started run on
     * until the client stops the session.
     */
    private void startSession(boolean projectionInput, int resultCode, Intent data,
                              String modelName, String srcLang, String destLang) {
        try {
            startTranslator(srcLang, destLang);
            startRecognizer(modelName);
            startAudioCapture(projectionInput, resultCode, data);

            // Reached only when all three parts started without throwing.
            if (callback != null) {
                callback.onServiceStarted(true, "success");
            }

            NotificationManagerCompat.from(this);
        } catch (Exception e) {
            e.printStackTrace();

            if (callback != null) {
                callback.onServiceStarted(false, e.getLocalizedMessage());
            }
        }
    }

    private void startRecognizer(String modelName) throws IOException {
        // A new recognizer is made for each session, and its listener forwards every result,
        // partial or final, to the client and then to the translator.
        recognizer = new SpeechRecognizer(getApplicationContext());
        recognizer.start(modelName, AudioCapture.SAMPLE_RATE,
                new SpeechRecognizer.RecognitionListener() {
                    @Override
                    public void onRecognized(boolean partial, String text) {
                        if (callback != null) {
                            callback.onSourceText(partial, text);
                        }
                        // translator is already set here because startSession starts the
                        // translator before the recognizer.
                        translator.send(partial, text);
                    }
                });
    }

    private void startAudioCapture(boolean projectionInput, int resultCode, Intent data) throws Exception {
        // Created only when none exists; stopAudioCapture and a failed start both clear the field,
        // so each session normally gets a fresh instance.
        if (audioCapture == null) {
            audioCapture = new AudioCapture();
        }

        audioCapture.setListener(new AudioCapture.AudioDataListener() {
            @Override
            public void onAudioData(byte[] data, int length) {
                // Runs on the capture thread for each chunk; feedAudio ignores length and queues
                // the whole array.
                recognizer.feedAudio(data, length);
            }
        });

        try {
            audioCapture.start(getApplicationContext(), resultCode, data, projectionInput);
        } catch (Exception e) {
            e.printStackTrace();

            // Cleared so that onDestroy, which tests this field, does not stop a capture that
            // never ran; the exception is rethrown so that startSession reports the failure.
            audioCapture = null;
            throw e;
        }
    }

    private void startTranslator(String srcLang, String destLang) {
        translator = new TranslationClient();
        // Results arrive on ML Kit task callbacks and go straight to the client.
        translator.connect(srcLang, destLang, new TranslationClient.ResultListener() {
            @Override
            public void onResult(String result) {
                if (callback != null) {
                    callback.onTargetText(result);
                }
            }
        });
    }

    /**
     * Stops producers before consumers: capture first, then the recognizer, which joins its
     * worker, then the translator, so no stage gets data after its consumer is closed.
     */
    private void stopSession() {
        stopAudioCapture();
        stopRecognizer();
        stopTranslator();

        if (callback != null) {
            callback.onServiceStopped();
        }
    }

    private void stopRecognizer() {
        recognizer.stop();
    }

    private void stopAudioCapture() {
        if (audioCapture != null) {
            audioCapture.stop();
            audioCapture = null;
        }
    }

    private void stopTranslator() {
        translator.disconnect();
    }

    /**
     * Returned by onBind; its calls run on the caller's thread and reach the outer service's
     * fields directly.
     */
    class ServiceBinder extends Binder implements MasterBinder {

        @Override
        public void start(boolean projectionInput, int resultCode, Intent data,
                          String modelName, String srcLang, String destLang) {

            startSession(projectionInput, resultCode, data, modelName, srcLang, destLang);
        }

        @Override
        public void setCallback(ServiceCallback callback) {
            MasterService.this.callback = callback;
        }

        @Override
        public void stop() {
            stopSession();
        }
    }

    public MasterService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is made for each bind, and all of them share the same service state.
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        createNotificationChannel();

        // The service goes to the foreground at once with the idle text, before any client binds
        // or starts a session.
        notificationId = hashCode();
        startForeground(notificationId, buildNotification(getString(StringIds.notification_idle)));
    }

    @Override
    public void onDestroy() {
        // A session still capturing when the last client unbinds ends with the service.
        if (audioCapture != null) {
            stopSession();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Default behaviour; the service is driven through binding.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    void createNotificationChannel() {
        NotificationManagerCompat.from(this);
        // Notification channels exist only on Android 8.0 and later, and older versions post the
        // notification without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(StringIds.notification_title);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // High importance lets notifications on this channel make sound and peek onto the
            // screen.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Uses the same id as buildNotification; creating a channel that already exists again
            // is harmless.
            NotificationChannel channel = new NotificationChannel("video_capture_channel", channelName, importance);
            channel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
