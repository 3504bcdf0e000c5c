/*
 * Pairs a session token string with a UserBean object; both are mutable and null until set, and
 * toString prints the token and the nested bean.
 */
package com.melrirex.project628all.bean;

public class User {

    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "User{" +
                "token='" + token + '\'' +
                ", user=" + user +
                '}';
    }
}
