/*
 * One entry of video.php's video list, holding a single video string.
 */
package com.callatra.model;

public class Video_data {
    private String video;

    public String getVideo() {
        return video;
    }
}
