/*
 * Unlocks on any recognised speech, whatever the words. The recognizer is created on the first tap
 * and reused for later taps. Only a non-empty result acts, and every other callback, including
 * errors, does nothing, so a failed session leaves the lock in place and the recognizer ready for
 * the next tap.
 */
package lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import java.util.ArrayList;

import naveen.balakrishna.Sevices.ScreenLockActivity;

/**
 * The lock overlay's mic button: listens with the platform SpeechRecognizer and, once speech is
 * recognised, removes the overlay, marks the lock as not showing ("MyPref"/"checkPin" 0) and finishes.
 */
public final class MicClickListener implements View.OnClickListener, RecognitionListener {
    public final ScreenLockActivity activity;
    public SpeechRecognizer recognizer;

    public MicClickListener(ScreenLockActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // SpeechRecognizer is meant to be created and used on the main thread, which is where
        // click callbacks run.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            recognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model asks for general dictation rather than search-style phrases.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
    }

    @Override
    public final void onResults(Bundle results) {
        // The recognised words are never compared with anything; any non-empty list unlocks.
        ArrayList<String> words = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Nothing recognised: the lock stays until the mic is tapped again.
        if (words == null || words.isEmpty()) {
            return;
        }
        // The recognizer is released before the activity finishes, and the null lets onClick build
        // a new one if it is called again.
        recognizer.destroy();
        recognizer = null;
        // The overlay is taken off the screen through the activity's window manager before the
        // lock state is saved and the activity ends.
        activity.windowManager.removeView(activity.overlayView);
        activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("checkPin", 0).apply();
        activity.finish();
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    /**
     * Errors are ignored: the lock stays, and the existing recognizer serves the next tap.
     */
    @Override
    public final void onError(int error) {
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }
}
