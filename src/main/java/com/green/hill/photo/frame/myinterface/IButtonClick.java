/*
 * Callback with a single no-argument method for an up-button event.
 */
package com.green.hill.photo.frame.myinterface;

public interface IButtonClick {
    void onUpButtonClick();
}
