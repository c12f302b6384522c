/*
 * Shows a list of picture strings in a dialog with a horizontal pager over a blurred snapshot of
 * the host activity. newInstance stores the list and starting index in the arguments, and onCreate
 * copies them into picList and position. onCreateView then inflates the layout and runs initViews,
 * which binds the views, sets the adapter and jumps to that index. From then on PageChangeCallback
 * writes each selected index back into position and calls updateArrowVisibility, so the arrows
 * follow the shown page. BackKeyListener swallows the Back key, and the close button dismisses the
 * dialog.
 */
package com.pelnotro.better.module_home.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.glide.transform.BlurUtil;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.ImageShowDialogAdapter;

import java.util.ArrayList;

public class UnderstandBeautyShowPicDialog extends BaseDialogFragment {
    private ImageView background;
    private ViewPager2 viewPager;
    private Dialog dialog;
    private ImageShowDialogAdapter adapter;
    /**
     * Index of the page on screen; package-private so PageChangeCallback can write it, and seeded
     * from the arguments in onCreate.
     */
    int position = 0;
    private float touchX;
    private float touchY;
    private ArrayList<String> picList = new ArrayList<>();

    private static final String PIC_LIST_KEY = "picList";
    private static final String POSITION_KEY = "position";


    private int initialPosition;

    /**
     * The right arrow shows only when a later page exists and the left only when an earlier one
     * does. With three pictures, position 0 shows only the right arrow, 1 shows both and 2 shows
     * only the left; an empty list hides both. leftArrow and rightArrow must already be bound by
     * initViews.
     */
    final void updateArrowVisibility(){
        if (picList.size() > 0 && position < picList.size() - 1) {
            rightArrow.setVisibility(ImageView.VISIBLE);
        } else {
            rightArrow.setVisibility(ImageView.GONE);
        }

        if (picList.size() > 0 && position > 0) {
            leftArrow.setVisibility(ImageView.VISIBLE);
        } else {
            leftArrow.setVisibility(ImageView.GONE);
        }
    }

    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView closeButton;

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void initViews(View view) {
        leftArrow = view.findViewById(R.id.iv_pic_left);
        rightArrow = view.findViewById(R.id.iv_pic_right);
        closeButton = view.findViewById(R.id.iv_pic_close);
        background = view.findViewById(R.id.iv_pic_bg);
        viewPager = view.findViewById(R.id.viewpager);

        // Runs before the pager is set up; position already holds the starting index from
        // onCreate, so the arrows match the page that setCurrentItem shows below.
        updateArrowVisibility();
        // getActivity() must be non-null here, because captureBlurredScreen reads its window
        // straight away.
        ImageLoader.loadBitmap(captureBlurredScreen(getActivity()), background);
        adapter = new ImageShowDialogAdapter(R.layout.item_dialog_imgshow, picList);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one built, so a neighbour is ready when the
        // user swipes.
        viewPager.setOffscreenPageLimit(1);
        // Passing false jumps to the starting page without the scroll animation.
        viewPager.setCurrentItem(position, false);
        closeButton.setOnClickListener(view2 -> dialog.dismiss());

        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment made without newInstance has no arguments and keeps the empty list and index
        // 0.
        if (getArguments() != null) {
            picList = getArguments().getStringArrayList(PIC_LIST_KEY);
            initialPosition = getArguments().getInt(POSITION_KEY);
            position = initialPosition;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.understand_beauty_show_pic_dialog_layout);
        // Back is consumed by BackKeyListener; the close button calls dismiss on this same dialog
        // object.
        dialog.setOnKeyListener(new BackKeyListener(this));

        Window window = dialog.getWindow();
        setupImmersive(window);

        // MATCH_PARENT for both sizes makes the window fill the screen, so the blurred background
        // covers the host activity.
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(winParams);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.understand_beauty_show_pic_dialog_layout, container, false);


        initViews(view);
        return view;
    }

    public static UnderstandBeautyShowPicDialog newInstance(ArrayList<String> picList, int position) {
        UnderstandBeautyShowPicDialog fragment = new UnderstandBeautyShowPicDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(PIC_LIST_KEY, picList);
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Draws the decor view into its drawing cache and passes that to createBitmapThumbnail with
     * the display height less the status bar and the display width. The result is scaled to 20
     * percent and blurred. For example, a 1080 px wide thumbnail becomes 216 px wide before
     * blurring, so the blur works on far fewer pixels.
     */
    public static Bitmap captureBlurredScreen(Activity context) {

        // 获取根视图
        View decorView = context.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();

        // 截取屏幕并模糊化
        Bitmap drawingCache = decorView.getDrawingCache();


        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        Bitmap bmp = com.vise.utils.view.BitmapUtil.createBitmapThumbnail(drawingCache, false,height-statusBarHeight, width);




        Matrix matrix = new Matrix();
        matrix.postScale(0.2f, 0.2f);
        // The filter flag true smooths the bitmap while it is scaled down by the matrix.
        Bitmap bitmap = BlurUtil.blur(Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true), 15, true);


        // 还原根视图
        decorView.destroyDrawingCache();
        return bitmap;
    }

}
