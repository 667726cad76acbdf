/*
 * Holds one string value through a getter and setter, with no logic of its own.
 */
package com.privetix.common.common.share.bean;

public class ShareSuccessBean {


    private String giveIntergral;


    public String getGiveIntergral() {
        return giveIntergral;
    }

    public void setGiveIntergral(String giveIntergral) {
        this.giveIntergral = giveIntergral;
    }


}
