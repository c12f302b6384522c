/*
 * Forwards each keyboard callback to the owner's keyboardEventListener with the text unchanged,
 * and drops the event when no listener is set. The listener is read at call time, so a listener
 * set or replaced on the owner later takes effect from the next event.
 */
package com.cybevia.android.lib_common.widget.keyboard;

/**
 * key 键点击回调
 */
class KeyboardListenerAdapter implements BaseKeyboardView2.KeyboardListener {

    private final KeyboardHelper owner;

    KeyboardListenerAdapter(KeyboardHelper owner) {
        this.owner = owner;
    }


    @Override
    public void onBackspace(CharSequence remainingText) {
        // The null check on each call lets the owner leave the event listener unset.
        if (owner.keyboardEventListener != null) {
            owner.keyboardEventListener.onBackspace(remainingText);
        }
    }

    @Override
    public void onText(CharSequence remainingText) {
        if (owner.keyboardEventListener != null) {
            owner.keyboardEventListener.onText(remainingText);
        }
    }

    @Override
    public void onClear(CharSequence remainingText) {
        if (owner.keyboardEventListener != null) {
            owner.keyboardEventListener.onClear(remainingText);
        }
    }

    @Override
    public void onSubmit(CharSequence remainingText) {
        if (owner.keyboardEventListener != null) {
            owner.keyboardEventListener.onSubmit(remainingText);
        }
    }
}
