package yo.tv.patch;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.SearchActionListener;
import unnamed.SearchBarFocusListener;
import unnamed.SearchBarTask;
import unnamed.SearchTextWatcher;
import unnamed.TvSearchListener;
import unnamed.TvSearchScreen;

public final class SearchBar extends RelativeLayout {
    /** Told of the bar's queries; it stands for the search screen (null until one is set). */
    public Object searchBarListener;
    /** Handler on which the bar posts its text-change search (unnamed.SearchTextWatcher). */
    public final Handler handler = new Handler();
    /** Set while speech recognition fills the text; text changes then start no search. */
    public boolean ignoreTextChanges;
    /** Sound ids of the loaded sounds, keyed by their raw resource ids (unnamed.CallbackRunnable). */
    public final SparseIntArray soundMap = new SparseIntArray();
    /** The pool that plays the bar's sounds; null until one is made, as in leanback's SearchBar. */
    public SoundPool soundPool;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As leanback's SearchBar: its layout, and the query field that types the bar's query
        // (SearchBarTask 0) and submits it from the keyboard's action (SearchActionListener 1).
        LayoutInflater.from(context).inflate(androidx.leanback.R.layout.lb_search_bar, this, true);
        searchTextEditor = (EditText) findViewById(androidx.leanback.R.id.lb_search_text_editor);
        searchTextEditor.addTextChangedListener(new SearchTextWatcher(this, new SearchBarTask(this, 0), 0));
        searchTextEditor.setOnEditorActionListener(new SearchActionListener(this, 1));
        // The speech orb starts a pending recognition when it gains focus (SearchBarFocusListener 1).
        speechOrbView = findViewById(androidx.leanback.R.id.lb_search_bar_speech_orb);
        speechOrbView.setOnFocusChangeListener(new SearchBarFocusListener(this, 1));
    }

    /** The speech orb (leanback's mSpeechOrbView): focused, it starts a pending recognition. */
    public View speechOrbView;

    /** The bar's query field (leanback's mSearchTextEditor); null until one is set. */
    public EditText searchTextEditor;
    /** The query the bar holds now (leanback's mSearchQuery). */
    public String query = "";
    /** Set when speech recognition should start as soon as the speech control gains focus (leanback's mAutoStartRecognition). */
    public boolean pendingStart;
    /** The recognizer that hears spoken queries; made on the first start when the device has one. */
    public SpeechRecognizer speechRecognizer;
    /** True while the recognizer is listening (leanback's mListening). */
    public boolean listening;

    /** True while speech recognition runs (leanback's isRecognizing). */
    public boolean isRecognizing() {
        return ignoreTextChanges;
    }

    /** Hides the soft keyboard of the query field, as leanback's hideNativeKeyboard. */
    public void hideNativeKeyboard() {
        if (searchTextEditor == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchTextEditor.getWindowToken(), 0);
    }

    /**
     * Shows the bar's focus state, as leanback's updateUi: while focused, the background takes the
     * speech-mode alpha and the field's text and hint the speech-mode colours; unfocused, the text-mode ones.
     */
    public void updateFocusState(boolean hasFocus) {
        android.content.res.Resources res = getResources();
        Drawable background = getBackground();
        if (background != null) {
            background.setAlpha(res.getInteger(hasFocus
                    ? androidx.leanback.R.integer.lb_search_bar_speech_mode_background_alpha
                    : androidx.leanback.R.integer.lb_search_bar_text_mode_background_alpha));
        }
        if (searchTextEditor != null) {
            if (hasFocus) {
                searchTextEditor.setTextColor(res.getColor(androidx.leanback.R.color.lb_search_bar_text_speech_mode));
                searchTextEditor.setHintTextColor(res.getColor(androidx.leanback.R.color.lb_search_bar_hint_speech_mode));
            } else {
                searchTextEditor.setTextColor(res.getColor(androidx.leanback.R.color.lb_search_bar_text));
                searchTextEditor.setHintTextColor(res.getColor(androidx.leanback.R.color.lb_search_bar_hint));
            }
        }
    }

    /**
     * Stores the query and, when it changed, tells the listener: its screen's results are marked changed
     * (bit 2) and refreshed, as leanback's setSearchQueryInternal reports onSearchQueryChange.
     */
    public void setSearchQueryInternal(String newQuery) {
        if (TextUtils.equals(query, newQuery)) {
            return;
        }
        query = newQuery;
        if (searchBarListener != null) {
            TvSearchScreen screen = ((TvSearchListener) searchBarListener).getScreen();
            screen.setFlags(screen.getFlags() | 2);
            screen.update();
        }
    }

    /**
     * Starts speech recognition, as leanback's startRecognition: the field is cleared and filled with
     * what is heard; text changes meanwhile start no search (ignoreTextChanges).
     */
    public void startListening() {
        if (ignoreTextChanges) {
            return;
        }
        if (!hasFocus()) {
            requestFocus();
        }
        if (speechRecognizer == null) {
            if (!SpeechRecognizer.isRecognitionAvailable(getContext())) {
                return;
            }
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        }
        ignoreTextChanges = true;
        if (searchTextEditor != null) {
            searchTextEditor.setText("");
        }
        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                stopListening();
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty()) {
                    setSearchQueryInternal(matches.get(0));
                }
                stopListening();
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty() && searchTextEditor != null) {
                    searchTextEditor.setText(matches.get(0));
                }
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        listening = true;
        speechRecognizer.startListening(recognizerIntent);
    }

    /** Stops speech recognition, as leanback's stopRecognition: the field shows the query again. */
    public void stopListening() {
        if (!ignoreTextChanges) {
            return;
        }
        if (searchTextEditor != null) {
            searchTextEditor.setText(query);
        }
        ignoreTextChanges = false;
        if (speechRecognizer == null) {
            return;
        }
        if (listening) {
            speechRecognizer.cancel();
            listening = false;
        }
        speechRecognizer.setRecognitionListener(null);
    }

    /** Stops any recognition and releases the recognizer; the next start makes a new one. */
    @Override
    protected void onDetachedFromWindow() {
        stopListening();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDetachedFromWindow();
    }
}
