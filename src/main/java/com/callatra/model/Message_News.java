/*
 * Gson target for each entry of message.php's news list; Gson matches JSON keys to these field
 * names exactly, so keys such as homePage and teligram_url must keep this spelling, and a key
 * absent from the reply leaves its getter returning null.
 */
package com.callatra.model;

public class Message_News {
    private String homePage, home_video, add_video, home_help, addMoney, addMoney2, withdraw, terms;
    private String website_url, whatsapp_url, teligram_url;

    public String getHomePage() {
        return homePage;
    }

    public String getHome_video() {
        return home_video;
    }

    public String getAdd_video() {
        return add_video;
    }

    public String getHome_help() {
        return home_help;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public String getAddMoney2() {
        return addMoney2;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getTerms() {
        return terms;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getWhatsapp_url() {
        return whatsapp_url;
    }

    public String getTeligram_url() {
        return teligram_url;
    }
}
