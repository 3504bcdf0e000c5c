package com.melrirex.project628all.bean;

/**
 * The account check's answer: credentials that stand for the verification code of one reset.
 */
public class Account {

    private String credentials;

    public String getCredentials() {
        return credentials;
    }
}
