/*
 * Two-choice callback with one no-argument method per answer, yes or no.
 */
package com.green.hill.photo.frame.myinterface;

public interface IDialogDelete {
    void OnYesClick();
    void OnNoClieck();
}
