/*
 * Records 16 kHz mono 16-bit PCM and hands raw byte chunks to one listener on a background thread.
 * The source is either the microphone or, on Android 10 and later, other apps' playback through a
 * MediaProjection. start picks the source, builds and starts the AudioRecord, then runs a loop
 * that reads until the volatile capturing flag is cleared. stop clears the flag, joins the thread,
 * then stops and releases the recorder and any projection. The loop reads the listener field on
 * every chunk, so with no listener set the audio is simply dropped.
 */
package com.evronia.trans.services;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class AudioCapture {
    private Thread captureThread;
    /**
     * Volatile so that the capture thread sees the write made by stop and leaves its loop.
     */
    private volatile boolean capturing;
    /**
     * Held only for playback capture so that stop can end it; it stays null for microphone
     * records.
     */
    private MediaProjection projection;
    private AudioRecord audioRecord;

    /**
     * The speech recognizer is started with this same rate, so both sides read the PCM at the same
     * sample timing.
     */
    public static final int SAMPLE_RATE = 16000;


    private AudioDataListener listener;

    public AudioRecord createMicRecord() {
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // This is the smallest internal buffer the device allows for this format; the read loop
        // uses its own 8000-byte chunks regardless of this size.
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE, channelConfig, audioFormat);

        return new AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(channelConfig)
                        .setEncoding(audioFormat)
                        .build())
                .setBufferSizeInBytes(bufferSizeInBytes)
                .build();
    }

    /**
     * Playback capture needs API 29, and start checks the version before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public AudioRecord createPlaybackRecord(Context context, int resultCode, Intent data) {
        MediaProjectionManager projectionManager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Kept in the field so that stop can end it; resultCode and data must be the result of the
        // user's screen-capture consent.
        projection = projectionManager.getMediaProjection(resultCode, data);

        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, channelConfig, audioFormat);

        // Only playback tagged with one of these three usages is captured, and other streams are
        // left out.
        AudioPlaybackCaptureConfiguration captureConfig =
                new AudioPlaybackCaptureConfiguration.Builder(projection)
                        .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                        .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                        .addMatchingUsage(AudioAttributes.USAGE_GAME)
                        .build();

        return new AudioRecord.Builder()
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(channelConfig)
                        .setEncoding(audioFormat)
                        .build())
                .setBufferSizeInBytes(bufferSize)
                .setAudioPlaybackCaptureConfig(captureConfig)
                .build();
    }

    public void setListener(AudioDataListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once if already capturing; resultCode and data are used only when
     * captureFromPlayback is true.
     */
    public void start(Context context, int resultCode, Intent data, boolean captureFromPlayback) throws Exception {
        if (capturing) {
            return;
        }

        // Checked before anything is built, so no projection is obtained on an unsupported
        // version.
        if (captureFromPlayback)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                throw new Exception("Minimum version requirement android 10, can not to start projection record");

        audioRecord = captureFromPlayback ?
                createPlaybackRecord(context, resultCode, data)
                : createMicRecord();

        // Recording starts before the thread exists, so the first read has a running recorder.
        audioRecord.startRecording();

        captureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 8000 bytes of 16-bit mono at 16000 Hz is 4000 samples, which is 250 ms of
                    // audio per chunk.
                    int bufferSizeInBytes = 8000;
                    while (capturing) {
                        // A fresh array is made for each read because the listener may keep it
                        // (the recognizer queues it), and reusing one would overwrite audio that
                        // is still queued.
                        byte[] buffer = new byte[bufferSizeInBytes];
                        // size is the count of bytes read, or a negative error code, and is passed
                        // to the listener unchanged.
                        int size = audioRecord.read(buffer, 0, bufferSizeInBytes);
                        if (listener != null)
                            listener.onAudioData(buffer, size);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Set before the thread starts so that the thread's first check of the flag sees true and
        // enters the loop.
        capturing = true;
        captureThread.start();
    }

    public void stop() {
        if (audioRecord != null && captureThread != null) {
            capturing = false;
            try {
                // Waits for the loop to finish its current read, so the recorder is not stopped or
                // released while it is being read.
                captureThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            audioRecord.stop();
            audioRecord.release();

            if (projection != null) {
                // The projection is ended after the recorder that used it has been released, and
                // the field is cleared so a second stop does not touch it.
                projection.stop();
                projection = null;
            }
        }
    }

    public interface AudioDataListener {
        /**
         * len is the byte count from the read, and data is a new array on each call.
         */
        void onAudioData(byte[] data, int len);
    }
}
