// Stand-in for the Gensee live SDK InitParam: what a join asks for.
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {
    private ServiceType serviceType;
    private String domain;
    private String nickName;
    private String number;
    private long userId;
    private String joinPwd;

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }
}
