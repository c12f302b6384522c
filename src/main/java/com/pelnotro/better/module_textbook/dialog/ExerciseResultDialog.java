/*
 * Shows the result of a finished exercise as a full-screen dialog. newInstance stores a JSON
 * string in the fragment arguments. When the view is inflated, bindViews parses that JSON to pick
 * the star image and fill the right-ratio, score and medal texts. It also builds one list entry
 * per comma-separated answer status for a horizontal RecyclerView. Button taps are passed to a
 * ResultActionListener along with the Dialog, and the listener is called without a null check, so
 * setListener has to be called before the user can tap.
 */
package com.pelnotro.better.module_textbook.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.adapter.ExerciseResultDialogListAdapter;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习结果页
 */
public class ExerciseResultDialog extends BaseDialogFragment {
    private Dialog dialog;
    private ResultActionListener listener;
    private TextView flowerText;
    private TextView integralText;
    private TextView rightRatioText;
    private Button detailsButton;
    private RecyclerView resultList;
    private ExerciseResultDialogListAdapter adapter;
    /**
     * One bean per answerStatus entry; the adapter is given this same list, so items added here
     * are what it shows.
     */
    private List<ResultDataBean> resultItems = new ArrayList<>();
    private String uqrIdList;

    private ImageView nextButton;

    private TextView unusedText;
    private String unusedValue;
    private String resultJson;

    /**
     * Percentage read from the JSON; it picks the star image and fills the right-ratio text.
     */
    private int rightRatio;

    private ImageView starImage;

    private int unusedCountA;
    private int unusedCountB;
    private int unusedCountC;
    private ImageView backButton;


    private static final String RESULT_KEY = "result";

    /**
     * 小红花
     */
    private int medal;
    private int score;

    private static final String SCORE_KEY = "score";
    private static final String MEDAL_KEY = "medal";


    /**
     * Puts the JSON under RESULT_KEY in the arguments Bundle, which the framework restores when
     * the fragment is recreated; bindViews reads it back from there.
     */
    public static ExerciseResultDialog newInstance(String result) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, result);
        ExerciseResultDialog exerciseResultDialog = new ExerciseResultDialog();
        exerciseResultDialog.setArguments(bundle);
        return exerciseResultDialog;
    }

    public void setListener(ResultActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the same layout as onCreateView, with no title bar, and stretches the window to
        // MATCH_PARENT in both directions so the result page covers the whole screen.
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.homework_result_dialog_layout);
        Window window = dialog.getWindow();
        setupImmersive(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homework_result_dialog_layout, container, false);
        bindViews(view);
        return view;
    }

    private void initData() {

    }


    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so each icon is sized to
     * a dp_66 square before it is attached to the left of its text. This must run after bindViews
     * has found flowerText and integralText.
     */
    private void setupDrawables() {
        Drawable flowerDrawable = getResources().getDrawable(R.drawable.icon_flower);
        flowerDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_66),
                getResources().getDimensionPixelOffset(R.dimen.dp_66));
        flowerText.setCompoundDrawables(flowerDrawable, null, null, null);
        flowerText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_30));

        Drawable integralDrawable = getResources().getDrawable(R.drawable.icon_grade);
        integralDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_66),
                getResources().getDimensionPixelOffset(R.dimen.dp_66));
        integralText.setCompoundDrawables(integralDrawable, null, null, null);
        integralText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_30));
    }


    /**
     * Finds the views first, because the JSON step and setupDrawables write into them. If any key
     * is missing, JSONException skips the rest of the block, leaving the texts and list empty, but
     * the click listeners are still bound afterwards.
     */
    private void bindViews(View view) {


        detailsButton = (Button) view.findViewById(R.id.tv_details);
        backButton = (ImageView) view.findViewById(R.id.tv_goback);

        resultList = view.findViewById(R.id.rv_resultitem);

        nextButton = (ImageView) view.findViewById(R.id.tv_next);


        starImage = view.findViewById(R.id.iv_star);


        integralText = view.findViewById(R.id.tv_integral);
        flowerText = view.findViewById(R.id.tv_flower_num);

        rightRatioText = view.findViewById(R.id.tv_rightRatio);


        // Arguments are null only when the dialog was built without newInstance; in that case
        // nothing is parsed.
        if (getArguments() != null) {
            resultJson = getArguments().getString(RESULT_KEY);

            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                rightRatio = jsonObject.getInt("rightRatio");
                int experience = jsonObject.getInt("experience");

                score = jsonObject.getInt("score");
                medal = jsonObject.getInt("medal");


                uqrIdList = jsonObject.getString("uqrIdList");
                String answerStatus = jsonObject.getString("answerStatus");

                String[] uqrIds = uqrIdList.split(",");

                // Each comma-separated part becomes one item, e.g. "1,0,1" gives three beans whose
                // results are "1", "0" and "1". An empty string still gives one item with an empty
                // result.
                String[] len = answerStatus.split(",");
                System.out.println("--" + len);
                System.out.println("--" + len.toString());

                for (int i = 0; i < len.length; i++) {
                    System.out.println("--" + len[i]);
                    ResultDataBean resultDataBean = new ResultDataBean();
                    resultDataBean.setResult(len[i]);
                    resultItems.add(resultDataBean);
                }

                // Star bands: above 80 gives three stars, 60 to 80 gives two, 21 to 59 gives one,
                // and 20 or less gives none. For example, 80 gives two stars and 20 gives none.
                HandlerUtil.runOnUiThread(() -> {
                    if (rightRatio > 80) {
                        starImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_exercise_result_threestar));
                    } else if (rightRatio >= 60) {
                        starImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_exercise_result_twostar));
                    } else if (rightRatio < 60 && rightRatio > 20) {
                        starImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_exercise_result_onestar));
                    } else {
                        starImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_exercise_result_nostar));
                    }
                });


                // A horizontal LinearLayoutManager lays out the per-question results in one row.
                adapter = new ExerciseResultDialogListAdapter(R.layout.item_exercise_result, resultItems);
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                resultList.setLayoutManager(manager);
                resultList.setAdapter(adapter);

                adapter.notifyDataSetChanged();

                rightRatioText.setText("正确率" + rightRatio + "%");
                integralText.setText("等级积分     +" + score);
                flowerText.setText("小红花     +" + medal);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        initData();

        setupDrawables();


        // Each click passes the Dialog to the host, and the dialog does not dismiss itself. The
        // details click also passes the raw uqrIdList string, which is null if parsing failed
        // before it was read.
        backButton.setOnClickListener(v -> listener.onBackClicked(dialog));

        detailsButton.setOnClickListener(v -> listener.onDetailsClicked(dialog, uqrIdList));

        nextButton.setOnClickListener(v -> listener.onNextClicked(dialog));
    }

    /**
     * Callbacks through which the host decides what back, details and next do.
     */
    public interface ResultActionListener {
        void onBackClicked(Dialog dialog);

        void onDetailsClicked(Dialog dialog, String uqrIdList);

        void onNextClicked(Dialog dialog);
    }

}
