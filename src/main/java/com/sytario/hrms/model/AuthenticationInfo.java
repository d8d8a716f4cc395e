/*
 * Username and password pair kept as plain strings with getters and setters; both stay null until
 * set.
 */
package com.sytario.hrms.model;

public class AuthenticationInfo {
    private String Username, Password;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
