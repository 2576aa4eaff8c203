/*
 * Background choice callback: either a named image or an int color.
 */
package com.green.hill.photo.frame.myinterface;

public interface IChangeBackground {
    void onImageClick(String imageName);

    void onColorClick(int color);
}
