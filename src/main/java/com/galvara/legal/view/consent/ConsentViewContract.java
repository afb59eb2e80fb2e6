package com.galvara.legal.view.consent;

public interface ConsentViewContract {
    /** Called with the TwoRadioButtonView.RadioSelection now chosen. */
    void onSelected(Object index);
}
