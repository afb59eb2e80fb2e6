package com.galvara.legal.view.consent;

public interface ConsentViewContract {
}
