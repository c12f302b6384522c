/*
 * Wraps a platform Dialog that shows a progress bar and percentage text, sized from
 * screen-relative ratios. Builder collects the context, the cancel flag and the ratios, and build
 * hands it to the constructor. The constructor reads every option once to inflate the layout, size
 * the window and set cancel behaviour. After that, show, dismiss and setProgress act on the built
 * dialog, and bindToDialog only adds a window attach listener through the builder.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;

public class UpdateProgressDialog {


	/**
	 * Inner Fields
	 */
	private Builder builder;
	private final Dialog dialog;
	private final View contentView;


	private final TextView progressText;
	private final SpringProgressView progressView;


	public UpdateProgressDialog(Builder builder) {
		this.builder = builder;
		Context context = builder.getContext();
		this.dialog = new Dialog(context,R.style.NormalDialogStyle);

		contentView = View.inflate(context, R.layout.update_progress_dialog, null);
		progressView = contentView.findViewById(R.id.update_progress_dialog_progress_view);
		progressText = contentView.findViewById(R.id.update_dialog_progress_text);
		//最小高度
		if (builder.getHeightRatio() > 0) {
			int height = (int) (ScreenUtils.getScreenHeight(context) * builder.getHeightRatio());
			contentView.setMinimumHeight(height);
		}
		dialog.setContentView(contentView);

		Window  window = dialog.getWindow();

		WindowManager.LayoutParams params = window.getAttributes();
		// Width has no guard. The default 1.0 on a 1080 px wide screen gives 1080 px, and a ratio
		// of 0 gives width 0.
		params.width = (int) (ScreenUtils.getScreenWidth(context) * builder.getWidthRatio());
		params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;

		window.setAttributes(params);
		// Options are copied into the dialog here, so changing the builder afterwards does not
		// affect this dialog.
		applyBuilderOptions(builder);
	}

	/**
	 * Has an effect only on API 18 and up, where the builder registers a
	 * ProgressBuilderAttachListener on the decor view.
	 */
	public void bindToDialog() {
		builder.attachWindowListener(dialog);
	}

	/**
	 * Dismiss the active Dialog
	 */
	public void dismiss() {
		if (dialog.getWindow() != null) {
			dialog.dismiss();
		}
	}

	public boolean isShowing() {
		return this.dialog.isShowing();
	}

	/**
	 * Show the active Dialog
	 */
	public void show() {
		dialog.show();
	}


	/**
	 * Apply dialog options from the builder
	 *
	 * @param builder The builder containing dialog options
	 */
	private void applyBuilderOptions(Builder builder) {
		// One flag drives both touch-outside cancelling and back-key cancelling, so the two cannot
		// differ.
		dialog.setCanceledOnTouchOutside(builder.isCancelable());
		dialog.setCancelable(builder.isCancelable());
	}


	public static class Builder {
		/**
		 * Activity context that this dialog should be associated with
		 */
		private Context context;

		/**
		 * Written by both setCancelable and setCanceledOnTouchOutside, so whichever of the two is
		 * called last wins.
		 */
		private boolean cancelable;


		/**
		 * 0.0 -> 1.0f
		 */
		private float heightRatio;
		/**
		 * Fraction of screen width. The default is 1.0, which gives the full width.
		 */
		private float widthRatio;


		/**
		 * Defaults: cancelable, a minimum height of 0.23 of the screen, and the full screen width.
		 */
		public Builder(Context context) {
			this.context = context;
			this.cancelable = true;
			this.heightRatio = 0.23f;
			this.widthRatio = 1.0f;
		}



		public void attachWindowListener(Dialog dialog) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				dialog
						.getWindow()
						.getDecorView()
						.getViewTreeObserver()
						.addOnWindowAttachListener(new ProgressBuilderAttachListener(this));
			}

		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}


		/***
		 * Getter
		 */
		public float getHeightRatio() {
			return heightRatio;
		}

		public float getWidthRatio() {
			return widthRatio;
		}

		public Context getHostContext() {
			return context;
		}

		public boolean isCancelable() {
			return cancelable;
		}


		/***
		 * Setter
		 */
		public Builder setContext(Context context) {
			// setContext, setHostContext, getContext and getHostContext all share this single
			// context field.
			this.context = context;
			return this;
		}

		public Builder setWidthRatio(float widthRatio) {
			this.widthRatio = widthRatio;
			return this;
		}

		public Context getContext() {
			return context;
		}

		public Builder setHeightRatio(float heightRatio) {
			this.heightRatio = heightRatio;
			return this;
		}

		public Builder setCanceledOnTouchOutside(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}


		/**
		 * 链式调用 设置host context
		 * @param context
		 * @return
		 */
		public Builder setHostContext(Context context) {
			this.context = context;
			return this;
		}

		/**
		 * 手动调用build 实例化Dialog
		 * 一定要在该方法后，才能显示dialog
		 * @return
		 */
		public UpdateProgressDialog build() {
			// Each call builds a new dialog from the builder's current values.
			UpdateProgressDialog dialog = new UpdateProgressDialog(this);
			return dialog;
		}
	}

	/**
	 * 设置进度的百分比
	 * @param value
	 */
	public void setProgress(int value) {
		// The value is not clamped: 42 shows 42%, and a value above 100 is passed through
		// unchanged.
		if (progressView!=null) {
			progressView.setCurrentCount(value);
		}
		if (progressText!=null) {
			progressText.setText(value+"%");
		}
	}
}
