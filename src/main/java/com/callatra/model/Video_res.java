/*
 * Gson target for video.php: a result string and a list of Video_data entries.
 */
package com.callatra.model;

import java.util.List;

public class Video_res {
    private String result;
    private List<Video_data> video;

    public String getResult() {
        return result;
    }

    public List<Video_data> getVideo() {
        return video;
    }
}
