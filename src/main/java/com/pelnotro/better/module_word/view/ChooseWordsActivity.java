/*
 * Runs a multiple-choice quiz over one unit's words. For the current word it shows the word's
 * image and up to four choices: the word itself plus random other words from the same unit. The
 * word list arrives through loadWords, and the unit list with its selected entry arrives through
 * onChanged. Each pick is colored, plays a sound and is uploaded through the presenter. Each
 * recorded upload raises finishCount, which is sent as daily-task progress on every exit button.
 * finish() pushes the unit list back to UnitLiveData when an answer was recorded or the next unit
 * was chosen.
 */
package com.pelnotro.better.module_word.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.widget.button.GradientView;
import com.cybevia.android.lib_common.widget.round.RoundLinearLayout;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.round.RoundViewDelegate;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.VipLogLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ChooseWordsActivity extends BaseActivity<WordRecordContract.WordRecordView, WordRecordPresenterImpl>
        implements WordRecordContract.WordRecordView,
        View.OnClickListener,
        Observer<List<UntilDetailsListBean>> {

    /**
     * Id of the word before the one to start from, read from the intent. 0 means none, and
     * loadWords sets it to -1 once matched, so later reloads do not jump again.
     */
    private int pendingWordId = 0;
    private ImageView backButton40;
    private ImageView coverView;
    private TextView pageText;
    private GradientView backToListButton;
    private GradientView nextButton;
    private GradientView submitButton;
    private List<DataListBean> words;
    /**
     * Choices for the current word in slot order A to D, as built by showWord. Index i here
     * matches index i in the layout, value and key lists.
     */
    private List<DataListBean> options;
    private List<UntilDetailsListBean> units;
    private ArrayList<RoundLinearLayout> optionLayouts;
    private RoundTextView optionValue1;
    private RoundTextView optionValue2;
    private RoundTextView optionValue3;
    private RoundTextView optionValue4;
    private ArrayList<RoundTextView> valueViews;
    private ArrayList<RoundTextView> keyViews;
    private int unitId;
    private int unitIndex;

    private int audioRes;
    private int selectedOption;
    /**
     * Stays -1 until a word is shown. After that it holds the slot of the right answer for the
     * current word.
     */
    private int correctOption = -1;
    /**
     * 1 for a right pick, 2 for a wrong one. It is sent as the rightWrong upload field.
     */
    private int rightWrong;
    /**
     * Counts uploads the presenter confirmed through onWordRecorded, not just answers given.
     */
    private int finishCount;
    int wordIndex;
    /**
     * Blocks further option clicks once one pick is made, and blocks submit until a pick is made.
     */
    private boolean answered;
    /**
     * When true, finish() republishes the unit list so observers of UnitLiveData see the changes.
     */
    private boolean needsUpdate;

    private MediaPlayer player;

    @MethodName(requestType = 1, responseType = 2, path = "english", url = "recordStudyEnglishWord")
    String recordStudyWordUrl;

    @MethodName(requestType = 3, responseType = 2, path = "clock", url = "doFinishDailyTask")
    String finishDailyTaskUrl;

    @Override
    public void onWordRecorded(Object data) {
        // A confirmed record means unit data has changed, so finish() must push the unit list
        // back.
        needsUpdate = true;
        finishCount++;
    }

    @Override
    public void onDailyTaskFinished(Object result) {
    }

    /**
     * Sends the number of confirmed records with daily task type "7". Every exit button calls this
     * first, so a count of 0 is sent when nothing was recorded.
     */
    private void reportFinish() {
        Map<String, String> params = new HashMap<>();
        params.put("finishNum", String.valueOf(finishCount));
        params.put("dailyTaskType", "7");
        presenter.finishDailyTask(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_words;
    }

    @Override
    protected WordRecordPresenterImpl createPresenter() {
        return new WordRecordPresenterImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pendingWordId = getIntent().getIntExtra("currentWordId", 0);
        // The three slot lists are created here and filled by findView, so this call must come
        // before findView.
        observeWordInfo();
        findView();
        UnitLiveData.getInstance().observe(this, this);
    }

    private void observeWordInfo() {
        valueViews = new ArrayList<>();
        keyViews = new ArrayList<>();
        optionLayouts = new ArrayList<>();
        WordInfoLiveData.getInstance().observe(this, new ChooseWordsObserver(this));
    }

    /**
     * Runs on each word-list delivery and after each submit. It resets answered and all slot
     * colors, then shows words[wordIndex]. Submit raises wordIndex before calling this with the
     * same list.
     */
    final void loadWords(List<DataListBean> dataList) {
        words = dataList;
        answered = false;
        // Resumes after a given word. With 5 words and the pending id at index 2, wordIndex
        // becomes 3. A match at the last index (4) wraps to 0.
        if (pendingWordId > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (pendingWordId == dataList.get(i).getId()) {
                    pendingWordId = -1;
                    wordIndex = i + 1;
                    if (i >= dataList.size() - 1) {
                        wordIndex = 0;
                    }
                    break;
                }
            }
        }
        for (int i = 0; i < optionLayouts.size(); i++) {
            setOptionState(i, "normal");
        }
        // Submit is hidden after the last word is answered, so this guard mainly covers an empty
        // list.
        if (wordIndex < words.size()) {
            showWord(words.get(wordIndex));
        }
    }

    /**
     * Option views are collected in A, B, C, D order, so a slot index 0 to 3 maps to the same
     * position in optionLayouts, valueViews and keyViews.
     */
    private void findView() {
        backButton40 = findViewById(R.id.choose_words_back);
        coverView = findViewById(R.id.choose_words_cover);
        pageText = findViewById(R.id.choose_words_page);
        backToListButton = findViewById(R.id.choose_words_back_to_list);
        nextButton = findViewById(R.id.choose_words_next);
        submitButton = findViewById(R.id.choose_words_submit);


        RoundLinearLayout optionLayout01 = findViewById(R.id.choose_words_options1);
        RoundLinearLayout optionLayout02 = findViewById(R.id.choose_words_options2);
        RoundLinearLayout optionLayout03 = findViewById(R.id.choose_words_options3);
        RoundLinearLayout optionLayout04 = findViewById(R.id.choose_words_options4);

        optionValue1 = optionLayout01.findViewById(R.id.item_choose_words_options_value);
        optionValue2 = optionLayout02.findViewById(R.id.item_choose_words_options_value);
        optionValue3 = optionLayout03.findViewById(R.id.item_choose_words_options_value);
        optionValue4 = optionLayout04.findViewById(R.id.item_choose_words_options_value);

        final RoundTextView optionKey1 = optionLayout01.findViewById(R.id.item_choose_words_options_key);
        final RoundTextView optionKey2 = optionLayout02.findViewById(R.id.item_choose_words_options_key);
        final RoundTextView optionKey3 = optionLayout03.findViewById(R.id.item_choose_words_options_key);
        final RoundTextView optionKey4 = optionLayout04.findViewById(R.id.item_choose_words_options_key);

        optionKey1.setText("A");
        optionKey2.setText("B");
        optionKey3.setText("C");
        optionKey4.setText("D");

        optionLayouts.add(optionLayout01);
        optionLayouts.add(optionLayout02);
        optionLayouts.add(optionLayout03);
        optionLayouts.add(optionLayout04);

        valueViews.add(optionValue1);
        valueViews.add(optionValue2);
        valueViews.add(optionValue3);
        valueViews.add(optionValue4);

        keyViews.add(optionKey1);
        keyViews.add(optionKey2);
        keyViews.add(optionKey3);
        keyViews.add(optionKey4);

        optionLayout01.setOnClickListener(this);
        optionLayout02.setOnClickListener(this);
        optionLayout03.setOnClickListener(this);
        optionLayout04.setOnClickListener(this);
        backButton40.setOnClickListener(this);
        backToListButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void answerOption(int optionIndex) {
        final int activeColor = getResources().getColor(R.color.color_A05CF8);
        final int activeBorder = getResources().getColor(R.color.color_7E30E3);
        // Colors the submit button as active once a pick exists. showWord greys it again for the
        // next word.
        submitButton.setColors(activeColor, activeBorder);

        answered = true;
        selectedOption = optionIndex;

        if (optionIndex == correctOption) {
            showRightFeedback(optionIndex);
            audioRes = R.raw.word_choose_right_audio;
            rightWrong = 1;
        } else {
            showWrongFeedback(optionIndex);
            audioRes = R.raw.word_choose_fail_audio;
            rightWrong = 2;
        }

        playAudio(audioRes);

        // On the last word of the unit, submit is replaced by back-to-list and next, and next is
        // hidden for the last unit. That answer is uploaded with progress 2, and any earlier word
        // with progress 1.
        if (wordIndex >= words.size() - 1) {
            backToListButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);

            if (unitIndex >= units.size() - 1) {
                nextButton.setVisibility(View.GONE);
            }

            uploadAnswer(2);
        } else {
            backToListButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);

            uploadAnswer(1);
        }
    }

    /**
     * The picked slot turns red, the right slot green, and the rest return to normal, so the user
     * sees both answers.
     */
    private void showWrongFeedback(int optionIndex) {
        for (int i = 0; i < optionLayouts.size(); i++) {
            if (optionIndex == i) {
                setOptionState(i, "fail");
            } else if (i == correctOption) {
                setOptionState(i, "success");
            } else {
                setOptionState(i, "normal");
            }
        }
    }

    private void showRightFeedback(int optionIndex) {
        for (int i = 0; i < optionLayouts.size(); i++) {
            if (optionIndex == i) {
                setOptionState(i, "success");
            } else {
                setOptionState(i, "normal");
            }
        }
    }

    /**
     * Builds the record from the current word, the picked choice text and all choices in slot
     * order, as option1 to optionN. N is the number of choices shown, from 1 to 4.
     */
    private void uploadAnswer(int dailyTaskProgress) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("englishWordsId", String.valueOf(words.get(wordIndex).getId()));
        params.put("word", words.get(wordIndex).getWord());
        params.put("phoneticSign", words.get(wordIndex).getPhoneticSign());
        params.put("translate", words.get(wordIndex).getTranslate());
        params.put("voiceUrl", words.get(wordIndex).getVoiceUrl());
        params.put("imgUrl", words.get(wordIndex).getImgUrl());
        params.put("selectOption", options.get(selectedOption).getWord());
        params.put("rightWrong", String.valueOf(rightWrong));
        params.put("unitId", String.valueOf(unitId));
        params.put("progress", String.valueOf(dailyTaskProgress));

        for (int i = 0; i < options.size(); i++) {
            params.put("option" + (i + 1), options.get(i).getWord());
        }

        presenter.recordStudyWord(params);
    }

    private void showWord(DataListBean word) {
        // Submit is greyed before the null check, so it stays inactive even when no word is shown.
        final int activeColor = getResources().getColor(R.color.color_D5D5D5);
        final int activeBorder = getResources().getColor(R.color.color_B1B1B1);
        submitButton.setColors(activeColor, activeBorder);

        if (word == null) {
            return;
        }

        // One-based position. For example, the third of ten words shows "3/10".
        pageText.setText((wordIndex + 1) + "/" + words.size());
        ImageLoader.loadImageWithPlaceholder(context, word.getImgUrl(), -1, coverView);

        // The list is copied so that removing the current word, and the later removals in
        // pickOptions, leave words unchanged.
        List<DataListBean> data = new ArrayList<>();
        data.addAll(words);
        data.remove(wordIndex);

        // The count is capped at the number of other words, so pickOptions never returns null
        // here. A two-word unit gives one distractor plus the answer, which is two visible slots.
        options = pickOptions(Math.min(3, data.size()), data, word);

        // Slots beyond the number of choices are hidden and their text cleared.
        for (int i = 0; i < valueViews.size(); i++) {
            boolean shown = i < options.size();
            optionLayouts.get(i).setVisibility(shown ? View.VISIBLE : View.GONE);
            valueViews.get(i).setText(shown ? options.get(i).getWord() : "");
        }

        // The right slot is found by comparing word text. If two choices share the same text, the
        // first matching slot counts as correct.
        for (int i = 0; i < options.size(); i++) {
            if (word.getWord().equals(options.get(i).getWord())) {
                correctOption = i;
                break;
            }
        }
    }

    /**
     * Takes count random words out of filterList, adds checkWord and shuffles them;
     * returns null when filterList has too few words.
     */
    public List<DataListBean> pickOptions(int count, List<DataListBean> filterList,
                                          DataListBean checkWord) {
        // Needs at least count words besides the answer. With count 3, a unit of 4 words is enough.
        if (count > filterList.size()) {
            return null;
        }

        Random random = new Random();
        List<DataListBean> picked = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Each pick is removed from filterList, so no distractor repeats and the caller's list
            // shrinks by count.
            int index = random.nextInt(filterList.size());
            picked.add(filterList.get(index));
            filterList.remove(index);
        }

        picked.add(checkWord);
        // Shuffling puts the answer in a random slot rather than always last.
        Collections.shuffle(picked);

        return picked;
    }


    /**
     * Stores the unit list and takes the first selected entry as the current unit. If none is
     * selected, unitIndex and unitId keep their earlier values (initially 0).
     */
    @Override
    public void onChanged(List<UntilDetailsListBean> list) {
        if (list == null) {
            return;
        }
        this.units = list;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                this.unitIndex = i;
                this.unitId = list.get(i).getId();
                break;
            }
        }
    }

    /**
     * "success" gives green, "fail" gives red, and any other string gives the normal purple look.
     * The layout fill and border both use the solid color, while the key label border uses the
     * stroke color.
     */
    private void setOptionState(int index, String state) {
        final RoundTextView textField = keyViews.get(index);
        final RoundLinearLayout optionField = optionLayouts.get(index);

        RoundViewDelegate textDelegate = textField.getDelegate();
        RoundViewDelegate optionDelegate = optionField.getDelegate();

        int strokeColor = R.color.white;
        int textColor = R.color.color_073C50;
        int solidColor = R.color.color_D3B9F5;

        if (state.equals("success")) {
            strokeColor = R.color.transparent;
            textColor = R.color.white;
            solidColor = R.color.color_8DD54F;
        } else if (state.equals("fail")) {
            strokeColor = R.color.transparent;
            textColor = R.color.white;
            solidColor = R.color.color_F77373;
        }

        optionDelegate.setBackgroundColor(getResources().getColor(solidColor));
        optionDelegate.setStrokeColor(getResources().getColor(solidColor));
        textDelegate.setStrokeColor(getResources().getColor(strokeColor));

        textField.setTextColor(getResources().getColor(textColor));
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.toolbar_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void finish() {
        // Overriding finish covers every exit path that calls it. The unit list is published with
        // whatever selection and status changes were made here.
        if (needsUpdate) {
            UnitLiveData.getInstance().setValue(units);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.choose_words_submit) {
            if (!answered) {
                return;
            }
            wordIndex++;
            loadWords(words);
        } else if (id == R.id.choose_words_back_to_list) {
            reportFinish();
            finish();
        } else if (id == R.id.choose_words_back) {
            reportFinish();
            finish();
        } else if (id == R.id.choose_words_next) {
            // Moves the selection to the unit after the current one. Next is visible only when the
            // current unit is not the last, so index unitIndex + 1 exists.
            reportFinish();
            for (int i = 0; i < units.size(); i++) {
                if (unitIndex + 1 == i) {
                    units.get(i).setSelected(true);
                } else {
                    units.get(i).setSelected(false);
                }
            }
            // A unit with visit status 0 and a user whose VIP status is not 1 posts 1 to
            // VipLogLiveData. The screen then closes without setting needsUpdate, so the list is
            // republished only if an earlier answer was recorded.
            if (units.get(unitIndex + 1).getVisitStatus() == 0) {
                if (units.get(unitIndex + 1).getUserVipStatus() != 1) {
                    VipLogLiveData.getInstance().postValue(1);
                    finish();
                    return;
                }
            }
            needsUpdate = true;
            finish();
        } else if (id == R.id.choose_words_options1) {
            // Each option handler ignores clicks after the first pick, so one word gets one answer
            // and one upload.
            if (answered) {
                return;
            }
            answerOption(0);
        } else if (id == R.id.choose_words_options2) {
            if (answered) {
                return;
            }
            answerOption(1);
        } else if (id == R.id.choose_words_options3) {
            if (answered) {
                return;
            }
            answerOption(2);
        } else if (id == R.id.choose_words_options4) {
            if (answered) {
                return;
            }
            answerOption(3);
        }
    }

    /**
     * Releases any playing sound before creating a new one, so at most one MediaPlayer is held.
     * Failures, including MediaPlayer.create returning null, are caught and only printed.
     */
    private void playAudio(int resId) {
        try {
            if (player != null) {
                player.release();
                player = null;
            }
            player = MediaPlayer.create(context, resId);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the last sound's player, which playAudio otherwise keeps until the next answer.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
