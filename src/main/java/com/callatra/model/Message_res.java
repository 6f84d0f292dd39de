/*
 * Gson target for each entry of message.php's message list; every value, amounts such as addMoney
 * and maxWith included, arrives as a string, so callers must parse numbers themselves.
 */
package com.callatra.model;

public class Message_res {
    private String whatsapp, telegram, phone_pe, offer, notice, addMoney, withMoney, maxWith;

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getPhone_pe() {
        return phone_pe;
    }

    public String getOffer() {
        return offer;
    }

    public String getNotice() {
        return notice;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public String getWithMoney() {
        return withMoney;
    }

    public String getMaxWith() {
        return maxWith;
    }
}
