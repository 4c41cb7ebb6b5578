/*
 * Holds the four views of one video entry: name, data and date text plus an image. Each has a
 * getter and a setter, and the class keeps references only, never reading their contents.
 */
package com.example.fileobserverapplication.classes;

import android.widget.ImageView;
import android.widget.TextView;

public class Videos {
    private TextView VideoName;
    private TextView VideoData;
    private TextView VideoDate;
    private ImageView image;

    /**
     * Stores the views as passed, with no null checks.
     */
    public Videos(TextView VideoName, TextView VideoData, TextView VideoDate, ImageView image) {
        this.VideoName = VideoName;
        this.VideoData = VideoData;
        this.VideoDate = VideoDate;
        this.image = image;
    }

    public TextView getVideoName() {
        return VideoName;
    }

    public void setVideoName(TextView videoName) {
        this.VideoName = videoName;
    }

    public TextView getVideoData() {
        return VideoData;
    }

    public void setVideoData(TextView videoData) {
        this.VideoData = videoData;
    }

    public TextView getVideoDate() {
        return VideoDate;
    }

    public void setVideoDate(TextView videoDate) {

        this.VideoDate = videoDate;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {

        this.image = image;
    }
}
