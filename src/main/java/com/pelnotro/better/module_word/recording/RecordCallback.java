/*
 * Recorder callback created by RecordPresenter.startRecord. It relays recording events to the
 * presenter's view: the finished file, progress values, a time-up error code and error messages.
 * Each event is dropped when the view is null, and onError runs the base class handling first.
 */
package com.pelnotro.better.module_word.recording;

import com.zlw.main.recorderlib.recorder.RecorderCallback;

import java.io.File;

/*
* 录音的回调
*
* */
class RecordCallback extends RecorderCallback<File> {

    final RecordPresenter presenter;

    RecordCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(File result) {
        if (presenter.getView() != null) {
            presenter.getView().showRecording(result);
        }
    }

    @Override
    public void onProgress(float progress) {
        if (presenter.getView() != null) {
            presenter.getView().setProgress(progress);
        }
    }

    @Override
    public void onTimeUp(int errorCode) {
        if (presenter.getView() != null) {
            presenter.getView().showErrorCode(errorCode);
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        if (presenter.getView() != null) {
            presenter.getView().showErrorMessage(errorMsg);
        }
    }

}
