/*
 * Top-level reply of message.php: a result string plus the message and news lists, either of which
 * is null when its key is missing.
 */
package com.callatra.model;

import java.util.List;

public class Message_data {
    private String result;
    private List<Message_res> message;
    private List<Message_News> news;

    public String getResult() {
        return result;
    }

    public List<Message_res> getMessage() {
        return message;
    }

    public List<Message_News> getNews() {
        return news;
    }
}
