package com.melrirex.project628all.bean;

/**
 * Only holds credentials; no accessor or constructor here sets or reads it.
 */
public class Account {

    private String credentials;
}
